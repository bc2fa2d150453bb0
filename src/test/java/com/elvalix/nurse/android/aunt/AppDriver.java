/*
 * Base for Robolectric tests that drive the real screens against a StubServer. It keeps its own
 * stack of activity controllers and imitates the platform: launch stops the screen below, next
 * turns the Intent the app asked for into a running screen, and idle runs the main looper,
 * destroys finishing screens and resumes the one left on top. waitFor repeats idle with short
 * sleeps, so server answers arriving on other threads get delivered. The remaining helpers type,
 * tap, pull and read views, dialogs and toasts. The static collections persist between tests, so
 * startServer resets them and the session first.
 */
package com.elvalix.nurse.android.aunt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.view.first.FirstActivity;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.splash.SplashActivity;
import com.elvalix.nurse.android.aunt.widget.WaitingView;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as the platform would: starts the screens the app asks for, destroys the ones it
 * finishes, and runs the main looper while the replacement server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppDriver {
    /**
     * Controllers of the live screens, bottom first; the last one is the top screen.
     */
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Screens stopped because another covered them; idle restarts the top screen only when it is
     * in this set.
     */
    private static final Set<Activity> stopped = new HashSet<>();
    /**
     * Started fresh before each test and stopped after it.
     */
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        // the app's users and the seeded times are in China
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Joda-Time keeps its own default zone, separate from the JVM's, so both are set.
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Shanghai"));
        controllers.clear();
        stopped.clear();
        // The app's screen stack is static too, and would otherwise keep screens from an earlier
        // test.
        ActivityManager.getInstance().getActivityStack().clear();
        // The singleton outlives a single test, so its cached fields are reloaded from the
        // preferences this test starts with.
        UserSession.getInstance().refresh();
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts a screen over the one on top, which stops meanwhile, as the platform does. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<? extends Activity> below = controllers.isEmpty() ? null : controllers.get(controllers.size() - 1);
        // A screen that is already finishing is skipped here, because idle destroys it instead.
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        // setup creates, starts and resumes the new screen between the lower screen's pause and
        // its stop, in the platform's order.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
            stopped.add(below.get());
        }
        controllers.add(controller);
        // Runs what onCreate and onResume posted before the caller gets the screen.
        idle();
        return controller.get();
    }

    /** What the app last asked the platform to start, or null. */
    public static Intent started() {
        idle();
        // getNextStartedActivity removes the Intent it returns, so each started screen is handed
        // out only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates the screen the app asked the platform for, or gives null when it asked for none. */
    public static Activity next() {
        Intent intent = started();
        if (intent == null) {
            return null;
        }
        try {
            // The class is looked up from the Intent's component, so the Intent must name one.
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T next(Class<T> type) {
        Activity activity = next();
        assertNotNull("no screen was started", activity);
        assertTrue("started " + activity.getClass().getSimpleName(), type.isInstance(activity));
        return type.cast(activity);
    }

    /** Runs what is due on the main looper, destroys the screens that were finished and brings back the one on top. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Iterates over a copy, because finished controllers are removed from the list inside the
        // loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                // A finishing screen still passes through pause and stop before destroy, as it
                // would on a device.
                controller.pause().stop().destroy();
                controllers.remove(controller);
                stopped.remove(activity);
            }
        }
        // remove returns true only for a screen that was stopped, so a top screen that is already
        // resumed is not resumed twice.
        if (!controllers.isEmpty() && stopped.remove(controllers.get(controllers.size() - 1).get())) {
            controllers.get(controllers.size() - 1).restart().resume();
            // Runs what the restarted screen posted while it resumed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds, while the server answers. */
    public static void waitFor(String what, java.util.concurrent.Callable<Boolean> condition) {
        try {
            // 200 rounds with a 25 ms sleep each give about five seconds before the wait fails.
            for (int i = 0; i < 200; i++) {
                idle();
                if (condition.call()) {
                    return;
                }
                // The sleep gives the server and network threads time to answer. Their callbacks
                // land on the main looper, which the next idle runs.
                Thread.sleep(25);
            }
        } catch (Exception e) {
            // Any exception from the condition, including an interrupted sleep, becomes a test
            // failure.
            throw new AssertionError(e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the server answered and the app asked for the next screen, then creates it. */
    public static <T extends Activity> T waitForNext(Class<T> type) {
        // peek leaves the Intent in place, so next can still take it.
        waitFor(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    /** Starts the app from the launcher with a known install: the login screen opens. */
    public static LoginActivity loginScreen() {
        // The flag is written before the splash screen starts, so the splash screen reads a launch
        // that is not the first.
        UserSession.getInstance().setFirstLaunch(false);
        launch(SplashActivity.class, null);
        return next(LoginActivity.class);
    }

    /** Starts the app from the launcher with a known install and logs in with the seeded account. */
    public static FirstActivity logIn() {
        LoginActivity login = loginScreen();
        type(login, R.id.activity_login_phoneEdit, "13800138000");
        type(login, R.id.activity_login_pwdEdit, "abc123");
        click(login, R.id.activity_login_btnLogin);
        FirstActivity first = waitForNext(FirstActivity.class);
        // The dashboard count and the system configuration both come from the server, so login
        // counts as finished only when the count view shows one text and systemConfig is set.
        waitFor("the dashboard and the configuration",
                () -> texts(first.findViewById(R.id.view_first_head_numTV)).size() == 1 && first.systemConfig != null);
        return first;
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the dialog shown last says this, and gives it. */
    public static Dialog dialogSaying(String message) {
        waitFor("a dialog saying " + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only dialogs with a platform message view can match; any other dialog keeps the wait
            // going.
            TextView text = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
            return text != null && dialog.isShowing() && text.getText().toString().equals(message);
        });
        return dialog();
    }

    /** A button of the alert shown last, built by the platform or by the support library. */
    public static Button button(int which) {
        Dialog dialog = dialog();
        // The two AlertDialog classes share no type, so each is cast separately; any other kind of
        // dialog fails the cast.
        return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
    }

    /** Taps a button of the alert shown last. */
    public static void answer(int which) {
        assertTrue(button(which).performClick());
        idle();
    }

    /** Taps a view and gives the message that the app shows for it, at once or once the server answered. */
    public static String toastOf(Activity activity, int id) {
        // Reset first, so a toast from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        click(activity, id);
        waitFor("a message", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Does something while the device has no network. */
    public static void offline(Runnable action) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes ApiClient report NONE for the length of the action; the
        // previous network is restored afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        action.run();
        shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    /** Drags a finger down (a positive distance) or up across a pull-to-refresh view and lets go. */
    public static void pull(Activity activity, int id, int distance) {
        pull(activity.findViewById(id), distance);
    }

    public static void pull(View view, int distance) {
        long now = SystemClock.uptimeMillis();
        // Starts at x 50, y 400 and moves in ten steps. With distance 300 the moves reach 430,
        // 460, up to 700, and the finger lifts at 700. Integer division rounds each step toward
        // zero, so a negative distance pulls up.
        int y = 400;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, y + distance * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, y + distance, 0));
        idle();
    }

    public static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /**
     * Sets the text without running the looper; the next click or idle delivers any work that was
     * posted.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether a waiting view covers this screen. */
    public static boolean waiting(View view) {
        // Depth-first search of the view tree for any WaitingView.
        if (view instanceof WaitingView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (waiting(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The seeded aunt who logs in, as the server holds her now. */
    protected ObjectNode seededAunt() {
        // Asks the server at call time, so the node reflects changes made during the test.
        return server.auntByPhone("13800138000");
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Scrolls a list to a row and gives the row's view. */
    public static View row(RecyclerView list, int position) {
        // Scrolling and then running the looper lays the row out, so a view holder exists for that
        // position.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts a screen shows, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are not VISIBLE are skipped together with all their children, and empty texts
        // are left out.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
