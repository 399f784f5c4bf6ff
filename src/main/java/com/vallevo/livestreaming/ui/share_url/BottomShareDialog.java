/*
 * Shows a bottom sheet of share targets and sends a link or a local poster image to the chosen
 * platform. Static show methods pack the share kind, URL, title, thumbnail and optional poster
 * path, BcRecord and in-app flag into fragment arguments through BottomShareDialogAutoBundle.
 * onCreate copies those arguments back into the annotated fields, and bindView then shapes the
 * grid from mShareToYolo. Each platform click goes through shareByPlatform, which checks that the
 * app is installed, dispatches on mType and always dismisses the dialog.
 */
package com.vallevo.livestreaming.ui.share_url;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.ui.share.ShareActivityAutoBundle;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.shareutil.ShareUtil;

public class BottomShareDialog extends BaseBottomDialog {

    /**
     * Values stored in mType that choose the branch in shareByPlatform; a value matching no case
     * shares nothing but still dismisses.
     */
    private static final int TYPE_SHARE_LINK = 0x1;
    private static final int TYPE_SHARE_POSTER =0x3;
    private static final int TYPE_GROUP_SHARE_LINK = 0x2;

    /**
     * Public alias so outside callers can refer to the poster share kind.
     */
    public static final int TYPE_POSTER = TYPE_SHARE_POSTER;


    @BindView(R.id.grid_layout)
    GridLayout mGridLayout;

    /**
     * Passed back through getDimAmount to set how much the screen behind the sheet is darkened.
     */
    private static final float DIM_AMOUNT = 0.4f;

    /**
     * Share kind, one of the TYPE_ constants; required, so binding throws IllegalStateException
     * when the argument key is missing.
     */
    @AutoBundleField
    int mType;

    @AutoBundleField
    String mShareTargetUrl;

    @AutoBundleField
    String mShareTitle;

    @AutoBundleField
    String mThumbUrl;

    /**
     * Set only by showPosterShare and read only by the poster branch of shareByPlatform.
     */
    @AutoBundleField(required = false)
    String mPosterPath;

    /**
     * Absent from the arguments means false, which makes bindView drop the first grid cell; only
     * showShareLinkWithRecord sets it to true.
     */
    @AutoBundleField(required = false)
    boolean mShareToYolo;

    /**
     * Record handed to the share activity when the in-app entry is tapped; null unless
     * showShareLinkWithRecord received a non-null record.
     */
    @AutoBundleField(required = false)
    BcRecord mBcRecord;

    /**
     * Created per attach and released in onDetach, so it exists only while the dialog is attached
     * to an activity.
     */
    private IWeiboShareAPI mWeiboShareApi = null;

    /**
     * 弹出对话框 选择分享渠道
     * @param fragmentManager
     * @param shareTargetUrl 分享的广播的分享地址
     * @param shareTitle 分享的标题
     * @param thumbUrl 分享的直播截屏封面
     */
    public static void showShareLink(FragmentManager fragmentManager,
                                     String shareTargetUrl,
                                     String shareTitle,
                                     String thumbUrl) {

        // Link share without the in-app target: mShareToYolo is left unset, so the first grid cell
        // is removed when the view is bound.
        BottomShareDialogAutoBundle.createFragmentBuilder(TYPE_SHARE_LINK, shareTargetUrl, shareTitle, thumbUrl)
                        .build()
                        .show
                        (fragmentManager);
    }


    /**
     * 弹出对话框 选择分享渠道
     * @param fragmentManager
     * @param shareTargetUrl 分享的广播的分享地址
     * @param shareTitle 分享的标题
     * @param thumbUrl 分享的直播截屏封面
     */
    public static void showShareLinkWithRecord(FragmentManager fragmentManager,
                                               BcRecord bcRecord,
                                               String shareTargetUrl,
                                               String shareTitle,
                                               String thumbUrl) {

        // Turns on the in-app target, which keeps every cell and switches the grid to three
        // columns, and stores the record for shareToYolo.
        BottomShareDialogAutoBundle.createFragmentBuilder(TYPE_SHARE_LINK, shareTargetUrl, shareTitle, thumbUrl).shareToYolo(true)
                .bcRecord(bcRecord)
                .build()
                .show
                        (fragmentManager);
    }

