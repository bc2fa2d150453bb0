/*
 * Wheel picker that draws a list of strings around a fixed center slot, shrinking and fading rows
 * by their distance from the middle. Dragging adds to a shared scrollOffset, and each time it
 * passes half a row the list itself is rotated one step, so selectedIndex never changes while the
 * wheel turns. On release a Timer task posts a message every 10 ms to the handler. The handler
 * walks scrollOffset back to zero on the thread that built the view, then reports the centered
 * string to the OnSelectListener. Text sizes come from the measured height, so nothing is drawn
 * until onMeasure has run.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚轮选择器，数据循环滚动显示，字体大小按控件高度计算
 */
public class PickerView extends View {

    public static final String TAG = "PickerView";

    /**
     * Row pitch is this factor times minTextSize; e.g. a 200 px tall view gives minTextSize 25 and
     * rows 70 px apart.
     */
    public static final float ITEM_SPACING_RATIO = 2.8f; // 项目间距倍数系数

    /**
     * Pixels removed from scrollOffset on each 10 ms snap-back tick, so an offset of 30 takes 15
     * ticks to settle.
     */
    public static final float SNAP_STEP = 2f; // 回弹时每次移动的距离

    //数据
    private List<String> dataList;
    //选择数据
    private int selectedIndex;

    // 字体最大最小尺寸
    private float maxTextSize = 40;
    /**
     * Both sizes are starting values only; onMeasure replaces them with a quarter and an eighth of
     * the view height.
     */
    private float minTextSize = 20;
    //字体最大最小透明度
    private float maxAlpha = 255;
    /**
     * Alpha runs from this value for rows at or beyond the scale radius up to maxAlpha for the
     * exact center.
     */
    private float minAlpha = 120;

    private int textColor = 0x666666;
    private int viewWidth;
    private int viewHeight;

    private float lastTouchY;
    private OnSelectListener listener;
    /**
     * Created in initView, and again in onAttachedToWindow after onDetachedFromWindow has
     * cancelled and cleared it, so onTouchUp needs the view to be attached.
     */
    private Timer timer;
    /**
     * The running snap-back task, or null when the wheel is at rest or under the finger; only
     * while it is non-null can the handler fire the listener.
     */
    private SmoothScrollTask scrollTask;

