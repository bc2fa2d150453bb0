/*
 * Drives WebActivity screens through the app's ActivityManager and checks the stack it keeps. Each
 * test opens screens with WebActivity.start and collects each launched instance with next. It then
 * acts through the manager or its builder and checks three things: which screens are finishing,
 * what the web view last loaded, and whether a new screen was started. The manager is one shared
 * instance, so the stack sizes asserted here count every screen the test itself opened.
 */
package com.elvalix.nurse.android.aunt.view.manager;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.view.web.WebActivity;

import com.elvalix.nurse.android.aunt.AppDriver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityManagerTest extends AppDriver {

    private final ActivityManager manager = ActivityManager.getInstance();

    /** Opens a web page screen through WebActivity.start, as the app does. */
    private static WebActivity open(String page) {
        WebActivity.start(page, "http://127.0.0.1/" + page);
        return next(WebActivity.class);
    }

    private static String loadedUrl(WebActivity activity) {
        // The Robolectric shadow records the last URL handed to the web view, so a later load
        // through new extras replaces what it returns.
        return shadowOf((WebView) activity.findViewById(R.id.activity_web_webView)).getLastLoadedUrl();
    }

    @Test
    public void webPageOpensWithItsTitleAndUrl() {
        WebActivity web = open("help");

        Toolbar toolbar = web.findViewById(R.id.activity_web_toolbar);
        assertEquals("help", toolbar.getTitle());
        assertEquals("http://127.0.0.1/help", loadedUrl(web));
        assertEquals(1, manager.getActivityStack().size());
    }

    @Test
    public void startedScreensStackUpAndFinishTopLeavesTheLast() {
        WebActivity first = open("a");
        WebActivity second = open("b");
        assertEquals(2, manager.getActivityStack().size());
        assertEquals(second, manager.getActivityStack().getLast());

        manager.finishTopActivity();
        assertTrue(second.isFinishing());
        // Finishing the top screen a second time leaves the only remaining screen running and
        // still on the stack, so the manager keeps its last screen.
        manager.finishTopActivity();
        assertFalse(first.isFinishing());
        assertEquals(1, manager.getActivityStack().size());
    }

    @Test
    public void reuseFinishesTheScreensAboveAndHandsOnTheNewExtras() {
        WebActivity first = open("a");
        WebActivity second = open("b");

        Bundle extras = new Bundle();
        extras.putString("URL", "http://127.0.0.1/c");
        // With reuse set, the lowest WebActivity is kept and everything above it finishes. The new
        // URL extra reaches the kept screen, so it loads page c, and no activity start is
        // recorded.
        ActivityManager.builder().setTargetClass(WebActivity.class).setReuseExisting(true).setExtras(extras).start();

        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
        assertEquals("http://127.0.0.1/c", loadedUrl(first));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void clearTaskFinishesEveryScreenBelowTheNewOne() {
        WebActivity first = open("a");
        WebActivity second = open("b");

        Bundle extras = new Bundle();
        extras.putString("TITLE", "c");
        ActivityManager.builder().setTargetClass(WebActivity.class).setExtras(extras).setClearTask(true).start();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // Clearing the task finishes both older screens while the newly started one stays alive.
        WebActivity third = next(WebActivity.class);
        assertFalse(third.isFinishing());
    }
}
