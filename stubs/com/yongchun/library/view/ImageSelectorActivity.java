// Stand-in for ImageSelector by yongchun (com.yongchun.library.view.ImageSelectorActivity, not served by
// Maven Central): a small image picker. It lists the images in the device's Pictures folder (and its
// sub-folders), newest first. In single mode ("SelectMode" 2) a tap returns that image; in multiple mode
// (1) taps check up to "MaxSelectNum" images and "Done" returns them. With "ShowCamera" a camera button
// takes a new picture into the Pictures folder and returns it. The chosen paths come back with RESULT_OK
// as a serializable ArrayList<String> under "outputList". "EnableCrop" and "EnablePreview" are accepted;
// this picker neither crops nor previews. Needs an <activity> entry in the manifest.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImageSelectorActivity extends Activity {

    public static final int REQUEST_IMAGE = 66;
    public static final int REQUEST_CAMERA = 67;

    public static final String REQUEST_OUTPUT = "outputList";

    public static final String EXTRA_SELECT_MODE = "SelectMode";
    public static final String EXTRA_SHOW_CAMERA = "ShowCamera";
    public static final String EXTRA_ENABLE_PREVIEW = "EnablePreview";
    public static final String EXTRA_ENABLE_CROP = "EnableCrop";
    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";

    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    private static final List<String> IMAGE_SUFFIXES = Arrays.asList(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp");

    private int mSelectMode;
    private int mMaxSelectNum;
    private ListView mListView;
    private Button mDoneButton;
    private final List<File> mImages = new ArrayList<File>();
    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mSelectMode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE);
        mMaxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        boolean showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (showCamera) {
            Button camera = new Button(this);
            camera.setText("Camera");
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCamera();
                }
            });
            bar.addView(camera);
        }
        if (mSelectMode == MODE_MULTIPLE) {
            mDoneButton = new Button(this);
            mDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnSelection(checkedPaths());
                }
            });
            bar.addView(mDoneButton);
        }

        mListView = new ListView(this);
        mListView.setChoiceMode(mSelectMode == MODE_MULTIPLE ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView empty = new TextView(this);
        empty.setText("No pictures");
        root.addView(empty);
        mListView.setEmptyView(empty);
        setContentView(root);

        loadImages();
        List<String> names = new ArrayList<String>();
        for (File image : mImages) {
            names.add(image.getName());
        }
        int itemLayout = mSelectMode == MODE_MULTIPLE ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1;
        mListView.setAdapter(new ArrayAdapter<String>(this, itemLayout, names));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClicked(position);
            }
        });
        updateDoneButton();
    }

    /** The images under the Pictures folder, newest first. */
    private void loadImages() {
        mImages.clear();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(mImages, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
            } else {
                String name = file.getName().toLowerCase(Locale.US);
                for (String suffix : IMAGE_SUFFIXES) {
                    if (name.endsWith(suffix) && file.length() > 0) {
                        mImages.add(file);
                        break;
                    }
                }
            }
        }
    }

    private void onImageClicked(int position) {
        if (mSelectMode != MODE_MULTIPLE) {
            ArrayList<String> single = new ArrayList<String>();
            single.add(mImages.get(position).getAbsolutePath());
            returnSelection(single);
            return;
        }
        if (mListView.isItemChecked(position) && checkedPaths().size() > mMaxSelectNum) {
            mListView.setItemChecked(position, false);
        }
        updateDoneButton();
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> paths = new ArrayList<String>();
        for (int i = 0; i < mImages.size(); i++) {
            if (mListView.isItemChecked(i)) {
                paths.add(mImages.get(i).getAbsolutePath());
            }
        }
        return paths;
    }

    private void updateDoneButton() {
        if (mDoneButton != null) {
            int count = checkedPaths().size();
            mDoneButton.setText("Done (" + count + "/" + mMaxSelectNum + ")");
            mDoneButton.setEnabled(count > 0);
        }
    }

    private void startCamera() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        mCameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            mCameraFile = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && mCameraFile != null && mCameraFile.exists()) {
            ArrayList<String> taken = new ArrayList<String>();
            taken.add(mCameraFile.getAbsolutePath());
            returnSelection(taken);
        }
    }

    private void returnSelection(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, paths));
        finish();
    }
}
