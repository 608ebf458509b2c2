/*
 * Collects a withdrawal request. The launching intent must carry a WalletBean under
 * "goldCattleBalanceBean", which supplies the maximum amount, the fee rate, the amount step and
 * the saved bank cards. As the amount is typed, it is capped at the maximum and the fee and net
 * amount are recomputed, and the card can be swapped through SelectCardActivity. Submitting checks
 * the amount, the step and the card, asks for a password and only then calls applyWithdrawals;
 * success returns RESULT_OK and closes the screen.
 */
package com.wx.mine.cattle.withdraw;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.basic.TextFormat;
import com.wx.databinding.ActivityWithdrawBinding;
import com.wx.mine.cattle.withdraw.card.SelectCardActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.BankCard;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.WalletBean;
import com.wx.util.DecimalUtil;
import com.wx.util.Validator;
import com.wx.widget.PasswordDialog;
import com.pridera.R;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawActivity extends BaseActivity {
	
	private ActivityWithdrawBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
		setupToolbar(binding, R.string.withdraw);
		setupToolbar(binding);
		
		Bundle bundle = getIntent().getExtras();
		// Without extras or the bean there is nothing to show, so the screen closes at once, and
		// returning skips the setup that reads the bean.
		if(bundle == null){
			finish();
			return;
		}
		
		WalletBean params = (WalletBean) bundle.get("goldCattleBalanceBean");
		if(params == null){
			finish();
			return;
		}
		binding.setWithdrawInfo(params);
		// no card is preselected when the user has none
		if(params.getCardList() != null && !params.getCardList().isEmpty())
			binding.setBankCard(params.getCardList().get(0));
		setupAmountWatcher();
		setupCardSelector();
		setupSubmitButton();
	}
	
	private void setupAmountWatcher() {
		binding.amountInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					// Blank input leaves the fee and amount shown earlier unchanged.
					if(Validator.isNotBlank(s.toString())){
						double d = Double.parseDouble(s.toString());
						double max = Double.parseDouble(binding.getWithdrawInfo().getExchangeMoney());
						
						// Example: with exchangeMoney "500", typing 600 replaces the text with
						// formatAmount(500) and moves the cursor to the end. setText fires this
						// watcher again, which recomputes the figures for the capped text.
						if (d > max){
							binding.amountInput.setText(TextFormat.formatAmount(max));
							binding.amountInput.setSelection(binding.amountInput.length());
						}
						
            			// The text is read again instead of using s, so a capped value is the one
            			// used for the fee and net amount.
            			String money = binding.amountInput.getText().toString();
            			//手续费
            			String poundage =DecimalUtil.multiply2(money,binding.getWithdrawInfo().getPoundage());
                        //提现余额
            			String balance =DecimalUtil.subtract2(money, poundage);
            			
            			binding.setPoundageAmount(poundage);
            			binding.setAmount(balance);
					}
				}catch(NumberFormatException e){
					// Unparsable text, in the input or in exchangeMoney, clears the input and
					// zeroes both figures. The nested call for the now-empty text changes nothing,
					// because blank input is skipped.
					binding.amountInput.setText("");
					binding.setPoundageAmount("0");
					binding.setAmount("0");
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}

	private void setupCardSelector() {
		binding.setBankCardListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WithdrawActivity.this, SelectCardActivity.class);
				intent.putExtra("cardList", binding.getWithdrawInfo().getCardList());
				// Request code 1 pairs this launch with the matching branch in onActivityResult.
				startActivityForResult(intent, 1);
			}
		});
	}
	
	private void setupSubmitButton() {
		binding.setSubmitListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The amount is captured before the password dialog opens and is sent unchanged in
				// the request.
				final String amountStr = binding.amountInput.getText().toString();
				String aliquotPrice = binding.getWithdrawInfo().getAliquotPrice();
				if(!Validator.isNotBlank(amountStr)){
					showToast(getString(R.string.format_maximum_money_can_withdraw, binding.getWithdrawInfo().getExchangeMoney()));
					return;
				}
				// The amount must give zero from DecimalUtil.remainder2 against aliquotPrice.
				// Comparing the signum accepts results such as "0.00", which a string comparison
				// with "0" would reject.
				if(new java.math.BigDecimal(DecimalUtil.remainder2(amountStr, aliquotPrice)).signum() != 0) {
					showToast(getString(R.string.format_exchange_tip, binding.getWithdrawInfo().getAliquotPrice()));
					return;	
				}
				
				final BankCard bankCard = binding.getBankCard();
				if(bankCard == null) {
					showToast(R.string.select_withdraw_account);
					return;	
				}
				
				new PasswordDialog(WithdrawActivity.this, new PasswordDialog.PasswordListener() {
					@Override
					public void onPasswordEntered(String password) {
						ApiClient.getRetrofit()
								.create(WalletApi.class)
								.applyWithdrawals(amountStr, bankCard.getBankCardId(), password)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new ApiSubscriber<BaseResponse>(WithdrawActivity.this) {
									@Override
									public void onSuccess(BaseResponse response) {
										showToast("提交成功");
										setResult(RESULT_OK);
										finish();
									}
								});
					}
				}).show();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 1) {
			if(resultCode == RESULT_OK) {
				// The card chosen in SelectCardActivity replaces the bound one; a cancelled
				// selection keeps the current card.
				BankCard card = (BankCard) data.getSerializableExtra("bankCardItemBean");
				binding.setBankCard(card);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
