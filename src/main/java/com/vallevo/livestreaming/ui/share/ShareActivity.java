/*
 * Screen for sharing one broadcast record, mBcRecord, with a chat target. It starts on
 * ShareFragment, and its fragments call the ShareNavigator methods to swap in the friend or group
 * list on the back stack, to open a local search, or to show a confirmation dialog. Confirming the
 * dialog goes through ShareDialogCallback to sendShare, which sends the record through
 * ChatRepository and closes the screen. Search results return through onActivityResult and open
 * the same dialog. The title bar's left button pops the back stack, or finishes the activity once
 * the stack is empty.
 */
package com.vallevo.livestreaming.ui.share;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.jaeger.library.StatusBarUtil;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.time.TimeUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.local_search.LocalSearchActivity;
import com.vallevo.livestreaming.ui.share.injection.DaggerShareComponent;
import com.vallevo.livestreaming.ui.share.injection.ShareComponent;

import javax.inject.Inject;

import onactivityresult.ActivityResult;
import onactivityresult.ExtraInt;
import onactivityresult.ExtraString;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatRepository;

public class ShareActivity extends BaseYoloActivity implements HasComponent<ShareComponent>, ShareNavigator {

    /**
     * Used by sendShare to send the record to the chosen target.
     */
    @Inject
    ChatRepository messageSender;
    @Inject
    EventBus eventBus;
    /**
     * Resolves the record owner's display name in showShareDialog.
     */
    @Inject
    UserRepo userRepo;

    /**
     * Built in initializeInjector and handed to fragments through getComponent; it is null until
     * then.
     */
    private ShareComponent component;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    /**
     * The record being shared, filled from the intent extras by AutoBundle.bind in onCreate. Both
     * showShareDialog and sendShare read it.
     */
    @AutoBundleField
    BcRecord mBcRecord;

