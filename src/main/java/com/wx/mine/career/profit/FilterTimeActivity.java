/*
 * Lets the user pick one day and returns it as a yyyy-MM-dd string. The caller may pass a starting
 * day and lower or upper bounds as strings of the same form. These are parsed into the shared
 * calendar or into epoch milliseconds before the picker is initialised. Each picker change
 * rewrites the calendar and the header text, and confirm formats the calendar back into the result
 * extra.
 */
package com.wx.mine.career.profit;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ScreeningTimeBinding;
import com.pridera.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FilterTimeActivity extends BaseActivity {

    private ScreeningTimeBinding binding;
    private SimpleDateFormat displayFormat;
    private SimpleDateFormat isoFormat;
    /**
     * Holds the selected day. It starts as the filterTime extra or the current time, is
     * overwritten by each picker change and is read by the confirm button.
     */
    private Calendar calendar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_screening_time);
        initViews();
        setupCancelButton();
        setupConfirmButton();
    }

    private void initViews() {
        calendar = Calendar.getInstance();
        // Header text shows year, month, day and weekday in the Chinese locale.
        displayFormat = new SimpleDateFormat("yyyy年M月dd日E", Locale.CHINA);
        isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        String minDateTime = null, maxDateTime = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String filterTime = extras.getString("filterTime");
            // An unparseable filterTime is ignored, leaving the calendar at the current time.
            if (filterTime != null) {
                try {
                    Date date = isoFormat.parse(filterTime);
                    calendar.setTime(date);
                } catch (ParseException ignored) {}
            }

            minDateTime = extras.getString("minDateTime");
            // On success the bound becomes its epoch milliseconds as a string. If parsing throws,
            // which includes a missing extra, the value stays as it was read.
            try { minDateTime = String.valueOf(isoFormat.parse(minDateTime).getTime()); } catch (Exception ignored) {}
            maxDateTime = extras.getString("maxDateTime");
            try { maxDateTime = String.valueOf(isoFormat.parse(maxDateTime).getTime()); } catch (Exception ignored) {}
        }

        binding.setText(displayFormat.format(calendar.getTime()));
        if (minDateTime != null) binding.datePicker.setMinDate(Long.parseLong(minDateTime));
        if (maxDateTime != null) {
            binding.datePicker.setMaxDate(Long.parseLong(maxDateTime));
        } else {
            // Without an upper bound, the latest selectable moment is when the dialog opened.
            binding.datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
        }

        binding.datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // clear resets every field, including the time of day, so the result is
                        // that day at midnight rather than keeping the hours of the starting time.
                        // monthOfYear is zero-based, which matches Calendar.MONTH.
                        calendar.clear();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        binding.setText(displayFormat.format(FilterTimeActivity.this.calendar.getTime()));
                    }
                });
    }

    private void setupCancelButton() {
        binding.setSecondClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Finishing without setResult leaves the cancelled result, which the calling
                // screen ignores.
                finish();
            }
        });
    }

    private void setupConfirmButton() {
        binding.setFirstClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("filterTime", isoFormat.format(calendar.getTime()));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The window is 80 percent of the screen width held in BasicApp.
        attributes.width = (int) (BasicApp.screenWidth * 0.8);
        getWindow().setAttributes(attributes);
    }
}
