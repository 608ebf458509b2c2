/*
 * Shows the about pages in a ViewPager with three tabs and starts on the about-us page. A tab
 * click moves the pager and calls selectTab. A swipe reaches selectTab through the page-change
 * listener, so the highlighted tab and the toolbar title follow the page either way. Page indexes
 * match AboutPagerAdapter: 0 guide, 1 about us, 2 life.
 */
package com.wx.mine.setting.about;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.AboutUsBinding;
import com.pridera.R;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    private AboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        setupToolbar(binding);

        initPager();
        initNoviceTab();
        initAboutTab();
        initLifeTab();
    }

    private void initPager() {
        // A limit of 3 keeps all three fragments alive when they are off screen.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new AboutPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        selectTab(0);
                        break;
                    case 1:
                        selectTab(1);
                        break;
                    case 2:
                        selectTab(2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the about-us page, index 1.
        binding.viewPager.setCurrentItem(1);
    }

    private void initNoviceTab() {
        // The binding's right listener drives the guide tab (page 0), the left one the about-us
        // tab (page 1) and the bottom one the life tab (page 2).
        binding.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(0);
                // selectTab can also run from onPageSelected for the same page, and because it
                // clears before setting, a repeat call changes nothing.
                selectTab(0);
            }
        });
    }

    private void initAboutTab() {
        binding.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
                selectTab(1);
            }
        });
    }

    private void initLifeTab() {
        binding.setBottomClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(2);
                selectTab(2);
            }
        });
    }

    private void selectTab(int position) {
        // All three tabs are cleared first, so exactly one is selected afterwards. A position
        // outside 0–2 leaves no tab selected and the title unchanged.
        binding.guideText.setSelected(false);
        binding.aboutUsText.setSelected(false);
        binding.niuLifeText.setSelected(false);

        switch (position) {
            case 0:
                binding.guideText.setSelected(true);
                setupToolbar(binding, R.string.novice_guide);
                break;
            case 1:
                binding.aboutUsText.setSelected(true);
                setupToolbar(binding, R.string.about_us);
                break;
            case 2:
                binding.niuLifeText.setSelected(true);
                setupToolbar(binding, R.string.niubuy_life);
                break;
            default:
                break;
        }
    }
}
