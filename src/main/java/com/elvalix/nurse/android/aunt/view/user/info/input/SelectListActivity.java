/*
 * Shows a single-choice list whose title, type and entries come from an arguments bundle, and
 * forwards the tapped entry. onCreate inflates the layout, binds the views and builds the adapter
 * in initViews. handleArguments then uses titleTv and that adapter, so it needs onCreate to have
 * run first. It decodes the JSON string list into dataList, which backs both the adapter and the
 * click handler. A tap reads dataList at the clicked position. For TYPE_NATION and
 * TYPE_NATIVE_PLACE it starts BaseInfoActivity with SelectType and SelectValue extras; any other
 * type closes the top activity.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fasterxml.jackson.core.type.TypeReference;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.JsonUtil;
import com.elvalix.nurse.android.aunt.view.user.info.BaseInfoActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 单项列表选择界面，
 */
public class SelectListActivity extends BaseActivity {
    @Bind(R.id.activity_select_list_toolbar_backTv)
    TextView backTv;
    @Bind(R.id.activity_select_listView)
    ListView listView;
    @Bind(R.id.activity_select_list_toolbar_title)
    TextView titleTv;
    /**
     * Values of selectType; only TYPE_NATION and TYPE_NATIVE_PLACE are tested in
     * itemClickListener, so every other value takes the closing branch.
     */
    public static final int TYPE_NATION = 1;
    public static final int TYPE_NATIVE_PLACE = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    /**
     * Entries decoded from the DataList argument; the adapter receives the same list, so a row
     * position indexes straight into it.
     */
    private List<String> dataList;
    SelectListAdapter adapter = null;
    /**
     * Stays 0 until handleArguments reads a bundle; 0 matches neither special type.
     */
    private int selectType = 0;

    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        backTv.setOnClickListener(backClickListener);
        adapter = new SelectListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void handleArguments(Bundle bundle){
        if(bundle == null){
            return;
        }
        // getInt yields 0 when SelectType is absent, which leads to the closing branch on a click.
        selectType = bundle.getInt("SelectType");
        String title = bundle.getString("SelectTitle");
        titleTv.setText(title);
        String dataListInfo = bundle.getString("DataList");
        // On a parse failure only the stack trace is printed; dataList keeps its earlier value,
        // which is null on the first call, and that value still goes to the adapter.
        try{
            dataList = JsonUtil.fromJson(dataListInfo, new TypeReference<List<String>>() {
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        adapter.setData(dataList);
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only backTv uses this listener, so only its id leads to finishing the top activity.
            switch (v.getId()){
                case R.id.activity_select_list_toolbar_backTv:
                    ActivityManager.getInstance().finishTopActivity();
                    break;
                default:
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(selectType == TYPE_NATION || selectType == TYPE_NATIVE_PLACE){
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("SelectType", selectType);
                // position counts rows in the ListView, which match dataList indexes one to one
                // because the adapter was given this list.
                extras.put("SelectValue", dataList.get(position));
                // setReuseExisting(true) is passed so the builder can go back to a
                // BaseInfoActivity already present instead of always starting a new one.
                ActivityManager.builder().setTargetClass(BaseInfoActivity.class).setExtras(extras).setReuseExisting(true).start();
            }else{
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("SelectType", selectType);
                extras.put("SelectValue", dataList.get(position));
                ActivityManager.getInstance().finishTopActivity();
            }
        }
    };
}
