/*
 * A complaint form screen with a text field, a live character count and two single-picture slots.
 * Each slot's click opens PicturePickerActivity for one picture with its own request code.
 * onActivityResult uses that code to put the returned picture into the matching binding field. The
 * toolbar holds a submit action.
 */
package com.wx.life.pay;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belvebex.library.picture.picker.PicturePickerActivity;
import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityComplaintsBinding;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

import java.util.ArrayList;

public class ComplaintsActivity extends BaseActivity {

    private ActivityComplaintsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complaints);

        setupToolbar(binding, getString(R.string.complaints));
        setupToolbar(binding);

        setupSubmitButton();
        setupInputCounter();
        setupPictureButtons();
    }

    private void setupPictureButtons() {
        binding.setAddClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComplaintsActivity.this, PicturePickerActivity.class);
                // pickerCount 1 asks for one picture; request code 1 marks the add slot and is
                // matched in onActivityResult.
                intent.putExtra("pickerCount", 1);
                ComplaintsActivity.this.startActivityForResult(intent, 1);
            }
        });
        binding.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComplaintsActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                // Request code 2 marks the right slot, which fills photoInfo.
                ComplaintsActivity.this.startActivityForResult(intent, 2);
            }
        });
    }

    private void setupInputCounter() {
        // Starts at 0 because the watcher fires only on a change.
        binding.setCountText("0");
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole text on each change; for example, typing ab and then pasting
                // cde shows 5.
                binding.setCountText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupSubmitButton() {
        setToolbarAction(binding, new ActionItem().setText(getString(R.string.submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave both slots as they were.
        if (resultCode == RESULT_OK) {
            ArrayList<Uri> uris = data.getParcelableArrayListExtra("pickerList");
            // Only the first URI is used, matching the single-picture request; an empty list
            // changes nothing.
            if (!uris.isEmpty()) {
                Uri uri = uris.get(0);
                // Code 1 fills coverInfo and code 2 fills photoInfo; other codes are ignored.
                if (requestCode == 1) {
                    binding.setCoverInfo(new PictureDraweeView.PictureInfo(uri.toString()));
                } else if (requestCode == 2) {
                    binding.setPhotoInfo(new PictureDraweeView.PictureInfo(uri.toString()));
                }
            }
        }
    }
}
