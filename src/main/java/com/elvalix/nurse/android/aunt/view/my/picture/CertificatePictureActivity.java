/*
 * Shows up to nine skill-certificate pictures for the session's user in fixed image slots, and
 * opens DragPhotoActivity on the slot that is tapped. onCreate binds the views, collects the nine
 * slots in display order, creates an empty position model and then starts one network request. The
 * response callback fills the slots in order: for each one it loads the URL and records the slot's
 * screen rectangle and URL in the model. onClick passes that model with the tapped slot's index,
 * so slot order and the order of entries in the model's list must match. An absent or empty
 * certificate list replaces the scroll view with the empty-state layout.
 */
package com.elvalix.nurse.android.aunt.view.my.picture;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.CertificateResModel;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.image.ImageLoader;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.widget.darg.DragPhotoActivity;
import com.elvalix.nurse.android.aunt.widget.darg.model.PositionModel;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 证书图片
 */
public class CertificatePictureActivity extends BaseActivity {
    /**
     * Starts this screen through ActivityManager's builder, setting only the target class. This
     * fits handleArguments reading nothing.
     */
    public static void start() {
        ActivityManager.builder().setTargetClass(CertificatePictureActivity.class).start();
    }

    @Bind(R.id.activity_certificate_picture_image1)
    ImageView image1;
    @Bind(R.id.activity_certificate_picture_image2)
    ImageView image2;
    @Bind(R.id.activity_certificate_picture_image3)
    ImageView image3;
    @Bind(R.id.activity_certificate_picture_image4)
    ImageView image4;
    @Bind(R.id.activity_certificate_picture_image5)
    ImageView image5;
    @Bind(R.id.activity_certificate_picture_image6)
    ImageView image6;
    @Bind(R.id.activity_certificate_picture_image7)
    ImageView image7;
    @Bind(R.id.activity_certificate_picture_image8)
    ImageView image8;
    @Bind(R.id.activity_certificate_picture_image9)
    ImageView image9;
    @Bind(R.id.activity_certificate_picture_toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_certificate_picture_noDataLayout)
    LinearLayout noDataLayout;
    @Bind(R.id.activity_certificate_picture_scrollView)
    ScrollView scrollView;

   /**
    * The nine slots in on-screen order. A slot's index in this list is the index handed to
    * DragPhotoActivity.
    */
   private List<ImageView> imageViews;
    /**
     * Shared between the response callback, which appends one Position per filled slot, and
     * onClick, which sets index before each launch. The same instance is passed on every tap.
     */
    private PositionModel positionModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each required
        // view in it and fails on a missing one.
        setContentView(R.layout.activity_certificate_picture);
        ButterKnife.bind(this);
        // getSupportActionBar returns the bar only after setSupportActionBar installs the toolbar,
        // so these two lines must stay in this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Built after binding so the list holds the bound views and not nulls. The order image1 to
        // image9 fixes the fill order used in the callback.
        imageViews = new LinkedList<>();
        imageViews.add(image1);
        imageViews.add(image2);
        imageViews.add(image3);
        imageViews.add(image4);
        imageViews.add(image5);
        imageViews.add(image6);
        imageViews.add(image7);
        imageViews.add(image8);
        imageViews.add(image9);

        positionModel = new PositionModel();
        // mList starts empty and grows only in the response callback. Until a response arrives,
        // the model has no entries.
        positionModel.mList = new LinkedList<>();

