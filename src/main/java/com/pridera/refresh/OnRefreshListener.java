package com.pridera.refresh;

/**
 * Called only after the adapter has reset currentPage to firstPage.
 */
public interface OnRefreshListener {
    /**
     * Called when a refresh starts.
     * Typically, users should override this method to set up data loading tasks.
     */
    void onRefresh();
}
