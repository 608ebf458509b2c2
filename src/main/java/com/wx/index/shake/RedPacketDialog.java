/*
 * Shows a shake result in a transparent dialog that closes on an outside touch. The ShakeResponse
 * passed to the constructor is handed to the layout binding in onCreate. The single click handler
 * closes the dialog and opens CattleActivity with the RedPacket cattle type. Once attached to a
 * window, the dialog is sized to 80% of the screen width.
 */
package com.wx.index.shake;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BasicApp;
import com.wx.databinding.DialogShakePacketBinding;
import com.wx.mine.cattle.CattleActivity;
import com.wx.retrofit.bean.ShakeResponse;
import com.pridera.R;

/**
 * 抽奖结果弹窗
 */
public class RedPacketDialog extends Dialog {

    /**
     * Result to display; only the two-argument constructor sets it.
     */
    private ShakeResponse result;

    public RedPacketDialog() {
        super(null);
    }

    public RedPacketDialog(Context context, ShakeResponse result) {
        super(context, R.style.DialogTheme_Transparent);
        setCanceledOnTouchOutside(true);
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogShakePacketBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_shake_packet, null, false);
        setContentView(binding.getRoot());
        binding.setResult(result);
        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs any dismiss listener the caller set, such as the one in
                // ShakeActivity that turns shake detection back on, and only then starts the next
                // screen.
                dismiss();
                Intent intent = new Intent(getContext(), CattleActivity.class);
                intent.putExtra("cattleType", CattleActivity.CattleType.RedPacket);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a screenWidth of 1080 gives 864 px, and the cast drops any fraction. The height
        // is not changed here.
        params.width = (int) (BasicApp.screenWidth * 0.8);
        getWindow().setAttributes(params);
    }
}
