package com.pridera.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 刷新状态控件
 * <p>
 * 与内容控件同大小，盖在内容上。刷新失败时显示失败提示，点击重新刷新；其余状态隐藏。
 * 使用自定义状态（setCustomStatus(true)，例如列表自己显示状态行）时始终隐藏。
 * </p>
 */
public class RefreshStatus extends FrameLayout {
    private RefreshLayout layout;
    private View contentView;
    private ImageView statusImage;
    private TextView statusText;
    private boolean customStatus;

    public RefreshStatus(Context context) {
        super(context);
        View statusRow = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.include_basic_wrap_status, this, false);
        addView(statusRow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        statusImage = (ImageView) statusRow.findViewById(ResourceIds.ViewIds.ivStatus);
        statusText = (TextView) statusRow.findViewById(ResourceIds.ViewIds.tvStatus);
    }

    /**
     * 关联所在的刷新布局和内容控件
     */
    public void attach(RefreshLayout layout, View contentView) {
        this.layout = layout;
        this.contentView = contentView;
    }

    /**
     * 初始为隐藏，点击时重新刷新
     */
    public void initialize() {
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout != null) {
                    layout.startRefreshing();
                }
            }
        });
    }

    public void setCustomStatus(boolean custom) {
        customStatus = custom;
        if (custom) {
            setVisibility(GONE);
        }
    }

    public void onPrepareReset() {
    }

    public void onPrepareLoading() {
    }

    public void onLoading() {
        setVisibility(GONE);
    }

    public void onSuccess(Object result) {
        setVisibility(GONE);
    }

    public void onFailure(Object result) {
        if (!customStatus) {
            statusImage.setImageResource(ResourceIds.ImageIds.img_loading_failure);
            statusText.setText("加载失败，点击重试");
            setVisibility(VISIBLE);
        }
    }

    public void onReset() {
    }
}
