/*
 * Lets the user edit a nickname and returns it to the caller as an activity result. onCreate
 * inflates the layout, sets up the toolbar, adds a confirm action, then fills the field from the
 * "nickname" extra if one was passed. Confirming returns the trimmed text under the same
 * "nickname" key with RESULT_OK. Blank input shows a toast and keeps the screen open.
 */
package com.wx.mine.account.nickname;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.EditNicknameBinding;
import com.wx.util.Validator;
import com.pridera.R;

public class EditNicknameActivity extends BaseActivity {

    private EditNicknameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nickname);
        setupToolbar(binding, this.getString(R.string.edit_nickname));
        setupToolbar(binding);
        setupConfirmButton();
        prefillNickname();
    }

    private void setupConfirmButton() {
        setToolbarAction(binding, new ActionItem()
                .setText(this.getString(R.string.confirm))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimming first means input of only spaces, such as "   ", reaches the
                        // check as "" and is rejected with a toast instead of being returned.
                        String nickname = binding.editNickName.getText().toString().trim();
                        if (!Validator.isNotBlank(nickname)) {
                            showToast(R.string.input_nickname);
                        } else {
                            Intent data = new Intent();
                            data.putExtra("nickname", nickname);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                }));
    }

    private void prefillNickname() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String nickname = bundle.getString("nickname");
            if (nickname != null) {
                binding.editNickName.setText(nickname);
                // Puts the cursor after the last character, so with "Tom" it sits at index 3,
                // ready for appending.
                binding.editNickName.setSelection(nickname.length());
            }
        }
    }
}
