/*
 * Drives the app's banner, image pager, tab strip, keyword flow, picker wheel and its select, date
 * and marital-status dialogs on a freshly launched SetActivity under Robolectric, asserting only
 * on what their public calls and views show. Each test attaches a widget with show, which lets
 * layout run so that widths and heights are known, then moves the widget with swipeLeft or turn,
 * whose synthetic touch events are sized from those dimensions. settle advances the paused main
 * looper in 50 ms steps and pushes pending scrolls, doing the work that drawing frames would.
 * Listener callbacks append to heard, and the tests compare its order.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.BannerModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.view.my.SetActivity;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The widgets and dialogs that no screen uses yet, through their public calls on a screen of the app. */
public class WidgetsTest extends AppDriver {
    /**
     * A new SetActivity for every test; every widget and dialog a test shows hangs off its window.
     */
    private Activity screen;
    /**
     * Callback values in the order they arrived, with "cancel" for a cancel. JUnit makes a new
     * test instance per method, so this starts empty in each test.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void openAScreen() {
        // SetActivity only serves as a host window here; nothing of its own screen is asserted on.
        screen = launch(SetActivity.class, null);
    }

    /** Moves on the scrolls under a view, as drawing a frame would. */
    private static void scroll(View view) {
        // Smooth scrolls of ViewPager and HorizontalScrollView advance only in computeScroll,
        // which a drawn frame would call; without this walk a swiped pager would stay between
        // pages. The recursion reaches scrolling views at any depth below the decor view that
        // settle passes in.
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Lets the frames, timers and animations that are due run. */
    private void settle(long millis) {
        // Works in 50 ms steps, so settle(100) is two steps and settle(5600) is 112. Each step
        // moves the clock of the main looper, which Robolectric keeps paused, runs whatever has
        // come due, and then advances the scrolls.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            scroll(screen.getWindow().getDecorView());
            try {
                // Gives real time to threads that don't run on the looper, such as the
                // java.util.Timer thread a wheel starts (see timerThreads), which idleFor does not
                // move.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Full width and 200 dp tall under the content view. The settle lets the layout pass run;
     * swipeLeft and turn compute their touch points from getWidth and getHeight, which would still
     * be 0 before it.
     */
    private <T extends View> T show(T view) {
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonTools.dpToPx(200)));
        settle(100);
        return view;
    }

    /**
     * One entry per dot, true where the dot is selected; [true, false, false] means the first of
     * three dots is lit.
     */
    private static List<Boolean> lit(ViewGroup dots) {
        List<Boolean> lit = new ArrayList<>();
        for (int i = 0; i < dots.getChildCount(); i++) {
            lit.add(dots.getChildAt(i).isSelected());
        }
        return lit;
    }

    /** A finger's quick stroke from right to left across a pager. */
    private void swipeLeft(ViewPager pager) {
        long start = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // Starts at 90% of the width and takes eight 10% steps down to 10%, a drag of 80% of the
        // width in about 80 ms of looper time, which the tests expect to carry the pager to the
        // next page. All events share the down time start, as events of one gesture do.
        float x = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            // Under Robolectric idleFor also moves SystemClock, so each move's event time comes 10
            // ms after the previous one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            x -= pager.getWidth() * 0.1f;
            pager.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A full second lets the pager's scroll reach its page before callers read getCurrentItem.
        settle(1000);
    }

    /** Drags a wheel by a number of rows: down brings earlier rows, up later ones. */
    private void turn(PickerView picker, int rows) {
        // The drag for one row is scaled from the wheel's height. Each drag moves 0.2, 0.4 and
        // then 0.6 of that pitch and lets go at 0.6, past half a row, so the wheel snaps one row
        // on. Example: from 高中, turn(picker, -1) drags up and lands on 中专; turn(picker, 2) then
        // drags down twice, through 高中 to 初中.
        float pitch = picker.getHeight() / 8f * PickerView.ITEM_SPACING_RATIO;
        float y = picker.getHeight() / 2f;
        // Each row is its own gesture and is waited out before the next one starts, so a turn of 2
        // is two single-row snaps rather than one long drag.
        for (int row = 0; row < Math.abs(rows); row++) {
            long now = SystemClock.uptimeMillis();
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
            for (int i = 1; i <= 3; i++) {
                picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10,
                        y + Math.signum(rows) * 0.2f * pitch * i, 0));
            }
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y + Math.signum(rows) * 0.6f * pitch, 0));
            // the wheel springs back on a timer of its own, which is gone once it rests
            waitFor("the wheel to rest", () -> {
                // The field is read by reflection, so renaming PickerView's scrollTask makes this
                // lookup fail.
                Field task = PickerView.class.getDeclaredField("scrollTask");
                task.setAccessible(true);
                return task.get(picker) == null;
            });
        }
    }

    /**
     * Only imageUrl is set on each model; all other fields keep BannerModel's defaults.
     */
    private static List<BannerModel> banners(String... urls) {
        List<BannerModel> banners = new ArrayList<>();
        for (String url : urls) {
            BannerModel banner = new BannerModel();
            banner.imageUrl = url;
            banners.add(banner);
        }
        return banners;
    }

    @Test
    public void theBannerStartsOnTheFirstBannerCyclesWithItsDotsAndTakesNewBanners() {
        BannerView banner = show(new BannerView(screen));
        banner.setInfo(banners("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png"));
        settle(100);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        ViewGroup dots = (ViewGroup) banner.getChildAt(1);
        // Three banners give five pages, and the pager starts on item 1 with the first dot lit, so
        // pager items and dot numbers are offset by one.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList(true, false, false), lit(dots));

        // Without a touch, the banner turns itself on to item 2 and the second dot within 5.6 s.
        settle(5600);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList(false, true, false), lit(dots));
        swipeLeft(pager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(Arrays.asList(false, false, true), lit(dots));
        // From item 3, the last banner, the automatic turn comes back to item 1 and the first dot,
        // so the cycle wraps instead of stopping.
        settle(5000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList(true, false, false), lit(dots));
        swipeLeft(pager);
        swipeLeft(pager);
        assertEquals(Arrays.asList(false, false, true), lit(dots));

        // New banners replace the old ones on the same pager: two banners give four pages, and the
        // dots shrink to two with the first one lit, whatever page was showing before.
        banner.setInfo(banners("http://127.0.0.1/x.png", "http://127.0.0.1/y.png"));
        settle(100);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(Arrays.asList(true, false), lit(dots));
        settle(5000);
        // The automatic turn keeps running with the new banners, moving on to item 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList(false, true), lit(dots));
    }

    @Test
    public void theImagePagerFollowsSwipesWithItsDotsAndTakesNewImages() {
        DJViewPager images = show(new DJViewPager(screen));
        images.setInfo(new ArrayList<>(Arrays.asList("http://127.0.0.1/1.png", "http://127.0.0.1/2.png", "http://127.0.0.1/3.png")));
        settle(100);
        // Child 0 is the pager and child 1 the dots, as in BannerView. Here page numbers match dot
        // numbers from 0, so two swipes reach item 2 and the third dot.
        ViewPager pager = (ViewPager) images.getChildAt(0);
        ViewGroup dots = (ViewGroup) images.getChildAt(1);
        swipeLeft(pager);
        swipeLeft(pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList(false, false, true), lit(dots));

        images.setInfo(new ArrayList<>(Arrays.asList("http://127.0.0.1/4.png", "http://127.0.0.1/5.png")));
        settle(100);
        // New images put the pager back on item 0 and rebuild the dots for two images.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Arrays.asList(true, false), lit(dots));
        swipeLeft(pager);
        assertEquals(Arrays.asList(false, true), lit(dots));
    }

    @Test
    public void aTappedTabTurnsThePagerAndTheShownPageMarksItsTab() {
        // The tabs sit in a HorizontalScrollView, which is passed to setViewPager together with
        // the pager. settle's scroll walk advances this scroll view as well.
        HorizontalScrollView scroll = new HorizontalScrollView(screen);
        TabLinearLayout tabs = new TabLinearLayout(screen);
        scroll.addView(tabs);
        LinearLayout column = new LinearLayout(screen);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonTools.dpToPx(45)));
        ViewPager pager = new ViewPager(screen);
        pager.setId(R.id.activity_grab_order_viewPager);
        // A bare adapter of three empty TextView pages, because only page positions matter to the
        // tabs.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        column.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonTools.dpToPx(150)));
        show(column);
        tabs.setData(Arrays.asList("钟点工", "育婴保姆", "月嫂"));
        tabs.setViewPager(pager, 0, scroll);
        settle(100);

        // Tapping the third tab must turn the pager to page 2 and colour that tab #333333, while
        // the first tab, no longer current, shows #666666.
        tabs.getChildAt(2).performClick();
        settle(1000);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.parseColor("#333333"), ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void keywordsFlowIntoRowsThatWrapAtTheScreenEdge() {
        FlowLayout flow = show(new FlowLayout(screen));
        flow.setBackgroundRes(R.drawable.tag_bg_shape);
        List<String> keywords = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            keywords.add("关键词" + i);
        }
        flow.setInfo(keywords);
        settle(100);
        // There is one child per keyword. The first child sits on the top row with no top margin
        // and the last one has a margin, so the rows wrapped; no child's right edge may pass the
        // screen width.
        assertEquals(12, flow.getChildCount());
        assertEquals(0, ((RelativeLayout.LayoutParams) flow.getChildAt(0).getLayoutParams()).topMargin);
        RelativeLayout.LayoutParams last = (RelativeLayout.LayoutParams) flow.getChildAt(11).getLayoutParams();
        assertTrue(last.topMargin > 0);
        for (int i = 0; i < 12; i++) {
            assertTrue(flow.getChildAt(i).getRight() <= CommonTools.getScreenWidth());
        }
        // setInfo replaces the previous children instead of appending, and does so at once,
        // without waiting on the looper.
        flow.setInfo(Arrays.asList("做饭"));
        assertEquals(1, flow.getChildCount());
    }

    @Test
    public void aTappedKeywordIsHandedToTheListener() {
        FlowLayout flow = show(new FlowLayout(screen));
        // The keyword listener receives the tapped text as a String, so heard::add fits; taps must
        // be reported in the order they happen.
        flow.setKeywordListener(heard::add);
        flow.setInfo(Arrays.asList("做饭", "保洁", "育儿"));
        flow.getChildAt(2).performClick();
        flow.getChildAt(0).performClick();
        assertEquals(Arrays.asList("育儿", "做饭"), heard);
    }

    @Test
    public void aTurnedWheelSelectsTheNextRowAndTellsItsListener() {
        PickerView picker = show(new PickerView(screen));
        picker.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        picker.setData(new LinkedList<>(Arrays.asList("小学", "初中", "高中", "中专", "大专")));
        picker.setOnSelectListener(heard::add);
        settle(100);
        // With five rows and no turn yet, the wheel starts on the middle row, 高中.
        assertEquals("高中", picker.getSelectedString());
        turn(picker, -1);
        // A turn is reported once, with the row the wheel came to rest on.
        assertEquals(Arrays.asList("中专"), heard);
        turn(picker, 2);
        assertEquals("初中", picker.getSelectedString());
        assertEquals("初中", heard.get(heard.size() - 1));
    }

    /** Writes down what the select and date dialogs hand on. */
    private class Listener implements SelectDialog.OnSelectListener, DateSelectDialog.OnDateSelectListener {
        /**
         * Both dialogs' listener interfaces declare onCancel and onConfirm(String), so one class
         * serves both and records into heard.
         */
        @Override
        public void onCancel() {
            heard.add("cancel");
        }

        @Override
        public void onConfirm(String text) {
            heard.add(text);
        }
    }

    /** The live threads of timers. */
    private static Set<Thread> timerThreads() {
        // The thread class of java.util.Timer is not public, so its threads are recognised by
        // class name; the returned set lets a test compare the threads before and after a call.
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    @Test
    public void theSelectDialogHandsOnTheWheelsChoiceOrTheCancel() {
        // SelectDialog.create alone must start exactly one new Timer thread, the wheel's. The
        // difference between the two snapshots isolates that thread even if other timers are
        // already running.
        Set<Thread> before = timerThreads();
        SelectDialog dialog = SelectDialog.create(screen, "选择学历",
                new LinkedList<>(Arrays.asList("小学", "初中", "高中", "中专", "大专"))).setListener(new Listener());
        Set<Thread> wheelTimer = timerThreads();
        wheelTimer.removeAll(before);
        assertEquals(1, wheelTimer.size());
        dialog.show();
        settle(100);
        // Once shown, the dialog's views are found through the screen, and they are gone from it
        // after the dialog closes.
        View shown = screen.findViewById(R.id.view_select_dialog_title);
        assertEquals("选择学历", ((TextView) shown).getText().toString());
        turn((PickerView) screen.findViewById(R.id.view_select_dialog_pickView), 1);
        // Confirming after one downward row hands on 初中, the row before the middle 高中, and closes
        // the dialog.
        assertTrue(screen.findViewById(R.id.view_select_dialog_sureTv).performClick());
        assertEquals(Arrays.asList("初中"), heard);
        assertNull(screen.findViewById(R.id.view_select_dialog_title));
        // Closing the dialog must also end the wheel's timer thread.
        waitFor("the closed wheel's timer to end", () -> !wheelTimer.iterator().next().isAlive());

        // The same dialog object can be shown again after it closes, and its cancel reaches the
        // listener as "cancel".
        dialog.show();
        assertTrue(screen.findViewById(R.id.view_select_dialog_cancelTv).performClick());
        assertEquals(Arrays.asList("初中", "cancel"), heard);
    }

    /**
     * Gregorian rule; && binds tighter than ||, so 2000 is a leap year and 1900 is not.
     */
    private static boolean leap(int year) {
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    @Test
    public void theDateDialogGivesTheChosenDateAndItsDaysFollowMonthAndLeapYear() {
        DateSelectDialog dialog = DateSelectDialog.create(screen).setListener(new Listener());
        dialog.show();
        settle(100);
        // The date wheels start 20 years back on 07月16日, so confirming without a turn hands on
        // that year followed by 07月16日. sureView and the pickers are fields this package can read
        // directly.
        int middleYear = Calendar.getInstance().get(Calendar.YEAR) - 20;
        assertTrue(dialog.sureView.performClick());
        assertEquals(middleYear + "年07月16日", heard.get(0));

        dialog.show();
        settle(100);
        // One downward row takes 07月 to 06月 and the day wheel to 30 entries. Four more rows pass
        // 05, 04 and 03 to 02月, where the day count follows the leap rule.
        turn(dialog.monthPicker, 1);
        assertEquals("06月", dialog.monthPicker.getSelectedString());
        assertEquals(30, dialog.dayPicker.getDataList().size());
        turn(dialog.monthPicker, 4);
        assertEquals("02月", dialog.monthPicker.getSelectedString());
        assertEquals(leap(middleYear) ? 29 : 28, dialog.dayPicker.getDataList().size());
        // Each upward row moves the year wheel one year earlier, so its years run from later to
        // earlier. Four consecutive years usually include a leap year, so both February lengths
        // get checked.
        for (int turns = 1; turns <= 4; turns++) {
            turn(dialog.yearPicker, -1);
            int year = middleYear - turns;
            assertEquals(year + "年", dialog.yearPicker.getSelectedString());
            assertEquals(leap(year) ? 29 : 28, dialog.dayPicker.getDataList().size());
        }
        // The day is read back from the wheel instead of assumed, and it must appear unchanged in
        // the confirmed text.
        String day = dialog.dayPicker.getSelectedString();
        assertTrue(dialog.sureView.performClick());
        assertEquals((middleYear - 4) + "年02月" + day, heard.get(1));
        // Confirming closes the dialog, which detaches its views from the window.
        assertFalse(dialog.sureView.isAttachedToWindow());

        dialog.show();
        assertTrue(dialog.cancelView.performClick());
        assertEquals("cancel", heard.get(2));
    }

    @Test
    public void theMaritalStatusDialogMarksTheGivenStatusAndHandsOnTheTappedOne() {
        // Created with 未婚, the dialog must show only the not-married mark. Its fields remain
        // readable after the dialog closes, which the later asserts rely on.
        MaritalStatusDialog dialog = MaritalStatusDialog.create(screen, "未婚").setListener(new MaritalStatusDialog.OnMaritalStatusListener() {
            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void onSelect(String status) {
                heard.add(status);
            }
        });
        dialog.show();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_select_list_dialog_notMarriedImg).getVisibility());
        assertTrue(dialog.marriedImg.getVisibility() != View.VISIBLE);
        // Tapping the divorced row reports 离异, moves the mark to that row and closes the dialog,
        // after which the row is no longer found on the screen.
        assertTrue(screen.findViewById(R.id.view_select_list_dialog_divorcedLayout).performClick());
        assertEquals(Arrays.asList("离异"), heard);
        assertEquals(View.VISIBLE, dialog.divorcedImg.getVisibility());
        assertEquals(View.GONE, dialog.notMarriedImg.getVisibility());
        assertNull(screen.findViewById(R.id.view_select_list_dialog_divorcedLayout));
    }
}
