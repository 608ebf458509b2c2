/*
 * Response bean with five generic string fields, each with a getter and setter. With no
 * SerializedName, Gson maps the keys "field1" to "field5" by field name, and any missing key
 * leaves its field null.
 */
package com.wx.retrofit.bean;

public class TextFieldsBean extends BaseResponse {

    private String field1, field2, field3, field4, field5;

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getField4() {
        return field4;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public String getField5() {
        return field5;
    }

    public void setField5(String field5) {
        this.field5 = field5;
    }

}
