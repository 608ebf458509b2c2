/*
 * Shows the bank cards passed in under the "BankCardListBean" extra as a vertical list and hands
 * the tapped card back to the caller. The card is returned under "bankCardItemBean" with
 * RESULT_OK, and the activity then closes. When attached to its window, it sets the window to 90%
 * of the screen width with wrap-content height. It also stops touches outside the window from
 * finishing it.
 */
package com.wx.mine.career;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.BankBinding;
import com.wx.retrofit.bean.BankCard;
import com.wx.retrofit.bean.BankCardList;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SearchItemDecoration;
import com.pridera.R;

public class BankActivity extends BaseActivity {

    private BankCardList bankCardList;
    private BankBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank);

        Intent intent = getIntent();
        // If the extra is absent this is null, and the adapter then reports zero rows because
        // getDataCount checks for null.
        bankCardList= (BankCardList) intent.getSerializableExtra("BankCardListBean");

        initView();
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recyclerView.addItemDecoration(new SearchItemDecoration(this));
        final BankCardAdapter adapter = new BankCardAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Setting the list after the adapter is attached is enough to draw it, since
        // setBankCardList calls notifyDataSetChanged.
        adapter.setBankCardList(bankCardList);
        adapter.setItemClickListener(new RefreshRecyclerView.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The position comes from the click, so it is within the adapter's rows.
                BankCard bankCard = adapter.getBankCard(position);
                Intent intent = new Intent();
                intent.putExtra("bankCardItemBean", bankCard);
                // SettlementActivity reads this extra when handling request code 1.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //与menu外部点击有关
        setFinishOnTouchOutside(false);

        //宽度有关
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The int cast truncates, so a screenWidth of 1080 gives 972 and 1085 gives 976.
        params.width = (int) (BasicApp.screenWidth * 0.9);
        params.height= WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }


}
