/*
 * Bottom sheet offering three actions: lucky money, a gallery picker and the camera. The chosen
 * result is handed to a target fragment. Gallery opens a multi-select picker for up to nine
 * images. Camera first inserts an empty MediaStore image row, then asks a capture app to write
 * into it. When either returns RESULT_OK, onActivityResult turns the result into file paths,
 * appends them to selectedImages, passes the list to the controller and dismisses. The dialog must
 * be shown with a target fragment that implements ImageDialogController, or onAttach throws.
 */
package com.vallevo.livestreaming.ui.room.image;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yongchun.library.view.ImageSelectorActivity;
import com.vallevo.common.utils.CommonUtils;
import com.vallevo.common.utils.io.FileLoggerConfig;
import com.vallevo.livestreaming.R;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class SelectImageDialog extends BaseBottomDialog
{


    /**
     * Request codes let onActivityResult tell the camera result from the gallery result.
     */
    private final static int REQUEST_CAMERA = 100;
    private final static int REQUEST_GALLERY = 101;

    private final static int MAX_SELECT_NUM = 9;

    /**
     * Not read inside this class; REQUEST_CAMERA and REQUEST_GALLERY are the codes used here.
     */
    public static final int REQUEST_CODE = 1616;

    /**
     * Set by takePhoto before the capture app starts, then read back in onActivityResult to find
     * the photo's path.
     */
    private Uri cameraImageUri;

    //图片选择的fragment
    private ImageDialogController controller;

    private Fragment controllerFragment;

    /**
     * Created in bindView and only appended to, so repeated results within one dialog accumulate.
     */
    private ArrayList<String> selectedImages;

    @Override
    public int getLayoutRes()
    {
        return R.layout.dialog_select_image;
    }

    @Override
    public void bindView( View view )
    {
        ButterKnife.bind(this, view);

        selectedImages = new ArrayList<>();
    }

    @Override
    public void onAttach( Context context )
    {
        super.onAttach(context);
        // Resolving the controller here, before any click handler runs, means handlers can call it
        // without a null check.
        controllerFragment = getTargetFragment();
        if (controllerFragment == null || !( controllerFragment instanceof ImageDialogController ))
        {
            throw new IllegalArgumentException("Dialog must have a target fragment which implements LiveImageDialogController");

        }

        this.controller = (ImageDialogController) controllerFragment;

    }

    @Override
    public float getDimAmount()
    {
        // A dim of 0 leaves the screen behind the sheet undimmed.
        return 0;
    }

    @OnClick(R.id.mOpLuckMoney)
    void opLuckMoney()
    {
        // Dismisses straight away; no activity result is awaited for this option.
        controller.onLuckMoneySelected();
        dismiss();
    }

    @OnClick(R.id.mOpGallery)
    void opGallery()
    {
        // The dialog stays open until the picker returns so onActivityResult can receive its
        // result.
        startImageSelector();
    }

    @OnClick(R.id.mOpTakePhoto)
    void opTakePhoto()
    {
        controller.onCameraSelected();
        takePhoto();
    }

    private void startImageSelector()
    {
        // The picker reads these extras as given: select mode 1, at most MAX_SELECT_NUM images,
        // and no camera entry inside it.
        Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
        // 选择模式
        intent.putExtra("SelectMode", 1);
        // 可以多选图片
        intent.putExtra("MaxSelectNum", MAX_SELECT_NUM);
        // 是否显示拍照
        intent.putExtra("ShowCamera", false);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    private void takePhoto()
    {
        // All three timestamps come from separate currentTimeMillis calls, so they can differ by a
        // few milliseconds.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, System.currentTimeMillis());
        // The insert creates the MediaStore row that the capture app will fill; a null URI means
        // no row was created, and the user is told instead.
        cameraImageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        //检测url是否有效
        if (cameraImageUri != null)
        {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            // Checked first so that devices without a capture app show a toast instead of failing
            // on start.
            if (CommonUtils.isIntentResolvable(intent))
            {
                startActivityForResult(intent, REQUEST_CAMERA);
            }
            else
            {

                Toast.makeText(getActivity(), getString(R.string.dont_have_camera_app), Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(getActivity(), getString(R.string.cant_insert_album), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Cancelled or failed results fall through, so the dialog stays open and nothing is
        // reported.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == REQUEST_CAMERA)
            {
                if (cameraImageUri != null)
                {
                    // The MediaStore URI is resolved to a file path because the controller expects
                    // local paths.
                    final String imagePath = FileLoggerConfig.getPathFromUri(getActivity(), cameraImageUri);
                    selectedImages.add(imagePath);
                }

            }
            else if (requestCode == REQUEST_GALLERY)
            {
                if (data != null)
                {
                    // The picker returns its selection under the outputList extra; a null data
                    // Intent adds nothing.
                    List<String> pathList = (List<String>) data.getSerializableExtra("outputList");
                    selectedImages.addAll(pathList);
                }
            }

            // Reached for any RESULT_OK request code, so the controller always gets the current
            // list before the dialog closes.
            controller.setSelectedImages(selectedImages);

            dismiss();
        }


    }


}
