/*
 * Shows images from a list of URL strings in a pager that does not loop, with a row of dots
 * beneath it. setInfo rebuilds the dots and the adapter pages and returns to page 0.
 * onPageSelected moves the lit dot to the page index. Since there are no padding pages, page index
 * and dot index are the same.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DJViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager = null;
    private DJPagerAdapter pagerAdapter = null;
    private LinearLayout indicatorContainer = null;
    private ArrayList<SelectedImageView> indicators = null;
    private List<String> items = null;
    /**
     * The page last reported as selected; it is reset to 0 by setInfo.
     */
    private int currentPosition = 0;
    private boolean paused = false;
    /**
     * Index of the lit dot, reset to 0 whenever the dots are rebuilt.
     */
    private int selectedIndex = 0;

    public DJViewPager(Context context) {
        super(context);
        initViews();
    }

    public DJViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DJViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        initLayout();
        initViewPager();
        initIndicatorContainer();
    }

    private void initLayout() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void pause() {
        if(!paused) {
            paused = true;
        }
    }

    public void resume() {
        if(paused) {
            paused = false;
        }
    }

    /**
     * items must be non-null: buildIndicators calls items.size() before the adapter's own null
     * check. The pager goes back to the first page, whose dot is lit.
     */
    public void setInfo(List<String> items) {
        this.items = items;
        buildIndicators();
        // The dots are built before the pages, so each page index the pager reports already has a
        // dot.
        pagerAdapter.setData(this.items);
        currentPosition = 0;
        // The move is not animated. If the pager is already on page 0, no selection may be
        // reported, which is why buildIndicators lights dot 0 itself.
        viewPager.setCurrentItem(0, false);
    }

    private void initViewPager() {
        viewPager = new ViewPager(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);
        addView(viewPager);
        viewPager.addOnPageChangeListener(this);

        pagerAdapter = new DJPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    private void initIndicatorContainer() {
        indicatorContainer = new LinearLayout(getContext());
        // The container wraps its content, and the horizontal LinearLayout places the dots. Each
        // dot is 10dp with a 2dp left margin, so 3 dots take 36dp.
        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(ALIGN_PARENT_BOTTOM);
        containerParams.addRule(CENTER_HORIZONTAL);
        containerParams.bottomMargin = CommonTools.dpToPx(10.0f);
        indicatorContainer.setLayoutParams(containerParams);
        indicatorContainer.setBackgroundColor(Color.TRANSPARENT);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicatorContainer);
        indicators = new ArrayList<>();
    }

    private void buildIndicators() {
        int size = items.size();

        indicators.clear();
        selectedIndex = 0;
        indicatorContainer.removeAllViews();

        for(int i = 0; i < size; i++) {
            SelectedImageView indicator = new SelectedImageView(getContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonTools.dpToPx(10.0f), CommonTools.dpToPx(10.0f));
            params.leftMargin = CommonTools.dpToPx(2.0f);
            indicator.setLayoutParams(params);
            indicator.setImageResource(R.mipmap.banner_circle_selected_image, R.mipmap.banner_circle_unselected_image);
            indicatorContainer.addView(indicator);
            indicators.add(indicator);

            // Lighting the first dot matches selectedIndex being reset to 0 above.
            if(i == 0) {
                indicator.setSelected(true);
            }
        }
    }

    private void selectIndicator(int position) {
        indicators.get(selectedIndex).setSelected(false);
        indicators.get(position).setSelected(true);
        selectedIndex = position;
    }

    @Override
    public void onPageScrolled(int i, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // With an empty list the count is 0 and no page is selected, so no dot is indexed.
        currentPosition = i;
        selectIndicator(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    class DJPagerAdapter extends PagerAdapter {

        /**
         * The same list object that DJViewPager holds, so a page position indexes the URL
         * directly.
         */
        private List<String> items = null;
        private ArrayList<View> views = null;

        public DJPagerAdapter() {
            views = new ArrayList<>();
        }

        public void setData(List<String> items) {
            if(items != null) {
                this.items = items;
                views.clear();
                int size = this.items.size();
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
            return items == null ? 0 : items.size();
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
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page after setData.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = (ImageView) views.get(position);
            // The URL is loaded only when the view is newly attached, so a reused page keeps its
            // image.
            if(view.getParent() == null) {
                container.addView(view);
                ImageLoader.loadUrl(view.getContext(), items.get(position), view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView view = (ImageView) object;
            // The view is removed only while it still has a parent, so an already-detached view is
            // skipped.
            if(view.getParent() != null) {
                container.removeView(view);
            }
        }
    }
}
