/*
 * Shows an alert dialog with a prefilled amount field and passes the typed text to an
 * OnConfirmListener when the confirm view is tapped. The constructor builds the view and shows the
 * dialog right away, so callers attach the listener after it is visible. That works because the
 * listener is read only on tap. The listener's return value decides whether the dialog closes.
 */
package com.wx.mine.wallet;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pridera.R;

/**
 * 金额输入对话框
 */

public class InputDialog extends AlertDialog.Builder {

    private String initialText;
    /**
     * Holds the dialog that show() returns in the constructor; dismiss closes it when it is set.
     */
    private AlertDialog dialog;
    private OnConfirmListener confirmListener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public InputDialog(Context context, String initialText) {
        super(context);
        this.initialText = initialText;
        initView();
        dialog = show();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.view_input, null);
        setView(view);
        final EditText input = (EditText) view.findViewById(R.id.edit_input);
        input.setText(this.initialText);
        // Puts the cursor after the prefilled text, so typing continues the current amount.
        input.setSelection(input.getText().length());
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        // 延迟弹出软键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(input, 2);
            }
        }, 1000);
        TextView btnOk = (TextView) view.findViewById(R.id.tv_confirm);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the dialog stays open. A listener that returns false also keeps
                // it open, so the value can be corrected.
                if (confirmListener != null && confirmListener.onConfirm(input.getText().toString())) {
                    dismiss();
                }
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnConfirmListener {
        /**
         * Return true to close the dialog, false to keep it open.
         */
        boolean onConfirm(String data);
    }
}
