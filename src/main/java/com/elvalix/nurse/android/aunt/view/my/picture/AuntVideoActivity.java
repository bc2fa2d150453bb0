/*
 * Plays the current user's video in a full-screen activity. onCreate inflates and binds the
 * layout, sets the toolbar as the action bar and attaches a media controller. It then requests the
 * video for the session user's auntId. On a success code with a URL, the response hides the empty
 * layout, shows the VideoView and starts playback. A missing URL shows the empty layout instead.
 * Expired sessions, other codes, empty bodies and failures go to the session handler or a toast.
 */
package com.elvalix.nurse.android.aunt.view.my.picture;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.model.AuntVideoResModel;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

public class AuntVideoActivity extends BaseActivity {

    /**
     * No extras are passed, which is why handleArguments has nothing to read.
     */
    public static void start() {
        ActivityManager.builder().setTargetClass(AuntVideoActivity.class).start();
    }

    @Bind(R.id.activity_aunt_video_noDataLayout)
    LinearLayout noDataLayout;

    @Bind(R.id.activity_aunt_video_toolbar)
    Toolbar toolbar;

    @Bind(R.id.activity_aunt_video_videoView)
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aunt_video);
        ButterKnife.bind(this);
        // setSupportActionBar must run first, or getSupportActionBar would have no bar to return
        // for the up arrow.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupVideoView();

        loadVideo();
    }

    @Override
    public void handleArguments(Bundle bundle) {
    }

    private void setupVideoView() {
        videoView.setMediaController(new MediaController(this));

    }

    private void loadVideo() {
        // Without a network nothing is requested or shown. The views keep their inflated
        // visibility.
        if(ApiClient.isNetworkAvailable()) {
            showWaiting();
            ApiClient.getService().getAuntVideo(UserSession.getInstance().getUser().auntId).enqueue(new retrofit2.Callback<BaseResModel<AuntVideoResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<AuntVideoResModel>> call, Response<BaseResModel<AuntVideoResModel>> response) {
                    // The waiting indicator is hidden before the isFinishing check, so it is
                    // dismissed even when the activity is closing.
                    hideWaiting();
                    if (!isFinishing()) {
                        BaseResModel<AuntVideoResModel> res = response.body();
                        if (res != null) {
                            // Session-expiry codes are checked before the success code and are
                            // handed to the shared handler instead of being shown here.
                            if(OrderDisplayUtils.isSessionExpired(res.code)) {
                                OrderDisplayUtils.handleSessionExpired(res.code);
                            } else {
                                // Only this code counts as success. Any other code shows the
                                // server's message.
                                if("10001".equals(res.code)) {
                                    if(res.data != null && res.data.videoUrl != null){
                                        noDataLayout.setVisibility(View.GONE);
                                        videoView.setVisibility(View.VISIBLE);

                                        Uri uri = Uri.parse(res.data.videoUrl);
                                        // A fresh controller replaces the one attached in
                                        // setupVideoView. start and requestFocus follow
                                        // setVideoURI, so playback begins once the URI is loaded.
                                        videoView.setMediaController(new MediaController(AuntVideoActivity.this));
                                        videoView.setVideoURI(uri);
                                        videoView.start();
                                        videoView.requestFocus();
                                    }else{
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        videoView.setVisibility(View.GONE);
                                    }
                                }else{
                                    CommonTools.showToast(res.message);
                                }
                            }
                        } else {
                            // A response with no parsable body lands here and is reported with a
                            // generic toast.
                            CommonTools.showToast("网络异常");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<AuntVideoResModel>> call, Throwable t) {
                    hideWaiting();
                    // A failed call shows its toast only while the activity is still open.
                    if (!isFinishing()) {
                        CommonTools.showToast("网络获取失败");
                    }
                }
            });
        }
    }



}
