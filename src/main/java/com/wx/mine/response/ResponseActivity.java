/*
 * Hosts two tabs, comments and consultations, swapping a fresh fragment into flContent whenever
 * the selected tab changes. Both tab listeners and the first display go through switchTab, which
 * skips the current tab and also tells the layout which tab is selected.
 */
package com.wx.mine.response;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ResponseBinding;
import com.wx.mine.response.comment.CommentListFragment;
import com.wx.mine.response.consultation.ConsultationFragment;
import com.pridera.R;

public class ResponseActivity extends BaseActivity {

    /**
     * 评论咨询View绑定
     */
    private ResponseBinding binding;

    /**
     * 当前位置
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ResponseBinding) DataBindingUtil.setContentView(this, R.layout.activity_response);
        setupToolbar(binding);
        initFirstTab();
        initSecondTab();
        // currentTab starts at -1, so this first call passes the guard in switchTab and shows the
        // comments tab.
        switchTab(0);
    }

    private void initFirstTab() {
        binding.setTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(0);
            }
        });
    }

    private void initSecondTab() {
        binding.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(1);
            }
        });
    }

    /**
     * 根据position切换到相应的Fragment
     * @param position
     */
    private void switchTab(int position) {
        // Tapping the tab that is already shown does nothing, so its fragment and loaded list are
        // not recreated.
        if (position != currentTab) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // Any position other than 0 or 1 leaves currentTab unchanged and commits an empty
            // transaction.
            switch (position) {
                case 0:
                    currentTab = 0;
                    transaction.replace(R.id.flContent, new CommentListFragment());
                    break;
                case 1:
                    currentTab = 1;
                    transaction.replace(R.id.flContent, new ConsultationFragment());
                    break;
            }
            // Set after the switch so the layout receives the tab index that is now showing.
            binding.setType(currentTab);
            transaction.commit();

            // 立即执行提交的事务
            getSupportFragmentManager().executePendingTransactions();
        }
    }
}
