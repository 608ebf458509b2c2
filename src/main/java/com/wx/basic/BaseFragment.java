package com.wx.basic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the tab and page fragments: short messages, the host screen's loading dialog, and a
 * load that waits until the page is both created and shown to the user.
 */
public class BaseFragment extends Fragment {
    private boolean viewCreated;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    /**
     * A page of a pager becomes visible after its view was made: load it then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            loadData();
        }
    }

    /**
     * Called by a page once its view is set up: loads now if the page is shown.
     */
    public void tryLoadData() {
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    /**
     * What a page loads when it is shown. Nothing here.
     */
    public void loadData() {
    }

    public void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int messageRes) {
        if (getContext() != null) {
            showToast(getString(messageRes));
        }
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
