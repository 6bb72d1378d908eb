// Stand-in for Android-PullToRefresh's PullToRefreshListView (com.handmark.pulltorefresh.library): a ListView with a pull-down header row and a pull-up footer row.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * In Android-PullToRefresh this class is a layout that holds the ListView and hands it out through
 * getRefreshableView; the stub is the ListView itself, with its loading rows added as header and
 * footer views.
 */
public class PullToRefreshListView extends ListView implements PullToRefreshBase<ListView> {
    private final LoadingRow start;
    private final LoadingRow end;
    private final float threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<ListView> listener;
    private LoadingRow refreshingRow;
    private LoadingRow pulling;
    private boolean pastThreshold;
    private float downY;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * getResources().getDisplayMetrics().density;
        start = new LoadingRow(context, "下拉刷新", "正在刷新...", "松开刷新");
        end = new LoadingRow(context, "上拉加载更多", "正在加载...", "松开加载");
        // Not selectable: a click on these rows reaches no listener.
        addHeaderView(start.view, null, false);
        addFooterView(end.view, null, false);
    }

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return new Proxy(includeStart ? start : null, includeEnd ? end : null);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener2<ListView> listener) {
        this.listener = listener;
    }

    @Override
    public boolean isRefreshing() {
        return refreshingRow != null;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Here false ends a running refresh and true shows the start row; in Android-PullToRefresh
        // the argument only picks whether to scroll to the loading row, and the call starts a
        // manual refresh either way.
        if (!refreshing) {
            onRefreshComplete();
        } else if (refreshingRow == null) {
            refreshingRow = start;
            start.show(start.refreshing);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (refreshingRow != null) {
            refreshingRow.hide();
            refreshingRow = null;
        }
    }

    /** Follows a drag at the top (down) or bottom (up); a release past the threshold refreshes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = null;
                pastThreshold = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pulling == null && refreshingRow == null && listener != null) {
                    if (dy > 0 && mode.canPullStart() && atTop()) {
                        pulling = start;
                    } else if (dy < 0 && mode.canPullEnd() && atBottom()) {
                        pulling = end;
                    }
                }
                if (pulling != null) {
                    pastThreshold = (pulling == start ? dy : -dy) >= threshold;
                    pulling.show(pastThreshold ? pulling.release : pulling.pull);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != null) {
                    LoadingRow row = pulling;
                    pulling = null;
                    if (pastThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh(row);
                    } else {
                        row.hide();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh(LoadingRow row) {
        refreshingRow = row;
        row.show(row.refreshing);
        if (row == start) {
            setSelection(0);
            listener.onPullDownToRefresh(this);
        } else {
            setSelection(getCount() - 1);
            listener.onPullUpToRefresh(this);
        }
    }

    private boolean atTop() {
        return getChildCount() == 0
                || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getListPaddingTop());
    }

    private boolean atBottom() {
        return getChildCount() == 0
                || (getLastVisiblePosition() >= getCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getListPaddingBottom());
    }

    /** A header or footer row; zero high while idle. */
    private static final class LoadingRow {
        final TextView view;
        CharSequence pull;
        CharSequence refreshing;
        CharSequence release;
        CharSequence shown;

        LoadingRow(Context context, CharSequence pull, CharSequence refreshing, CharSequence release) {
            this.pull = pull;
            this.refreshing = refreshing;
            this.release = release;
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            view.setPadding(0, pad, 0, pad);
            hide();
        }

        // The list's own layout params stay (they hold the row's view type); the height is the TextView's.
        void show(CharSequence label) {
            shown = label;
            view.setText(label);
            view.setMinHeight(0);
            view.setMaxHeight(Integer.MAX_VALUE);
        }

        void hide() {
            shown = null;
            view.setText(null);
            view.setHeight(0);
        }

        /** Swaps a label, and the shown text when it was that label. */
        CharSequence relabel(CharSequence old, CharSequence label) {
            if (shown != null && shown == old) {
                show(label);
            }
            return label;
        }
    }

    private static final class Proxy implements ILoadingLayout {
        private final LoadingRow[] rows;

        Proxy(LoadingRow... rows) {
            this.rows = rows;
        }

        @Override
        public void setPullLabel(CharSequence label) {
            for (LoadingRow row : rows) {
                if (row != null) {
                    row.pull = row.relabel(row.pull, label);
                }
            }
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            for (LoadingRow row : rows) {
                if (row != null) {
                    row.refreshing = row.relabel(row.refreshing, label);
                }
            }
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            for (LoadingRow row : rows) {
                if (row != null) {
                    row.release = row.relabel(row.release, label);
                }
            }
        }
    }
}
