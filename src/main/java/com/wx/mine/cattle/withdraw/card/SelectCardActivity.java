/*
 * Lets the user pick one bank card from a list passed in by the caller and returns it as the
 * activity result. The cards arrive in the starting intent under "cardList". Tapping a row sends
 * the chosen card back with RESULT_OK and closes the screen.
 */
package com.wx.mine.cattle.withdraw.card;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivitySelectCardBinding;
import com.wx.retrofit.bean.BankCard;
import com.wx.widget.SearchItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import java.util.ArrayList;

public class SelectCardActivity extends BaseActivity {

    private ActivitySelectCardBinding binding;
    private BankCardAdapter cardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_card);

        setupToolbar(binding, R.string.choose_bank);
        setupToolbar(binding);

        initCardList();
    }

    /**
     * Closes without setting a result when the intent carries no extras or no card list, so the
     * caller gets a cancelled result instead of an empty picker.
     */
    private void initCardList() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // The extra must have been stored as an ArrayList of BankCard; any other type fails this
        // cast.
        ArrayList<BankCard> cards = (ArrayList<BankCard>) extras.get("cardList");
        if (cards == null) {
            finish();
            return;
        }
        cardAdapter = new BankCardAdapter(this);
        binding.recyclerView.addItemDecoration(new SearchItemDecoration(this));
        binding.recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                BankCard card = cardAdapter.getItem(position);
                Intent intent = new Intent();
                // The caller reads the chosen card back under the "bankCardItemBean" key.
                intent.putExtra("bankCardItemBean", card);
                setResult(RESULT_OK, intent);
                finish();
            }

        });
        // Feeds the whole list at once, since every card comes from the intent rather than from
        // the server.
        binding.recyclerView.onRefreshData(cards);
    }

}
