// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library): the pull-to-refresh contract.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface PullToRefreshBase<T extends View> {

    enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean canPullStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The texts of a loading row: while pulling, past the release point, while refreshing. */
    interface ILoadingLayout {
        void setPullLabel(CharSequence label);

        void setRefreshingLabel(CharSequence label);

        void setReleaseLabel(CharSequence label);
    }

    void setMode(Mode mode);

    ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd);

    void setOnRefreshListener(OnRefreshListener2<T> listener);

    boolean isRefreshing();

    /** true shows the start row refreshing without calling the listener; false ends the refresh. */
    void setRefreshing(boolean refreshing);

    void onRefreshComplete();
}
