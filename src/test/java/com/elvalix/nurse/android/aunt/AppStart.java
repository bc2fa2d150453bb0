/*
 * Drives the app's normal cold start, beginning with the launcher screen resolved from the
 * manifest, and prints whatever screen the app settles on. It leaves assertions to the other tests
 * and exists to show the screen that waits for the user.
 */
package com.elvalix.nurse.android.aunt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Starts the app in its host here (README: mvn -q test -Dtest=AppStart): the replacement server,
 * then the manifest's launcher screen, following the app's own start until it waits for the user.
 * Prints that screen's name and the texts it shows.
 */
public class AppStart extends AppDriver {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        // The loop ends only after 40 rounds of 25 ms, about one second, in which next() returns
        // no new activity; each newly started screen resets the count, so a chain of redirects is
        // followed to its end.
        for (int quiet = 0; quiet < 40; quiet++) {
            Activity started = next();
            if (started != null) {
                screen = started;
                quiet = 0;
            }
            Thread.sleep(25);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // When the final screen shows only images, the list is empty and the placeholder line is
        // printed instead.
        List<String> texts = texts(screen.getWindow().getDecorView());
        System.out.println(texts.isEmpty() ? "  (no text: pictures only)" : "  " + String.join("\n  ", texts));
        // A dialog may sit over the final screen, such as a permission or update prompt; its texts
        // are printed only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:\n  " + String.join("\n  ", texts(dialog.getWindow().getDecorView())));
        }
    }
}
