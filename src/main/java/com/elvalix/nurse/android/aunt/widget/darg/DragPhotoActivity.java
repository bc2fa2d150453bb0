/*
 * Full-screen image viewer. start passes a PositionModel in the Intent. handleArguments builds a
 * pager with one ImageView per entry, loads each URL through ImageLoader and opens at the model's
 * index. The pager creates and removes pages as the user swipes, so only nearby images exist as
 * views. Tapping any image finishes the activity.
 */
package com.elvalix.nurse.android.aunt.widget.darg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.image.ImageLoader;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.widget.darg.model.PositionModel;

/**
 * 全屏查看图片：从点击的图片开始，左右滑动切换，点击关闭
 */
public class DragPhotoActivity extends BaseActivity {

    private static final String POSITION_KEY = "POSITION";

    private ViewPager viewPager;

    public static void start(Activity activity, PositionModel positionModel) {
        Intent intent = new Intent(activity, DragPhotoActivity.class);
        // PositionModel is Serializable, so the whole list travels in the extras.
        intent.putExtra(POSITION_KEY, positionModel);
        activity.startActivity(intent);
        // Called right after startActivity, so the zoom animation replaces the default transition.
        activity.overridePendingTransition(R.anim.zoom_enter, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_photo);
        viewPager = (ViewPager) findViewById(R.id.activity_drag_photo_viewPager);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // A missing bundle, or an extra of another type, leaves the pager without an adapter.
        if (bundle == null || !(bundle.getSerializable(POSITION_KEY) instanceof PositionModel)) {
            return;
        }
        final PositionModel positionModel = (PositionModel) bundle.getSerializable(POSITION_KEY);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return positionModel.mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, so a view matches only its own
                // page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(DragPhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view is attached before its image load starts, and destroyItem removes it
                // again.
                container.addView(imageView);
                ImageLoader.loadUrl(DragPhotoActivity.this, positionModel.mList.get(position).url, imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Passing false jumps straight to the tapped image without a scroll animation; the pager
        // clamps an index that lies outside the list.
        viewPager.setCurrentItem(positionModel.index, false);
    }
}
