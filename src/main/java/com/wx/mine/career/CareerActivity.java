/*
 * Shows one of three fragments in flContent, chosen by the CareerType received as the "careerType"
 * extra. Without extras or that value, the activity closes at once. Tapping the title opens a
 * dropdown of every CareerType, and picking one swaps the fragment. The binding's careerType is
 * state shared between the two handlers: showCareerType writes it, and the settlement-record
 * action reads it to decide whether to open SettlementRecordActivity.
 */
package com.wx.mine.career;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ActivityCareerBinding;
import com.wx.mine.career.merchant.MerchantListFragment;
import com.wx.mine.career.profit.ProfitFragment;
import com.wx.mine.career.settlement.SettlementRecordActivity;
import com.wx.mine.career.user.UserListFragment;
import com.wx.widget.DropdownPopup;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

public class CareerActivity extends BaseActivity {

    /**
     * Each constant's description is read from BasicApp.instance when the enum class first
     * initializes, so BasicApp.instance must already be set by then. The text stays in whatever
     * language was active at that moment.
     */
    public enum CareerType {
        Earnings(0, BasicApp.instance.getString(R.string.earnings)),
        User(1, BasicApp.instance.getString(R.string.my_user)),
        Store(2, BasicApp.instance.getString(R.string.my_store));

        private int typeCode;
        private String typeDesc;

        private CareerType(int typeCode, String typeDesc) {
            this.typeCode = typeCode;
            this.typeDesc = typeDesc;
        }

        public int getTypeCode() {
            return typeCode;
        }

        /**
         * The enum constants are single process-wide instances, so these setters change the code
         * or description for every user of the constant.
         */
        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }
    }

    private ActivityCareerBinding binding;

    // 搜索条件Popup
    private DropdownPopup dropDownWindow;
    // 类型list
    private CareerTypeAdapter careerTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_career);
        // The layout is set up before the extras are checked, so the screen exists even on the
        // paths that finish immediately.
        setupLayout(binding);
        Bundle extras = getIntent().getExtras();

        // Returning after finish stops the code below from running on a missing intent payload.
        if (extras == null) {
            finish();
            return;
        }
        // A value of any other Serializable type makes this cast throw a ClassCastException.
        CareerType careerType = (CareerType) extras.getSerializable("careerType");
        // 根据传过来的值，选择不同的fragment
        if (careerType == null) {
            finish();
            return;
        }

        // The filter and the action button are set up before the first showCareerType, so both are
        // ready when the first fragment appears.
        initFilter();
        initSettlementButton();
        showCareerType(careerType);
    }

    private void initFilter() {
        careerTypeAdapter = new CareerTypeAdapter(this);

        binding.setOnTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built lazily on the first tap, after layout, so tvTitle already has
                // a measured width. For a title 200 wide, the offset is -abs((300 - 200) / 2) =
                // -50.
                if (dropDownWindow == null) {
                    dropDownWindow = new DropdownPopup(CareerActivity.this);
                    dropDownWindow.setAnchorView(binding.tvTitle);
                    dropDownWindow.setWidth(300);
                    dropDownWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_drop_window));
                    dropDownWindow.setHorizontalOffset(-Math.abs((300 - binding.tvTitle.getMeasuredWidth()) / 2));

                    dropDownWindow.setAdapter(careerTypeAdapter);
                    // The item listener is registered once, together with the popup, and the same
                    // popup is reused on later taps.
                    careerTypeAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                            dropDownWindow.dismiss();
                            // Dismissing first closes the popup before the fragment swap starts.
                            showCareerType(careerTypeAdapter.getCareerType(position));
                        }
                    });
                }
                dropDownWindow.show();
            }
        });
    }

    private void initSettlementButton() {
        addActionItem(binding, new ActionItem().setText(getString(R.string.settlement_record)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the User and Store types, this action does nothing.
                if (binding.getCareerType() == CareerType.Earnings) {
                    Intent intent = new Intent(CareerActivity.this, SettlementRecordActivity.class);
                    startActivity(intent);
                }
            }
        }));
    }

    private void showCareerType(CareerType type) {
        // The binding is updated before the swap, so the settlement action immediately sees the
        // new type.
        binding.setCareerType(type);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Each pick creates a new fragment that replaces the current one, even when the same type
        // is chosen again.
        switch (type) {
            case Earnings:
                fragmentTransaction.replace(R.id.flContent, new ProfitFragment());
                break;
            case User:
                fragmentTransaction.replace(R.id.flContent, new UserListFragment());
                break;
            case Store:
                fragmentTransaction.replace(R.id.flContent, new MerchantListFragment());
                break;
        }
        fragmentTransaction.commit();
        // Running pending transactions makes the commit take effect synchronously, so the new
        // fragment is attached when this method returns.
        getSupportFragmentManager().executePendingTransactions();
    }
}
