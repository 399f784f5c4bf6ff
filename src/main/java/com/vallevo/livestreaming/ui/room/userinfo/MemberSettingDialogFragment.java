/*
 * Bottom-anchored, full-width dialog that offers one member action plus a cancel button. Its
 * arguments (room id, user id and optional bcid and group id) are filled by the AutoBundle helper.
 * bindViews decides from mGroupId which action text to show, and the base class is expected to
 * call bindViews and unbindViews around the view's lifetime. Resources and the EventBus come from
 * RoomComponent in injectDependencies. The nested MemberSettingArgs holds the same ids and turns
 * missing optional ids into -1.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class MemberSettingDialogFragment extends BaseDialogFragment {
    public static final float DIM_AMOUNT = 0.8f;

    /**
     * Value holder whose getters for bcid and groupId return -1 instead of null, so callers can
     * unbox them directly; getUid applies no such default and may return null.
     */
    public static class MemberSettingArgs {
        private final Long bcid;
        private final Long groupId;
        private final Long uid;
        private final long roomId;
        private final boolean groupMember;

        MemberSettingArgs(Long groupId, Long uid, Long bcid, long roomId, boolean groupMember) {
            this.groupId = groupId;
            this.uid = uid;
            this.bcid = bcid;
            this.roomId = roomId;
            this.groupMember = groupMember;
        }

        public Long getBcid() {
            // The -1 int is boxed to a Long by the ternary, e.g. a null bcid yields -1L.
            return bcid == null ? -1 : bcid;
        }

        public long getRoomId() {
            return roomId;
        }

        public Long getGroupId() {
            return groupId == null ? -1 : groupId;
        }

        public Long getUid() {
            return uid;
        }

        public boolean isGroupMember() {
            return groupMember;
        }
    }

    /**
     * Filled by RoomComponent.inject in injectDependencies, so it is only usable after that call.
     */
    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    TextView opText;
    TextView cancelText;

    /**
     * Required arguments: the AutoBundle bind throws IllegalStateException when either key is
     * missing.
     */
    @AutoBundleField
    long mRoomId;
    @AutoBundleField
    long mUid;
    /**
     * Optional and boxed so that "absent" can be told apart from 0; these stay null when the
     * argument was never supplied.
     */
    @AutoBundleField(required = false)
    Long mBcid;
    @AutoBundleField(required = false)
    Long mGroupId;

    /**
     * Recomputed in bindViews from mGroupId; true only for a positive group id.
     */
    boolean groupKick = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The animation resource is written into the window's existing LayoutParams object rather
        // than into a copy.
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.windowAnimations = R.anim.broadcast_end_slide_up;
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void injectDependencies() {
        getComponent(RoomComponent.class).inject(this);
    }

    @Override
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.option_cancel_dialog_fragment;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void bindViews(View view) {
        // Null, 0 or negative group ids all count as "no group": e.g. mGroupId 42 shows the
        // kick-out-of-group text, while null or 0 shows the mute text.
        groupKick = mGroupId != null && mGroupId > 0;
        opText = ButterKnife.findById(view, R.id.mTvOp);
        cancelText = ButterKnife.findById(view, R.id.mTvCancel);
        if (groupKick) {
            opText.setText(R.string.other_viewer_kick_out_group);
        } else {
            opText.setText(R.string.mute_watcher_in_public_live);
        }
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The cancel button only calls dismiss() and does not post on the event bus.
                dismiss();
            }
        });
    }

    /**
     * Drops the listeners and view references so the dialog holds nothing from a destroyed view;
     * bindViews must run again before these fields are used.
     */
    @Override
    protected void unbindViews() {
        cancelText.setOnClickListener(null);
        opText.setOnClickListener(null);
        opText = null;
        cancelText = null;
    }
}
