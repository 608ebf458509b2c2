/*
 * Shows a date picker for choosing a birthday and returns the choice to the caller as a
 * "yyyy/MM/dd" string under the "birthday" extra. The same extra, in the same format, seeds the
 * picker when the screen opens, so a value round-trips unchanged. One shared Calendar holds the
 * current choice: the picker listener rewrites it, and both the label and the confirm button read
 * from it.
 */
package com.wx.mine.account.birthday;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.BirthdayBinding;
import com.pridera.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BirthdayActivity extends BaseActivity {
    private BirthdayBinding binding;
    private Calendar calendar;
    /**
     * Label format with a weekday name; Locale.CHINA decides the weekday text.
     */
    private SimpleDateFormat displayFormat;
    /**
     * Format of the extra in both directions; a caller value in any other format fails to parse.
     */
    private SimpleDateFormat storageFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_birthday);
        initDatePicker();
        bindCloseButton();
        bindConfirmButton();
    }

    private void initDatePicker() {
        calendar = Calendar.getInstance();
        displayFormat = new SimpleDateFormat("yyyy年M月dd日E", Locale.CHINA);
        storageFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String birthday = bundle.getString("birthday");
            if (birthday != null) {
                try {
                    Date date = storageFormat.parse(birthday);
                    // A missing, null or unparsable extra leaves the calendar at the current
                    // moment.
                    calendar.setTime(date);
                } catch (ParseException ignored) {
                }
            }
        }

        binding.setLabel(displayFormat.format(calendar.getTime()));
        // Dates after now cannot be picked.
        binding.datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
        // Calendar.MONTH and the picker's month are both zero-based, so the values pass straight
        // through with no offset.
        binding.datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Clearing drops the time of day, so the calendar holds only the picked date.
                calendar.clear();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DATE, dayOfMonth);
                binding.setLabel(displayFormat.format(calendar.getTime()));
            }
        });
    }

    private void bindCloseButton() {
        binding.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without setResult, so the caller gets RESULT_CANCELED.
                finish();
            }
        });
    }

    private void bindConfirmButton() {
        binding.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("birthday", storageFormat.format(calendar.getTime()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Sets the window to 80% of the screen width, for example 1080 px gives 864 px; the cast
        // drops any fraction.
        params.width = (int) (BasicApp.screenWidth * 0.8);
        getWindow().setAttributes(params);
    }
}
