/*
 * Walks the launch path from the splash screen: the guide on first launch, login afterwards, the
 * home screen for a saved user, and the two-press exit on login. Tests set UserSession values
 * before launching the splash, because the screen it opens depends on them.
 */
package com.elvalix.nurse.android.aunt.view.splash;

import android.support.v4.view.ViewPager;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.model.LoginResModel;
import com.elvalix.nurse.android.aunt.view.first.FirstActivity;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.navigation.NavigationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppDriver {

    @Test
    public void firstLaunchShowsTheGuideThenLoginAndLaterLaunchesGoStraightToLogin() {
        SplashActivity splash = launch(SplashActivity.class, null);
        NavigationActivity guide = next(NavigationActivity.class);
        assertTrue(splash.isDestroyed());

        ((ViewPager) guide.findViewById(R.id.activity_navigation_view_pager)).setCurrentItem(2);
        // The enter button sits on the third guide page, index 2, so the pager is moved there
        // before the click.
        click(guide, R.id.view_navigation_enter_appBtn);
        next(LoginActivity.class);
        assertTrue(guide.isDestroyed());
        // Entering the app clears the first-launch flag, which is why the second splash launch
        // skips the guide.
        assertFalse(UserSession.getInstance().isFirstLaunch());

        launch(SplashActivity.class, null);
        next(LoginActivity.class);
    }

    @Test
    public void savedUserGoesFromSplashToTheHomeScreen() {
        UserSession.getInstance().setFirstLaunch(false);
        LoginResModel user = new LoginResModel();
        user.auntId = "A1001";
        user.alias = "aunt_A1001";
        UserSession.getInstance().saveLoginInfo(user);

        launch(SplashActivity.class, null);
        next(FirstActivity.class);
    }

    @Test
    public void backTwiceOnTheLoginScreenClosesEveryScreenOnceOnlyWarns() {
        UserSession.getInstance().setFirstLaunch(false);
        launch(SplashActivity.class, null);
        LoginActivity login = next(LoginActivity.class);

        login.onBackPressed();
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
        // The first back only shows the warning toast and leaves the screen open.
        assertFalse(login.isFinishing());

        login.onBackPressed();
        // idle lets the finish requested by the second back run before the destroyed check.
        idle();
        assertTrue(login.isDestroyed());
    }
}
