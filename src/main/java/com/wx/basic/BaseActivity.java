package com.wx.basic;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.pridera.R;
import com.wx.databinding.DialogLoadingBinding;

/**
 * Base of every screen: fills the included toolbar of a screen's binding (back button, title and
 * one action item), shows short messages and a loading dialog.
 * <p>
 * The toolbar layouts take their values through bound variables: in most bindings 444 is the
 * navigation (left) item, 290 the action (right) item and 527 the title, so one
 * {@link ViewDataBinding#setVariable} call reaches every such toolbar. A few bindings show the action
 * item in 444 and the back button in 290 (the wallet, cattle and career pages): their screens call
 * {@link #setupLayout} and {@link #addActionItem}.
 */
public class BaseActivity extends AppCompatActivity {
    static final int VARIABLE_NAVIGATION_ITEM = 444;
    static final int VARIABLE_ACTION_ITEM = 290;
    static final int VARIABLE_TITLE = 527;

    private Dialog loadingDialog;
    private AnimationDrawable loadingAnimation;

    /**
     * Puts a back button on the toolbar; a tap goes back as the system back key does.
     */
    public void setupToolbar(ViewDataBinding binding) {
        binding.setVariable(VARIABLE_NAVIGATION_ITEM, backItem());
    }

    /**
     * The back button, for a binding that shows it in 290 (its 444 being the action item).
     */
    public void setupLayout(ViewDataBinding binding) {
        binding.setVariable(VARIABLE_ACTION_ITEM, backItem());
    }

    private ActionItem backItem() {
        return new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_arrow_back))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
    }

    /**
     * The back button plus the title.
     */
    public void setupToolbar(ViewDataBinding binding, String title) {
        setupToolbar(binding);
        binding.setVariable(VARIABLE_TITLE, title);
    }

    public void setupToolbar(ViewDataBinding binding, int titleRes) {
        setupToolbar(binding, getString(titleRes));
    }

    /**
     * Puts the item on the left of the toolbar, in place of the back button.
     */
    public void setLeftAction(ViewDataBinding binding, ActionItem item) {
        binding.setVariable(VARIABLE_NAVIGATION_ITEM, item);
    }

    /**
     * Puts the item on the right of the toolbar.
     */
    public void setToolbarAction(ViewDataBinding binding, ActionItem item) {
        binding.setVariable(VARIABLE_ACTION_ITEM, item);
    }

    /**
     * Puts the item on a toolbar whose binding shows the action item in 444.
     */
    public void addActionItem(ViewDataBinding binding, ActionItem item) {
        binding.setVariable(VARIABLE_NAVIGATION_ITEM, item);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int messageRes) {
        showToast(getString(messageRes));
    }

    /**
     * Shows the loading dialog, unless it shows already or the screen is closing.
     */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            DialogLoadingBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_loading, null, false);
            binding.loadingImage.setImageResource(R.drawable.img_load_animation);
            loadingAnimation = (AnimationDrawable) binding.loadingImage.getDrawable();
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(binding.getRoot());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingAnimation.start();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingAnimation.stop();
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
