/*
 * Drives the cancel-order, grab-alert and grab-failure dialogs on a settings screen and checks
 * what each one hands its listener. Each test builds a dialog with a Listener that records into
 * heard, taps the dialog's views through the screen, and compares heard with the expected
 * sequence. The cancel and grab dialogs are shown a second time after the first tap closes them,
 * so the same instance must be able to show again.
 */
package com.elvalix.nurse.android.aunt.view.order.dialog;

import android.app.Activity;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.view.my.SetActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order dialogs that no screen uses yet, through their public calls on a screen of the app. */
public class OrderDialogsTest extends AppDriver {
    private Activity screen;
    /**
     * Filled in tap order by Listener and by the failure dialog's lambda; JUnit makes a new
     * instance for each test, so every test starts with it empty.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void openAScreen() {
        screen = launch(SetActivity.class, null);
    }

    /** Writes down what the cancel and grab dialogs hand on. */
    private class Listener implements CancelOrderDialog.Listener, GrabOrderAlertDialog.Listener {
        @Override
        public void onConfirm(String reason) {
            heard.add(reason);
        }

        @Override
        public void onYes() {
            heard.add("yes");
        }

        @Override
        public void onCancel() {
            heard.add("cancel");
        }
    }

    /**
     * performClick returns true only when a click listener ran, so a view that the dialog never
     * wired fails here.
     */
    private void tap(int id) {
        assertTrue(screen.findViewById(id).performClick());
    }

    @Test
    public void theCancelDialogHandsOnTheChosenReasonOrTheCancel() {
        CancelOrderDialog dialog = CancelOrderDialog.create(screen).setListener(new Listener());
        dialog.show();
        // Choosing the third reason before confirming makes its text the value handed to
        // onConfirm, which is the first entry expected in heard.
        screen.findViewById(R.id.view_cancel_order_dialog_reason3).performClick();
        tap(R.id.view_cancel_order_dialog_sureTv);
        // The dialog's views are reached through the screen, so they sit in its view tree; null
        // after the confirm tap means the dialog has taken them out.
        assertNull(screen.findViewById(R.id.view_cancel_order_dialog_sureTv));
        dialog.show();
        tap(R.id.view_cancel_order_dialog_cancelTv);
        assertEquals(Arrays.asList("客户要求取消", "cancel"), heard);
    }

    @Test
    public void theGrabAlertHandsOnYesOrCancel() {
        GrabOrderAlertDialog dialog = GrabOrderAlertDialog.create(screen).setListener(new Listener());
        dialog.show();
        tap(R.id.view_grab_order_alert_dialog_yesTv);
        assertNull(screen.findViewById(R.id.view_grab_order_alert_dialog_yesTv));
        dialog.show();
        tap(R.id.view_grab_order_alert_dialog_cancelTv);
        assertEquals(Arrays.asList("yes", "cancel"), heard);
    }

    @Test
    public void theGrabFailureClosesOnContinue() {
        GrabOrderFailDialog.create(screen).setListener(() -> heard.add("continue")).show();
        tap(R.id.view_grab_order_fail_dialog_continueTv);
        assertEquals(Arrays.asList("continue"), heard);
        assertNull(screen.findViewById(R.id.view_grab_order_fail_dialog_continueTv));
    }
}
