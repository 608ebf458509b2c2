/*
 * Holds the server's reply for starting a payment and, after the payment step, the outcome read
 * back from a result string. parseResult must run before isSuccess, because resultStatus is set
 * only there.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class PayResult extends BaseResponse
{
    @SerializedName("isHtml")
    private String isHtml;

    @SerializedName("payHtml")
    private String payHtml;

    private String payUrl;

    private String payInfo;

    private String resultStatus;

    public String getIsHtml() {
        return isHtml;
    }

    public void setIsHtml(String isHtml) {
        this.isHtml = isHtml;
    }

    public String getPayHtml() {
        return payHtml;
    }

    public void setPayHtml(String payHtml) {
        this.payHtml = payHtml;
    }

    public String getPayUrl()
    {
        return payUrl;
    }

    public void setPayUrl(String payUrl)
    {
        this.payUrl = payUrl;
    }

    public String getPayInfo()
    {
        return payInfo;
    }

    public void setPayInfo(String payInfo)
    {
        this.payInfo = payInfo;
    }

    public void parseResult(String resultObject)
    {
        // Expects entries separated by ';', each in the form name={value}. For example,
        // "resultStatus={9000};memo={done}" sets resultStatus to "9000" and the result message to
        // "done". Entries with any other name are ignored.
        String[] resultParams = resultObject.split(";");
        for (String resultParam : resultParams)
        {
            if (resultParam.startsWith("resultStatus"))
            {
                resultStatus = extractField(resultParam, "resultStatus");
            }
            else if (resultParam.startsWith("memo"))
            {
                setResultMessage(extractField(resultParam, "memo"));
            }
        }
    }

    public boolean isSuccess()
    {
        // Before parseResult has run, resultStatus is null and this returns false.
        return "9000".equals(resultStatus) || "8000".equals(resultStatus);
    }

    private String extractField(String item, String field)
    {
        String beginFlag = field + "={";
        // Returns the text between the first "field={" and the last '}' of the entry.
        int beginIndex = item.indexOf(beginFlag) + beginFlag.length();
        int endIndex = item.lastIndexOf("}");
        return item.substring(beginIndex, endIndex);
    }
}
