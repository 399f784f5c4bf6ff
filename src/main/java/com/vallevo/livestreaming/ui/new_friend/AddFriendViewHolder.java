/*
 * Holds the add-friend screen's action buttons and the user's id line, forwarding every tap to an
 * AddFriendActions listener. bindYoloId sets the visible hints from the id's modified flag and two
 * Once keys. On first use it also posts a delayed task; showEditYoloIdTip shows a tips dialog
 * below the id line.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallevo.common.base.BaseViewHolder;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.guide.TipsDialog;
import com.vallevo.livestreaming.utils.EditTextHelper;

class AddFriendViewHolder extends BaseViewHolder {
    /**
     * Delay in milliseconds passed to postDelayed in bindYoloId.
     */
    private static final int DELAY_MS = 100;
    @BindView(R.id.mEditYoloIdHint)
    View mEditYoloIdHint;

    private final FragmentManager fragmentManager;

    public interface AddFriendActions {
        void onSearch();

        void onEditYoloId();

        void onAddContactFriend();

        void onAddWeChatFriend();

        void onAddQqFriend();

        void onScan();

        void onViewMyQrCode();
    }

    @BindView(R.id.mTvMyYoloId)
    TextView mTvMyYoloId;

    @BindView(R.id.mHintToUploadContact)
    View mHintToUploadContact;

    private final AddFriendActions listener;

    AddFriendViewHolder(View itemView, AddFriendActions listener, FragmentManager fragmentManager) {
        super(itemView);
        this.listener = listener;
        this.fragmentManager = fragmentManager;
    }

    /**
     * The edit hint shows only while the id has not been modified. The upload-contact hint shows
     * until its Once key is marked, which the fragment's onAddContactFriend does.
     */
    void bindYoloId(boolean hasModifiedYoloId, @NonNull String yoloId) {

        if (hasModifiedYoloId) {
            mEditYoloIdHint.setVisibility(View.GONE);
        } else {
            mEditYoloIdHint.setVisibility(View.VISIBLE);
        }

        Resources resources = mTvMyYoloId.getResources();
        mTvMyYoloId.setText(String.format(resources.getString(R.string.search_tip_my_yolo_id_formatter), yoloId));

        if (!jonathanfinerty.once.Once.beenDone("PREF_KEY_GUIDE_TO_UPLOAD_CONTACT")) {
            mHintToUploadContact.setVisibility(View.VISIBLE);
        } else {
            mHintToUploadContact.setVisibility(View.GONE);
        }

        // The key is marked before the task runs, so the task is posted at most once even though
        // bindYoloId runs on every resume. An id that is already modified never posts it, and also
        // leaves the key unmarked.
        if (!jonathanfinerty.once.Once.beenDone("PREF_KEY_GUIDE_TO_EDIT_YOLO_ID") && !hasModifiedYoloId) {
            jonathanfinerty.once.Once.markDone("PREF_KEY_GUIDE_TO_EDIT_YOLO_ID");
            mTvMyYoloId.postDelayed(AddFriendRefreshTask.create(this), DELAY_MS);
        }
    }

    void showEditYoloIdTip() {
        // The tip is shown only when both the fragment manager and the id view pass
        // EditTextHelper.allNotNull.
        if (EditTextHelper.allNotNull(fragmentManager, mTvMyYoloId)) {
            TipsDialog.showBelow(fragmentManager, mTvMyYoloId, R.dimen.tips_width_edit_yolo_id, R.string.user_guide_edit_yolo_id_hint);
        }
    }

    @OnClick(R.id.mSearchBtn)
    void search() {
        listener.onSearch();
    }

    @OnClick(R.id.mEditYoloIdHint)
    void editYOLOID() {
        listener.onEditYoloId();
    }

    @OnClick(R.id.mTvUseContactPermission)
    void addContactFriend() {
        // Hides the hint right away; the listener then marks the Once key, which keeps it hidden
        // on later binds.
        mHintToUploadContact.setVisibility(View.GONE);
        listener.onAddContactFriend();
    }

    @OnClick(R.id.mIvWeiXinFriend)
    void addWeiXinFriend() {
        listener.onAddWeChatFriend();
    }

    @OnClick(R.id.mIvQqFriend)
    void addQQFriend() {
        listener.onAddQqFriend();
    }

    @OnClick(R.id.mIvQrCodeScan)
    void startScan() {
        listener.onScan();
    }

    @OnClick(R.id.mIvMyQrCode)
    void viewMyQrCode() {
        listener.onViewMyQrCode();
    }
}
