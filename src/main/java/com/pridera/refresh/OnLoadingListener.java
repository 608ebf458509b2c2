package com.pridera.refresh;

/**
 * Called from layoutContent only after the adapter has switched to its loading state.
 */
public interface OnLoadingListener {
    /**
     * The current viewing position has reached the point that more data needs to be loaded.
     * Override this method to execute the loading task.
     */
    void onLoading();
}
