/*
 * Lets the user search goods or shops by a typed keyword, by a saved history entry, or by voice.
 * onCreate reads the starting SearchType from the launching intent and wires the toolbar search
 * action, the type dropdown, the history list and the voice button. It then pushes that type into
 * both the binding and the history adapter. The binding's search data holds the current type: the
 * dropdown writes it, and openResults and the voice button read it. The history adapter must exist
 * before onCreate's last line, so setupHistoryList runs before that line.
 */
package com.wx.home.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.SearchBinding;
import com.wx.goods.GoodsListActivity;
import com.wx.home.search.list.SearchListActivity;
import com.wx.util.Validator;
import com.wx.widget.DropdownPopup;
import com.wx.widget.SearchItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

/**
 *
 * 搜索
 */

public class SearchActivity extends BaseActivity {
    private SearchBinding mBinding;
    private DropdownPopup mFilterPopup;
    private SearchHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setupToolbar(mBinding);

        // Goods is kept only when the intent carries no extras at all; when extras exist, the
        // value stored under "searchType" replaces it.
        SearchType searchType = SearchType.Goods;
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            searchType = (SearchType) extras.get("searchType");
        }

        setupToolbar();
        setupTypeDropdown();

        setupHistoryList();

        setupVoiceButton();

        // The binding and the adapter are set together so the shown type label and the listed
        // history belong to the same type.
        mBinding.setSearchData(searchType);
        adapter.setSearchType(searchType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row when this screen comes back, so the history list is redrawn from its
        // current data.
        adapter.notifyDataSetChanged();
    }

    private void setupToolbar() {
        setToolbarAction(mBinding, new ActionItem().setText(getString(R.string.search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = mBinding.editKeyWord.getText().toString();
                // A blank keyword stops here with a toast and is neither saved nor searched.
                if (!Validator.isNotBlank(keyword)) {
                    showToast(R.string.input_keyword);
                } else {
                    // Saving before navigating moves the keyword to the top of the history for the
                    // current type.
                    adapter.addHistory(keyword);
                    openResults(keyword);
                }
            }
        }));
    }

    private void setupTypeDropdown() {
        mBinding.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and its adapter are built on the first click only and reused
                // afterwards.
                if (null == mFilterPopup) {
                    SearchTypeAdapter subAdapter = new SearchTypeAdapter(SearchActivity.this);
                    subAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                            mFilterPopup.dismiss();
                            // The position maps straight onto SearchType.values() because
                            // SearchTypeAdapter lists the constants in that same order: 0 selects
                            // Goods and 1 selects Shop. Changing the type also swaps the history
                            // list shown.
                            mBinding.setSearchData(SearchType.values()[position]);
                            adapter.setSearchType(mBinding.getSearchData());
                        }
                    });

                    mFilterPopup = new DropdownPopup(SearchActivity.this);
                    mFilterPopup.setAnchorView(mBinding.firstTextView);
                    mFilterPopup.setWidth(300);
                    mFilterPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_drop_window));
                    mFilterPopup.setAdapter(subAdapter);
                }

                mFilterPopup.show();
            }
        });
    }

    private void setupHistoryList() {
        mBinding.recyclerView.addItemDecoration(new SearchItemDecoration(this));
        adapter = new SearchHistoryAdapter(this);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // Opens results for a past keyword without calling addHistory, so that keyword
                // keeps its place in the list.
                openResults(adapter.getHistoryItem(position));
            }
        });
    }

    private void openResults(String keyword) {
        Intent intent;
        // Both targets receive the same extras; only the activity chosen by the current type
        // differs.
        switch (mBinding.getSearchData()) {
            case Goods:
                intent = new Intent(this, GoodsListActivity.class);
                intent.putExtra("showSearch", true);
                intent.putExtra("keyWord", keyword);
                startActivity(intent);
                break;
            case Shop:
                intent = new Intent(this, SearchListActivity.class);
                intent.putExtra("showSearch", true);
                intent.putExtra("keyWord", keyword);
                startActivity(intent);
                break;
        }
    }

    private void setupVoiceButton() {
        mBinding.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchActivity.this, VoiceSearchActivity.class);
                // Passes the current type so the voice screen routes its recognized text to the
                // same kind of result screen.
                intent.putExtra("searchType", mBinding.getSearchData());
                startActivity(intent);
            }
        });
    }

    public enum SearchType {
        /**
         * Display names are read from string resources through BasicApp.instance once, when the
         * enum is first loaded, so that instance must already be set by then.
         */
        Goods(BasicApp.instance.getString(R.string.goods)),
        Shop(BasicApp.instance.getString(R.string.business));

        private final String typeName;

        SearchType(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
