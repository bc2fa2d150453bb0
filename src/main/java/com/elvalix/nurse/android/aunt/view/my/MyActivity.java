/*
 * Shows the signed-in user's profile summary and links to related screens. launch puts a kefu
 * phone number into the extras Bundle under KEFU_PHONE_KEY, and handleArguments reads it back into
 * kefuPhone. onCreate binds views, makes the toolbar the action bar and calls loadMyInfo, whose
 * asynchronous callback fills the name, avatar, star level and three counts. Taps on the five
 * layouts reach onClicked, which opens another screen or, when a kefu number is known, a dialog
 * offering to dial it; the options menu opens SetActivity.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.MyInfoResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.image.ImageLoader;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.my.account.MyAccountActivity;
import com.elvalix.nurse.android.aunt.view.user.modifypwd.ModifyPwdActivity;
import com.elvalix.nurse.android.aunt.widget.CommentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyActivity extends BaseActivity {

    /**
     * launch and handleArguments must use this same key for the number to arrive.
     */
    private static final String KEFU_PHONE_KEY = "KEFU_PHONE";
    /**
     * Stays null when the extras lack the key, and then a tap on kefuLayout does nothing.
     */
    public String kefuPhone;


    @Bind(R.id.activity_my_headIV)
    ImageView headIV;
    @Bind(R.id.activity_my_nameTV)
    TextView nameTV;
    @Bind(R.id.activity_my_recommendNumTV)
    TextView recommendNumTV;
    @Bind(R.id.activity_my_balanceTV)
    TextView balanceTV;
    @Bind(R.id.activity_my_orderNumTV)
    TextView orderNumTV;

    @Bind(R.id.activity_my_toolbar)
    Toolbar toolbar;

    @Bind(R.id.activity_my_infoLayout)
    LinearLayout infoLayout;
    @Bind(R.id.activity_my_accountLayout)
    LinearLayout accountLayout;
    @Bind(R.id.activity_my_inviteLayout)
    LinearLayout inviteLayout;
    @Bind(R.id.activity_my_kefuLayout)
    LinearLayout kefuLayout;
    @Bind(R.id.activity_my_modifyPwdLayout)
    LinearLayout modifyPwdLayout;
    @Bind(R.id.activity_my_commentView)
    CommentView commentView;

    /**
     * Static, so a caller needs no Activity; the number travels as an extra on the start request
     * built by ActivityManager.
     */
    public static void launch(String kefuPhone) {
        Bundle bundle = new Bundle();
        bundle.putString(KEFU_PHONE_KEY, kefuPhone);
        ActivityManager.builder().setTargetClass(MyActivity.class).setExtras(bundle).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);

        // Setup the Toolbar.
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first so this call acts on the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Start loading data.
        loadMyInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_info_set_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; any other id goes to super, and its result is
        // returned.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.my_info_set:
                ActivityManager.builder().setTargetClass(SetActivity.class).start();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void handleArguments(Bundle data) {
        // Null data or a missing key leaves kefuPhone as it was.
        if (data != null) {
            if (data.containsKey(KEFU_PHONE_KEY)) {
                kefuPhone = data.getString(KEFU_PHONE_KEY);
            }
        }
    }

    /**
     * One handler serves all five layouts; the switch on the view id picks the action, and an id
     * not listed falls through with no effect.
     */
    @OnClick({R.id.activity_my_infoLayout, R.id.activity_my_accountLayout, R.id.activity_my_inviteLayout, R.id.activity_my_kefuLayout, R.id.activity_my_modifyPwdLayout})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.activity_my_infoLayout: {
                AuntInfoActivity.start();
                break;
            }
            case R.id.activity_my_accountLayout: {
                MyAccountActivity.start();
                break;
            }
            case R.id.activity_my_inviteLayout: {
                ActivityManager.builder().setTargetClass(RecommendActivity.class).start();
                break;
            }
            case R.id.activity_my_kefuLayout: {
                // Without a number no dialog opens and the tap is ignored.
                if(kefuPhone != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle("联系客服");
                    builder.setMessage(kefuPhone);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL opens the dialer with the number filled in instead of
                            // placing the call; for example, kefuPhone "12345" gives the URI
                            // tel:12345.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kefuPhone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            }
            case R.id.activity_my_modifyPwdLayout: {
                ActivityManager.builder().setTargetClass(ModifyPwdActivity.class).start();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Needs a logged-in user, since getUser() is dereferenced for auntId. When offline it does
     * nothing at all: no waiting view and no message. Otherwise it shows the waiting view and
     * enqueues the request, so the reply arrives on the callback.
     */
    private void loadMyInfo() {
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            Call<BaseResModel<MyInfoResModel>> call = ApiClient.getService().getMyInfo(UserSession.getInstance().getUser().auntId);
            call.enqueue(new Callback<BaseResModel<MyInfoResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<MyInfoResModel>> call, Response<BaseResModel<MyInfoResModel>> response) {
                    // The waiting view is hidden before the isFinishing check, so it is cleared
                    // even when the screen is closing; views are left untouched after that.
                    hideWaiting();
                    if(isFinishing()) {
                        return;
                    }
                    BaseResModel<MyInfoResModel> model = response.body();
                    if (model != null) {
                        // Session-expiry codes are checked before the 10001 branch and handed to
                        // OrderDisplayUtils.
                        if (OrderDisplayUtils.isSessionExpired(model.code)) {
                            OrderDisplayUtils.handleSessionExpired(model.code);
                        } else if ("10001".equals(model.code) && model.data != null) {
                            nameTV.setText(model.data.auntName);
                            ImageLoader.loadUrlCircle(model.data.auntAvatar, 40, headIV);
                            // The score is doubled and truncated for the star level, e.g. 4.3
                            // gives 8 and 4.75 gives 9.
                            commentView.setStarLevel((int) (model.data.ordersScores * 2));
                            recommendNumTV.setText(model.data.sumInvited);
                            balanceTV.setText(model.data.accountOver);
                            orderNumTV.setText(model.data.hisOrder);
                        } else {
                            // Any other code, or 10001 with null data, shows the server's message.
                            CommonTools.showToast(model.message);
                        }
                    } else {
                        // A null body, as Retrofit returns for a non-2xx HTTP status, gets a
                        // generic toast.
                        CommonTools.showToast("网络异常");
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<MyInfoResModel>> call, Throwable t) {
                    hideWaiting();
                    if(isFinishing()) {
                        return;
                    }
                    CommonTools.showToast("网络获取失败");
                }
            });
        }
    }
}
