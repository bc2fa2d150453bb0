/*
 * Shows one message's content and time. start packs the message id into extras and launches this
 * screen through ActivityManager's builder with its defaults. The id then reaches handleArguments
 * on the first onStart, which fetches the detail and fills the two text views when the reply
 * succeeds.
 */
package com.elvalix.nurse.android.aunt.view.msg;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.MsgDetailResModel;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsgDetailActivity extends BaseActivity {
    public static final String EXTRA_MSG_ID = "MSG_ID";

    @Bind(R.id.activity_msg_detail_toolBar) Toolbar toolBar;
    @Bind(R.id.activity_msg_detail_msg) TextView msgTV;
    @Bind(R.id.activity_msg_detail_timeTV) TextView timeTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Uses the default right-slide transition and no reuse, so each call adds another detail
     * screen even if one is already open.
     */
    public static void start(String msgId) {
        Bundle extra = new Bundle();
        extra.putString(EXTRA_MSG_ID, msgId);
        ActivityManager.builder().setTargetClass(MsgDetailActivity.class).setExtras(extra).start();
    }

    @Override
    public void handleArguments(Bundle arguments) {
        // Without the id key nothing is requested, and the screen keeps its layout defaults.
        if (arguments != null && arguments.containsKey(EXTRA_MSG_ID)) {
            loadDetail(arguments.getString(EXTRA_MSG_ID));
        }
    }

    /**
     * 获取消息详情
     *
     * @param msgId 消息ID
     */
    private void loadDetail(String msgId) {
        // Offline, no request is made and no message is shown, so the text views stay unchanged.
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            Call<BaseResModel<MsgDetailResModel>> call = ApiClient.getService().getMsgDetail(msgId);
            call.enqueue(new Callback<BaseResModel<MsgDetailResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<MsgDetailResModel>> call, Response<BaseResModel<MsgDetailResModel>> response) {
                    // Dismissed before the isFinishing check, so the waiting view never outlives
                    // the request, even on a closing screen.
                    hideWaiting();
                    if (!isFinishing()) {
                        BaseResModel<MsgDetailResModel> resModel = response.body();
                        if (resModel != null) {
                            // Expired sessions go to the shared handler; only code "10001" with
                            // non-null data updates the views, and other codes are dropped without
                            // a message.
                            if (OrderDisplayUtils.isSessionExpired(resModel.code)) {
                                OrderDisplayUtils.handleSessionExpired(resModel.code);
                            } else if ("10001".equals(resModel.code) && resModel.data != null) {
                                msgTV.setText(resModel.data.messageContent);
                                DateTime dateTime = new DateTime(resModel.data.increaseTime);
                                timeTV.setText(dateTime.toString("yyyy-MM-dd HH:mm"));
                            }
                        } else {
                            // A null body, which Retrofit gives for unsuccessful HTTP statuses, is
                            // reported as a network error.
                            CommonTools.showToast("网络异常");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<MsgDetailResModel>> call, Throwable t) {
                    hideWaiting();
                    if (!isFinishing()) {
                        // A failed call shows this toast only while the activity is not finishing.
                        CommonTools.showToast("网络获取失败");
                    }
                }
            });
        }
    }
}