    /**
     * 群组直播间内弹出的分享对话框
     * @param fragmentManager
     * @param shareTargetUrl 分享的广播的分享地址
     * @param shareTitle 分享的标题
     * @param thumbUrl 分享的直播截屏封面
     */
    public static void showGroupShareLink(FragmentManager fragmentManager, String shareTargetUrl, String shareTitle, String thumbUrl) {
        // Uses the group link type; shareByPlatform currently shares it with the same media call
        // and arguments as a plain link.
        BottomShareDialogAutoBundle
                .createFragmentBuilder(TYPE_GROUP_SHARE_LINK, shareTargetUrl, shareTitle, thumbUrl)
                .build()
                .show(fragmentManager);
    }

    /**
     * 分享海报图片的时候调用
     * @param fragmentManager fm
     * @param posterPath 海报保存在本地的路径
     */
    public static void showPosterShare(FragmentManager fragmentManager, String posterPath) {
        // Empty strings fill the three required text arguments because binding throws when those
        // keys are absent; the poster branch never reads them.
        BottomShareDialogAutoBundle
                .createFragmentBuilder(TYPE_SHARE_POSTER, "", "", "")
                .posterPath(posterPath)
                .build()
                .show(fragmentManager);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() is non-null here because super.onAttach has already attached the fragment
        // to its host.
        mWeiboShareApi = WeiboShareSDK.createWeiboAPI(getActivity(), "YOUR_WEIBO_APP_KEY");
        mWeiboShareApi.registerApp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the fragment arguments into the annotated fields, so bindView and the click
        // handlers read the values the show methods packed.
        AutoBundle.bind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mWeiboShareApi = null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_share_video;
    }

    @Override
    public void bindView(View view) {

        // Binding runs before removeViewAt(0) so every required view, the in-app cell included, is
        // found and wired while it is still in the layout.
        ButterKnife.bind(this, view);
        if(mShareToYolo) {
            // With the in-app cell kept, three columns lay out the six share cells as two rows of
            // three.
            mGridLayout.setColumnCount(3);
        } else {
            // Without the in-app target the first grid child is dropped and the grid keeps the
            // column count from the layout.
            mGridLayout.removeViewAt(0);
        }
    }

    @Override
    public float getDimAmount() {
        return DIM_AMOUNT;
    }

    @OnClick({R.id.mRlYolo})
    public void shareToYolo() {
        // Opens the share activity with mBcRecord as its argument; dismissing afterwards closes
        // the sheet once the activity has been started.
        startActivity(ShareActivityAutoBundle.createIntentBuilder(mBcRecord).createIntent(getContext()));
        dismiss();
    }

    @OnClick({R.id.mRlWechat})
    public void shareToWeChat() {
        // Each click handler passes a fixed platform code that ShareUtil uses both for the install
        // check and for the share call.
        shareByPlatform(3);
    }

    @OnClick(R.id.mRlWeixinCircle)
    public void shareToWeChatMoments() {
        shareByPlatform(4);
    }

    @OnClick(R.id.mRlQQ)
    public void shareToQQ() {
        shareByPlatform(1);
    }

    @OnClick(R.id.mRlQzone)
    public void shareToQZone() {
        shareByPlatform(2);
    }

    @OnClick(R.id.mRlWeibo)
    public void shareToWeibo() {
        shareByPlatform(5);
    }

    private void shareByPlatform(int platform) {
        // If the target app is missing, nothing is shared and a short toast says so instead.
        if(ShareUtil.isInstalled(platform, getContext())) {
            switch (mType) {
                case TYPE_SHARE_LINK:
                    // Link shares use the login slogan string as the description and report the
                    // outcome to the app-wide share listener.
                    ShareUtil.shareMedia(
                            getContext(),
                            platform,
                            mShareTitle,
                            getResources().getString(R.string.login_slogan),
                            mShareTargetUrl,
                            mThumbUrl,
                            ValleVoApp.getInstance().getShareListener()
                            );
                    break;
                case TYPE_SHARE_POSTER:
                    // Poster shares send only the local image file at mPosterPath, with no title,
                    // URL or thumbnail.
                    ShareUtil.shareImage(
                            getContext(),
                            platform,
                            mPosterPath,
                            ValleVoApp.getInstance().getShareListener()
                            );
                    break;
                case TYPE_GROUP_SHARE_LINK:
                    ShareUtil.shareMedia(
                            getContext(),
                            platform,
                            mShareTitle,
                            getResources().getString(R.string.login_slogan),
                            mShareTargetUrl,
                            mThumbUrl,
                            ValleVoApp.getInstance().getShareListener()
                    );
                    break;

            }

        } else {
            ToastUtils.showShortToast(R.string.share_app_not_install);
        }
        // Runs on every path, whether the app was missing, a share was sent or mType matched no
        // case, so the sheet never stays open after a tap.
        dismiss();
    }
}
