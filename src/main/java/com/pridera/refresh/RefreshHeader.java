package com.pridera.refresh;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 下拉刷新头部控件
 * <p>
 * 位于内容上方，随下拉显示。下拉时按进度换帧，到达刷新位置后提示松开刷新，加载中播放动画。
 * RefreshLayout 的每次偏移都经 onScroll 移动内容、头部和状态控件。
 * </p>
 */
public class RefreshHeader extends FrameLayout {
    private static final int[] FRAMES = {
            ResourceIds.ImageIds.img_refresh_header_1, ResourceIds.ImageIds.img_refresh_header_2,
            ResourceIds.ImageIds.img_refresh_header_3, ResourceIds.ImageIds.img_refresh_header_4,
            ResourceIds.ImageIds.img_refresh_header_5, ResourceIds.ImageIds.img_refresh_header_6,
            ResourceIds.ImageIds.img_refresh_header_7, ResourceIds.ImageIds.img_refresh_header_8,
            ResourceIds.ImageIds.img_refresh_header_9, ResourceIds.ImageIds.img_refresh_header_10,
            ResourceIds.ImageIds.img_refresh_header_11, ResourceIds.ImageIds.img_refresh_header_12,
            ResourceIds.ImageIds.img_refresh_header_13, ResourceIds.ImageIds.img_refresh_header_14,
            ResourceIds.ImageIds.img_refresh_header_15, ResourceIds.ImageIds.img_refresh_header_16};

    // 状态行：图片和文字
    private View statusRow;
    private ImageView statusImage;
    private TextView statusText;

    // 加载中（播放动画，不再按进度换帧）
    private boolean loading;

    public RefreshHeader(Context context) {
        super(context);
        statusRow = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.include_basic_header, this, false);
        addView(statusRow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        statusImage = (ImageView) statusRow.findViewById(ResourceIds.ViewIds.ivStatus);
        statusText = (TextView) statusRow.findViewById(ResourceIds.ViewIds.tvStatus);
        onReset();
    }

    /**
     * 松手即刷新的下拉距离：状态行的高度；未测量时取整个头部的高度
     */
    public int getRefreshOffsetPosition() {
        int height = statusRow.getMeasuredHeight();
        return height > 0 ? height : getMeasuredHeight();
    }

    /**
     * 头部最多占布局高度的比例
     */
    public float getRefreshRatio() {
        return 0.3f;
    }

    /**
     * 下拉阻力：手指移动的距离乘以该值
     */
    public float getResistance() {
        return 0.5f;
    }

    /**
     * 头部的位置，默认不调整
     */
    public Rect adjustBounds(Rect bounds) {
        return bounds;
    }

    /**
     * 下拉进度（1 为刷新位置），按进度换帧
     */
    public void setPercent(float percent) {
        if (!loading) {
            int index = (int) Math.ceil(percent * FRAMES.length) - 1;
            index = Math.max(0, Math.min(index, FRAMES.length - 1));
            statusImage.setImageResource(FRAMES[index]);
        }
    }

    /**
     * 偏移量变化时，内容、头部和状态控件一起移动
     */
    public void onScroll(View content, RefreshHeader header, RefreshStatus status, int delta) {
        if (content != null) {
            content.offsetTopAndBottom(delta);
        }
        if (header != null) {
            header.offsetTopAndBottom(delta);
        }
        if (status != null) {
            status.offsetTopAndBottom(delta);
        }
    }

    public void onPrepareReset() {
        statusText.setText("下拉刷新");
    }

    public void onPrepareLoading() {
        statusText.setText("释放立即刷新");
    }

    public void onLoading() {
        loading = true;
        statusImage.setImageResource(ResourceIds.DrawableIds.img_refresh_header);
        Drawable drawable = statusImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        statusText.setText("正在刷新…");
    }

    public void onSuccess(Object result) {
        stopLoading();
        statusText.setText("刷新成功");
    }

    public void onFailure(Object result) {
        stopLoading();
        statusText.setText("刷新失败");
    }

    public void onReset() {
        stopLoading();
        statusImage.setImageResource(FRAMES[0]);
        statusText.setText("下拉刷新");
    }

    private void stopLoading() {
        loading = false;
        Drawable drawable = statusImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        statusImage.setImageResource(ResourceIds.ImageIds.img_refresh_header_status);
    }
}
