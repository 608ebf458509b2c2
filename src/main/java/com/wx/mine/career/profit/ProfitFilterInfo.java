/*
 * Observable, serializable filter state: start and end day strings plus a list of profit type
 * options. The day setters notify data binding so bound views refresh. getProfitTypeStr turns the
 * checked options into a comma-separated string of keys.
 */
package com.wx.mine.career.profit;

import android.databinding.BaseObservable;
import android.os.Parcel;

import com.wx.retrofit.bean.ProfitTypeOption;

import java.io.Serializable;
import java.util.List;

public class ProfitFilterInfo extends BaseObservable implements Serializable {

    private String startTime, endTime;
    /**
     * Package-private. Its setter sends no binding notification, unlike the day setters.
     */
    List<ProfitTypeOption> profitTypeList;

    public ProfitFilterInfo() {}

    /**
     * Reads the two day strings in start-then-end order and leaves the type list null.
     */
    protected ProfitFilterInfo(Parcel in) {
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        // data binding property id of endTime
        notifyPropertyChanged(173);
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        // data binding property id of startTime
        notifyPropertyChanged(497);
    }

    /**
     * Returns null when the list is null, empty or has nothing checked. Otherwise it joins the
     * checked keys with commas and drops the trailing comma: checked keys a and c build "a,c," and
     * return "a,c".
     */
    String getProfitTypeStr() {
        String type = null;
        if (profitTypeList == null) {
            type = null;
        } else if (profitTypeList.size() == 0) {
            type = null;
        } else {
            StringBuilder profitTypeStrBuilder = new StringBuilder();

            for (int i = 0; i < profitTypeList.size(); i++) {
                ProfitTypeOption bean = profitTypeList.get(i);
                if (bean.isChecked()) {
                    profitTypeStrBuilder.append(bean.getKey() + ",");
                }
            }
            if (profitTypeStrBuilder.length() > 1) {
                type = profitTypeStrBuilder.substring(0, profitTypeStrBuilder.length() - 1);
            } else {
                type = null;
            }
        }

        return type;
    }

    public List<ProfitTypeOption> getProfitTypeList() {
        return profitTypeList;
    }

    public void setProfitTypeList(List<ProfitTypeOption> profitTypeList) {
        this.profitTypeList = profitTypeList;
    }
}
