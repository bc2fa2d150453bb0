/*
 * Checks the personal page, the profile, the picture and video screens and the invitation list
 * against the stub server's seeded aunt. Helpers chain the navigation: myPage logs in and opens
 * the personal page, and profile goes one step further. Each helper waits until seeded text has
 * arrived before handing the screen on. assertOpens taps a row and checks which screen it
 * launched, then closes that screen so the next tap starts from the same place. assertPictures
 * checks which picture slots show and what the photo viewer opens on.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.view.my.account.MyAccountActivity;
import com.elvalix.nurse.android.aunt.view.my.picture.AuntVideoActivity;
import com.elvalix.nurse.android.aunt.view.my.picture.CertificatePictureActivity;
import com.elvalix.nurse.android.aunt.view.my.picture.LifePictureActivity;
import com.elvalix.nurse.android.aunt.view.user.modifypwd.ModifyPwdActivity;
import com.elvalix.nurse.android.aunt.widget.darg.DragPhotoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyPageTest extends AppDriver {

    private MyActivity myPage() {
        click(logIn(), R.id.activity_first_myInfoLayout);
        MyActivity my = next(MyActivity.class);
        // Waiting on the seeded name lets callers start only after the server's answer has filled
        // the page, not on the empty layout.
        waitFor("the aunt", () -> texts(my.getWindow().getDecorView()).contains("王秀英"));
        return my;
    }

    private AuntInfoActivity profile() {
        click(myPage(), R.id.activity_my_infoLayout);
        AuntInfoActivity info = next(AuntInfoActivity.class);
        waitFor("the profile", () -> texts(info.getWindow().getDecorView()).contains("姓名：王秀英"));
        return info;
    }

    /**
     * Finishing the opened screen and idling returns to from, so several calls can run one after
     * another on the same screen.
     */
    private static void assertOpens(Activity from, int row, Class<? extends Activity> screen) {
        click(from, row);
        Activity opened = next();
        assertEquals(screen, opened.getClass());
        opened.finish();
        idle();
    }

    @Test
    public void myPageShowsTheAuntAndItsRowsOpenTheirScreensAndDialService() {
        MyActivity my = myPage();
        // These three figures all come from the seed; checking them together shows the page filled
        // its summary fields.
        assertTrue(texts(my.getWindow().getDecorView()).containsAll(Arrays.asList("2", "1280.50", "5")));
        assertOpens(my, R.id.activity_my_infoLayout, AuntInfoActivity.class);
        assertOpens(my, R.id.activity_my_accountLayout, MyAccountActivity.class);
        assertOpens(my, R.id.activity_my_inviteLayout, RecommendActivity.class);
        assertOpens(my, R.id.activity_my_modifyPwdLayout, ModifyPwdActivity.class);
        // The settings screen is reached through the options menu rather than a row, so it is
        // opened through the activity shadow and then closed like the rows.
        shadowOf(my).clickMenuItem(R.id.my_info_set);
        next(SetActivity.class).finish();
        idle();
        click(my, R.id.activity_my_kefuLayout);
        // Tapping the service row asks for confirmation first; the positive button leads to the
        // dial intent whose data is the tel: URI checked below.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("tel:4008001234", started().getDataString());
    }

    @Test
    public void theProfileShowsTheBasicInformationIntroAndSkillsAndOpensPicturesAndVideo() {
        AuntInfoActivity info = profile();
        List<String> texts = texts(info.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("服务：5单", "客服经理：张经理", "钟点工、育婴保姆", "河北",
                "汉族", "已婚", "48", "属马", "天秤座", "北京市", "高中", "8年", "普通话", "160", "55", "月休4天",
                "做事细心，擅长家常菜和照顾老人。")));
        // Skills are laid out as separate views in the flexbox, so their texts come back as a list
        // in seed order.
        assertEquals(Arrays.asList("做饭", "保洁", "护理老人"), texts(info.findViewById(R.id.activity_aunt_info_flexboxLayout)));
        assertOpens(info, R.id.activity_aunt_info_picLayout, CertificatePictureActivity.class);
        assertOpens(info, R.id.activity_aunt_info_lifePicLayout, LifePictureActivity.class);
        assertOpens(info, R.id.activity_aunt_info_videoLayout, AuntVideoActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHeadPhotoIsRoundAlsoWhenItDecodesAtTheAskedSize() {
        // the seeded 120 px photo decodes at half its size, the 60 px that the profile asks for
        ImageView head = (ImageView) profile().findViewById(R.id.activity_aunt_info_headIV);
        waitFor("the head photo", () -> head.getDrawable() != null);
        Drawable shown = head.getDrawable();
        // The photo may be shown through a crossfade, whose layer 1 holds the loaded image;
        // otherwise the drawable is the image itself.
        if (shown instanceof TransitionDrawable) {
            shown = ((TransitionDrawable) shown).getDrawable(1);
        }
        Bitmap photo = ((GlideBitmapDrawable) shown.getCurrent()).getBitmap();
        // A width of 60 shows the bitmap was decoded at the asked size. The transparent corner
        // pixel and the opaque centre pixel at (30, 30) then show the round crop was applied to
        // that smaller bitmap.
        assertEquals(60, photo.getWidth());
        assertEquals(Color.TRANSPARENT, photo.getPixel(0, 0));
        assertEquals(255, Color.alpha(photo.getPixel(30, 30)));
    }

    @Test
    public void theBasicInformationShowsWithoutSkills() {
        // Removing skills from the seed before opening the profile checks that the rest of the
        // information still renders without that list.
        seededAunt().remove("skills");
        AuntInfoActivity info = profile();
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("钟点工、育婴保姆", "做事细心，擅长家常菜和照顾老人。")));
    }

    private void assertPictures(Activity screen, int[] slots, int shown, int tapped) {
        // Waiting on the first slot covers the load. After it, every slot below shown must be
        // visible and every one from shown on hidden.
        waitFor("the pictures", () -> screen.findViewById(slots[0]).getVisibility() == View.VISIBLE);
        for (int i = 0; i < slots.length; i++) {
            // With shown 9 and nine slots, i runs 0 to 8 and every check expects a visible slot.
            assertEquals(i < shown, screen.findViewById(slots[i]).getVisibility() == View.VISIBLE);
        }
        click(screen, slots[tapped]);
        DragPhotoActivity photo = next(DragPhotoActivity.class);
        ViewPager pager = (ViewPager) photo.findViewById(R.id.activity_drag_photo_viewPager);
        // The viewer gets one page per shown picture and opens on the tapped index, so tapping
        // slot 8 with nine shown must land on page 8.
        assertEquals(shown, pager.getAdapter().getCount());
        assertEquals(tapped, pager.getCurrentItem());
    }

    @Test
    public void certificateAndLifePicturesShowUpToNineAndATapOpensThatPhoto() {
        for (String pictures : new String[]{"certificates", "lifePictures"}) {
            // Padding each list to ten entries leaves one more picture than the nine slots, so the
            // checks below prove the screens stop at nine.
            while (seededAunt().withArray(pictures).size() < 10) {
                seededAunt().withArray(pictures).add("/files/life1.png");
            }
        }
        AuntInfoActivity info = profile();
        click(info, R.id.activity_aunt_info_picLayout);
        assertPictures(next(CertificatePictureActivity.class), new int[]{R.id.activity_certificate_picture_image1,
                R.id.activity_certificate_picture_image2, R.id.activity_certificate_picture_image3,
                R.id.activity_certificate_picture_image4, R.id.activity_certificate_picture_image5,
                R.id.activity_certificate_picture_image6, R.id.activity_certificate_picture_image7,
                R.id.activity_certificate_picture_image8, R.id.activity_certificate_picture_image9}, 9, 8);
        click(info, R.id.activity_aunt_info_lifePicLayout);
        assertPictures(next(LifePictureActivity.class), new int[]{R.id.activity_life_picture_image1,
                R.id.activity_life_picture_image2, R.id.activity_life_picture_image3,
                R.id.activity_life_picture_image4, R.id.activity_life_picture_image5,
                R.id.activity_life_picture_image6, R.id.activity_life_picture_image7,
                R.id.activity_life_picture_image8, R.id.activity_life_picture_image9}, 9, 8);
    }

    @Test
    public void theVideoPlaysItsAddressOrShowsThatThereIsNone() {
        AuntInfoActivity info = profile();
        click(info, R.id.activity_aunt_info_videoLayout);
        AuntVideoActivity video = next(AuntVideoActivity.class);
        VideoView view = (VideoView) video.findViewById(R.id.activity_aunt_video_videoView);
        // The shadow's URI stays null until the screen has set the address from the server's
        // answer, so this waits on the load.
        waitFor("the video", () -> shadowOf(view).getVideoURIString() != null);
        assertTrue(shadowOf(view).getVideoURIString().endsWith("/files/intro.mp4"));
        video.finish();
        idle();

        // With videoUrl removed, reopening the screen must show the no-data layout instead of a
        // video.
        seededAunt().remove("videoUrl");
        click(info, R.id.activity_aunt_info_videoLayout);
        AuntVideoActivity none = next(AuntVideoActivity.class);
        waitFor("no video", () -> none.findViewById(R.id.activity_aunt_video_noDataLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void invitationsShowTheTotalsAndTheInvitedAuntsAndTheWaitEnds() {
        click(myPage(), R.id.activity_my_inviteLayout);
        RecommendActivity invite = next(RecommendActivity.class);
        RecyclerView list = (RecyclerView) invite.findViewById(R.id.activity_recommend_recyclerView);
        // Both conditions are awaited because the list and the total are filled separately; 105.00
        // is the sum of the two invitees' 50.00 and 55.00.
        waitFor("the invitations", () -> list.getAdapter().getItemCount() == 2
                && texts(invite.findViewById(R.id.activity_recommend_moneyNum)).contains("105.00"));
        List<String> texts = texts(invite.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("105.00", "2", "孙丽华", "2026-10-20", "0", "50.00",
                "赵春梅", "2026-09-12", "1", "55.00")));
        // The loading wait must have ended once the list is filled.
        assertFalse(waiting(invite.getWindow().getDecorView()));

        ShadowToast.reset();
        // A pull up with both invitees already shown ends in the last-page toast.
        pull(invite, R.id.activity_recommend_pullToRefreshLayout, -1500);
        assertEquals("已经到最后一页了", ShadowToast.getTextOfLatestToast());
        // Clearing invitedBy on one invitee leaves a single row after the pull-down reload.
        server.auntByPhone("13700137000").put("invitedBy", "");
        pull(invite, R.id.activity_recommend_pullToRefreshLayout, 1500);
        waitFor("the reload", () -> list.getAdapter().getItemCount() == 1);

        // a second page that could not load offline loads on the next pull up
        for (int i = 0; i < 11; i++) {
            // Each copy keeps the remaining invitee's fields under a new auntId from A190 to
            // A1910. With the one invitee left, that makes 12: ten on page one and two on page
            // two.
            server.state.withArray("aunts").add(server.auntByPhone("13600136000").deepCopy().put("auntId", "A19" + i));
        }
        pull(invite, R.id.activity_recommend_pullToRefreshLayout, 1500);
        waitFor("page one", () -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        idle();
        // The offline pull up for page two fails; the following online pull up must still request
        // it, which the count of 12 proves.
        offline(() -> pull(invite, R.id.activity_recommend_pullToRefreshLayout, -1500));
        pull(invite, R.id.activity_recommend_pullToRefreshLayout, -1500);
        waitFor("page two", () -> list.getAdapter().getItemCount() == 12);
    }
}
