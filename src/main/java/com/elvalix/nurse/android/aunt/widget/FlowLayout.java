/*
 * Places keyword labels in rows inside a RelativeLayout, using left and top margins as
 * coordinates. Each label is added and then measured so that its width decides whether it fits on
 * the current row or starts a new one. A tap on a label passes its text to the listener.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.util.CommonTools;

import java.util.List;

public class FlowLayout extends RelativeLayout {

    /**
     * A value of -1 means no background or side padding. It is read during setInfo, so it must be
     * set before setInfo to take effect.
     */
    public int backgroundRes = -1;
    public interface KeywordListener {
        void onKeywordClick(String keyword);
    }

    /**
     * Read at tap time, so it can be set before or after setInfo.
     */
    private KeywordListener keywordListener = null;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeywordListener(KeywordListener listener) {
        this.keywordListener = listener;
    }

    public void setInfo(List<String> keywords) {
        if(keywords != null) {
            // A null list is ignored and the existing labels stay; otherwise every old label is
            // removed first.
            removeAllViews();

            // Rows start 20dp from the left, and a label may reach no further than the screen
            // width minus 40dp.
            int leftOffset = CommonTools.dpToPx(20.0f);
            int topOffset = 0;
            int maxWidth = CommonTools.getScreenWidth() - CommonTools.dpToPx(40.0f);
            for (int i = 0; i < keywords.size(); i++) {
                TextView keyword = new TextView(getContext());
                LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, CommonTools.dpToPx(25.0f));
                labelParams.topMargin = topOffset;
                labelParams.leftMargin = leftOffset;
                keyword.setSingleLine();
                keyword.setEllipsize(TextUtils.TruncateAt.END);
                keyword.setLayoutParams(labelParams);
                if(backgroundRes != -1) {
                    keyword.setBackgroundResource(backgroundRes);
                    keyword.setPadding(CommonTools.dpToPx(15.0f), 0, CommonTools.dpToPx(15.0f), 0);
                }

                keyword.setText(keywords.get(i));
                // Each click listener captures its own label's text.
                final String text = keywords.get(i);
                keyword.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (keywordListener != null) {
                            keywordListener.onKeywordClick(text);
                        }
                    }
                });
                keyword.setGravity(Gravity.CENTER);
                addView(keyword);

                // The label is measured with an unconstrained width and an exact 25dp height to
                // get its natural width before layout.
                keyword.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(CommonTools.dpToPx(25.0f), View.MeasureSpec.EXACTLY));
                int labelWidth = keyword.getMeasuredWidth();
                // wrap to a new row when the label does not fit
                if (leftOffset + labelWidth > maxWidth) {
                    int height = keyword.getMeasuredHeight();
                    // The first label is never pushed down, even when it is too wide for the first
                    // row.
                    if(i != 0) {
                        topOffset += height + CommonTools.dpToPx(20.0f);
                    }
                    if(labelWidth > maxWidth) {
                        // A label wider than the limit also gets a 20dp right margin, on top of
                        // its 20dp left margin.
                        labelParams.rightMargin = CommonTools.dpToPx(20.0f);
                    }
                    labelParams.leftMargin = CommonTools.dpToPx(20.0f);
                    labelParams.topMargin = topOffset;
                    keyword.setLayoutParams(labelParams);
                    // The next label's left edge is the row start plus this label's width plus a
                    // 13dp gap.
                    leftOffset = CommonTools.dpToPx(13.0f) + labelWidth + CommonTools.dpToPx(20.0f);
                } else {
                    leftOffset = CommonTools.dpToPx(13.0f) + labelWidth + leftOffset;
                }
            }
        }
    }

    /**
     * Has the same effect as assigning backgroundRes directly.
     */
    public void setBackgroundRes(int res) {
        this.backgroundRes = res;
    }
}
