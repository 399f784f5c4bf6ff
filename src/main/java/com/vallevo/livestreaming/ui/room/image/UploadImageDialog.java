/*
 * Shows a square, non-cancellable loading dialog that compresses the images at the given paths,
 * uploads each compressed file as a multipart part named "pic", and reports back to the target
 * fragment. Work starts in bindViews: compressAndUpload turns the paths into Files, and the
 * compressed list is stored in files and handed to uploadFiles. uploadFiles zips one upload
 * request per file into a single list of returned picture URLs. On success the callback gets the
 * compressed file paths plus the URLs; on a compression or upload error it gets the Throwable. The
 * dialog dismisses itself when compression fails or the upload stream ends.
 */
package com.vallevo.livestreaming.ui.room.image;

import android.content.Context;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.wang.avi.AVLoadingIndicatorView;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.multimedia.MediaUrl;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传图片对话框
 */
@FragmentWithArgs
public class UploadImageDialog extends BaseDialogFragment {

    /**
     * 对话框尺寸，单位 dp
     */
    private static final int IMAGE_SIZE_DP = 120;

    /**
     * Paths of the images to upload, supplied as a fragment argument; its size also sets how many
     * upload slots uploadFiles prepares.
     */
    @Arg ArrayList<String> imagePaths;

    AVLoadingIndicatorView loadingView;

    @Inject MultiMediaApi multiMediaApi;

    /**
     * Set in onAttach only when the target fragment implements UploadImageCallback; every result
     * of this dialog is delivered through it.
     */
    private UploadImageCallback callback;

    /**
     * Compressed files kept from onFilesSelected so getFilePaths can report their paths once the
     * upload succeeds.
     */
    private List<File> files;

    @Override
    protected void injectDependencies() {
        getComponent(RoomComponent.class).inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_live_upload_image;
    }

    @Override
    protected int getDialogWidth() {
        // Width and height use the same dp constant, so the dialog is a square of that size
        // converted to pixels.
        return DeviceUtils.dpToPx(IMAGE_SIZE_DP);
    }

    @Override
    protected int getDialogHeight() {
        return DeviceUtils.dpToPx(IMAGE_SIZE_DP);
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected void bindViews(View contentView) {
        loadingView = contentView.findViewById(R.id.mLoading);
        loadingView.show();

        // Upload starts as soon as the views are bound; since the dialog cannot be cancelled, it
        // stays open until dismissed when the upload finishes or the compression fails.
        compressAndUpload();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        if (getTargetFragment() instanceof UploadImageCallback) {
            callback = (UploadImageCallback) getTargetFragment();
        }
    }

    private void compressAndUpload() {
        // Presized to the path count; each path becomes a File in the same order.
        List<File> fileList = new ArrayList<>(imagePaths.size());

        for (String imagePath : imagePaths) {
            fileList.add(new File(imagePath));
        }

        // The compressed list arrives as one emission handed to onFilesSelected, and any
        // compression error goes to onCompressError.
        addSubscription(me.shaohui.advancedluban.Luban.compress(getContext(), fileList).asListObservable()
                .subscribe(this::onFilesSelected,
                        this::onCompressError));
    }

    void onFilesSelected(List compressedFiles) {
        files = compressedFiles;
        uploadFiles(compressedFiles);
    }

    void onCompressError(Throwable throwable) {
        dismiss();
        callback.onError(throwable);
    }

    private void uploadFiles(List<File> files) {

        // Slot i holds the upload for the file at index i of files, so the array that zip hands to
        // the combiner lines up with the file order.
        Observable[] observables = new Observable[imagePaths.size()];

        for(File file: files) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("pic", file.getName(), body);
            Observable observable = multiMediaApi.uploadBcBackgroundImgs(part);
            observables[files.indexOf(file)] = observable;
        }

        // 收集所有上传结果中的图片地址
        addSubscription(Observable.zip(observables, objects -> {
                    List urls = new ArrayList<>();
                    for (Object object : objects) {
                        // Only MediaUrl results add a URL, so a result of any other type is
                        // skipped and the list can be shorter than files.
                        if (object instanceof MediaUrl) {
                            urls.add(((MediaUrl) object).getPic_url());
                        }
                    }
                    return urls;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::onUploadFinished)
                .subscribe(this::onUploadSuccess,
                        this::onUploadFailure));
    }

    /**
     * Hooked in with doOnTerminate, so the dialog is dismissed whether the zipped upload completes
     * or fails.
     */
    void onUploadFinished() {
        dismiss();
    }

    void onUploadSuccess(List urls) {
        // Pairs the compressed file paths with the URLs; both follow file order.
        callback.onUploaded(getFilePaths(), urls);
    }

    void onUploadFailure(Throwable throwable) {
        callback.onError(throwable);
    }

    private List<String> getFilePaths() {
        List<String> paths = new ArrayList<>(files.size());

        for (File file : files) {
            paths.add(file.getPath());
        }

        return paths;
    }

    @Override protected void unbindViews() {
        // Hides the indicator and drops the reference once the dialog's views are unbound.
        loadingView.hide();
        loadingView = null;
    }

}
