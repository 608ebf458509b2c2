/*
 * Displays a claimed CouponDefine in a transparent dialog. onCreate runs when the dialog is first
 * shown; it inflates the result layout and binds the item, plus a click listener that dismisses
 * the dialog.
 */
package com.wx.mine.cattle.receive;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.databinding.DialogReceiveCattleResultBinding;
import com.wx.retrofit.bean.CouponDefine;
import com.pridera.R;

public class ReceiveResultDialog extends Dialog {
	
	private CouponDefine receiveItem;

	public ReceiveResultDialog() {
		super(null);
	}
	
	public ReceiveResultDialog(Context context, CouponDefine receiveItem) {
		super(context, R.style.DialogTheme_Transparent);
		this.receiveItem = receiveItem;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DialogReceiveCattleResultBinding binding = DataBindingUtil.inflate(getLayoutInflater(), 
				R.layout.dialog_receive_cattle_result, null, false);
		setContentView(binding.getRoot());
		binding.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// The item is bound as given, so its amount has to be filled in before show is called, as
		// ReceiveCattleFragment does.
		binding.setResult(receiveItem);
	}

}