        // Runs after imageViews and positionModel exist, because the response callback reads the
        // first and appends to the second.
        initViews();
        loadCertificates();

    }

    /**
     * Only a VISIBLE slot launches the viewer; the callback sets each slot it fills to VISIBLE.
     * Example: with three certificates, image1 to image3 are filled and mList holds three entries.
     * Tapping image2 gives indexOf 1, which selects the second entry.
     */
    @OnClick({R.id.activity_certificate_picture_image1, R.id.activity_certificate_picture_image2, R.id.activity_certificate_picture_image3, R.id.activity_certificate_picture_image4, R.id.activity_certificate_picture_image5, R.id.activity_certificate_picture_image6, R.id.activity_certificate_picture_image7, R.id.activity_certificate_picture_image8, R.id.activity_certificate_picture_image9})
    void onClick(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            positionModel.index = imageViews.indexOf(view);
            DragPhotoActivity.start(this, positionModel);
        }
    }

    /**
     * 获取资质证书
     */
    private void loadCertificates() {
        // With no network, nothing is requested and no waiting indicator is shown.
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            // The request is asynchronous, and the activity may be finishing by the time a
            // callback runs, which is why both callbacks check isFinishing.
            ApiClient.getService().getSkillCertificates(UserSession.getInstance().getUser().auntId).enqueue(new Callback<BaseResModel<CertificateResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<CertificateResModel>> call, Response<BaseResModel<CertificateResModel>> response) {
                    // The indicator is hidden before the isFinishing check, so it is dismissed on
                    // every response.
                    hideWaiting();
                    if (!isFinishing()) {
                        BaseResModel<CertificateResModel> resModel = response.body();
                        // Retrofit returns a null body for a non-2xx response, so such a response
                        // falls through to the generic network toast.
                        if (resModel != null) {
                            // The expired-session check comes first. Any other code, or 10001 with
                            // null data, shows the server's message.
                            if (OrderDisplayUtils.isSessionExpired(resModel.code)) {
                                OrderDisplayUtils.handleSessionExpired(resModel.code);
                            } else if ("10001".equals(resModel.code) && resModel.data != null) {
                                // A null or empty list shows the empty-state layout and hides the
                                // scroll view. The slots and the model stay as they are.
                                if (resModel.data.skillCertificates == null || resModel.data.skillCertificates.size() == 0) {
                                    //没有数据
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    scrollView.setVisibility(View.GONE);
                                } else {
                                    // One array is reused for every slot. Each getLocationOnScreen
                                    // call overwrites both cells, and the values are copied into
                                    // the Position before the next slot.
                                    int[] location = new int[2];
                                    // Stops at the shorter of the list and the nine slots. For
                                    // example, twelve certificates fill all nine slots and record
                                    // nine positions, and the last three are not shown.
                                    for (int i = 0; i < resModel.data.skillCertificates.size() && i < imageViews.size(); i++) {
                                        final ImageView v = imageViews.get(i);
                                        v.setVisibility(View.VISIBLE);
                                        // Requests the certificate URL resized to 290 by 110 into
                                        // this slot.
                                        ImageLoader.loadUrlResized(v.getContext(), resModel.data.skillCertificates.get(i).url, 290, 110, v);

                                        PositionModel.Position position = new PositionModel.Position();
                                        // The rectangle comes from the slot's layout at response
                                        // time. getWidth and getHeight report the size from the
                                        // last layout pass.
                                        v.getLocationOnScreen(location);
                                        position.x = location[0];
                                        position.y = location[1];
                                        position.width = v.getWidth();
                                        position.height = v.getHeight();

                                        // The URL is stored with the rectangle, so the viewer
                                        // receives the picture address together with where the
                                        // slot sits.
                                        position.url = resModel.data.skillCertificates.get(i).url;

                                        // Entries are appended in slot order, so entry i belongs
                                        // to slot i, which onClick relies on.
                                        positionModel.mList.add(position);
                                    }
                                }
                            } else {
                                CommonTools.showToast(resModel.message);
                            }
                        } else {
                            CommonTools.showToast("网络异常");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<CertificateResModel>> call, Throwable t) {
                    // On failure the indicator is also dismissed, and the toast is skipped once
                    // the activity is finishing.
                    hideWaiting();
                    if (!isFinishing()) {
                        CommonTools.showToast("网络获取失败");
                    }
                }
            });
        }
    }

    /**
     * No arguments are read from the intent or the saved state.
     */
    @Override
    public void handleArguments(Bundle savedInstanceState) {

    }

    /**
     * Empty. All setup happens inline in onCreate.
     */
    private void initViews() {

    }
}
