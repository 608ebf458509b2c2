/*
 * Shows one kind of cattle record in a tabbed pager, chosen by a CattleType passed in the launch
 * intent's extras under the key "cattleType". onCreate inflates the layout and closes the screen
 * if that extra is missing. Otherwise it adds a withdraw-record toolbar item and builds a
 * three-page pager, opening the page that matches the type. The type is stored in the binding, and
 * the toolbar click reads it back, so the item only acts for Gold. CattleType reads its
 * descriptions from BasicApp.instance when the enum first loads, so the application instance must
 * already exist.
 */
package com.wx.mine.cattle;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ActivityCattleBinding;
import com.wx.mine.cattle.withdraw.record.WithdrawRecordActivity;
import com.pridera.R;

public class CattleActivity extends BaseActivity {
    private ActivityCattleBinding binding;
    private CattlePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cattle);
        setupLayout(binding);
        Bundle bundle = getIntent().getExtras();
        // With no extras there is no type to show, so the screen finishes and returns before the
        // toolbar or pager is built.
        if (bundle == null) {
            finish();
            return;
        }
        // getSerializable returns null when the key is absent, which is handled the same way as
        // missing extras.
        CattleActivity.CattleType cattleType = (CattleActivity.CattleType) bundle.getSerializable("cattleType");
        if (cattleType == null) {
            finish();
            return;
        }
        initToolbar();
        selectCattleType(cattleType);
    }

    private void selectCattleType(CattleActivity.CattleType cattleType) {
        // The toolbar listener reads this field when clicked, so it must be set before the user
        // can tap the item.
        pagerAdapter = new CattlePagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        // A limit of 3 is more than the two neighbours a three-page pager can have, so all three
        // pages stay alive once created.
        binding.viewpager.setOffscreenPageLimit(3);
        // The binding keeps the type for the toolbar click handler to read back.
        binding.setCattleType(cattleType);
        // The page index is not the enum's typeCode: Gold and Silver both open page 0 (the silver
        // page), Free opens 1 and RedPacket opens 2, matching CattlePagerAdapter's order.
        switch (cattleType) {
            case Gold:
                binding.viewpager.setCurrentItem(0);
                break;
            case Silver:
                binding.viewpager.setCurrentItem(0);
                break;
            case Free:
                binding.viewpager.setCurrentItem(1);
                break;
            case RedPacket:
                binding.viewpager.setCurrentItem(2);
                break;
        }
    }

    private void initToolbar() {
        ActionItem miniItem = new ActionItem()
                .setText(getString(R.string.withdraw_record))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.getCattleType() == CattleType.Gold) {
                            // This is null until the pager has reported a primary page, so the
                            // click does nothing before then.
                            Fragment fragment = pagerAdapter.getCurrentFragment();
                            if (fragment != null) {
                                // Starting from the fragment sends the result, with request code
                                // 3, to that fragment's onActivityResult instead of the
                                // activity's.
                                fragment.startActivityForResult(new Intent(CattleActivity.this, WithdrawRecordActivity.class), 3);
                            }
                        }
                    }
                });
        addActionItem(binding, miniItem);
    }

    public enum CattleType {
        /**
         * The descriptions are resolved once, at class load, and are not refreshed later. The
         * codes are 0, 1, 3 and 4.
         */
        Gold(0, BasicApp.instance.getString(R.string.gold_cattle)),
        Silver(1, BasicApp.instance.getString(R.string.silver_cattle)),
        Free(3, BasicApp.instance.getString(R.string.free_cattle)),
        RedPacket(4, BasicApp.instance.getString(R.string.red_packet_cattle));

        private int typeCode;
        private String typeDesc;

        CattleType(int code, String typeDesc) {
            typeCode = code;
            this.typeDesc = typeDesc;
        }

        public int getTypeCode() {
            return typeCode;
        }

        /**
         * Enum constants are shared app-wide, so the setters change the values every user sees,
         * including the tab titles built from getTypeDesc.
         */
        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }
    }
}
