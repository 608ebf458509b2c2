/*
 * Inflates a titleless confirm layout through data binding and gives it the message and two click
 * handlers. The int constructor resolves a string resource and delegates to the String one.
 */
package com.wx.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.pridera.R;
import com.wx.databinding.DialogConfirmBinding;

/**
 * Asks the user to confirm: the message with a cancel and a confirm button. Either button closes
 * the dialog; confirm then runs the listener.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, int messageRes, View.OnClickListener confirmListener) {
        this(context, context.getString(messageRes), confirmListener);
    }

    public ConfirmDialog(Context context, String message, final View.OnClickListener confirmListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogConfirmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_confirm, null, false);
        binding.setMessage(message);
        binding.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with the dialog already closing. With a
                // null listener, confirm acts like cancel.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        // Applies the bound message and listeners at once, before the root becomes the content
        // view.
        binding.executePendingBindings();
        setContentView(binding.getRoot());
    }
}
