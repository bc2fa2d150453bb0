/*
 * Row of fixed-width text tabs that follows a ViewPager, drawing an indicator bar that slides with
 * page scrolling and a grey line across its bottom. setData builds one tab per title. setViewPager
 * links the pager, highlights the chosen tab and keeps the selected tab in view inside a given
 * HorizontalScrollView. Tapping a tab moves the pager to that page. setData must run before
 * setViewPager, which reads the tab list.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.util.CommonTools;

import java.util.LinkedList;
import java.util.List;

public class TabLinearLayout extends LinearLayout {

    private String tag = "TabLinearLayout";

    private Paint indicatorPaint;
    private Paint dividerPaint;
    /**
     * Every tab is this wide (75 dp), and the indicator moves in steps of it.
     */
    private int tabWidth;
    /**
     * Left edge of the indicator in pixels, fed by onPageScrolled.
     */
    private float indicatorOffset;
    //当前已选中的ViewPager位置，用来判断滑动方向以调整滚动距离
    private int currentPosition;

    private List<String> titles;
    private ViewPager viewPager;
    private List<View> tabViews;

    public TabLinearLayout(Context context) {
        super(context);
        init();
    }

    public TabLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init the settings for paint
     */
    private void init() {
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);//抗锯齿
        indicatorPaint.setColor(Color.parseColor("#fc6500"));
        indicatorPaint.setStyle(Paint.Style.FILL);
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#BBBBBB"));
        dividerPaint.setStyle(Paint.Style.FILL);

        indicatorOffset = 0;
        tabWidth = CommonTools.dpToPx(75.0F);
        currentPosition = 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        //画指示线
        canvas.drawRect(indicatorOffset,
                this.getHeight() - CommonTools.dpToPx(4.0F),
                indicatorOffset + tabWidth, this.getHeight(), indicatorPaint);
        canvas.restore();
        //画下分割线
        canvas.drawRect(0, this.getHeight() - CommonTools.dpToPx(1.0F),
                this.getWidth(), this.getHeight(), dividerPaint);
        super.dispatchDraw(canvas);
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tab's place in tabViews equals its page index; the adapter count check keeps extra
            // titles from selecting a page that does not exist.
            int position = tabViews.indexOf(v);
            if (viewPager != null && position < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(position, true);
            }
        }
    };

    public void setData(List<String> titles) {
        if (titles != null) {
            // Old tabs are removed so repeated calls replace rather than append; a null list
            // leaves the current tabs as they are.
            if (this.getChildCount() != 0) {
                this.removeAllViews();
            }
            if (tabViews == null) {
                tabViews = new LinkedList<>();
            }
            tabViews.clear();
            this.titles = titles;
            for (String title : this.titles) {
                TextView tab = new TextView(this.getContext());
                tab.setTextColor(Color.parseColor("#666666"));
                tab.setText(title);
                tab.setGravity(Gravity.CENTER);
                //它的作用为指定以SP为单位的字体大小
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tab.setOnClickListener(this.tabClickListener);

                LayoutParams lp = new LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                tab.setLayoutParams(lp);
                this.addView(tab);
                tabViews.add(tab);
            }
        }
    }

    public void setViewPager(ViewPager vp, int position, final HorizontalScrollView hsv) {
        viewPager = vp;
        // Replaces any listener already set on the pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int size = tabViews.size();
                for (int i = 0; i < size; i++) {
                    if (i != position) {
                        ((TextView) tabViews.get(i)).setTextColor(Color.parseColor("#666666"));
                    }
                }
                // Only one tab keeps the darker selected color; the others are reset each time.
                TextView tv = (TextView) tabViews.get(position);
                tv.setTextColor(Color.parseColor("#333333"));
                if (position > currentPosition) {
                    View v = tabViews.get(position);
                    // The screen width is used as the visible width. Moving right, a tab ending at
                    // 900 px on a 720 px screen with scrollX 100 makes the view scroll to 180,
                    // lining the tab's right edge up with the screen edge.
                    if (v.getRight() > CommonTools.getScreenWidth() && hsv.getScrollX() < v.getRight() - CommonTools.getScreenWidth()) {
                        hsv.smoothScrollTo(v.getRight() - CommonTools.getScreenWidth(), 0);
                    }
                } else if (position < currentPosition) {
                    View v = tabViews.get(position);
                    // Moving left, a tab that starts at or left of the current scroll makes the
                    // view scroll to the tab's left edge.
                    if (v.getLeft() <= hsv.getScrollX() && hsv.getScrollX() > v.getRight() - CommonTools.getScreenWidth()) {
                        hsv.smoothScrollTo(v.getLeft(), 0);
                    }
                }
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Follows the swipe continuously: with 150 px tabs, page 1 half swiped gives 150 *
                // 1.5 = 225 px.
                indicatorOffset = tabWidth * (position + positionOffset);
                invalidate();
            }
        });
        // A pager already on this item calls no onPageSelected, so its tab is marked here.
        ((TextView) tabViews.get(position)).setTextColor(Color.parseColor("#333333"));
        // No smooth scroll, so the pager jumps straight to the start page.
        viewPager.setCurrentItem(position);
    }
}
