/*
 * Shows a data-bound password layout whose single button reads the PasswordInputView inside it.
 * Nothing is handed on until that input is full.
 */
package com.wx.widget;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.Window;

import com.pridera.R;
import com.wx.databinding.DialogPasswordBinding;

/**
 * Asks for the pay password. Confirm hands the password on once all its digits are typed, and
 * closes the dialog.
 */
public class PasswordDialog extends Dialog {

    public interface PasswordListener {
        void onPasswordEntered(String password);
    }

    public PasswordDialog(Activity activity, final PasswordListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogPasswordBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.dialog_password, null, false);
        binding.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordInputView input = binding.passwordInput;
                // A short entry leaves the dialog open and silent, so the user can keep typing.
                // For example, if the maximum is 6, five digits and a tap on confirm do nothing.
                if (input.getCurrentPasswordLength() < input.getMaxPasswordLength()) {
                    return;
                }
                // The dialog closes before the callback, so the listener may open its own dialog.
                // The text is still read from the input view after the dismiss.
                dismiss();
                if (listener != null) {
                    listener.onPasswordEntered(input.getText().toString());
                }
            }
        });
        binding.executePendingBindings();
        setContentView(binding.getRoot());
    }
}
