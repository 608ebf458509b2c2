/*
 * Date-picker screen, shown as a window 80% of the screen wide, that returns the chosen day to its
 * caller. onCreate binds the layout and reads the starting date and optional bounds from the
 * intent extras into mCalendar and the picker. It then wires the two buttons. Picker changes
 * update mCalendar and the label, and confirm formats mCalendar as yyyy-MM-dd into the selectDate
 * result extra.
 */
package com.wx.widget;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.wx.basic.BasicApp;
import com.wx.databinding.BirthdayBinding;
import com.pridera.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateActivity extends android.support.v7.app.AppCompatActivity {
    private BirthdayBinding mBinding;
    private SimpleDateFormat mValueFormat;
    private SimpleDateFormat mDisplayFormat;
    private Calendar mCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (BirthdayBinding) DataBindingUtil.setContentView(this, R.layout.activity_birthday);
        initPickerFromIntent();
        initCancelButton();
        initConfirmButton();
    }

    private void initPickerFromIntent() {
        String selectDate = null;
        String minDate = null;
        String maxDate = null;

        mCalendar = Calendar.getInstance();
        // The label pattern writes the month unpadded and the day padded to two digits.
        // mValueFormat is the yyyy-MM-dd format used for both the input extras and the result.
        mDisplayFormat = new SimpleDateFormat("yyyy年M月dd日", Locale.CHINA);
        mValueFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectDate = extras.getString("selectDate");
            if (selectDate != null) {
                try {
                    Date date = mValueFormat.parse(selectDate);
                    // An unparsable selectDate is ignored, which leaves the calendar at the
                    // current date.
                    mCalendar.setTime(date);
                } catch (ParseException e) {
                }
            }

            // A bound arrives either as a millisecond string under the Time key or as a yyyy-MM-dd
            // string under the Format key, and the Time key wins. A Time value must be a decimal
            // long, because it is later read with Long.parseLong.
            minDate = extras.getString("minDateTime");
            if (minDate == null) {
                minDate = extras.getString("minDateFormat");
                try {
                    minDate = String.valueOf(mValueFormat.parse(minDate).getTime());
                } catch (Exception ignore) {
                    // A missing Format key makes parse throw on null, so the bound is dropped
                    // rather than applied.
                    minDate = null;
                }
            }

            maxDate = extras.getString("maxDateTime");
            if (maxDate == null) {
                maxDate = extras.getString("maxDateFormat");
                try {
                    maxDate = String.valueOf(mValueFormat.parse(maxDate).getTime());
                } catch (Exception ignore) {
                    maxDate = null;
                }
            }
        }

        mBinding.setLabel(mDisplayFormat.format(mCalendar.getTime()));
        if (minDate != null) {
            mBinding.datePicker.setMinDate(Long.parseLong(minDate));
        }
        if (maxDate != null) {
            mBinding.datePicker.setMaxDate(Long.parseLong(maxDate));
        }
        mBinding.datePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Clearing first zeroes the time fields, so mCalendar holds midnight of
                        // the picked day.
                        mCalendar.clear();
                        mCalendar.set(Calendar.YEAR, year);
                        mCalendar.set(Calendar.MONTH, monthOfYear);
                        mCalendar.set(Calendar.DATE, dayOfMonth);
                        mBinding.setLabel(mDisplayFormat.format(mCalendar.getTime()));
                    }
                });
    }

    private void initCancelButton() {
        mBinding.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED and no data.
                finish();
            }
        });
    }

    private void initConfirmButton() {
        mBinding.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                String selectDate = mValueFormat.format(mCalendar.getTime());
                data.putExtra("selectDate", selectDate);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 80% of a 1080 px BasicApp.screenWidth gives 864 px, and the cast drops any fraction.
        lp.width = (int) (BasicApp.screenWidth * .8);
        getWindow().setAttributes(lp);
    }
}
