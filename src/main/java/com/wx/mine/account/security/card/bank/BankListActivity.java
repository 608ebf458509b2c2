/*
 * Lets the user pick a bank from a list passed in the "bankListBean" extra, with a search box that
 * narrows the list by name. A tapped row is returned with RESULT_OK as the "bankItemBean" extra,
 * and the activity finishes. The window is resized to 80% of the screen width once attached.
 */
package com.wx.mine.account.security.card.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.RecyclerListBinding;
import com.wx.retrofit.bean.BankInfo;
import com.wx.retrofit.bean.BankInfoListBean;
import com.wx.widget.DividerDecoration;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

import java.util.ArrayList;

public class BankListActivity extends BaseActivity {

    private RecyclerListBinding binding;
    private BankAdapter adapter;
    private BankInfoListBean bankListBean;
    /**
     * Holds the current search matches; the adapter shows it whenever the search text is not
     * empty.
     */
    private ArrayList<BankInfo> filteredList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_list);
        setupList();
        setupSearch();
    }

    private void setupList() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Without extras the activity closes. setupSearch still runs afterwards, and its null
            // check on bankListBean keeps typing from doing anything.
            finish();
        } else {
            // The "bankListBean" extra must be an BankInfoListBean. If it is absent, the adapter
            // simply shows zero rows.
            bankListBean = (BankInfoListBean) extras.get("bankListBean");
            adapter = new BankAdapter(this);
            adapter.setData(bankListBean);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.addItemDecoration(new DividerDecoration(this).setDivider(0.5F, R.color.colorDivider));
            binding.recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    // Reads from the adapter's current data, so a tap while filtering returns the
                    // matching bank shown in that row.
                    BankInfo item = adapter.getBank(position);
                    Intent intent = new Intent();
                    intent.putExtra("bankItemBean", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    private void setupSearch() {
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no list, or an empty one, typing changes nothing.
                if (bankListBean != null && bankListBean.getList().size() > 0) {
                    if (TextUtils.isEmpty(s)) {
                        // Clearing the search restores the full list that was passed in.
                        adapter.setData(bankListBean);
                    } else {
                        // The same filteredList is reused and rebuilt on every keystroke, each
                        // time wrapped in a new BankInfoListBean.
                        filteredList.clear();
                        for (BankInfo item : bankListBean.getList()) {
                            // String.contains is case-sensitive: with the query "Bank", "Bank of
                            // X" matches but "bank of x" does not. Matches keep their original
                            // order.
                            if (item.getBankName().contains(s)) {
                                filteredList.add(item);
                            }
                        }
                        BankInfoListBean list = new BankInfoListBean();
                        list.setList(filteredList);
                        adapter.setData(list);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final WindowManager.LayoutParams winParams = getWindow().getAttributes();
        // For example, a screenWidth of 1080 gives a window width of 864; the cast drops any
        // fraction.
        winParams.width = (int) (BasicApp.screenWidth * 0.8);
        getWindow().setAttributes(winParams);
    }
}