    private Paint paint;
    //滑动偏移量
    private float scrollOffset = 0.0f;
    //标记视图是否测量完成
    private boolean measured = false;
    //抬起手指后逐步回弹到选中位置
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created the view, so scrollOffset is changed only there even
            // though the Timer ticks on its own thread. Once the offset is within one step it is
            // zeroed, the task stopped and the listener told; messages that arrive after that find
            // scrollTask null and only redraw.
            if (Math.abs(scrollOffset) < SNAP_STEP) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // scrollOffset / Math.abs(scrollOffset) 为1或-1，决定偏移量的正负
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * SNAP_STEP;
            }

            invalidate();
        }
    };


    public PickerView(Context context) {
        super(context);
        initView();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 滚动选择监听
     */
    public interface OnSelectListener {
        void onSelect(String text);
    }

    /**
     * 设置滚动选择监听
     *
     * @param listener 滚动选择监听
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only the handler calls this, after a snap-back ends, so a release with no offset left
     * reports nothing.
     */
    private void notifySelected() {
        if (listener != null) {
            listener.onSelect(dataList.get(selectedIndex));
        }
    }

    /**
     * 给控件填充数据
     *
     * @param list 需要填入的数据
     */
    public void setData(List<String> list) {
        // The caller's list object itself is kept, and the rotations below reorder it in place, so
        // the caller sees its order change. E.g. 5 items put index 2 in the center; an empty list
        // gives 0 and nothing is drawn.
        dataList = list;
        selectedIndex = list.size() / 2;
        invalidate();
    }

    /**
     * 获得当前使用的数据
     *
     * @return 当前使用的数据
     */
    public List<String> getDataList() {
        return dataList;
    }

    /**
     * 选中指定的行
     *
     * @param index 指定选中的行数
     */
    public void setSelected(int index) {
        // No bounds check and no redraw happen here; the new row shows on the next invalidate.
        selectedIndex = index;
    }

    /**
     * 返回选择的数据
     *
     * @return 选择的数据
     */
    //做防止越界处理
    public String getSelectedString(){
        // Gives null for a null list or for an index at or past the end, such as index 0 of an
        // empty list.
        if(dataList != null && selectedIndex < dataList.size()){
            return dataList.get(selectedIndex);
        } else {
            return null;
        }
    }

    /**
     * 向前循环滚动
     */
    private void rotateForward() {
        // Dragging up moves the first item to the end, so the row below the center slides into
        // selectedIndex.
        String f = dataList.get(0);
        dataList.remove(0);
        dataList.add(f);
    }

    /**
     * 向后循环滚动
     */
    private void rotateBackward() {
        // Dragging down moves the last item to the front, so the row above the center slides into
        // selectedIndex.
        String b = dataList.get(dataList.size() - 1);
        dataList.remove(dataList.size() - 1);
        dataList.add(0, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 200 px high view gives maxTextSize 50 and minTextSize 25, and the same 50 is
        // the scale radius used when drawing.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // 按照View的高度计算字体大小
        maxTextSize = viewHeight / 4.0f;
        minTextSize = maxTextSize / 2f;
        // 标记完成测量
        measured = true;
        invalidate();
    }


    private void initView() {
        timer = new Timer();
        dataList = new ArrayList<>();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is given up when the view leaves the screen, and made again when it comes back.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any snap-back in progress; a cancelled Timer cannot be reused, hence the null here
        // and the rebuild on attach.
        timer.cancel();
        timer = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //如果还未完成测量或还没有数据则不绘制
        if (!measured || dataList.isEmpty()) {
            return;
        }
        drawItems(canvas);
    }

    /**
     * 绘制选中项及其上下的项
     *
     * @param canvas 画布
     */
    private void drawItems(Canvas canvas) {
        // 预先算好缩放比例
        float scale = computeScale(viewHeight / 4.0f, scrollOffset);
        // 算出字的size
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        // The center row's scale comes from scrollOffset alone: with radius 50, offset 0 gives
        // scale 1 (size 50, alpha 255) and offset 20 gives 0.84 (size 46). Every other row is then
        // drawn outward from the center; rows past the radius stay at minimum size and alpha.
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the mean of ascent (negative) and descent puts the glyphs' vertical middle
        // on y.
        float baseline = (float) (y - (fmi.ascent / 2.0 + fmi.descent / 2.0));
        // 绘制中心文字
        canvas.drawText(dataList.get(selectedIndex), x, baseline, paint);
        // 绘制中心上的文字
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        // 绘制中心下的文字
        for (int i = 1; (selectedIndex + i) < dataList.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * 绘制项目
     *
     * @param canvas          画布
     * @param rowNumber       距离正中间的项目数
     * @param direction       1表示向下绘制，-1表示向上
     */
    private void drawItem(Canvas canvas, int rowNumber, int direction) {
        //选中项之间的距离
        float itemHeight = ITEM_SPACING_RATIO * minTextSize;
        // 距中心的距离
        float distance = itemHeight * rowNumber + direction * scrollOffset;
        // 计算缩放比例
        float scale = computeScale(viewHeight / 4.0f, distance);
        // 算出字的size
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        // distance is how far this row sits from the center line after the drag. With pitch 70 and
        // offset 20, the row below is 90 away and the row above is 50, so the row above grows as
        // it nears the center.
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        // 求坐标原点
        float y = (float) (distance * direction + viewHeight / 2.0);
        float x = (float) (viewWidth / 2.0);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // 按ascent和descent求文字基线
        float baseline = (float) (y - (fmi.descent / 2.0 + fmi.ascent / 2.0));
        //　绘制上/下的文本
        canvas.drawText(dataList.get(selectedIndex + direction * rowNumber), x, baseline, paint);

    }

    /**
     * 按距中心的距离计算缩放比例
     *
     * @param radius 缩放比例降为0时的距离
     * @param distance 距中心的距离
     * @return 缩放比例
     */
    private float computeScale(float radius, float distance) {
        // Parabolic falloff: scale is 1 - (distance/radius)^2, clamped at 0. With radius 50 a
        // distance of 25 gives 0.75, and anything beyond 50 gives 0.
        float yLength = (float) (1.0 - Math.pow(distance / radius, 2.0));
        return yLength < 0 ? 0 : yLength;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel has no row to turn to or to hand on.
        if (dataList.isEmpty()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                onTouchDown(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                onTouchMove(event);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                onTouchUp(event);
                break;
            }
            default:
                break;
        }

        return true;
    }

    /**
     * A new touch stops the snap-back where it is, and the finger continues from the remaining
     * offset.
     */
    private void onTouchDown(MotionEvent event) {
        // 取消滑动事件
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        // 按下时的纵坐标
        lastTouchY = event.getY();
    }

    private void onTouchMove(MotionEvent event) {
        // 本次移动的距离
        float offsetY = event.getY() - lastTouchY;

        // offsetY is the change since the previous event, not since the touch began, because
        // lastTouchY moves on each event.
        scrollOffset += offsetY;

        // Crossing half a row rotates the list one step and shifts the offset by a full row, so
        // the picture stays put. With pitch 70, an offset of 40 becomes -30 after rotateBackward.
        if (scrollOffset > minTextSize * ITEM_SPACING_RATIO / 2.0f) {
            rotateBackward();
            scrollOffset -= minTextSize * ITEM_SPACING_RATIO;
        } else if (scrollOffset < -minTextSize * ITEM_SPACING_RATIO / 2.0f) {
            rotateForward();
            scrollOffset += minTextSize * ITEM_SPACING_RATIO;
        }

        // 记录当前位置
        lastTouchY = event.getY();

        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        //偏移量几乎为0时直接归零，否则启动回弹
        if (Math.abs(scrollOffset) < 0.0001) {
            // An offset this close to zero is zeroed without a snap-back, so no selection is
            // reported for this release.
            scrollOffset = 0;
        } else {
            // Any earlier task is cancelled first so only one task feeds the handler; the new one
            // fires at once and then every 10 ms.
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            scrollTask = new SmoothScrollTask(handler);
            timer.schedule(scrollTask, 0, 10);
        }
    }

    class SmoothScrollTask extends TimerTask {
        Handler handler;
        public SmoothScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Only posts an empty message; every offset change happens in the handler.
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
