/*
 * Defines the three order operations whose result screen can be shown, each carrying a title, a
 * main description and a follow-up line. The texts are read from string resources through
 * BasicApp.instance when the enum class is first initialised. The application instance must
 * therefore already be set by then, and the strings keep the locale that was active at that
 * moment.
 */
package com.wx.mine.order.operation;

import com.wx.basic.BasicApp;
import com.pridera.R;

/**
 * 操作类型
 */
public enum OperationType {
    Pay(BasicApp.instance.getString(R.string.completion_of_payment),
            BasicApp.instance.getString(R.string.you_have_completed_the_payment),
            BasicApp.instance.getString(R.string.waiting_for_the_seller_to_ship)),
    Confirm(BasicApp.instance.getString(R.string.receiving_finish), BasicApp.instance.getString(R.string.you_have_confirmed_receipt), BasicApp.instance.getString(R.string.go_ahead_to_evaluate_it)),
    Comment(BasicApp.instance.getString(R.string.evaluation_completed), BasicApp.instance.getString(R.string.you_have_completed_the_evaluation), BasicApp.instance.getString(R.string.continue_to_stroll_on));

    private String title;
    private String typeDesc;
    private String typeSubDesc;

    private OperationType(String title, String typeDesc, String typeSubDesc) {
        this.title = title;
        this.typeDesc = typeDesc;
        this.typeSubDesc = typeSubDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getTypeSubDesc() {
        return typeSubDesc;
    }
}
