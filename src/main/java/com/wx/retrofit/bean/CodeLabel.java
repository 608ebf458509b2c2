/*
 * Plain pair of an integer code and its display name, fixed once constructed because it has no
 * setters.
 */
package com.wx.retrofit.bean;

public class CodeLabel
{
    private int code;

    private String name;

    public CodeLabel()
    {
    }

    public CodeLabel(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    public int getCode()
    {
        return code;
    }

    public String getName()
    {
        return name;
    }
}
