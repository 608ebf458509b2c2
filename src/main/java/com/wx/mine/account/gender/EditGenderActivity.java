/*
 * Lets the user pick one of three genders with radio buttons and returns it as a serializable
 * UserBean.Gender under the "gender" extra. When the screen opens, the same extra, if present,
 * pre-checks the matching button, and confirming maps the checked button back to the enum.
 */
package com.wx.mine.account.gender;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityEditGenderBinding;
import com.wx.retrofit.bean.UserBean;
import com.pridera.R;

public class EditGenderActivity extends BaseActivity {
    private ActivityEditGenderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_gender);
        setupToolbar(binding, getString(R.string.edit_gender));
        setupToolbar(binding);
        bindConfirmButton();
        restoreSelectedGender();
    }

    private void bindConfirmButton() {
        setToolbarAction(binding, new ActionItem().setText(getString(R.string.confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, which matches none
                // of the three ids and falls through to the toast branch.
                int id = binding.radioGroupGender.getCheckedRadioButtonId();
                UserBean.Gender gender;
                if (id == binding.radioSecret.getId()) {
                    gender = UserBean.Gender.secret;
                } else if (id == binding.radioMan.getId()) {
                    gender = UserBean.Gender.man;
                } else if (id == binding.radioWoman.getId()) {
                    gender = UserBean.Gender.woman;
                } else {
                    // The screen stays open with no result until a choice is made.
                    showToast(R.string.select_gender);
                    return;
                }

                Intent intent = new Intent();
                // Sent as a Serializable; restoreSelectedGender reads it back with
                // getSerializable, so the key and the type must match on both sides.
                intent.putExtra("gender", gender);
                setResult(RESULT_OK, intent);
                finish();
            }
        }));
    }

    private void restoreSelectedGender() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra or a null value leaves every button unchecked, so confirming at once
            // would show the select-gender toast.
            UserBean.Gender gender = (UserBean.Gender) bundle.getSerializable("gender");
            if (gender != null) {
                switch (gender) {
                    case secret:
                        binding.radioSecret.setChecked(true);
                        break;
                    case man:
                        binding.radioMan.setChecked(true);
                        break;
                    case woman:
                        binding.radioWoman.setChecked(true);
                        break;
                }
            }
        }
    }
}
