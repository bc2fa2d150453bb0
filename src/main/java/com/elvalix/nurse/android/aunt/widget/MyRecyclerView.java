/*
 * A RecyclerView that pauses Glide image requests while the list scrolls and resumes them once it
 * stops. Every constructor installs the scroll listener that does this.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
        initScrollListener();
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    private void initScrollListener() {
        // setOnScrollListener holds a single listener, so another call to it would replace this
        // one.
        setOnScrollListener(new GlideScrollListener());
    }

    private class GlideScrollListener extends OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Resumes Glide requests when scrolling stops, and pauses them for any other scroll
            // state.
            if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The requests paused and resumed are those of the Glide request manager for this
                // view's context.
                Glide.with(getContext()).resumeRequests();
            } else {
                Glide.with(getContext()).pauseRequests();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    }
}
