/*
 * Layout that adds pull-down refresh and pull-up load-more around one ListView or RecyclerView
 * child. A header is added as the first child with a negative top margin equal to its height. A
 * footer is added after the XML children. Every pull is shown only by changing that header margin,
 * which shifts the content and footer with it. onInterceptTouchEvent takes a drag once the list is
 * at its top or bottom. onTouchEvent then moves the margin with damping and updates the prompt,
 * and on release either springs back or pins the header or footer open and calls the
 * OnRefreshListener. Touches are swallowed until a finish method ends the busy state.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PullToRefreshLayout extends LinearLayout {

    /**
     * The first ListView or RecyclerView child found by findContentView; pull detection reads its
     * children and positions.
     */
    private ViewGroup contentView;

    private ImageView headerArrow;
    private ProgressBar headerProgress;
    private TextView headerTitle;
    private TextView lastUpdatedView;

    private ImageView footerArrow;
    private ProgressBar footerProgress;
    private TextView footerTitle;

    private String lastUpdateLabel;

    /**
     * Shared by the header and footer arrows: the up turn marks the release state and the down
     * turn undoes it.
     */
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;
    private LayoutInflater inflater;

    private View headerView;
    private View footerView;
    /**
     * Natural heights, measured once when each view is built; the header margin is compared
     * against them to decide the state. E.g. header 60 and footer 50 give a resting margin of -60,
     * the header fully open at 0 and the footer fully open at -110.
     */
    private int headerHeight;
    private int footerHeight;

    private OnRefreshListener refreshListener;

    /**
     * When true, onTouchEvent consumes events without moving anything.
     */
    private boolean touchLocked;

    /**
     * Raw screen Y of the last event, shared by the intercept and touch handlers so each move sees
     * only the change since the previous one.
     */
    private int lastTouchY;

    /**
     * Codes shared by pullDirection (PULL_UP, PULL_DOWN, or 0 for no pull) and by the header and
     * footer states.
     */
    private static final int PULL_UP = 1;
    private static final int PULL_DOWN = 2;
    private static final int RELEASE_TO_REFRESH = 3;
    private static final int REFRESHING = 4;

    /**
     * Equal to PULL_DOWN, but only ever stored in footerState, which is kept apart from
     * headerState, so the two never clash.
     */
    private static final int LOAD_MORE_PULL = 2;

    private int headerState;
    private int footerState;

    private boolean headerRefreshEnabled = true;
    private boolean footerRefreshEnabled = true;

    /**
     * Set in shouldInterceptPull and reset to 0 on release; it picks which update and release
     * branch the touch handler runs.
     */
    private int pullDirection;

    /**
     * Enables or disables pull-down refresh.
     * @param enabled whether the header can be pulled
     */
    public void setHeaderRefresh(boolean enabled) {
        // Checked only before a new pull is taken, so it does not cut short a pull already under
        // way.
        headerRefreshEnabled = enabled;
    }

    public void setFooterRefresh(boolean enabled) {
        footerRefreshEnabled = enabled;
    }

    public PullToRefreshLayout(Context context) {
        super(context);
        initAnimations();
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnimations();
    }
    /**
     * Creates the arrow animations and adds the header.
     */
    private void initAnimations() {
        // Both turns last 250 ms around the arrow's center and keep their end angle.
        rotateUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(250);
        rotateDownAnimation.setFillAfter(true);
        inflater = LayoutInflater.from(getContext());
        // The header is added during construction, before any XML children, so it is always child
        // 0.
        initHeader();
    }
    /**
     * Sets the background color of header and footer.
     * @param color the background color
     */
    public void setHeaderColor(int color) {
        // Needs the footer, which exists only after onFinishInflate or initChildViews has run.
        headerView.setBackgroundColor(color);
        footerView.setBackgroundColor(color);
    }


    private void initHeader() {
        // Inflated with this as parent but not attached, so its XML layout params are kept for
        // measuring.
        headerView = inflater.inflate(R.layout.view_pull_to_refresh_header, this, false);
        headerArrow = (ImageView) headerView.findViewById(R.id.view_pull_to_refresh_header_arrow_image);
        headerTitle = (TextView) headerView.findViewById(R.id.view_pull_to_refresh_header_title_text);
        lastUpdatedView = (TextView) headerView.findViewById(R.id.view_pull_to_refresh_footer_time_text);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.view_pull_to_refresh_header_progress_bar);
        // Measured here, before any layout pass, because its height sets the hidden top margin.
        measureChild(headerView);
        headerHeight = headerView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // The negative margin keeps the header fully out of view at rest.
        params.topMargin = -headerHeight;
        addView(headerView, params);
    }

    private void initFooter() {
        footerView = inflater.inflate(R.layout.view_pull_to_refresh_footer, this, false);
        footerArrow = (ImageView) footerView.findViewById(R.id.view_pull_to_refresh_footer_arrow_image);
        footerTitle = (TextView) footerView.findViewById(R.id.view_pull_to_refresh_footer_title_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.view_pull_to_refresh_footer_progress_bar);
        measureChild(footerView);
        footerHeight = footerView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
        // Added last with no margin; it comes into view only as the header margin goes further
        // negative than its resting value.
        addView(footerView, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children exist by now, so the footer lands after them and the content view can
        // be found.
        initFooter();
        findContentView();
    }

    /**
     * Adds the footer and looks up the content view, as onFinishInflate does.
     */
    public void initChildViews() {
        // For layouts built in code: call once after adding the content view, since each call
        // inflates and adds another footer.
        initFooter();
        findContentView();
    }
    /**
     * Finds the ListView or RecyclerView among the children.
     */
    private void findContentView() {
        int childCount = getChildCount();
        // Header and footer alone make two children; fewer is rejected outright, and a layout with
        // no ListView or RecyclerView is rejected after the loop.
        if (childCount < 2) {
            throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }
        // The first match wins, so with several lists only the earliest child is tracked.
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView instanceof ListView) {
                contentView = (ListView) childView;
                break;
            }
            if (childView instanceof RecyclerView) {
                contentView = (RecyclerView) childView;
                break;
            }
        }
        if (contentView == null) {
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
        }
    }
    /**
     * Measures the header or footer before it is added.
     * @param child the header or footer
     */
    private void measureChild(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Height is measured exactly when the params give a positive height and unbounded
        // otherwise, so WRAP_CONTENT yields the content's natural height.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
                0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // swallow touches while refreshing or loading
        if (headerState == REFRESHING || footerState == REFRESHING) {
            // While either side is busy every touch is taken from the children; with pullDirection
            // at 0, onTouchEvent moves nothing, so the list cannot be scrolled.
            return true;
        }
        boolean intercept = false;
        // Raw screen coordinates, used here and in onTouchEvent, are not affected by this view
        // shifting its content during the pull.
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // y minus the DOWN position; once this returns true the rest of the gesture goes
                // to onTouchEvent, which keeps measuring from the same lastTouchY.
                if (shouldInterceptPull(y - lastTouchY)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchLocked) {
            return true;
        }
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Per-event delta, since lastTouchY is advanced below after each move.
                int offset = y - lastTouchY;
                if (pullDirection == PULL_DOWN) {
                    updateHeaderPull(offset);
                } else if (pullDirection == PULL_UP) {
                    updateFooterPull(offset);
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, a header margin at or above 0 means fully shown and starts the
                // refresh. For a pull up, a margin at or below -(headerHeight + footerHeight)
                // starts the load. Anything short of that snaps back to the resting -headerHeight.
                int topMargin = getHeaderTopMargin();
                if (pullDirection == PULL_DOWN) {
                    if (topMargin >= 0) {
                        startHeaderRefresh();
                    } else {
                        setHeaderTopMargin(-headerHeight);
                    }
                } else if (pullDirection == PULL_UP) {
                    if (Math.abs(topMargin) >= headerHeight + footerHeight) {
                        startFooterLoad();
                    } else {
                        setHeaderTopMargin(-headerHeight);
                    }
                }
                // Clearing the direction ends isPulling, and later moves are ignored until a new
                // pull is intercepted.
                pullDirection = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean shouldInterceptPull(int offset) {
        // A still finger (offset 0) counts for both directions, so it is refused when either side
        // is disabled.
        if ((offset >= 0 && !headerRefreshEnabled) || (offset <= 0 && !footerRefreshEnabled)) {
            return false;
        }
        if (headerState == REFRESHING || footerState == REFRESHING) {
            return false;
        }
        if (contentView != null) {
            // A pull down needs more than 10 px of travel; a pull up is taken on any upward move.
            if (offset > 10) {
                //header
                View child = contentView.getChildAt(0);
                if (child == null) {
                    return false;
                }
                // A first child flush with the top means the list is at its start; otherwise that
                // child must be item 0 and lie within 10 px of the top padding.
                if (child.getTop() == 0) {
                    pullDirection = PULL_DOWN;
                    return true;
                } else {
                    if (contentView instanceof RecyclerView
                            && ((RecyclerView) contentView).getChildAdapterPosition(child) != 0) {
                        return false;
                    }
                    if (contentView instanceof ListView
                            && ((ListView) contentView).getFirstVisiblePosition() != 0) {
                        return false;
                    }
                    if (Math.abs(child.getTop() - contentView.getPaddingTop()) > 10) {
                        return false;
                    }
                    pullDirection = PULL_DOWN;
                    return true;
                }
            } else if (offset < 0) {
                //footer
                View child = contentView.getChildAt(contentView.getChildCount() - 1);
                if (child == null) {
                    return false;
                }
                // The last child must end inside this layout's height and be the final item of the
                // list or adapter.
                if (child.getBottom() > getHeight()) {
                    return false;
                }
                if (contentView instanceof ListView) {
                    if (((ListView) contentView).getLastVisiblePosition() == ((ListView) contentView).getCount() - 1) {
                        pullDirection = PULL_UP;
                        return true;
                    }
                } else if (contentView instanceof RecyclerView) {
                    // The RecyclerView must use a LinearLayoutManager or a subclass, or this cast
                    // throws ClassCastException.
                    LinearLayoutManager llm = (LinearLayoutManager) ((RecyclerView) contentView).getLayoutManager();
                    if (llm.findLastVisibleItemPosition() == ((RecyclerView) contentView).getAdapter().getItemCount() - 1) {
                        pullDirection = PULL_UP;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void updateHeaderPull(int offset) {
        // Moves the header margin and returns the new value, or the unchanged one when the move is
        // blocked.
        int margin = applyPullOffset(offset);
        // The prompt and arrow change only on crossing 0, so repeated moves on the same side do
        // not restart the flip animation.
        if (margin >= 0 && headerState != RELEASE_TO_REFRESH) {
            headerTitle.setText("松开后刷新");
            lastUpdatedView.setVisibility(View.VISIBLE);
            headerArrow.clearAnimation();
            headerArrow.startAnimation(rotateUpAnimation);
            headerState = RELEASE_TO_REFRESH;
        } else if (margin < 0 && margin > -headerHeight) {
            if (headerState == RELEASE_TO_REFRESH) {
                headerArrow.clearAnimation();
                headerArrow.startAnimation(rotateDownAnimation);
            }
            headerTitle.setText("下拉刷新");
            headerState = PULL_DOWN;
        }
    }

    private void updateFooterPull(int offset) {
        int margin = applyPullOffset(offset);
        // Same crossing logic for the footer, using the margin at which the footer is fully shown.
        if (Math.abs(margin) >= headerHeight + footerHeight
                && footerState != RELEASE_TO_REFRESH) {
            footerTitle.setVisibility(View.VISIBLE);
            footerTitle.setText("松开后加载");
            footerArrow.clearAnimation();
            footerArrow.startAnimation(rotateUpAnimation);
            footerState = RELEASE_TO_REFRESH;
        } else if (Math.abs(margin) < headerHeight + footerHeight) {
            if (footerState == RELEASE_TO_REFRESH) {
                footerArrow.clearAnimation();
                footerArrow.startAnimation(rotateDownAnimation);
            }
            footerTitle.setVisibility(View.VISIBLE);
            footerTitle.setText("上拉加载更多");
            footerState = LOAD_MORE_PULL;
        }
    }

    private int applyPullOffset(int offset) {
        int margin;
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        // Damped to 30% of the finger travel and truncated to int: a 100 px drag moves the margin
        // 30 px, and a 3 px move from -60 gives -59.
        margin = (int) (params.topMargin + offset * 0.3f);
        // A reverse move is ignored once the margin is back at or past its resting value. Pulling
        // down cannot push the header above hidden, and pulling up cannot draw the footer back
        // past hidden.
        if (offset > 0 && pullDirection == PULL_UP
                && Math.abs(params.topMargin) <= headerHeight) {
            return params.topMargin;
        } else if (offset < 0 && pullDirection == PULL_DOWN
                && Math.abs(params.topMargin) >= headerHeight) {
            return params.topMargin;
        }
        params.topMargin = margin;
        headerView.setLayoutParams(params);
        invalidate();
        return margin;
    }

    private void startHeaderRefresh() {
        // REFRESHING makes onInterceptTouchEvent swallow touches until finishHeaderRefresh or
        // finishRefresh resets the state.
        headerState = REFRESHING;
        // Margin 0 pins the header fully open while busy.
        setHeaderTopMargin(0);
        headerArrow.setVisibility(View.GONE);
        headerArrow.clearAnimation();
        headerArrow.setImageDrawable(null);
        headerProgress.setVisibility(View.VISIBLE);
        headerTitle.setText("加载中......");
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    private void startFooterLoad() {
        footerState = REFRESHING;
        // Pins the footer fully in view while busy; footerState REFRESHING then blocks touches, as
        // the header state does.
        setHeaderTopMargin(-(headerHeight + footerHeight));
        footerArrow.setVisibility(View.GONE);
        footerArrow.clearAnimation();
        footerArrow.setImageDrawable(null);
        footerProgress.setVisibility(View.VISIBLE);
        footerTitle.setVisibility(View.VISIBLE);
        footerTitle.setText("加载中......");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.topMargin = topMargin;
        headerView.setLayoutParams(params);
        invalidate();
    }

    @SuppressLint("SimpleDateFormat")
    public void finishHeaderRefresh() {
        // Returns the header to its hidden resting margin and restores the arrow image cleared
        // when the refresh began; the state goes back to PULL_DOWN so the next pull starts fresh.
        setHeaderTopMargin(-headerHeight);
        headerArrow.setVisibility(View.VISIBLE);
        headerArrow.setImageResource(R.mipmap.ic_pulltorefresh_arrow);
        headerTitle.setText("下拉刷新");
        headerProgress.setVisibility(View.GONE);
        Date date = new Date();
        // This text replaces whatever setLastUpdated showed; finishRefresh sets its own value after.
        String dateString = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(date);
        lastUpdatedView.setText("更新于：" + dateString);
        headerState = PULL_DOWN;
    }

    public void finishRefresh(CharSequence lastUpdated) {
        // finishHeaderRefresh writes its own timestamp, so the given text is set after it.
        finishHeaderRefresh();
        setLastUpdated(lastUpdated);
    }

    public void finishFooterLoad() {
        // The resting header margin also hides the footer again, since both move with the one
        // margin.
        setHeaderTopMargin(-headerHeight);
        footerArrow.setVisibility(View.VISIBLE);
        footerArrow.setImageResource(R.mipmap.ic_pulltorefresh_arrow_up);
        footerTitle.setVisibility(View.VISIBLE);
        footerTitle.setText("上拉加载更多");
        footerProgress.setVisibility(View.GONE);
        footerState = LOAD_MORE_PULL;
    }

    public void setLastUpdated(CharSequence lastUpdated) {
        // Null hides the label instead of showing empty text.
        if (lastUpdated != null) {
            lastUpdatedView.setVisibility(View.VISIBLE);
            lastUpdatedView.setText(lastUpdated);
        } else {
            lastUpdatedView.setVisibility(View.GONE);
        }
    }

    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        return params.topMargin;
    }

    private void lockTouch() {
        touchLocked = true;
    }

    private void unlockTouch() {
        touchLocked = false;
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        refreshListener = l;
    }

    public interface OnRefreshListener {

        /**
         * Called when the footer starts loading after a pull up.
         */
        void onRefresh(View view);

        /**
         * Called when the header starts refreshing after a pull down.
         */
        void onLoadMore(View view);

    }

    /**
     * Resets both sides; the header part writes the current time into the update label.
     */
    public void finishRefreshAndLoad() {
        finishHeaderRefresh();
        finishFooterLoad();
    }

    /**
     * Has no effect until the footer has been added.
     */
    public void hideFooter() {
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
    }

    public void showFooter() {
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True from an intercepted pull until that gesture's release or cancel.
     */
    public boolean isPulling() {
        return pullDirection == PULL_DOWN || pullDirection == PULL_UP;
    }

}
