/*
 * Shows the sign-in screen, with a calendar icon in the toolbar that opens SignTipActivity. The
 * toolbar is set up through the two setupToolbar overloads from BaseActivity, one taking a title
 * resource and one taking only the binding. The title binding is filled with the fixed text "55".
 */
package com.wx.index.sign;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.SignActivityBinding;
import com.pridera.R;

public class SignActivity extends BaseActivity {

    private SignActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign);
        setupToolbar(binding, R.string.sign_in);
        setupToolbar(binding);
        // Fixed title text. The cast matches the CharSequence type of the binding variable.
        binding.setTitle((CharSequence) "55");
        setupActionItems();
    }

    private void setupActionItems() {
        ActionItem actionItem = new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_sign_in_calendar))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SignActivity.this, SignTipActivity.class);
                        startActivity(intent);
                    }
                });
        // Hands the icon and its click handler to BaseActivity, which places them in the toolbar.
        setToolbarAction(binding, actionItem);
    }
}
