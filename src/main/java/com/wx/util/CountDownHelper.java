/*
 * Counts down on the Handler of the constructing thread, calling onTick with the remaining amount
 * and then onFinish.
 */
package com.wx.util;

import android.os.Handler;

public abstract class CountDownHelper {
    private Handler handler = new Handler();
    private TickTask task;
    private int total;
    private int step;
    private int elapsed;

    public CountDownHelper(int total, int step) {
        this.total = total;
        this.step = step;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Cancelling first keeps a single tick chain pending when start is called again.
        stop();
        elapsed = 0;
        task = new TickTask();
        handler.post(task);
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }

    /**
     * 倒计时回调
     *
     * @param time 剩余秒数
     */
    public abstract void onTick(int time);

    public abstract void onFinish();

    private class TickTask implements Runnable {

        @Override
        public void run() {
            // The first run is posted without delay and already adds step. For example, total 60
            // and step 1 give onTick(59) at once, then one tick per 1000 ms regardless of step,
            // and onFinish about 59 s later.
            elapsed += step;
            if (elapsed >= total) {
                onFinish();
            } else {
                onTick(total - elapsed);
                handler.postDelayed(task, 1000);
            }
        }
    }
}
