/*
 * Lets the user type their real name and sends it to BaseInfoActivity through the app's activity
 * builder. Back closes the top activity. Submit checks the text with StringUtil.isEmpty, shows a
 * toast and stays on the screen when it is empty, and otherwise starts the info screen with the
 * reuse flag set and the name in the extras.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.user.info.BaseInfoActivity;

public class InputNameActivity extends BaseActivity {

    @Bind(R.id.activity_input_name_toolbar_backTv)
    TextView backTv;

    @Bind(R.id.activity_input_name_edit)
    EditText nameEdit;

    @Bind(R.id.activity_input_name_subBtn)
    Button subBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_name);
        // Must follow setContentView, or the bound fields stay null and initViews fails.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        backTv.setOnClickListener(clickListener);
        subBtn.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_input_name_toolbar_backTv:
                    ActivityManager.getInstance().finishTopActivity();
                    break;
                case R.id.activity_input_name_subBtn:
                    // The text is taken as typed, with no trimming in this method.
                    String name = nameEdit.getText().toString();
                    if (StringUtil.isEmpty(name)) {
                        CommonTools.showToast("请填写真实姓名");
                        // Returning keeps the user on this screen to fill in the name.
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The name travels under the key InputName in the extras given to the builder.
                    bundle.putString("InputName", name);
                    ActivityManager.builder().setTargetClass(BaseInfoActivity.class).setReuseExisting(true).setExtras(bundle).start();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * This screen reads no arguments.
     */
    @Override
    public void handleArguments(Bundle option) {

    }
}
