/*
 * Hosts the card-binding screen. It inflates the layout through data binding, fills the toolbar,
 * and joins a tab strip to a pager whose two pages come from BindCardPagerAdapter. Leaving by the
 * back arrow or the system back key goes through one confirmation dialog, and the screen closes
 * only when that dialog's confirm click runs finish.
 */
package com.wx.mine.account.security.card.bind;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityBindBankCardBinding;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;

public class BindBankCardActivity extends BaseActivity {
    private ActivityBindBankCardBinding binding;

    /**
     * The binding must be assigned before setupToolbar and initViewPager, since both read it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_bank_card);
        setupToolbar();
        initViewPager();
    }

    private void setupToolbar() {
        setupToolbar(binding, R.string.bind_card);
        setLeftAction(binding, new ActionItem().setIcon(getResources().getDrawable(R.mipmap.ic_arrow_back)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showGiveUpDialog();
            }
        }));
    }

    private void initViewPager() {
        binding.viewPager.setAdapter(new BindCardPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Does not call super, so back never closes the screen directly; only the dialog's confirm
     * does.
     */
    @Override public void onBackPressed() {
        showGiveUpDialog();
    }

    private void showGiveUpDialog() {
        new ConfirmDialog(this, getString(R.string.confirm_give_up_current_edit), new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        }).show();
    }
}
