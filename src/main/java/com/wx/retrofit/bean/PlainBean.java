package com.wx.retrofit.bean;

/**
 * No fields beyond those BaseResponse parses.
 */
public class PlainBean extends BaseResponse
{
    // 通用响应体
}
