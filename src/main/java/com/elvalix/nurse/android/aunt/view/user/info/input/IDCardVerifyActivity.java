/*
 * Collects pictures of both sides of an ID card. Tapping a side records it in currentSide (1 for
 * the obverse, 2 for the reverse) and offers camera or gallery. The result then passes through
 * onActivityResult: camera (200) or gallery (100) leads to a crop (300) written into that side's
 * fixed file, which is then decoded into that side's image view. currentSide is the only link
 * between the tap and the later results, so it is kept in the saved instance state.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.widget.WaitingView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class IDCardVerifyActivity extends BaseActivity {

    /**
     * Size in pixels of the cropped card image, passed to the crop intent.
     */
    private static final int OUTPUT_WIDTH = 330;
    private static final int OUTPUT_HEIGHT = 200;

    /**
     * Width-to-height ratio of the crop frame, a wide card shape.
     */
    private static final int ASPECT_X = 5;
    private static final int ASPECT_Y = 3;

    @Bind(R.id.activity_idcard_verify_toolbar_backTv)
    TextView backTv;

    @Bind(R.id.activity_idcard_verify_obverse)
    ImageView obverse;
    @Bind(R.id.activity_idcard_verify_reverse)
    ImageView reverse;
    @Bind(R.id.activity_idcard_verify_subBtn)
    Button subBtn;

    /**
     * Each side has its own fixed file, used first as the camera output and then as the crop
     * destination.
     */
    private File obverseFile;
    private File reverseFile;

    private WaitingView waitingView;
    // 1 = obverse side being edited, 2 = reverse side
    private int currentSide = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_idcard_verify);
        ButterKnife.bind(this);

        // A screen made again while the camera or gallery was open keeps the side being edited.
        if (savedInstanceState != null) {
            currentSide = savedInstanceState.getInt("currentSide");
        }
        initViews(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a screen made again while the camera or gallery was open sends the result
        // to the side that was tapped.
        outState.putInt("currentSide", currentSide);
    }

    private void initViews(Bundle savedInstanceState) {
        waitingView = new WaitingView(this);
        backTv.setOnClickListener(clickListener);
        obverse.setOnClickListener(clickListener);
        reverse.setOnClickListener(clickListener);
        subBtn.setOnClickListener(clickListener);

        // Fixed file names are deleted on a new open so images from a previous session are never
        // shown or reused. A screen made again while the camera was open keeps them.
        obverseFile = new File(CommonTools.getAppDirectory() + File.separator + "obverse_id_image.jpg");
        if (savedInstanceState == null && obverseFile.exists()) {
            obverseFile.delete();
        }
        reverseFile = new File(CommonTools.getAppDirectory() + File.separator + "reverse_id_image.jpg");
        if (savedInstanceState == null && reverseFile.exists()) {
            reverseFile.delete();
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Item index 0 is the camera and 1 is the gallery, matching the cases in the chooser
            // listeners below.
            final String[] items = new String[]{"拍照", "相册"};
            switch (v.getId()) {
                case R.id.activity_idcard_verify_toolbar_backTv:
                    ActivityManager.getInstance().finishTopActivity();
                    break;
                case R.id.activity_idcard_verify_obverse:
                    // Set before the chooser opens, so it changes even if the user dismisses the
                    // chooser without picking.
                    currentSide = 1;
                    AlertDialog.Builder obverseBuilder = new AlertDialog.Builder(IDCardVerifyActivity.this);
                    obverseBuilder.setIcon(R.mipmap.icon_paizhao_38x38);
                    obverseBuilder.setTitle("请选择:");
                    obverseBuilder.setItems(items, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int item) {
                            switch (item) {
                                case 0:
                                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // The camera writes straight into the obverse file, which the
                                    // crop then reads and overwrites.
                                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(obverseFile));
                                    startActivityForResult(cameraIntent, 200);
                                    break;
                                case 1:
                                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    // The gallery request does not name a side; onActivityResult
                                    // uses currentSide to pick the file the crop writes into.
                                    startActivityForResult(galleryIntent, 100);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();
                    break;
                case R.id.activity_idcard_verify_reverse:
                    // Same flow as the obverse, with the reverse file and side 2.
                    currentSide = 2;
                    AlertDialog.Builder reverseBuilder = new AlertDialog.Builder(IDCardVerifyActivity.this);
                    reverseBuilder.setIcon(R.mipmap.icon_paizhao_38x38);
                    reverseBuilder.setTitle("请选择:");
                    reverseBuilder.setItems(items, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int item) {
                            switch (item) {
                                case 0:
                                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(reverseFile));
                                    startActivityForResult(cameraIntent, 200);
                                    break;
                                case 1:
                                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(galleryIntent, 100);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();
                    break;
                case R.id.activity_idcard_verify_subBtn:
                    if (System.currentTimeMillis() - lastClickTime < 500) {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }

        // Belongs to the listener object; starting at 0, the first difference is the whole current
        // time in milliseconds, far above 500.
        long lastClickTime = 0;
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                // The camera photo for the current side is both the crop's source and its
                // destination.
                Intent intent = CommonTools.getInstance().buildCropIntent(Uri.fromFile(getCurrentFile()), getCurrentFile(), ASPECT_X, ASPECT_Y, OUTPUT_WIDTH, OUTPUT_HEIGHT);
                startActivityForResult(intent, 300);
            } else if (requestCode == 100) {
                if (data != null) {
                    if (data.getData() != null) {
                        // The chosen gallery image is cropped into the current side's file,
                        // leaving the gallery original unchanged.
                        Intent intent = CommonTools.getInstance().buildCropIntent(data.getData(), getCurrentFile(), ASPECT_X, ASPECT_Y, OUTPUT_WIDTH, OUTPUT_HEIGHT);
                        startActivityForResult(intent, 300);
                    }
                }
            } else if (requestCode == 300) {
                // Cropped image is ready: show it on the side being edited
                FileInputStream fis = null;
                try {
                    // Reads the file the crop just wrote; if it is missing, the exception is only
                    // logged and the image view keeps its old picture.
                    fis = new FileInputStream(getCurrentFile());
                    // decodeStream returns null for data it cannot decode, and setImageBitmap with
                    // null clears the view.
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    if (currentSide == 1) {
                        obverse.setImageBitmap(bitmap);
                    } else if (currentSide == 2) {
                        reverse.setImageBitmap(bitmap);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the stream whether or not decoding worked.
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void handleArguments(Bundle option) {

    }

    /**
     * Maps currentSide to its file: 1 gives the obverse file, 2 the reverse file, and any other
     * value, including the initial 0, gives null.
     */
    private File getCurrentFile() {
        if (currentSide == 1) {
            return obverseFile;
        } else if (currentSide == 2) {
            return reverseFile;
        }

        return null;
    }
}
