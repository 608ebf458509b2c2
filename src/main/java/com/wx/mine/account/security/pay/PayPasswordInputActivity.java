/*
 * First step of entering a new pay password. As soon as the field holds six characters, they are
 * passed to PayPasswordConfirmActivity in the "password" extra. Its result decides what happens
 * next: RESULT_OK is passed up and this screen closes, and any other result clears the field for a
 * fresh entry.
 */
package com.wx.mine.account.security.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityPayPasswordBinding;
import com.pridera.R;

public class PayPasswordInputActivity extends BaseActivity {
    private ActivityPayPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_password);
        setupToolbar(binding, R.string.set_new_pay_password);
        setupToolbar(binding);

        setupPasswordWatcher();
    }

    private void setupPasswordWatcher() {
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing beyond the length is checked here; the comparison happens on the confirm
                // screen.
                if (s.length() == 6){
                    Intent intent = new Intent(PayPasswordInputActivity.this, PayPasswordConfirmActivity.class);
                    intent.putExtra("password", s.toString());
                    startActivityForResult(intent, 1);
                }
            }
        });
        binding.passwordEdit.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1){
            // Passing RESULT_OK on lets the screen that opened this one close as well.
            if (resultCode == RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }else {
                // After a non-OK result, such as backing out of the confirm screen, the field is
                // cleared so the next six characters start a new confirmation.
                binding.passwordEdit.setText("");
                binding.passwordEdit.requestFocus();
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
