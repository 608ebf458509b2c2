/*
 * Supplies the three wallet detail tabs, each a TransactionListFragment. Its type is the tab
 * position (0 all, 1 record, 2 withdraw). Titles come from app string resources through
 * BasicApp.instance. getCount fixes the number of tabs at 3, so only positions 0 to 2 are
 * requested.
 */
package com.wx.mine.wallet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.wx.basic.BasicApp;
import com.pridera.R;

/**
 * 钱包分页
 */

public class WalletPagerAdapter extends FragmentPagerAdapter {

    /**
     * These values double as tab positions and as the type each TransactionListFragment sends to
     * the server.
     */
    public static final int TRANS_DETAIL = 0;
    public static final int CHARGE_DETAIL = 1;
    public static final int WITHDRAW_DETAIL = 2;
    private TransactionListFragment currentFragment;

    // 分页标题
    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case TRANS_DETAIL:
                title = BasicApp.instance.getString(R.string.wallet_all);
                break;
            case CHARGE_DETAIL:
                title = BasicApp.instance.getString(R.string.wallet_record);
                break;
            case WITHDRAW_DETAIL:
                title = BasicApp.instance.getString(R.string.wallet_withdraw);
                break;
        }
        // A position outside 0 to 2 matches no case and yields a null title.
        return title;
    }

    public WalletPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // 创建对应类型的明细列表
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built each time the pager asks for one. Its type is set before it is
        // attached, and an unknown position would leave the type at 0.
        TransactionListFragment fragment = new TransactionListFragment();
        switch (position) {
            case TRANS_DETAIL:
                fragment.setType(TRANS_DETAIL);
                break;
            case CHARGE_DETAIL:
                fragment.setType(CHARGE_DETAIL);
                break;
            case WITHDRAW_DETAIL:
                fragment.setType(WITHDRAW_DETAIL);
                break;
        }
        return fragment;
    }

    // 记录当前显示的分页
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because getItem only ever returns TransactionListFragment instances.
        currentFragment = (TransactionListFragment) object;
    }

    // 分页数量
    @Override
    public int getCount() {
        return 3;
    }

}
