package com.wx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wx.res.Styleables;

/**
 * Countdown text that updates once per second by reposting itself as a Runnable.
 */
public class TimeTextView extends TextView implements Runnable{
	private long times[];
	private long day;
	private long hour;
	private long minute;
	private long second;
	private boolean run = false;

	Paint paint;

	public TimeTextView(Context context) {
		this(context, null);
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.TimeTextView);
		ta.recycle();
	}

	public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.TimeTextView);
		ta.recycle();
	}

	public long[] getTimes() {
		return times;
	}

	/**
	 * Expects at least four entries: day, hour, minute, second. The values are copied into fields,
	 * so later changes to the array do not affect the countdown.
	 */
	public void setTimes(long[] times) {
		this.times = times;
		day = times[0];
		hour = times[1];
		minute = times[2];
		second = times[3];
	}

	private void countDown() {
		// Borrows through the units. Example: 1 day 0:0:0 becomes 0 days 23:59:59. run() stops
		// ticking at zero, so day does not go negative.
		second = second - 1;

		if (second < 0) {
			minute = minute - 1;
			second = 59;
			if (minute < 0) {
				minute = 59;
				hour = hour - 1;
				if (hour < 0) {
					hour = 23;
					day = day - 1;
				}
			}
		}
	}

	public boolean isRunning() {
		return run;
	}

	public void setRun(boolean run) {
		this.run = run;
		if (!run) {
			removeCallbacks(this);
		}
	}

	@Override
	public void run() {
		countDown();
		setText("剩余"+day+"天"+hour+"小时"+minute+"分钟"+second+"秒");
		// Each call schedules the next one until the time reaches zero; posting this Runnable
		// again starts a second chain that ticks alongside the first.
		run = day > 0 || hour > 0 || minute > 0 || second > 0;
		if (run) {
			postDelayed(this, 1000);
		}
	}
}
