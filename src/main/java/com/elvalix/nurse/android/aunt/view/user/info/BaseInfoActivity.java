/*
 * Runs the basic-profile screen: it binds the form rows, fetches a configuration from the server,
 * and lets each row open a picker or input screen whose result comes back through handleArguments
 * and is written into that row's text view. The config request starts in onCreate and fills
 * configResModel only on success. The work type, native place and nation rows read their choice
 * lists from it and do nothing while it is null. headImageUrl likewise stays null until a head
 * image path comes back, and the Next button checks it. The skip link, and a second back press
 * within two seconds, both close every activity through ActivityManager.
 */
package com.elvalix.nurse.android.aunt.view.user.info;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.image.ImageLoader;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.net.api.NetworkState;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.GetConfigResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.JsonUtil;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.HeadImageActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.InputNameActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.SelectListActivity;
import com.elvalix.nurse.android.aunt.view.user.info.input.WorkTypeActivity;
import com.elvalix.nurse.android.aunt.widget.WaitingView;

import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseInfoActivity extends BaseActivity {

    /**
     * Bundle key under which handleArguments reads the cash-back amount shown in the
     * registration-success tip.
     */
    public static final String CASH_BACK_KEY = "cash_back";

    @Bind(R.id.activity_base_info_phoneImg)
    ImageView phoneImg;
    @Bind(R.id.activity_base_info_btnNext)
    Button nextBtn;
    @Bind(R.id.activity_base_info_head_image)
    ImageView headImg;
    @Bind(R.id.activity_base_info_head)
    RelativeLayout headLayout;
    @Bind(R.id.activity_base_info_nameTv)
    TextView nameTv;
    @Bind(R.id.activity_base_info_name)
    RelativeLayout nameLayout;
    @Bind(R.id.activity_base_info_birTv)
    TextView birTv;
    @Bind(R.id.activity_base_info_bir)
    RelativeLayout birLayout;
    @Bind(R.id.activity_base_info_work_typeTv)
    TextView workTypeTv;
    @Bind(R.id.activity_base_info_work_type)
    RelativeLayout workTypeLayout;
    @Bind(R.id.activity_base_info_nativeTv)
    TextView nativeTv;
    @Bind(R.id.activity_base_info_native)
    RelativeLayout nativeLayout;
    @Bind(R.id.activity_base_info_nationTv)
    TextView nationTv;
    @Bind(R.id.activity_base_info_nation)
    RelativeLayout nationLayout;
    @Bind(R.id.activity_base_info_toolbar_notNow)
    TextView notNow;

    @Bind(R.id.activity_base_info_contacts)
    TextView activityBaseInfoContacts;

    /**
     * Set only when a bundle carries HeadImgPath; while it is null, Next shows a toast and
     * returns.
     */
    private String headImageUrl;

    private WaitingView waitingView;
    /**
     * Null until getAuntConfig answers with code 10001 and non-null data; the three list rows test
     * it before reading workTypeList, nativeList or nationList.
     */
    private BaseResModel<GetConfigResModel> configResModel;

    private String phone;
    private String cashBackAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be the content view before ButterKnife.bind looks up its
        // views, and bind must finish before initViews sets listeners on those fields, which would
        // otherwise still be null.
        setContentView(R.layout.activity_base_info);
        ButterKnife.bind(this);

        initViews();

        // Started last, once initViews has created waitingView, because the request shows and
        // dismisses it.
        checkNetworkState();
    }

    private void initViews() {

        waitingView = new WaitingView(this);

        // All nine clickable views share one listener that dispatches on view id; the contacts
        // view gets none.
        nextBtn.setOnClickListener(onClickListener);
        headLayout.setOnClickListener(onClickListener);
        nameLayout.setOnClickListener(onClickListener);
        birLayout.setOnClickListener(onClickListener);
        workTypeLayout.setOnClickListener(onClickListener);
        nativeLayout.setOnClickListener(onClickListener);
        nationLayout.setOnClickListener(onClickListener);
        phoneImg.setOnClickListener(onClickListener);
        notNow.setOnClickListener(onClickListener);


    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.activity_base_info_head:
                    ActivityManager.builder()
                            .setTargetClass(HeadImageActivity.class)
                            .start();
                    break;
                case R.id.activity_base_info_name:
                    ActivityManager.builder()
                            .setTargetClass(InputNameActivity.class)
                            .start();
                    break;
                case R.id.activity_base_info_bir:
                    new DatePickerDialog(BaseInfoActivity.this, new DatePickerDialog.OnDateSetListener() {
                        // monthOfYear arrives zero-based, hence the + 1: picking 5 March 1990
                        // gives 1990, 2, 5, which becomes "1990-3-5", and the pattern then prints
                        // it with a padded month and day, as 1990年03月05日.
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            //事件监听器
                            DateTime dateTime = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                            birTv.setText(dateTime.toString("YYYY年MM月dd日"));
                        }
                    }, 1975, 1, 1).show();
                    break;
                case R.id.activity_base_info_work_type:
                    // Sends the row's current text under SelectWorkType, along with the work type
                    // names from the config, in list order, as a JSON list under ListInfo.
                    if (configResModel != null) { // config模型不为空
                        Bundle bundle = new Bundle();
                        bundle.putString("SelectWorkType", workTypeTv.getText().toString());
                        List<String> worklist = new LinkedList<>();
                        for (GetConfigResModel.WorkTypeModel typeModel : configResModel.data.workTypeList) {
                            worklist.add(typeModel.name);
                        }
                        bundle.putString("ListInfo", JsonUtil.toJson(worklist));
                        ActivityManager.builder().setTargetClass(WorkTypeActivity.class)
                                .setExtras(bundle)
                                .start();
                    }
                    break;
                case R.id.activity_base_info_native:
                    if (configResModel != null) {
                        Bundle bundle = new Bundle();
                        // SelectType tells SelectListActivity which row it serves. It comes back
                        // with SelectValue and decides in handleArguments whether the native place
                        // row or the nation row gets the value.
                        bundle.putInt("SelectType", SelectListActivity.TYPE_NATIVE_PLACE);
                        bundle.putString("SelectTitle", "选择籍贯");
                        bundle.putString("DataList", JsonUtil.toJson(configResModel.data.nativeList));
                        ActivityManager.builder()
                                .setTargetClass(SelectListActivity.class)
                                .setExtras(bundle)
                                .start();
                    }
                    break;
                case R.id.activity_base_info_nation:
                    if (configResModel != null) {
                        Bundle bundle = new Bundle();
                        // Same request as the native place row, differing only in type, title and
                        // the list taken from the config.
                        bundle.putInt("SelectType", SelectListActivity.TYPE_NATION);
                        bundle.putString("SelectTitle", "选择民族");
                        bundle.putString("DataList", JsonUtil.toJson(configResModel.data.nationList));
                        ActivityManager.builder()
                                .setTargetClass(SelectListActivity.class)
                                .setExtras(bundle)
                                .start();
                    }
                    break;
                case R.id.activity_base_info_btnNext:
                    // headImageUrl is filled only by a returned HeadImgPath, so tapping Next
                    // before a head image is chosen shows a toast and stops here.
                    if (headImageUrl == null) {
                        CommonTools.showToast("请选择头像");
                        return;
                    }
                    break;
                case R.id.activity_base_info_toolbar_notNow: {
                    // Skipping asks for confirmation first; only the positive button closes the
                    // activities, and the negative one just dismisses the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(BaseInfoActivity.this);
                    builder.setTitle("暂不完善");
                    builder.setMessage("不完善基本信息将无法使用阿姨端,确定下次填写吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // 确认跳过基本信息 退出注册页面
                            ActivityManager.getInstance().finishAllActivities();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                    break;
                }
            }
        }
    };

    /**
     * With no network, the user only gets a toast. Otherwise the waiting view is shown while the
     * configuration loads.
     */
    private void checkNetworkState() {
        // With no connection the request is never sent, so configResModel stays null and the three
        // list rows stay inert; nothing here retries, since this method runs only from onCreate.
        if (ApiClient.getInstance().getNetworkState() == NetworkState.NONE) {
            CommonTools.showToast("请检查您的网络状态");
        } else {
            waitingView.show();
            ApiClient.getService().getAuntConfig().enqueue(new Callback<BaseResModel<GetConfigResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<GetConfigResModel>> call, Response<BaseResModel<GetConfigResModel>> response) {
                    // Dismissed before any branch, so the waiting view closes whatever the
                    // outcome.
                    waitingView.dismiss();
                    BaseResModel<GetConfigResModel> resModel = response.body();
                    // Retrofit leaves the body null for a non-success HTTP status, and that case
                    // shows this network-error toast.
                    if (resModel == null) {
                        CommonTools.showToast("网络异常");
                    } else if ("10001".equals(resModel.code) && resModel.data != null) {
                        configResModel = resModel;
                    } else {
                        // Any other code shows the server's own message.
                        CommonTools.showToast(resModel.message);
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<GetConfigResModel>> call, Throwable t) {
                    // Reached when the call could not complete, for example on a dropped
                    // connection or a body that could not be converted.
                    waitingView.dismiss();
                    CommonTools.showToast("网络获取失败");
                }
            });
        }
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Each key is checked on its own, so one bundle can update several rows, and absent keys
        // leave their rows as they are.
        if (bundle != null) {
            if (bundle.containsKey("WorkType")) {
                workTypeTv.setText(bundle.getString("WorkType"));
            }
            if (bundle.containsKey("InputName")) {
                nameTv.setText(bundle.getString("InputName"));
            }
            if (bundle.containsKey("HeadImgPath")) {
                headImageUrl = bundle.getString("HeadImgPath");
                // The returned path is both shown, clipped to a circle with 60 as the size
                // argument, and kept for the Next check.
                ImageLoader.loadUrlCircle(headImageUrl, 60, headImg);
            }
            // SelectListActivity sends back which row it was opened for: 2 native place, 1 nation.
            if (bundle.containsKey("SelectValue")) {
                (bundle.getInt("SelectType") == SelectListActivity.TYPE_NATIVE_PLACE ? nativeTv : nationTv).setText(bundle.getString("SelectValue"));
            }
            if (bundle.containsKey("phone")) {
                phone = bundle.getString("phone");
            }
            // Read before the type check below, so a bundle carrying both keys puts the fresh
            // amount into the tip.
            if (bundle.containsKey(CASH_BACK_KEY)) {
                cashBackAmount = bundle.getString(CASH_BACK_KEY);
            }
            // Only type 1 shows the registration-success dialog with the stored cash-back amount;
            // other values, or no type, show nothing.
            if (bundle.containsKey("type") &&
                    bundle.getInt("type") == 1) {
                RegisterSuccessDialog.create(this)
                        .setTip("您已获得" + cashBackAmount + "元现金红包，赶紧填写基础信息，用户才能找到你哦！")
                        .show();
            }
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always fall outside the window.
     */
    long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long cur = System.currentTimeMillis();
        // Presses at 10,000 and 11,500 ms differ by 1,500, so the second one exits; a second press
        // at 12,500 instead differs by 2,500, shows the toast again and restarts the window from
        // that time.
        if (cur - lastBackPressTime > 2000) {
            CommonTools.showToast("再点击一次退出应用");
            lastBackPressTime = cur;
        } else {
            //退出应用
            ActivityManager.getInstance().finishAllActivities();
        }
    }
}
