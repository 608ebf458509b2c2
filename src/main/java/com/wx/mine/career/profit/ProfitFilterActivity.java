/*
 * Bottom-anchored filter sheet for profit records: a start day, an end day and checkable profit
 * types. It receives a ProfitFilterInfo under the profitFilterInfoBean extra, binds it and draws
 * the type options as tags through ProfitTypeAdapter. The date fields are edited by launching
 * FilterTimeActivity with request codes 1 and 2, and onActivityResult writes the returned day
 * back. Confirm returns the bound filter, with the adapter's type list attached, under the same
 * extra key.
 */
package com.wx.mine.career.profit;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ProfitFilterBinding;
import com.wx.retrofit.bean.ProfitTypeList;
import com.pridera.R;

public class ProfitFilterActivity extends BaseActivity {

    private ProfitFilterBinding binding;
    /**
     * Wraps the type options so that the adapter and the reset button work on the same option
     * objects.
     */
    private ProfitTypeList typeContainer = new ProfitTypeList();
    private ProfitTypeAdapter typeSelector;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profit_filter);

        ProfitFilterInfo filterInfo = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            filterInfo = (ProfitFilterInfo) extras.get("profitFilterInfoBean");
            typeContainer.setList(filterInfo.getProfitTypeList());
            initTypeSelector();
        }

        // Without extras a blank filter is bound, so both days start empty.
        if (filterInfo == null) filterInfo = new ProfitFilterInfo();
        setupCloseButton();
        setupStartPicker();
        setupEndPicker();
        setupClearButtons();
        setupResetButton();
        setupConfirmButton();
        // The filter is bound last. Listeners fetch it through binding.getFilter when clicked, so
        // they act on whichever filter is bound then, including one installed by reset.
        binding.setFilter(filterInfo);
    }

    private void initTypeSelector() {
        this.typeSelector = new ProfitTypeAdapter(this, typeContainer);
        this.typeSelector.fillFlexbox(binding.flexboxTags);
        // The screening flag is true only when at least one type option exists.
        binding.setScreening(typeSelector.getItemCount() != 0);
    }

    private void setupCloseButton() {
        binding.setIconListener(new View.OnClickListener() {
            @Override public void onClick(View v) { finish(); }
        });
    }

    private void setupStartPicker() {
        binding.setStartTimeListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(ProfitFilterActivity.this, FilterTimeActivity.class);
                intent.putExtra("filterTime", binding.getFilter().getStartTime());
                // The current end day is passed as the upper bound, so the start cannot be picked
                // after it. With no end set, FilterTimeActivity caps the choice at the current
                // time.
                intent.putExtra("maxDateTime", binding.getFilter().getEndTime());
                startActivityForResult(intent, 1);
            }
        });
    }

    private void setupEndPicker() {
        binding.setEndTimeListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(ProfitFilterActivity.this, FilterTimeActivity.class);
                intent.putExtra("filterTime", binding.getFilter().getEndTime());
                // The current start day becomes the lower bound, so the end cannot be picked
                // before it.
                intent.putExtra("minDateTime", binding.getFilter().getStartTime());
                startActivityForResult(intent, 2);
            }
        });
    }

    private void setupClearButtons() {
        binding.setCancelListener(new View.OnClickListener() {
            // These two listeners clear the start day and the end day respectively. The setters
            // notify the binding, so the fields empty at once.
            @Override public void onClick(View v) { binding.getFilter().setStartTime(null); }
        });
        binding.setConfirmListener(new View.OnClickListener() {
            @Override public void onClick(View v) { binding.getFilter().setEndTime(null); }
        });
    }

    private void setupResetButton() {
        binding.setResetListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                binding.setFilter(new ProfitFilterInfo());
                // Options are unchecked in place, then the adapter gets the container again and
                // redraws the tags so the flexbox shows the cleared state.
                for (int i = 0; i < typeContainer.getList().size(); i++) {
                    typeContainer.getList().get(i).setChecked(false);
                }
                typeSelector.setProfitTypes(typeContainer);
                typeSelector.fillFlexbox(binding.flexboxTags);
            }
        });
    }

    private void setupConfirmButton() {
        binding.setDateListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ProfitFilterInfo filter = binding.getFilter();
                // The type list is read from the adapter at confirm time, so the returned filter
                // carries the current check states.
                filter.setProfitTypeList(typeSelector.getProfitTypes());
                Intent data = new Intent();
                data.putExtra("profitFilterInfoBean", filter);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result updates a field, so a cancelled picker leaves the day unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String filterTime = data.getStringExtra("filterTime");
                binding.getFilter().setStartTime(filterTime);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String filterTime = data.getStringExtra("filterTime");
                binding.getFilter().setEndTime(filterTime);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;  //窗口位于底部
        attributes.horizontalMargin = 0f;//设置横向外部间距
        attributes.verticalMargin = 0f;//设置竖向外部间距
        getWindow().setAttributes(attributes);
    }
}
