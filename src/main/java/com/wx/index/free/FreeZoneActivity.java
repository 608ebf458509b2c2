/*
 * Hosts three free-zone tabs in one activity and swaps a fragment into flContent when a tab header
 * is tapped. FreeZoneTab lists the tabs, each with an index and a label. currentTab records which
 * fragment is shown and is also pushed into the binding as zoneType. onCreate wires the three
 * header clicks and then opens the goods tab.
 */
package com.wx.index.free;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.FreeZoneActivityBinding;
import com.wx.index.free.life.LifeZoneTabsFragment;
import com.wx.index.free.merchant.MerchantZoneTabsFragment;
import com.wx.index.free.goods.FreeGoodsFragment;
import com.pridera.R;

public class FreeZoneActivity extends BaseActivity {

    /**
     * The labels are read from BasicApp.instance when the enum class first loads. That instance
     * must exist by then, and the text stays in the language that was current at that moment.
     */
    public enum FreeZoneTab {
        FREE_GOODS(0, BasicApp.instance.getString(R.string.free_goods)),
        FREE_MERCHANT(1, BasicApp.instance.getString(R.string.free_merchant)),
        FREE_LIFE(2, BasicApp.instance.getString(R.string.free_life));

        private int type;
        private String typeDesc;

        FreeZoneTab(int type, String typeDesc) {
            this.type = type;
            this.typeDesc = typeDesc;
        }

        public int getType() {
            return type;
        }

        /**
         * The setters change the constant itself, which every user of the enum shares.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }
    }

    private FreeZoneActivityBinding binding;

    private FreeZoneTab currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_zone);
        setupToolbar(binding, getString(R.string.free_zone));
        setupToolbar(binding);

        setupTabs();
        // currentTab is still null here, so this first call passes the same-tab check and installs
        // the goods fragment.
        selectTab(FreeZoneTab.FREE_GOODS);
    }

    private void setupTabs() {
        binding.setZoneType(currentTab);
        binding.setGoodsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(FreeZoneTab.FREE_GOODS);
            }
        });
        binding.setMerchantClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(FreeZoneTab.FREE_MERCHANT);
            }
        });
        binding.setAllClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(FreeZoneTab.FREE_LIFE);
            }
        });
    }

    private void selectTab(FreeZoneTab tab) {
        // Tapping the tab already shown does nothing, so its fragment is not replaced by a fresh
        // one.
        if (tab == currentTab) {
            return;
        }
        binding.setZoneType(tab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (tab) {
            case FREE_GOODS:
                currentTab = FreeZoneTab.FREE_GOODS;
                transaction.replace(R.id.flContent, new FreeGoodsFragment());
                break;
            case FREE_MERCHANT:
                currentTab = FreeZoneTab.FREE_MERCHANT;
                transaction.replace(R.id.flContent, new MerchantZoneTabsFragment());
                break;
            case FREE_LIFE:
                currentTab = FreeZoneTab.FREE_LIFE;
                transaction.replace(R.id.flContent, new LifeZoneTabsFragment());
                break;
        }
        // executePendingTransactions runs the replace right away instead of leaving it for a later
        // main-loop pass.
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }
}
