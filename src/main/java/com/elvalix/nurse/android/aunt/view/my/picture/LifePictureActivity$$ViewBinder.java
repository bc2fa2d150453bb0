/*
 * Wires LifePictureActivity's twelve view fields to the views of its layout and routes clicks on
 * its nine image slots to onClick. bind finds each view by resource id, casts it and stores it on
 * the target. For image1 to image9 it also installs a debouncing click listener. unbind nulls the
 * same twelve fields. bind needs the layout to be in place first, since none of the lookups is
 * optional.
 */
package com.elvalix.nurse.android.aunt.view.my.picture;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

/**
 * Parameterised on the activity so it can write the activity's package-private fields and invoke
 * its package-private onClick without reflection.
 */
public class LifePictureActivity$$ViewBinder<T extends com.elvalix.nurse.android.aunt.view.my.picture.LifePictureActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Order of lookups: the toolbar, image1 to image9, the empty-state layout, then the scroll view.
   * A missing id makes findRequiredView fail with the quoted description, and the fields after
   * that view stay unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // castView reports the description when the found view is not a Toolbar, so a mismatched
    // element fails here rather than at a later use.
    target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.activity_life_picture_toolbar, "field 'toolbar'"), R.id.activity_life_picture_toolbar, "field 'toolbar'"));
    // The slot is found once into view and reused for both the field and the listener. view is
    // declared Object and cast back to View each time.
    Object view = (View)finder.findRequiredView(source, R.id.activity_life_picture_image1, "field 'image1' and method 'onClick'");
    target.image1 = ((ImageView)finder.castView((View)view, R.id.activity_life_picture_image1, "field 'image1'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      // The debouncing listener forwards a click to doClick and swallows quick repeats, so a
      // double tap reaches onClick only once.
      @Override
      public void doClick(View clickedView)
      {
        // Every slot shares one onClick. The activity identifies the slot by the View instance it
        // receives.
        target.onClick(clickedView);
      }
    });
    // Reusing view is harmless, because each listener captures only target and never the variable.
    view = (View)finder.findRequiredView(source, R.id.activity_life_picture_image2, "field 'image2' and method 'onClick'");
    target.image2 = ((ImageView)finder.castView((View)view, R.id.activity_life_picture_image2, "field 'image2'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.activity_life_picture_image3, "field 'image3' and method 'onClick'");
    target.image3 = ((ImageView)finder.castView((View)view, R.id.activity_life_picture_image3, "field 'image3'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.activity_life_picture_image4, "field 'image4' and method 'onClick'");
    target.image4 = ((ImageView)finder.castView((View)view, R.id.activity_life_picture_image4, "field 'image4'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.activity_life_picture_image5, "field 'image5' and method 'onClick'");
    target.image5 = ((ImageView)finder.castView((View)view, R.id.activity_life_picture_image5, "field 'image5'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.activity_life_picture_image6, "field 'image6' and method 'onClick'");
    target.image6 = ((ImageView)finder.castView((View)view, R.id.activity_life_picture_image6, "field 'image6'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.activity_life_picture_image7, "field 'image7' and method 'onClick'");
    target.image7 = ((ImageView)finder.castView((View)view, R.id.activity_life_picture_image7, "field 'image7'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.activity_life_picture_image8, "field 'image8' and method 'onClick'");
    target.image8 = ((ImageView)finder.castView((View)view, R.id.activity_life_picture_image8, "field 'image8'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.activity_life_picture_image9, "field 'image9' and method 'onClick'");
    target.image9 = ((ImageView)finder.castView((View)view, R.id.activity_life_picture_image9, "field 'image9'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // These two views take no click handler. The activity only switches their visibility.
    target.noDataLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.activity_life_picture_noDataLayout, "field 'noDataLayout'"), R.id.activity_life_picture_noDataLayout, "field 'noDataLayout'"));
    target.scrollView = ((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.activity_life_picture_scrollView, "field 'scrollView'"), R.id.activity_life_picture_scrollView, "field 'scrollView'"));
  }
  
  /**
   * Clears exactly the fields that bind assigned, so the activity stops referencing its views. Any
   * field read after this returns null.
   */
  @Override
  public void unbind(T target)
  {
    target.toolbar = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.image7 = null;
    target.image8 = null;
    target.image9 = null;
    target.noDataLayout = null;
    target.scrollView = null;
  }
}
