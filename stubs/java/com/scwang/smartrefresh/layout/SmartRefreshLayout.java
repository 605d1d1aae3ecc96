/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout), written
 * from the app's calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds the content (its child from the layout). Pulling the content down past the header's
 * height starts a refresh; pulling it up at its end, or scrolling to its end with auto load-more,
 * starts a load-more. Each runs its listener until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader mRefreshHeader;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mEnableFooterTranslationContent = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnablePureScrollMode = false;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mEnableOverScrollDrag = false;
    /** Kept for the caller: this stand-in draws no fling bounce and no "no more data" footer. */
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableFooterFollowWhenLoadFinished = false;

    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;
    private int mOffset;
    private boolean mWasAtEnd;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View scrollable = findScrollable(getContentView());
                    if (scrollable == null) {
                        return;
                    }
                    boolean atEnd = !scrollable.canScrollVertically(1) && scrollable.canScrollVertically(-1);
                    if (atEnd && !mWasAtEnd && mEnableAutoLoadMore && mEnableLoadMore && !mEnablePureScrollMode
                            && !mRefreshing && !mLoading) {
                        startLoadMore();
                    }
                    mWasAtEnd = atEnd;
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // One 80dp height serves as header size, pull-down trigger and pull-up trigger, whereas
        // SmartRefreshLayout defaults to a 100dp header and a separate 60dp footer height.
        mHeaderHeight = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        if (mPrimaryColors != null) {
            header.setPrimaryColors(mPrimaryColors);
        }
        moveTo(mOffset);
    }

    /** Colour resources for the header: background, then foreground. */
    public void setPrimaryColorsId(int... colorIds) {
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** Whether the content moves down with the header while pulling down. */
    public void setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
    }

    /** Whether the content moves up while pulling up. */
    public void setEnableFooterTranslationContent(boolean enabled) {
        mEnableFooterTranslationContent = enabled;
    }

    /** Whether scrolling the content to its end starts a load-more by itself. */
    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    /** Pure scroll mode: the content can be pulled both ways but nothing is started. */
    public void setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
    }

    public void setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }

    public void setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
    }

    /** Whether the content scrolls on by the pulled distance when a load-more ends. */
    public void setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
    }

    /** Whether pulling up starts a load-more when the content does not fill the layout. */
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
    }

    public void setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        // Only stored, since there is no footer here to read it, while SmartRefreshLayout uses it
        // to keep the footer in view after all data is loaded.
        mEnableFooterFollowWhenLoadFinished = enabled;
    }

    /** Whether the content can be pulled in a direction whose action is disabled. */
    public void setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
    }

    /** Shows the header and runs the refresh listener as if the user had pulled. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        // The header opens at once here, whereas SmartRefreshLayout animates it open.
        startRefresh();
        return true;
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        // Snaps back at once, without the rebound animation SmartRefreshLayout plays.
        moveTo(0);
    }

    @Override
    public void finishLoadMore() {
        if (mLoading && mEnableScrollContentWhenLoaded && mOffset < 0) {
            View scrollable = findScrollable(getContentView());
            if (scrollable != null && scrollable.canScrollVertically(1)) {
                scrollable.scrollBy(0, -mOffset);
            }
        }
        mLoading = false;
        moveTo(0);
    }

    private void startRefresh() {
        mRefreshing = true;
        moveTo(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        mLoading = true;
        if (mOffset < 0) {
            // Pulling up only moves the content and no footer view is drawn, unlike
            // SmartRefreshLayout, which supplies a default footer.
            moveTo(-mHeaderHeight);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null || child != mRefreshHeader.getView()) {
                return child;
            }
        }
        return null;
    }

    /** The view that scrolls inside the content (the content itself or a descendant). */
    private static View findScrollable(View view) {
        if (view == null || view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canPullDown() {
        if (!mEnableRefresh && !mEnablePureScrollMode && !mEnableOverScrollDrag) {
            return false;
        }
        View scrollable = findScrollable(getContentView());
        return scrollable == null || !scrollable.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (!mEnableLoadMore && !mEnablePureScrollMode && !mEnableOverScrollDrag) {
            return false;
        }
        View scrollable = findScrollable(getContentView());
        if (scrollable == null) {
            return mEnableLoadMoreWhenContentNotFull;
        }
        return !scrollable.canScrollVertically(1)
                && (mEnableLoadMoreWhenContentNotFull || scrollable.canScrollVertically(-1));
    }

    /** Moves the content and header so the content sits offset pixels from its place. */
    private void moveTo(int offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            boolean translate = offset >= 0 ? mEnableHeaderTranslationContent : mEnableFooterTranslationContent;
            content.setTranslationY(translate ? offset : 0);
        }
        if (mRefreshHeader != null) {
            int shown = Math.max(offset, 0);
            mRefreshHeader.getView().setTranslationY(shown - mHeaderHeight);
            mRefreshHeader.onMoving(shown, mRefreshing);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mDragDirection = 1;
                } else if (dy < -mTouchSlop && canPullUp()) {
                    mDragDirection = -1;
                }
                if (mDragDirection != 0) {
                    mDownY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0) {
                    if (dy > mTouchSlop && canPullDown()) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && canPullUp()) {
                        mDragDirection = -1;
                    }
                    if (mDragDirection != 0) {
                        mDownY = ev.getY();
                    }
                    return true;
                }
                int offset = (int) (dy * DRAG_RATE);
                // A straight half-speed pull capped at twice the header height, whereas
                // SmartRefreshLayout damps the pull smoothly toward 2.5 times the header height.
                offset = mDragDirection > 0 ? Math.min(Math.max(offset, 0), 2 * mHeaderHeight)
                        : Math.max(Math.min(offset, 0), -2 * mHeaderHeight);
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = mDragDirection;
                mDragDirection = 0;
                if (released && !mEnablePureScrollMode && direction > 0 && mEnableRefresh && mOffset >= mHeaderHeight) {
                    startRefresh();
                } else if (released && !mEnablePureScrollMode && direction < 0 && mEnableLoadMore && -mOffset >= mHeaderHeight) {
                    startLoadMore();
                } else {
                    // Releasing short of the trigger snaps back instantly rather than animating
                    // back as SmartRefreshLayout does.
                    moveTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }
}
