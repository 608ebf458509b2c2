/*
 * Response with no fields of its own, for calls where only the BaseResponse part matters.
 */
package com.wx.retrofit.bean;

public class PlainResult extends BaseResponse
{
}
