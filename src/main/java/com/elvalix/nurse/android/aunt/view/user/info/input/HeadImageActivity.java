/*
 * Lets the user pick a head image by camera or gallery, crops it to a square, and sends the path
 * of the cropped file to BaseInfoActivity. The steps are chained in onActivityResult by request
 * code: 100 for the gallery and 200 for the camera each start a crop with code 300, and the crop's
 * result starts the navigation. imageFile is shared by every step: it is the camera's output, the
 * crop's destination and the path that is sent on.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.user.info.BaseInfoActivity;

import java.io.File;
import java.util.HashMap;

public class HeadImageActivity extends BaseActivity {

    /**
     * Size in pixels of the cropped image, passed to the crop intent.
     */
    private static final int OUTPUT_WIDTH = 180;
    private static final int OUTPUT_HEIGHT = 180;

    /**
     * A 1:1 ratio keeps the crop frame square, matching the 180 by 180 output.
     */
    private static final int ASPECT_X = 1;
    private static final int ASPECT_Y = 1;

    @Bind(R.id.activity_head_image_toolbar_backTv)
    TextView backTv;

    @Bind(R.id.activity_head_image_takePicLayout)
    LinearLayout takePicLayout;
    @Bind(R.id.activity_head_image_selectPicBtn)
    Button selectPicBtn;

    /**
     * Fixed file that takes the camera photo and then the cropped result.
     */
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_head_image);
        ButterKnife.bind(this);

        initViews(savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState) {
        backTv.setOnClickListener(clickListener);
        takePicLayout.setOnClickListener(clickListener);
        selectPicBtn.setOnClickListener(clickListener);

        // The path is fixed and the file is deleted on every new open, so a photo from an earlier
        // run is never cropped or handed on. A screen made again while the camera was open keeps it.
        imageFile = new File(CommonTools.getAppDirectory() + File.separator + "user_head_image.jpg");
        if (savedInstanceState == null && imageFile.exists()) {
            imageFile.delete();
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_head_image_toolbar_backTv:
                    ActivityManager.getInstance().finishTopActivity();
                    break;
                case R.id.activity_head_image_takePicLayout:
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT the camera writes the full photo into imageFile, so the
                    // result step reads the file instead of the returned intent.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                    startActivityForResult(cameraIntent, 200);
                    break;
                case R.id.activity_head_image_selectPicBtn:
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The gallery result carries a content Uri for the chosen image in its data.
                    startActivityForResult(galleryIntent, 100);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void handleArguments(Bundle option) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any canceled or failed step ends the chain with no message.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                // The camera photo is both the source and the destination of the crop.
                Intent intent = CommonTools.getInstance().buildCropIntent(Uri.fromFile(imageFile), imageFile, ASPECT_X, ASPECT_Y, OUTPUT_WIDTH, OUTPUT_HEIGHT);
                startActivityForResult(intent, 300);
            } else if (requestCode == 100) {
                // A gallery result without a Uri is ignored and no crop starts.
                if (data != null) {
                    if (data.getData() != null) {
                        Intent intent = CommonTools.getInstance().buildCropIntent(data.getData(), imageFile, ASPECT_X, ASPECT_Y, OUTPUT_WIDTH, OUTPUT_HEIGHT);
                        startActivityForResult(intent, 300);
                    }
                }
            } else if (requestCode == 300) {
                HashMap<String, String> parameters = new HashMap<>();
                // Only the path is sent; the image stays in the file, and the next fresh open of
                // this screen deletes it.
                parameters.put("HeadImgPath", imageFile.getAbsolutePath());
                ActivityManager.builder().setTargetClass(BaseInfoActivity.class).setExtras(parameters).setReuseExisting(true).start();
            }
        }
    }
}
