/*
 * Builds a titleless dialog around a RecyclerView whose adapter the caller supplies. The
 * constructor wires the adapter's item clicks and the layout's button, and setTitle fills the
 * bound title text.
 */
package com.wx.widget;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import com.pridera.R;
import com.wx.databinding.DialogListOptionBinding;
import com.wx.databinding.ItemRecyclerOptionListBinding;

/**
 * Lets the user pick one option from a list under a title. Tapping an option closes the dialog
 * and hands the option on; the button closes it without a pick.
 */
public class AssociatorDialog extends Dialog {
    private final DialogListOptionBinding binding;

    public AssociatorDialog(Activity activity, RefreshListAdapter adapter,
                            final RefreshRecyclerView.OnItemClickListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_list_option, null, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // This replaces any click listener already set on the adapter, so the caller's listener
        // must be passed to this constructor instead.
        adapter.setItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Dismissing first closes the dialog before the caller's listener runs, even if
                // that listener opens something else. With a null listener, a tap only closes the
                // dialog.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(holder, position);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(binding.getRoot());
    }

    /**
     * Returns this so the title can be chained onto the constructor before show().
     */
    public AssociatorDialog setTitle(String title) {
        binding.setText(title);
        return this;
    }

    /**
     * The row of an option: one text.
     */
    public static class CompanyViewHolder extends RefreshListAdapter.BaseViewHolder {
        public final ItemRecyclerOptionListBinding binding;

        public CompanyViewHolder(ItemRecyclerOptionListBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
