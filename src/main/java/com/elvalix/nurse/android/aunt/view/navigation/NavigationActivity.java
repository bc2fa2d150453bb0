/*
 * Runs a full-screen swipeable intro before login and marks the first launch as done. onCreate
 * binds the pager and the dot container, then setupPager builds one dot per entry of imageResIds
 * and a GuidePagerAdapter; selecting a page highlights the dot at the same index. The adapter
 * creates all of its pages up front: image pages, plus a final page whose button leads on to login
 * and closes this screen. Back must be pressed twice within two seconds to close every activity.
 */
package com.elvalix.nurse.android.aunt.view.navigation;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.image.ImageLoader;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.widget.SelectedImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NavigationActivity extends BaseActivity {

    @Bind(R.id.activity_navigation_view_pager)
    ViewPager viewPager;
    @Bind(R.id.activity_navigation_circle_layout)
    RelativeLayout circleLayout;
    private List<View> dots;
    /**
     * Its length sets the number of dots. The adapter builds one image page fewer than this, plus
     * the enter page, so there are three pages and three dots.
     */
    private int[] imageResIds = new int[]{
      R.drawable.navigation_1,
      R.drawable.navigation_2,
      R.drawable.navigation_3,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen is requested before setContentView, so the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
        setupPager();
    }

    @Override
    public void handleArguments(Bundle arguments) {

    }

    private void setupPager() {
        // The dot list must exist before createDots fills it and before any page change calls
        // selectDot.
        dots = new LinkedList<>();
        createDots();

        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loops over every dot, so only the one at selected is highlighted. The index comes from
     * onPageSelected and matches the page position.
     */
    private void selectDot(int selected) {
        final int count = imageResIds.length;
        for (int i = 0; i < count; i++) {
            if (selected == i) {
                dots.get(i).setSelected(true);
            } else {
                dots.get(i).setSelected(false);
            }
        }
    }

    private void createDots() {
        final int count = imageResIds.length;
        // The container is widened to 23dp per dot. With three dots it is 69dp wide, and the
        // 6dp-square dots sit at left margins of 0, 23 and 46dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleLayout.getLayoutParams();
        layoutParams.width = CommonTools.dpToPx(23.0F) * count;
        circleLayout.setLayoutParams(layoutParams);

        for (int i = 0; i < count; i++) {
            SelectedImageView dot = new SelectedImageView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    CommonTools.dpToPx(6.0F),
                    CommonTools.dpToPx(6.0F));
            params.leftMargin = CommonTools.dpToPx(23.0F) * i;
            dot.setLayoutParams(params);
            circleLayout.addView(dot);
            dots.add(dot);
            dot.setImageResource(R.mipmap.navigation_page_circle_select_img, R.mipmap.navigation_page_circle_unselect_img);
            // The first dot starts highlighted because the pager opens on page 0.
            if (i == 0) {
                dot.setSelected(true);
            }
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {
        /**
         * Every page view is created once and kept here; the pager attaches and detaches these
         * same views instead of building new ones.
         */
        private ArrayList<View> pages = null;

        public GuidePagerAdapter() {
            pages = new ArrayList<>();
            populatePages();
        }

        private void populatePages() {
            // one image page per drawable except the last, which is the enter-app page
            for (int i = 0; i < imageResIds.length - 1; i++) {
                ImageView imageView = new ImageView(NavigationActivity.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                pages.add(imageView);
            }

            final LayoutInflater inflater = LayoutInflater.from(NavigationActivity.this);
            View normalView = inflater.inflate(R.layout.view_navigation_enter_app, viewPager, false);
            Button button = (Button) normalView.findViewById(R.id.view_navigation_enter_appBtn);
            // The button records in UserSession that the intro is done and starts login with a
            // fade. It then finishes this activity, so back does not return to the intro.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserSession.getInstance().setFirstLaunch(false);

                    ActivityManager.builder()
                            .setTargetClass(LoginActivity.class)
                            .setTransitionType(ActivityManager.TRANSITION_FADE)
                            .start();

                    finish();
                }
            });
            pages.add(normalView);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // The pages are the views themselves, so instantiateItem returns the view as its key
            // and identity is enough to match them.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int pos) {
            View page = pages.get(pos);
            // A page is added, and its image loaded, only when it is not yet attached. destroyItem
            // detaches it, so a page that scrolls back into range is reattached and its image is
            // loaded again.
            if (page.getParent() == null) {
                container.addView(page);
                // Only image pages get a drawable, taken from imageResIds at the same position;
                // the enter page comes from its own layout.
                if (page instanceof ImageView) {
                    ImageLoader.loadResourceResized(page.getContext(), imageResIds[pos], 360, 640, (ImageView) page);
                }
            }
            return page;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView(pages.get(position));
        }
    }

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        final long now = System.currentTimeMillis();
        // Example: a press at time t shows the toast and stores t. A press at t+1500 ms then
        // closes every activity, while one at t+2500 ms shows the toast again and stores the new
        // time.
        if (now - lastBackPressTime > 2000) {
            Toast.makeText(this, "再点击一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            ActivityManager.getInstance().finishAllActivities();
        }
    }
}
