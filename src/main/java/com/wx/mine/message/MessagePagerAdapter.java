/*
 * Supplies the two message tabs: position 0 gets a MessageListFragment of type 0 titled with the
 * message string, and position 1 gets one of type 1 titled with the announcement string.
 */
package com.wx.mine.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wx.basic.BasicApp;
import com.pridera.R;

public class MessagePagerAdapter extends FragmentPagerAdapter {
    public MessagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

     //通过指定位置 获取 fragment  tablayout 的位置就是根据 它来显示的
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call; any position other than 0 or 1 yields null, and
        // getCount limits the pager to those two.
        MessageListFragment fragment =new MessageListFragment();
        switch (position){
            case 0:
                fragment.setMessageType(0);
                break;
            case 1:
                fragment.setMessageType(1);
                break;
            default:
                fragment=null;
                break;
        }
        return fragment;
    }

    ///返回 tablayout 的 个数
    @Override
    public int getCount() {
        return 2;
    }

    //获取 指定位置的tablayout 的名字 以为是用来得到 标题的
    @Override
    public CharSequence getPageTitle(int position) {
        // Any other position gets an empty title.
        String title="";
        switch (position){
            case 0:
                // Titles come from the application instance's resources, so the adapter needs no
                // Context of its own.
                title= BasicApp.instance.getResources().getString(R.string.message);
                break;
            case 1:
                title=BasicApp.instance.getResources().getString(R.string.announcement);
                break;
        }
        return title;
    }
}
