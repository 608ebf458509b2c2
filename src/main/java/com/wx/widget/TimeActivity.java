/*
 * Hosts a 24-hour time picker in a window sized to 80% of the screen width. It seeds the picker
 * from an HH:mm string in the "selectDate" extra and mirrors each change into the binding's
 * selectedTime text. Confirm returns the chosen time under the same key with RESULT_OK; cancel
 * finishes with no result set.
 */
package com.wx.widget;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TimePicker;

import com.wx.databinding.TimeBinding;
import com.wx.basic.BasicApp;
import com.pridera.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeActivity extends android.support.v7.app.AppCompatActivity {
    private TimeBinding binding;
    /**
     * Holds the time being edited; only its hour and minute are read back.
     */
    private Calendar calendar;

    private SimpleDateFormat parseFormat;
    private SimpleDateFormat displayFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_time);
        initTimePicker();
        setupCancelButton();
        setupConfirmButton();
    }

    private void initTimePicker() {
        calendar = Calendar.getInstance();
        displayFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        parseFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

        // If the extra is absent or not in HH:mm form, the parse throws and the exception is
        // swallowed, so the picker starts at the current time.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String time = bundle.getString("selectDate");
            try {
                Date date = parseFormat.parse(time);
                calendar.setTime(date);
            } catch (Exception e) {
            }
        }
        binding.timePicker.setIs24HourView(true);
        binding.setSelectedTime(displayFormat.format(calendar.getTime()));
        binding.timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        binding.timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        // The listener is attached after the initial hour and minute are set, so seeding the
        // picker does not run it.
        binding.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Clearing drops the date and seconds, leaving the calendar with just the picked
                // hour and minute for formatting.
                calendar.clear();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                binding.setSelectedTime(displayFormat.format(calendar.getTime()));
            }
        });
    }

    private void setupCancelButton() {
        binding.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupConfirmButton() {
        binding.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("selectDate", parseFormat.format(calendar.getTime()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For a screenWidth of 1080 the window becomes 864 pixels wide; the height keeps its
        // existing value.
        params.width = (int) (BasicApp.screenWidth * 0.8);
        getWindow().setAttributes(params);
    }
}
