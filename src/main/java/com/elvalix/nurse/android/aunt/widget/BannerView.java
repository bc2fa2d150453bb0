/*
 * Shows banner images in a pager that advances by itself every five seconds, with a row of dots
 * marking the current banner. setInfo pads the list, rebuilds the dots and the adapter pages, and
 * then asks BannerHandler to move to the first real banner. BannerHandler drives the scrolling
 * through delayed messages on the looper of the thread that built the view. onPageSelected folds
 * the padding pages back and lights the matching dot. The handler, the pager callback and the
 * touch override share currentPosition and paused: a touch down pauses scrolling and a touch up
 * reschedules it.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.BannerModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.image.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Looping carousel. n banners become n+2 pages: a copy of the last banner sits in front and a copy
 * of the first at the end. The pager never rests on those two pages; onPageSelected() jumps from
 * them to the real page with the same content.
 */
public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private BannerViewPager viewPager = null;
    private BannerPagerAdapter pagerAdapter = null;
    private RelativeLayout indicatorContainer = null;
    private ArrayList<SelectedImageView> indicators = null;
    private List<BannerModel> banners = null;
    /**
     * Index into the padded list, so the real banners sit at 1..n; the auto-scroll message
     * advances from this value.
     */
    private int currentPosition = 0;
    private BannerHandler handler = null;
    /**
     * Only startAutoPlay and stopAutoPlay read or change this flag; setInfo and touch-up start the
     * timer whatever its value.
     */
    private boolean playing = false;
    /**
     * Index of the lit dot, from 0 to the number of real banners minus 1.
     */
    private int selectedIndex = 0;
    private float downY = 0;
    private float downX = 0;
    /**
     * While true, an auto-scroll message that arrives does nothing and does not reschedule, so the
     * chain stops until scheduleNext runs.
     */
    private boolean paused = false;

    public BannerView(Context context) {
        super(context);
        initViews();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        initLayout();
        initViewPager();
        initIndicatorContainer();
        initHandler();
    }

    private void initLayout() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startAutoPlay() {
        if(!playing) {
            playing = true;
            // With no data the count is 0 and nothing is scheduled; a later setInfo starts the
            // timer on its own.
            if(pagerAdapter.getCount() > 1) {
                handler.scheduleNext();
            }
        }
    }

    public void stopAutoPlay() {
        if(playing) {
            playing = false;
            // Removes the pending auto-scroll, but a later touch-up or setInfo starts it again.
            handler.pauseScroll();
        }
    }

    public void setInfo(List<BannerModel> banners) {
        // A null or empty list is ignored, and the previous banners stay on screen.
        if(banners != null && banners.size() != 0) {
            // The same list object is reused, and the adapter holds this reference after setData,
            // so clearing it changes the adapter's data until setData notifies the pager just
            // below.
            if(this.banners == null) {
                this.banners = new LinkedList<>();
            } else {
                this.banners.clear();
            }
            // pad with the last and first item so the pager can loop
            this.banners.add(banners.get(banners.size() - 1));
            // Example: A, B, C becomes C, A, B, C, A, so the count is 5 and the real pages are 1
            // to 3.
            this.banners.addAll(banners);
            this.banners.add(banners.get(0));

            // Must run after padding, because buildIndicators takes size minus 2 as the number of
            // dots.
            buildIndicators();
            pagerAdapter.setData(this.banners);
            // Drops any pending auto-scroll before the position is reset, so an old message cannot
            // move the pager from the new page 1.
            handler.cancelScroll();
            currentPosition = 1;
            // Jumps to page 1, the first real banner, and then starts the 5 s timer. This happens
            // whether or not startAutoPlay was called.
            handler.requestScroll();
        }
    }

    private void initHandler() {
        handler = new BannerHandler();
    }

    private void initViewPager() {
        viewPager = new BannerViewPager(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);
        addView(viewPager);
        viewPager.addOnPageChangeListener(this);

        pagerAdapter = new BannerPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    private void initIndicatorContainer() {
        indicatorContainer = new RelativeLayout(getContext());
        indicatorContainer.setBackgroundColor(Color.TRANSPARENT);
        addView(indicatorContainer);
        indicators = new ArrayList<>();
    }

    private void buildIndicators() {
        // The number of real banners, since the two padding pages get no dot.
        int size = banners.size() - 2;

        indicators.clear();
        selectedIndex = 0;
        indicatorContainer.removeAllViews();
        // The container is 8dp wide per dot, and each 6dp dot sits at 8dp times its index. For 3
        // dots the left edges are at 0, 8 and 16dp, and the last dot ends at 22dp within 24dp.
        LayoutParams containerParams = new LayoutParams(CommonTools.dpToPx(8.0f) * size, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(ALIGN_PARENT_BOTTOM);
        containerParams.addRule(CENTER_HORIZONTAL);
        containerParams.bottomMargin = CommonTools.dpToPx(10.0f);
        indicatorContainer.setLayoutParams(containerParams);

        for(int i = 0; i < size; i++) {
            SelectedImageView indicator = new SelectedImageView(getContext());

            LayoutParams params = new LayoutParams(CommonTools.dpToPx(6.0f), CommonTools.dpToPx(6.0f));
            params.leftMargin = CommonTools.dpToPx(8.0f) * i;
            if(i == 0) {
                indicator.setSelected(true);
            }
            indicator.setLayoutParams(params);
            indicator.setImageResource(R.mipmap.banner_circle_selected_image, R.mipmap.banner_circle_unselected_image);
            indicatorContainer.addView(indicator);
            indicators.add(indicator);
        }
    }

    private void selectIndicator(int position) {
        // The previously lit dot is turned off before the new one is lit; position must lie in
        // 0..dots-1.
        indicators.get(selectedIndex).setSelected(false);
        indicators.get(position).setSelected(true);
        selectedIndex = position;
    }

    @Override
    public void onPageScrolled(int i, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Example with count 5: page 0 jumps to page 3 and page 4 jumps to page 1. The jump is not
        // animated, so the user sees the same image in its real place.
        if(pagerAdapter.getCount() > 1) {
            if (i < 1) {
                i = pagerAdapter.getCount() - 2;
                viewPager.setCurrentItem(i, false);
            } else if (i > pagerAdapter.getCount() - 2) {
                i = 1;
                viewPager.setCurrentItem(i, false);
            }
        }
        // Dots move only when there is more than one real banner; with one banner its single dot
        // stays lit and currentPosition is not updated here.
        if(pagerAdapter.getCount() - 2 > 1) {
            currentPosition = i;
            // Subtracting 1 maps padded page 1..n to dot 0..n-1.
            selectIndicator(currentPosition - 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private class BannerHandler extends Handler {

        public static final int MSG_AUTO_SCROLL = 0;
        public static final int MSG_SCROLL_NOW = 1;

        /**
         * Delay between automatic page turns, in milliseconds.
         */
        public static final int SCROLL_DELAY_MS = 5000;

        /**
         * Moves at once to currentPosition and then starts the five-second timer, whatever the
         * paused flag says.
         */
        public void requestScroll() {
            sendEmptyMessage(MSG_SCROLL_NOW);
        }

        /**
         * Clears paused and replaces any pending auto-scroll, so at most one is queued and the
         * delay always restarts from now.
         */
        public void scheduleNext() {
            paused = false;
            removeMessages(MSG_AUTO_SCROLL);
            sendEmptyMessageDelayed(MSG_AUTO_SCROLL, SCROLL_DELAY_MS);
        }

        public void pauseScroll() {
            paused = true;
            removeMessages(MSG_AUTO_SCROLL);
        }

        /**
         * Behaves the same as pauseScroll; setInfo uses it before resetting the position.
         */
        public void cancelScroll() {
            paused = true;
            removeMessages(MSG_AUTO_SCROLL);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTO_SCROLL:
                    if(!paused) {
                        // The modulo wraps past the last page. With count 5, page 4 goes to 0, and
                        // onPageSelected() then moves that padding page to page 3.
                        currentPosition = (currentPosition + 1) % pagerAdapter.getCount();
                        // Animated move; when it lands on a padding page, onPageSelected then
                        // moves it to the real page.
                        viewPager.setCurrentItem(currentPosition, true);
                        // Each turn queues the next one, which keeps the loop going until paused.
                        scheduleNext();
                    }
                    break;
                case MSG_SCROLL_NOW:
                    // Does not check paused, so setInfo always restarts scrolling.
                    viewPager.setCurrentItem(currentPosition, true);
                    scheduleNext();
                    break;
            }
        }
    }

    class BannerPagerAdapter extends PagerAdapter {

        /**
         * This is the padded list from BannerView, so position matches the pager page directly.
         */
        private List<BannerModel> banners = null;
        /**
         * One ImageView per padded entry, built in setData and reused whenever the pager asks for
         * a page.
         */
        private ArrayList<View> views = null;

        public BannerPagerAdapter() {
            views = new ArrayList<>();
        }

        public void setData(List<BannerModel> banners) {
            if(banners != null) {
                this.banners = banners;
                views.clear();
                int size = this.banners.size();
                for(int i = 0; i < size; i++) {
                    ImageView view = new ImageView(getContext());
                    view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    views.add(view);
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return banners == null ? 0 : banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * New data brings new pages, so every page is made again.
         */
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = (ImageView) views.get(position);
            // The image is requested only when the view is newly attached, so a page still in the
            // container keeps its image.
            if(view.getParent() == null) {
                container.addView(view);
                ImageLoader.loadUrlResized(view.getContext(), banners.get(position).imageUrl, 360, 150, view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class BannerViewPager extends ViewPager {

        public BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // With no adapter or no pages the touch gets plain ViewPager handling and the timer is
            // left alone.
            PagerAdapter adapter = getAdapter();
            boolean result = true;
            if(adapter == null || adapter.getCount() == 0) {
                result = super.onTouchEvent(ev);
            } else {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = ev.getRawY();
                        downX = ev.getRawX();
                        // A touch down stops auto-scroll so the pager does not turn under the
                        // finger.
                        handler.pauseScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger restarts the full five-second delay; other actions,
                        // including ACTION_CANCEL, leave the timer as it is.
                        handler.scheduleNext();
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        handler.scheduleNext();
                        break;
                    default:
                        break;
                }
                // The event is always passed on, so swiping still works.
                result = super.onTouchEvent(ev);
            }
            return result;
        }
    }
}
