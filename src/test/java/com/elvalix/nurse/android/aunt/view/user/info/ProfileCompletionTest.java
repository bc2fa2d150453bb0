/*
 * Walks the profile screens: base information with its name, birthday, work types and head photo,
 * the native-place and nation lists, work skills, both sides of the ID card, and the review
 * screen. Photo flows are driven by answering each started request by hand. answerWithPicture
 * copies cert1.png to wherever a crop was told to write and returns RESULT_OK, and
 * shootWhileMadeAgain does the same across a recreated screen. MediaScan is registered under the
 * media store authority before each test so the platform's file scan gets an answer.
 */
package com.elvalix.nurse.android.aunt.view.user.info;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.AuditInfoActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.HeadImageActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.IDCardVerifyActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.InputNameActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.SelectListActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.WorkSkillActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.WorkTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileCompletionTest extends AppDriver {

    /**
     * The media store's file scan, which the platform asks before it hands a file address to the
     * camera: it answers with a media address, as a device's media store would.
     */
    public static class MediaScan extends ContentProvider {
        /**
         * Gives the same answer for every method and argument: one fixed media address under
         * EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        /**
         * Returning true marks the provider as created successfully.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void registerMediaScan() {
        // Registering under MediaStore.AUTHORITY routes the platform's media store calls to
        // MediaScan.
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
    }

    /**
     * The extras give a phone, a cash back of "50", which the tip checked in the first test
     * quotes, and type 1; the method returns only when nothing in the window is still waiting on
     * the configuration.
     */
    private BaseInfoActivity baseInfo() {
        Intent intent = new Intent().putExtra("phone", "13500135000").putExtra(BaseInfoActivity.CASH_BACK_KEY, "50")
                .putExtra("type", 1);
        BaseInfoActivity base = launch(BaseInfoActivity.class, intent);
        waitFor("the configuration", () -> !waiting(base.getWindow().getDecorView()));
        return base;
    }

    /** Answers the platform's last request for a result as the other app would, having written the file. */
    private static Intent answerWithPicture(Activity screen, File written, Intent data) throws Exception {
        // The request being answered is taken first because receiveResult must match the result to
        // it.
        Intent request = started();
        // null skips the write, for requests whose output the test does not check; otherwise
        // cert1.png replaces whatever is at the target path.
        if (written != null) {
            Files.copy(new File("stubs/files/cert1.png").toPath(), written.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, data);
        // idle lets the screen handle the result and start its next request, such as the crop,
        // before the test peeks at it.
        idle();
        return request;
    }

    /**
     * The crop is told where to write through the EXTRA_OUTPUT address, and its path is the file
     * checked or filled.
     */
    private static File output(Intent request) {
        return new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    @Test
    public void baseInformationShowsTheTipLoadsItsListsAndTakesEachRowsValue() {
        BaseInfoActivity base = baseInfo();
        assertTrue(texts(base.getWindow().getDecorView()).contains("您已获得50元现金红包，赶紧填写基础信息，用户才能找到你哦！"));

        click(base, R.id.activity_base_info_name);
        InputNameActivity name = next(InputNameActivity.class);
        type(name, R.id.activity_input_name_edit, "钱玉芬");
        click(name, R.id.activity_input_name_subBtn);
        assertEquals("钱玉芬", text(base, R.id.activity_base_info_nameTv));

        click(base, R.id.activity_base_info_bir);
        DatePickerDialog date = (DatePickerDialog) dialog();
        // DatePicker months count from zero, so month 4 is May and the row shows 1980, 05, 20.
        date.updateDate(1980, 4, 20);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1980年05月20日", text(base, R.id.activity_base_info_birTv));

        click(base, R.id.activity_base_info_work_type);
        WorkTypeActivity types = next(WorkTypeActivity.class);
        ViewGroup grid = (ViewGroup) types.findViewById(R.id.activity_work_type_content);
        List<String> names = texts(grid);
        assertEquals("[钟点工, 长期护理, 住家保姆, 育婴保姆, 养老保姆, 月嫂]", names.toString());
        // Four types are tapped, one over the limit of three, so the submit below is refused with
        // the limit message.
        for (String type : new String[]{"钟点工", "住家保姆", "月嫂", "育婴保姆"}) {
            find(grid, type).performClick();
        }
        assertEquals("最多只能选择3个", toastOf(types, R.id.activity_work_type_btnSub));
        // Tapping 住家保姆 again deselects it and leaves three; the row lists them in grid order, not
        // tap order, which is why 育婴保姆 comes before 月嫂.
        find(grid, "住家保姆").performClick();
        click(types, R.id.activity_work_type_btnSub);
        assertEquals("钟点工,育婴保姆,月嫂", text(base, R.id.activity_base_info_work_typeTv));

        // With name, birthday and work types set, the next step is still refused for the missing
        // head photo.
        assertEquals("请选择头像", toastOf(base, R.id.activity_base_info_btnNext));
        click(base, R.id.activity_base_info_toolbar_notNow);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(base.isDestroyed());
    }

    @Test
    public void offlineTheBaseInformationSaysSoAndBackTwiceExits() {
        BaseInfoActivity[] base = new BaseInfoActivity[1];
        // A one-element array carries the screen out of the lambda, which cannot assign a local
        // variable.
        offline(() -> base[0] = launch(BaseInfoActivity.class, null));
        assertEquals("请检查您的网络状态", ShadowToast.getTextOfLatestToast());
        // The first back only warns; the second closes the screen once idle lets the finish run.
        base[0].onBackPressed();
        base[0].onBackPressed();
        idle();
        assertTrue(base[0].isDestroyed());
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given one, returning null when
     * none does; a match inside a nested group is searched for twice, once to test and once to
     * return it.
     */
    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) {
                return find((ViewGroup) child, text);
            }
        }
        return null;
    }

    @Test
    public void aPhotoFromTheCameraIsCroppedAndBecomesTheHeadPhoto() throws Exception {
        BaseInfoActivity base = baseInfo();
        click(base, R.id.activity_base_info_head);
        HeadImageActivity head = next(HeadImageActivity.class);
        click(head, R.id.activity_head_image_takePicLayout);
        // Peeking leaves the request queued so answerWithPicture can still take it.
        Intent camera = shadowOf(head).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera step is answered with no file and no data, and a crop request must still
        // follow.
        answerWithPicture(head, null, null);
        Intent crop = shadowOf(head).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // cert1.png is written where the crop was told to write, and that file becomes the head
        // photo.
        answerWithPicture(head, output(crop), null);

        assertTrue(head.isDestroyed());
        waitFor("the head photo", () -> ((ImageView) base.findViewById(R.id.activity_base_info_head_image)).getDrawable() != null);
        // Reset first so a null toast afterwards proves the tap raised no message.
        ShadowToast.reset();
        click(base, R.id.activity_base_info_btnNext);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the list from the given row, checks its title and taps the item at position; the list
     * must then close, with value shown in the row shownIn.
     */
    private void pick(BaseInfoActivity base, int row, String title, int position, int shownIn, String value) {
        click(base, row);
        SelectListActivity list = next(SelectListActivity.class);
        assertEquals(title, text(list, R.id.activity_select_list_toolbar_title));
        ListView view = (ListView) list.findViewById(R.id.activity_select_listView);
        view.performItemClick(null, position, position);
        idle();
        assertTrue(list.isDestroyed());
        assertEquals(value, text(base, shownIn));
    }

    @Test
    public void aPickedNativePlaceAndNationGoBackToTheirRows() {
        BaseInfoActivity base = baseInfo();
        pick(base, R.id.activity_base_info_native, "选择籍贯", 1, R.id.activity_base_info_nativeTv, "河南");
        pick(base, R.id.activity_base_info_nation, "选择民族", 2, R.id.activity_base_info_nationTv, "满族");
        // Checked again after the second pick to show that the nation pick did not overwrite the
        // native place.
        assertEquals("河南", text(base, R.id.activity_base_info_nativeTv));
    }

    @Test
    public void chosenWorkSkillsShowInTheFurtherInformation() {
        // The finish screen is launched first and stays under the skill screen, which receives its
        // options as a JSON array in ListInfo.
        FinishInfoActivity finish = launch(FinishInfoActivity.class, null);
        WorkSkillActivity skills = launch(WorkSkillActivity.class,
                new Intent().putExtra("ListInfo", "[\"做饭\",\"保洁\",\"育儿\",\"护理老人\"]"));
        ViewGroup grid = (ViewGroup) skills.findViewById(R.id.activity_work_skill_content);
        find(grid, "护理老人").performClick();
        find(grid, "做饭").performClick();
        click(skills, R.id.activity_work_skill_btnSub);
        assertTrue(skills.isDestroyed());
        // Skills show in option order, not tap order: 护理老人 was tapped first but follows 做饭.
        assertEquals("做饭,护理老人", text(finish, R.id.activity_finish_info_skillTv));
    }

    @Test
    public void bothSidesOfTheIdCardComeFromTheCameraOrTheGalleryThroughTheCrop() throws Exception {
        IDCardVerifyActivity card = launch(IDCardVerifyActivity.class, null);
        click(card, R.id.activity_idcard_verify_obverse);
        ((AlertDialog) dialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the source dialog starts the camera; item 1, used for the reverse side, opens
        // the gallery.
        idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(card).peekNextStartedActivityForResult().intent.getAction());
        answerWithPicture(card, null, null);
        Intent crop = shadowOf(card).peekNextStartedActivityForResult().intent;
        answerWithPicture(card, output(crop), null);
        assertNotNull(((ImageView) card.findViewById(R.id.activity_idcard_verify_obverse)).getDrawable());

        click(card, R.id.activity_idcard_verify_reverse);
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(Intent.ACTION_PICK, shadowOf(card).peekNextStartedActivityForResult().intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(card).peekNextStartedActivityForResult().intent.getData());
        File picked = new File("stubs/files/life1.png").getAbsoluteFile();
        // The gallery answers with the picked file's address as data, and the crop must then be
        // asked to crop that same address.
        answerWithPicture(card, null, new Intent().setData(Uri.fromFile(picked)));
        crop = shadowOf(card).peekNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picked), crop.getData());
        answerWithPicture(card, output(crop), null);
        assertNotNull(((ImageView) card.findViewById(R.id.activity_idcard_verify_reverse)).getDrawable());
    }

    /** The camera writes its photo while its screen is made again: the crop is asked for that photo. */
    private static void shootWhileMadeAgain(ActivityController<? extends Activity> screen, String photo) throws Exception {
        // Taken before the recreate because the result has to answer the request that the old
        // instance started.
        Intent camera = started();
        // The photo is written into the app directory under the name the screen is expected to
        // use, before the screen is rebuilt.
        File shot = new File(CommonTools.getAppDirectory(), photo);
        Files.copy(new File("stubs/files/cert1.png").toPath(), shot.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // recreate replaces the activity, so the result goes to screen.get(), the new instance,
        // which must still know where the photo is.
        screen.recreate();
        shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(screen.get()).peekNextStartedActivityForResult().intent;
        // The crop's input and its output are both the shot itself, so the crop writes over the
        // camera photo, and the file must still exist.
        assertEquals(Uri.fromFile(shot), crop.getData());
        assertEquals(shot, output(crop));
        assertTrue(shot.exists());
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsMadeAgainIsCroppedAndTheGalleryOffersTheUsersPhotos() throws Exception {
        // Built through a controller instead of launch so that shootWhileMadeAgain can recreate
        // the screen.
        ActivityController<HeadImageActivity> head = Robolectric.buildActivity(HeadImageActivity.class).setup();
        click(head.get(), R.id.activity_head_image_selectPicBtn);
        // The gallery request targets the external image store.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started().getData());
        click(head.get(), R.id.activity_head_image_takePicLayout);
        shootWhileMadeAgain(head, "user_head_image.jpg");

        ActivityController<IDCardVerifyActivity> card = Robolectric.buildActivity(IDCardVerifyActivity.class).setup();
        click(card.get(), R.id.activity_idcard_verify_reverse);
        ((AlertDialog) dialog()).getListView().performItemClick(null, 0, 0);
        idle();
        shootWhileMadeAgain(card, "reverse_id_image.jpg");
    }

    @Test
    public void reviewDialsTheSavedServicePhoneOrSaysThereIsNoneAndReturnsToLogin() {
        AuditInfoActivity audit = launch(AuditInfoActivity.class, null);
        click(audit, R.id.activity_audit_info_contactService);
        answer(DialogInterface.BUTTON_POSITIVE);
        // With no service phone saved, confirming the dialog only shows the failure toast.
        assertEquals("获取客服联系方式失败", ShadowToast.getTextOfLatestToast());

        // Once a number is saved in the session, the same confirmation dials it.
        UserSession.getInstance().saveCustomerServicePhone("4008001234");
        click(audit, R.id.activity_audit_info_contactService);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("tel:4008001234", started().getDataString());
        click(audit, R.id.activity_audit_info_waitCome);
        next(LoginActivity.class);
    }
}
