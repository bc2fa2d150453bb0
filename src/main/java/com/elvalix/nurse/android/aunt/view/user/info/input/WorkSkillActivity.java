/*
 * Lets the user pick one to three work skills from tags laid out three per row. handleArguments
 * decodes the ListInfo JSON list into TextViews added to content and to itemViews. It then marks
 * the ones named in the comma-separated SelectedWorkSkill string as selected. A single
 * clickListener serves the back text, the submit button and every tag, telling them apart by view
 * id. Toggling a tag keeps each view's selected flag and the selectedViews list in step. Submit
 * checks the count, joins the selected labels in itemViews order and starts FinishInfoActivity
 * with a WorkSkill extra.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fasterxml.jackson.core.type.TypeReference;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.JsonUtil;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.user.info.FinishInfoActivity;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: 工作特长， 可多选择
 */
public class WorkSkillActivity extends BaseActivity {
    @Bind(R.id.activity_work_skill_toolbar_backTv)
    TextView backTv;
    @Bind(R.id.activity_work_skill_content)
    LinearLayout content;
    @Bind(R.id.activity_work_skill_btnSub)
    Button subBtn;
    /**
     * Views currently selected, in the order they became selected; the submit checks count this
     * list.
     */
    List<View> selectedViews;
    /**
     * Every tag view in build order; submit walks this list, so the output follows ListInfo order
     * rather than click order.
     */
    List<View> itemViews;

    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.activity_work_skill);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        // Both lists must exist before handleArguments runs, since it adds to them.
        selectedViews = new LinkedList<>();
        itemViews = new LinkedList<>();
        subBtn.setOnClickListener(clickListener);
        backTv.setOnClickListener(clickListener);
    }

    @Override
    public void handleArguments(Bundle bundle){
        if(bundle == null){
            return;
        }
        // ListInfo is handled first because matching SelectedWorkSkill needs itemViews already
        // filled.
        if (bundle.containsKey("ListInfo")) {
            List<String> listData = null;
            try {
                String listDataJson = bundle.getString("ListInfo");
                if(listDataJson == null){
                    // Returning here, or at the null list check below, also skips the
                    // SelectedWorkSkill step.
                    return;
                }
                //反序列化得到列表
                listData = JsonUtil.fromJson(listDataJson, new TypeReference<List<String>>() {
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (listData == null) {
                return;
            }
            //显示列表为 linearView列表样式
            LinearLayout linearLayout = null;
            for (int i = 0; i < listData.size(); i++) {
                // A new row starts at every index divisible by three. With seven labels, rows
                // start at 0, 3 and 6, and the last row holds a single tag.
                if (i % 3 == 0) {
                    //三个显示为一行
                    linearLayout = new LinearLayout(this);
                    // With weightSum 3 each weight-1 tag takes a third of the row, so a short last
                    // row keeps tags at the same width.
                    linearLayout.setWeightSum(3);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams lineLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonTools.dpToPx(45));
                    lineLayoutParam.topMargin = CommonTools.dpToPx(22);
                    // The row's 9dp right margin plus each tag's 9dp left margin leaves a 9dp gap
                    // at both edges and between tags.
                    lineLayoutParam.rightMargin = CommonTools.dpToPx(9);
                    linearLayout.setLayoutParams(lineLayoutParam);
                    this.content.addView(linearLayout);
                }
                //item
                TextView textView = new TextView(this);
                // Zero width with weight 1 lets the row share its width out by weight.
                LinearLayout.LayoutParams textLayoutParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                textLayoutParam.weight = 1;
                textLayoutParam.leftMargin = CommonTools.dpToPx(9);
                textView.setLayoutParams(textLayoutParam);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.ant_work_type_selector);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setSelected(false);
                textView.setText(listData.get(i));
                // Tags get no id, so in clickListener they fall through to the default branch.
                textView.setOnClickListener(clickListener);
                linearLayout.addView(textView);
                itemViews.add(textView);
            }
        }

        if (bundle.containsKey("SelectedWorkSkill")) {
            //选过的
            String selected = bundle.getString("SelectedWorkSkill");
            if (selected == null) {
                return;
            }
            // Matching uses exact equals on each piece, so "A,B" selects tags labelled A and B,
            // but "A, B" would miss B because of the space.
            String[] selects = selected.split(",");
            for (String s : selects) {
                for (View v : itemViews) {
                    String item = ((TextView) v).getText().toString();
                    if (item.equals(s)) {
                        v.setSelected(true);
                        selectedViews.add(v);
                    }
                }
            }
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag TextViews have no id of their own, so any click from them lands in default.
            switch (v.getId()){
                case R.id.activity_work_skill_toolbar_backTv:
                    ActivityManager.getInstance().finishTopActivity();
                    break;
                case R.id.activity_work_skill_btnSub:
                    // Zero selections or more than three show a toast and stay on the screen.
                    if(selectedViews.size() == 0){
                        CommonTools.showToast("请选择工作类型");
                        break;
                    }
                    if(selectedViews.size() > 3){
                        CommonTools.showToast("最多只能选择3个");
                        break;
                    }
                    Bundle bundle = new Bundle();
                    String selectedJson = "";
                    // Selected labels are joined with commas; tags A and C selected out of A, B, C
                    // give "A,C".
                    for(View selectedView : itemViews){
                        if(!selectedView.isSelected()){
                            continue;
                        }
                        if(selectedJson.length() == 0){
                            selectedJson = ((TextView)selectedView).getText().toString();
                        }else {
                            selectedJson += "," + ((TextView) selectedView).getText().toString();
                        }
                    }
                    bundle.putString("WorkSkill", selectedJson);
                    ActivityManager.builder().setTargetClass(FinishInfoActivity.class)
                            .setReuseExisting(true).setExtras(bundle).start();
                    break;
                default:

                    // The view's selected flag and selectedViews are changed together so the
                    // submit count matches what is shown.
                    if (v.isSelected()) {//已经是选择的
                        v.setSelected(false);
                        selectedViews.remove(v);
                    } else {
                        v.setSelected(true);
                        selectedViews.add(v);
                    }
                    break;

            }
        }
    };

}
