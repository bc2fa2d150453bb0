/*
 * Exercises the logged-in home screen against the server state held by AppDriver. Each test logs
 * in and then changes `server.state` through `seededAunt()` or the messages array. It then drives
 * the UI with clicks, pulls and dialog answers, and checks both the views and the server-side
 * fields the app writes back. Because server replies arrive asynchronously, checks that follow a
 * request go through waitFor rather than a direct assertion.
 */
package com.elvalix.nurse.android.aunt.view.first;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.view.msg.MsgActivity;
import com.elvalix.nurse.android.aunt.view.msg.MsgDetailActivity;
import com.elvalix.nurse.android.aunt.view.my.MyActivity;
import com.elvalix.nurse.android.aunt.view.my.account.MyAccountActivity;
import com.elvalix.nurse.android.aunt.view.order.center.OrderCenterActivity;
import com.elvalix.nurse.android.aunt.view.order.grab.center.GrabOrderActivity;
import com.elvalix.nurse.android.aunt.view.web.WebActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppDriver {

    /**
     * Location counts as started once any listener is registered with the shadowed
     * LocationManager; an app that never requested updates leaves the list empty.
     */
    private boolean locating() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        return !shadowOf(manager).getLocationUpdateListeners().isEmpty();
    }

    /**
     * The seeded aunt begins with 5 finished orders, a 1280.50 balance, 3 unread messages and the
     * idle state.
     */
    @Test
    public void theDashboardShowsWhatTheServerHoldsOnOpeningAndOnPullAndATapOpensTheMessage() {
        FirstActivity first = logIn();
        assertEquals("已完成5单 可提现1280.50元", text(first, R.id.view_first_head_numTV));
        assertEquals("3", text(first, R.id.activity_first_msgTV));
        assertEquals("空闲中", text(first, R.id.view_first_head_workStateTV));
        assertEquals(View.VISIBLE, first.findViewById(R.id.activity_first_startGrabIV).getVisibility());
        assertEquals(3, rows(list(first, R.id.activity_first_listView)));
        assertTrue(texts(first.findViewById(R.id.activity_first_listView)).contains("系统通知12"));

        // The server record is changed after the first load, so only a successful refresh can make
        // the header read 99.00 and the working state (workStatus 1).
        seededAunt().put("accountOver", "99.00").put("workStatus", 1);
        pull(first, R.id.activity_first_pullRefresh, 1500);
        waitFor("the new balance", () -> text(first, R.id.view_first_head_numTV).equals("已完成5单 可提现99.00元"));
        assertEquals("工作中", text(first, R.id.view_first_head_workStateTV));

        // Tapping the first row opens message 12, the newest one, which the first load showed.
        RecyclerView list = (RecyclerView) first.findViewById(R.id.activity_first_listView);
        list.getChildAt(0).performClick();
        MsgDetailActivity detail = next(MsgDetailActivity.class);
        waitFor("the message", () -> text(detail, R.id.activity_msg_detail_msg).equals("您好，第12条通知：请按时上门服务并保持电话畅通。"));
        detail.onBackPressed();
        // Reading the message lowers the unread badge from 3 to 2 once home is back in front.
        waitFor("one message fewer unread", () -> text(first, R.id.activity_first_msgTV).equals("2"));
    }

    /**
     * Turning grabbing on shows the grab panel with the 16 waiting orders and writes
     * grabSingleStatus 1 to the server; the stop control sets it back to 0 and brings back the
     * start icon.
     */
    @Test
    public void theGrabSwitchTurnsGrabbingOnWithTheWaitingCountAndOff() {
        FirstActivity first = logIn();
        click(first, R.id.activity_first_startGrabIV);
        waitFor("grabbing", () -> first.findViewById(R.id.activity_first_grabStateLayout).getVisibility() == View.VISIBLE);
        assertEquals("16单待抢", text(first, R.id.activity_first_waitGrabNumTv));
        assertEquals(1, seededAunt().path("grabSingleStatus").asInt());

        click(first, R.id.activity_first_stopGrabView);
        waitFor("not grabbing", () -> first.findViewById(R.id.activity_first_startGrabIV).getVisibility() == View.VISIBLE);
        assertEquals(0, seededAunt().path("grabSingleStatus").asInt());
    }

    @Test
    public void theWorkStateDialogSetsTheStateOnTheServer() {
        // an aunt whose state was never set is idle
        seededAunt().remove("workStatus");
        FirstActivity first = logIn();
        assertEquals("空闲中", text(first, R.id.view_first_head_workStateTV));
        // In the state list, the first item selects working (workStatus 1) and the second, used
        // below, selects idle (0); the choice reaches the server only after the positive button
        // confirms it.
        click(first, R.id.view_first_head_workStateTV);
        ((AlertDialog) dialog()).getListView().performItemClick(null, 0, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("working", () -> text(first, R.id.view_first_head_workStateTV).equals("工作中"));
        assertEquals(1, seededAunt().path("workStatus").asInt());

        click(first, R.id.view_first_head_workStateTV);
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("idle", () -> text(first, R.id.view_first_head_workStateTV).equals("空闲中"));
        assertEquals(0, seededAunt().path("workStatus").asInt());
    }

    /**
     * Fine location is granted before login, so home can start location updates at once without
     * asking.
     */
    @Test
    public void openingHomeResumesPushBindsTheAliasOnceAndStartsLocatingWithPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        logIn();
        assertTrue(UserSession.getInstance().isAliasSet());
        android.content.SharedPreferences push = RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        // The push alias is "aunt_" followed by the logged-in aunt's id A1001.
        assertEquals("aunt_A1001", push.getString("alias", null));
        // A default of true means the assertion also fails if the flag was never written, so
        // resuming push must store false explicitly.
        assertFalse(push.getBoolean("stopped", true));
        assertTrue(locating());
    }

    /**
     * Only storage is granted, so home cannot locate and instead shows a dialog whose message
     * starts with the location-failure text.
     */
    @Test
    public void withoutLocationPermissionTheSettingsOpenAndReturningWithItLocatesButDownloadsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FirstActivity first = logIn();
        // All shown dialogs are scanned and the last one with a matching message is kept; if none
        // matches, the cast below fails the test with a null.
        Iterator<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().iterator();
        android.app.Dialog locationDialog = null;
        while (dialogs.hasNext()) {
            android.app.Dialog dialog = dialogs.next();
            TextView message = (TextView) dialog.findViewById(android.R.id.message);
            if (message != null && message.getText().toString().startsWith("定位失败")) {
                locationDialog = dialog;
            }
        }
        // performClick returns true only when the positive button has a click listener, and that
        // listener must open the app details settings.
        assertTrue(((android.app.AlertDialog) locationDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        Intent settings = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertFalse(locating());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Settings reports a cancelled result, so the newly granted permission alone must make
        // home recheck and start locating.
        shadowOf(first).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(locating());
        // Returning from settings must not also start the update download.
        assertFalse(ShadowToast.showedToast("正在下载新版本"));
    }

    @Test
    public void homeOffersTheUpdateAndDownloadsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FirstActivity first = logIn();
        // The update dialog's context is unwrapped through its ContextWrapper layers to the owning
        // activity, so only an offer shown by home, and not one left by another screen, passes.
        waitFor("home's update offer", () -> {
            android.content.Context context = dialogSaying("1. 抢单列表支持按工种筛选\n2. 修复已知问题").getContext();
            while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            return context == first;
        });
        answer(DialogInterface.BUTTON_POSITIVE);
        // The download finishes asynchronously, so the test waits for any started activity before
        // it reads the installer intent.
        waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", started().getType());
    }

    @Test
    public void homesDoorsOpenTheirScreensAndBackTwiceExits() {
        FirstActivity first = logIn();
        // The controls and the expected screens are paired by index, so both arrays must keep the
        // same length and order.
        int[] doors = {R.id.activity_first_msgNumLayout, R.id.activity_first_toolbar_helpTV, R.id.view_first_head_dateLayout,
                R.id.activity_first_myOrderLayout, R.id.activity_first_myInfoLayout, R.id.activity_first_enterGrabIV};
        Class<?>[] screens = {MsgActivity.class, WebActivity.class, MyAccountActivity.class, OrderCenterActivity.class,
                MyActivity.class, GrabOrderActivity.class};
        for (int i = 0; i < doors.length; i++) {
            click(first, doors[i]);
            Activity screen = next();
            assertEquals(screens[i], screen.getClass());
            // Each opened screen is finished and the looper idled, so home is in front again
            // before the next click.
            screen.finish();
            idle();
        }
        // The first back press only shows the exit hint; the second one, sent right after, must
        // destroy home.
        first.onBackPressed();
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
        first.onBackPressed();
        idle();
        assertTrue(first.isDestroyed());
    }

    /**
     * Empties the server's messages array in place, node by node through its iterator, so later
     * list requests find no messages.
     */
    private void removeMessages() {
        Iterator<JsonNode> all = server.state.withArray("messages").elements();
        while (all.hasNext()) {
            all.next();
            all.remove();
        }
    }

    /**
     * The server holds 12 messages and pages them 10 at a time: pulling up at row 9 adds the last
     * 2, and pulling up again at row 11 has nothing left to load and shows the end-of-list toast.
     */
    @Test
    public void messagesPageOnPullUpUntilTheLastReloadOnPullDownAndAnEmptyFirstPageShowsNoMessages() {
        click(logIn(), R.id.activity_first_msgNumLayout);
        MsgActivity messages = next(MsgActivity.class);
        waitFor("the first page", () -> rows(list(messages, R.id.activity_msg_recyclerView)) == 10);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.activity_msg_recyclerView);
        // The list is scrolled to its last row before each upward pull, so the pull happens at the
        // bottom of the list.
        list.scrollToPosition(9);
        idle();
        pull(messages, R.id.activity_msg_pullToRefresh, -1500);
        waitFor("the second page", () -> rows(list(messages, R.id.activity_msg_recyclerView)) == 12);
        list.scrollToPosition(11);
        idle();
        // Clearing the toasts ensures that the toast read below comes from this pull alone.
        ShadowToast.reset();
        pull(messages, R.id.activity_msg_pullToRefresh, -1500);
        assertEquals("已经到最后了～～", ShadowToast.getTextOfLatestToast());

        list.scrollToPosition(0);
        idle();
        pull(messages, R.id.activity_msg_pullToRefresh, 1500);
        // Pulling down reloads only the first page, so the row count drops from 12 back to 10.
        waitFor("page one again", () -> rows(list(messages, R.id.activity_msg_recyclerView)) == 10);
        removeMessages();
        pull(messages, R.id.activity_msg_pullToRefresh, 1500);
        waitFor("the empty layout", () -> messages.findViewById(R.id.activity_first_noMsgLayuot).getVisibility() == View.VISIBLE);
    }

    /**
     * After each failed offline pull, the next online pull must still refresh, which shows that a
     * failure does not leave the refresh stuck.
     */
    @Test
    public void pullsThatEndOfflineLeaveHomeAndTheMessagesWorking() {
        FirstActivity first = logIn();
        ShadowToast.reset();
        offline(() -> pull(first, R.id.activity_first_pullRefresh, 1500));
        // An offline pull on home reports the network-check toast.
        assertEquals("请检查您的网络状态", ShadowToast.getTextOfLatestToast());
        seededAunt().put("accountOver", "7.00");
        pull(first, R.id.activity_first_pullRefresh, 1500);
        waitFor("the new balance", () -> text(first, R.id.view_first_head_numTV).equals("已完成5单 可提现7.00元"));

        click(first, R.id.activity_first_msgNumLayout);
        MsgActivity messages = next(MsgActivity.class);
        waitFor("the first page", () -> rows(list(messages, R.id.activity_msg_recyclerView)) == 10);
        list(messages, R.id.activity_msg_recyclerView).scrollToPosition(9);
        idle();
        // Having failed offline, the same pull-up at row 9 must still load the last 2 rows once
        // the app is back online.
        offline(() -> pull(messages, R.id.activity_msg_pullToRefresh, -1500));
        pull(messages, R.id.activity_msg_pullToRefresh, -1500);
        waitFor("the second page", () -> rows(list(messages, R.id.activity_msg_recyclerView)) == 12);
        list(messages, R.id.activity_msg_recyclerView).scrollToPosition(0);
        idle();
        // After an offline pull-down, clearing the server's messages and pulling again must switch
        // to the empty-list layout.
        offline(() -> pull(messages, R.id.activity_msg_pullToRefresh, 1500));
        removeMessages();
        pull(messages, R.id.activity_msg_pullToRefresh, 1500);
        waitFor("the empty layout", () -> messages.findViewById(R.id.activity_first_noMsgLayuot).getVisibility() == View.VISIBLE);
    }
}
