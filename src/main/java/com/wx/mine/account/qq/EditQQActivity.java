/*
 * Lets the user enter a QQ number to bind and returns it to the caller as an activity result. The
 * field is prefilled from the "qq" extra when present. The confirm action trims the text and shows
 * a toast if Validator.isNotBlank rejects it; otherwise it finishes with RESULT_OK and the value
 * under "qq".
 */
package com.wx.mine.account.qq;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityEditQqBinding;
import com.wx.util.Validator;
import com.pridera.R;

public class EditQQActivity extends BaseActivity {

    private ActivityEditQqBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_qq);
        setupToolbar(binding, this.getString(R.string.bind_qq));
        setupToolbar(binding);
        setupConfirmButton();
        prefillQq();
    }

    private void setupConfirmButton() {
        setToolbarAction(binding, new ActionItem()
                .setText(this.getString(R.string.confirm))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The local named nickname holds the trimmed QQ number text; surrounding
                        // spaces are dropped before the blank check and before the value is
                        // returned.
                        String nickname = binding.editQQNumber.getText().toString().trim();
                        if (!Validator.isNotBlank(nickname)) {
                            showToast(R.string.input_the_qq_number_you_want_to_bind);
                        } else {
                            Intent data = new Intent();
                            data.putExtra("qq", nickname);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                }));
    }

    private void prefillQq() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String qq = bundle.getString("qq");
            if (qq != null) {
                binding.editQQNumber.setText(qq);
                // Moves the cursor to the end of the prefilled number, for example index 9 for a
                // nine-digit value.
                binding.editQQNumber.setSelection(qq.length());
            }
        }
    }
}