    /**
     * Cached in onCreate for onLeftButtonClick.
     */
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.BLACK);
        setContentView(R.layout.activity_share);
        // Must run before mTitleBar is used below, because ButterKnife is what assigns that field.
        ButterKnife.bind(this);
        AutoBundle.bind(this);

        fragmentManager = getSupportFragmentManager();
        mTitleBar.setLeftButtonOnClickListener(ShareActivityBackClickListener.create(this));

        // After recreation the fragment manager restores the current fragment itself. The initial
        // ShareFragment is therefore added only when there is no saved state.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().replace(R.id.content_view, new ShareFragment()));
        }
    }

    /**
     * popBackStackImmediate returns true when a friend or group list was on the back stack. For
     * example, from the friend list it pops back to ShareFragment and the title is reset to
     * text_select. With an empty stack the activity finishes instead.
     */
    void onLeftButtonClick(View view) {
        if (fragmentManager.popBackStackImmediate()) {
            mTitleBar.setTitle(getString(R.string.text_select));
        } else {
            finish();
        }
    }

    @Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void initializeInjector() {
        // getComponent returns this component, so any fragment that injects from it depends on
        // this method having run first.
        component = DaggerShareComponent.builder().appComponent(getApplicationComponent()).build();
        component.injectShareActivity(this);
    }

    /**
     * Shows a MaterialDialog with the target's avatar and name, plus the record's cover, duration,
     * owner name and title. Its positive button calls sendShare with idOrId and isGroup, through
     * ShareDialogCallback.
     */
    private void showShareDialog(final String idOrId, final String accountName, final String userLogo, final boolean isGroup) {
        // getCustomView returns the inflated layout_dialog_share_bc, and the views below are
        // looked up inside it.
        final View dialogView = new MaterialDialog.Builder(this).customView(R.layout.layout_dialog_share_bc, true).title(R.string.share_dialog_title).positiveText(R.string.text_send).negativeText(R.string.text_cancel).onPositive(ShareDialogCallback.create(this, idOrId, isGroup)).show().getCustomView();

        SimpleDraweeView headerPhoto = dialogView.findViewById(R.id.share_avatar);
        TextView userName = dialogView.findViewById(R.id.share_name);
        SimpleDraweeView bcThumb = dialogView.findViewById(R.id.share_img);
        TextView bcTime = dialogView.findViewById(R.id.share_time);
        TextView bcStreamName = dialogView.findViewById(R.id.share_bc_name);
        TextView bcTitle = dialogView.findViewById(R.id.share_bc_title);

        headerPhoto.setImageURI(Uri.parse(userLogo));
        userName.setText(accountName);

        bcThumb.setImageURI(Uri.parse(mBcRecord.cover_img_url()));
        bcTime.setText(TimeUtils.formatSeconds(mBcRecord.duration()));
        // The owner label is built from userRepo.usernameOrRemark, given the owner's uid and name,
        // and inserted into the share_dialog_user_name_formatter string.
        bcStreamName.setText(String.format(getString(R.string.share_dialog_user_name_formatter), userRepo.usernameOrRemark(mBcRecord.user().uid(), mBcRecord.user().name())));

        // A null or empty title hides the title view instead of leaving it blank.
        if (TextUtils.isEmpty(mBcRecord.title())) {
            bcTitle.setVisibility(View.GONE);
        } else {
            bcTitle.setText(mBcRecord.title());
        }
    }

    /**
     * The dialog and action arguments are not used; the signature matches what ShareDialogCallback
     * passes.
     */
    void sendShare(String idOrId, boolean isGroup, @SuppressWarnings("UnusedParameters") MaterialDialog dialog, @SuppressWarnings("UnusedParameters") DialogAction which) {
        // The second argument is 2 for a group target and 1 otherwise. The success toast follows
        // this call directly, and then the activity finishes.
        messageSender.sendBcRecord(idOrId, isGroup ? 2 : 1, mBcRecord, true, ValleVoApp.selfName());
        ToastUtils.showShortToast(R.string.share_success);

        finish();
    }


    @Override
    public ShareComponent getComponent() {
        return component;
    }

    @Override
    public void openFriendList() {
        // Added to the back stack so that onLeftButtonClick can pop back to ShareFragment; the
        // title is changed to match.
        safeCommit(getSupportFragmentManager().beginTransaction().replace(R.id.content_view, new FriendListFragment4Share()).addToBackStack(""));
        mTitleBar.setTitle(getString(R.string.text_select_friend));
    }

    @Override
    public void openGroupList() {
        // Added to the back stack like the friend list, with the title set for group selection.
        safeCommit(getSupportFragmentManager().beginTransaction().replace(R.id.content_view, new GroupListFragment4Share()).addToBackStack(""));
        mTitleBar.setTitle(getString(R.string.text_select_group));
    }

    @Override
    public void opShare(String idOrId, String accountName, String userLogo, boolean isGroup) {
        showShareDialog(idOrId, accountName, userLogo, isGroup);
    }

    @Override
    public void opSearch(boolean forGroup) {
        // Passes 3 when forGroup is true and 1 otherwise. The chosen result comes back through
        // onActivityResult.
        LocalSearchActivity.startSearch(this, forGroup ? 3 : 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the result to the generated ShareActivity$$OnActivityResult, which calls
        // onSearchResult for a matching request.
        ActivityResult.onResult(requestCode, resultCode, data).into(this);
    }

    /**
     * Other result codes are ignored.
     */
    @OnActivityResult(requestCode = 43993, resultCodes = RESULT_OK)
    public void onSearchResult(@ExtraInt(name = "CHOSEN_RESULT_TYPE") int type, @ExtraString(name = "CHOSEN_RESULT_ID") String id, @ExtraString(name = "CHOSEN_RESULT_AVATAR") String avatar, @ExtraString(name = "CHOSEN_RESULT_NAME") String name) {
        // show share bc dialog
        showShareDialog(id, name, avatar, type == 2);
    }
}
