/*
 * A small, undimmed dialog of publisher toggles for flash, mic, audio chat, beautify, camera and
 * mirror, placed at the top left next to an anchor view. Initial states come from the fragment
 * arguments. Each user action is forwarded to an OpsActionListener, which must be set before the
 * fragment attaches, and most actions close the dialog. Turning the mic or audio chat off first
 * asks for confirmation, and turning audio chat on without a wired headset shows a hint instead.
 * While its view exists, it listens on the event bus for headset plug changes and updates the
 * audio-chat box.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.headsetplug.HeadsetPlugEvent;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentWithArgs
public class PublisherOtherOpsDialogFragment extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * For flash, mic and audio chat, a checked box means the feature is off; changeCameraBox is
     * checked for the rear camera, and beautifyBox is checked when beautify is on.
     */
    private CheckBox flashBox;
    private CheckBox micBox;
    private CheckBox audioChatBox;
    private Button mirrorButton;
    private CheckBox beautifyBox;
    private CheckBox changeCameraBox;
    private View opsContainer;

    /**
     * Initial states from the fragment arguments. They seed the views in bindView and are not
     * updated afterwards.
     */
    @Arg
    boolean flashEnabled;
    @Arg
    boolean micEnabled;
    @Arg
    boolean audioChatEnabled;
    @Arg
    boolean beautifyOn;
    @Arg
    boolean frontCamera;

    @Inject
    EventBus eventBus;
    /**
     * Set in bindView and used to check for a wired headset before audio chat is turned on.
     */
    private AudioManager audioManager;

    @Override
    protected void injectDependencies() {
        getComponent(RoomComponent.class).inject(this);
    }

    /**
     * The callbacks carry no new value, so the receiver has to track the current state itself in
     * order to toggle it.
     */
    public interface OpsActionListener {
        void onFlashChanged();

        void onMicChanged();

        void onAudioChatChanged();

        void onBeautifyChanged();

        void onCameraSwitched();

        void onMirrorChanged();
    }

    private OpsActionListener actionListener;
    /**
     * Passed through dpToPx as the vertical offset when the dialog is shown, so the dialog is
     * shifted by -10 dp.
     */
    public static final int NO_TARGET = -10;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister in onDestroyView. The headset subscriber writes to
        // audioChatBox, so events are received only while the view exists.
        eventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eventBus.unregister(this);
    }

    public void setActionListener(OpsActionListener opsActionListener) {
        actionListener = opsActionListener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // setActionListener has to be called before the dialog is shown; attaching without a
        // listener throws.
        if (actionListener == null) {
            throw new IllegalStateException("mActionListener can not be null");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared on detach, which is why the confirmation callbacks check it for
        // null before using it.
        actionListener = null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.group_live_publisher_other_ops_dialog_fragment;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        // Anchored at the top left; the anchor arguments built by createAnchorArgs carry the
        // position.
        return Gravity.LEFT | Gravity.TOP;
    }

    @Override
    protected float getDimAmount() {
        // don't  dim the background
        return 0.00f;
    }

    @Override
    protected void unbindView() {
        flashBox.setOnCheckedChangeListener(this);
        flashBox = null;
        micBox.setOnClickListener(this);
        micBox = null;
        audioChatBox.setOnClickListener(this);
        audioChatBox = null;
        mirrorButton.setOnClickListener(null);
        mirrorButton = null;
        beautifyBox.setOnClickListener(this);
        beautifyBox = null;
        changeCameraBox.setOnCheckedChangeListener(this);
        changeCameraBox = null;
    }

    /**
     * Where the dialog goes: the anchor's position and size on screen, the side of the anchor
     * (2 = above) and the offsets.
     */
    static Bundle createAnchorArgs(View anchor, int locate, int offsetX, int offsetY) {
        // getLocationOnScreen fills in x and then y in screen pixels. Width and height come from
        // the anchor's current layout, so an anchor that has not been laid out yet gives 0 for
        // both.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Bundle args = new Bundle();
        args.putInt("anchorX", location[0]);
        args.putInt("anchorY", location[1]);
        args.putInt("anchorWidth", anchor.getWidth());
        args.putInt("anchorHeight", anchor.getHeight());
        args.putInt("locate", locate);
        args.putInt("offsetX", offsetX);
        args.putInt("offsetY", offsetY);
        return args;
    }

    public void show(View anchor, FragmentManager sf) {
        // Places the dialog above the anchor (locate 2), with no horizontal offset and a vertical
        // offset of NO_TARGET dp in pixels. The values are merged into the existing arguments, so
        // getArguments must not be null here.
        Bundle args = createAnchorArgs(anchor, 2, 0, DeviceUtils.dpToPx(NO_TARGET));
        getArguments().putAll(args);
        show(sf, "PublisherOtherOpsDialogFragment");
    }

    @Override
    protected void bindView(View rootView) {

        opsContainer = ButterKnife.findById(rootView, R.id.mOpsContainer);
        flashBox = ButterKnife.findById(rootView, R.id.mOpDisableFlash);
        // The listener is attached after setChecked, so setting the initial state does not fire
        // onCheckedChanged. Flash can be adjusted only while the rear camera is in use.
        flashBox.setChecked(!flashEnabled);
        flashBox.setOnCheckedChangeListener(this);
        flashBox.setEnabled(!frontCamera);

        micBox = ButterKnife.findById(rootView, R.id.mOpDisableMic);
        micBox.setChecked(!micEnabled);
        // Mic, audio chat and beautify use click listeners rather than checked listeners, because
        // onClick reverts or confirms the toggle itself.
        micBox.setOnClickListener(this);
        audioChatBox = ButterKnife.findById(rootView, R.id.mOpDisableAudioChat);
        audioChatBox.setChecked(!audioChatEnabled);
        audioChatBox.setOnClickListener(this);
        mirrorButton = ButterKnife.findById(rootView, R.id.mOpMirror);
        mirrorButton.setOnClickListener(this);
        // Mirror is usable only with the front camera, the opposite of the flash box.
        mirrorButton.setEnabled(frontCamera);
        beautifyBox = ButterKnife.findById(rootView, R.id.mOpDisableBeautify);
        beautifyBox.setVisibility(View.VISIBLE);
        beautifyBox.setChecked(beautifyOn);
        beautifyBox.setOnClickListener(this);
        changeCameraBox = ButterKnife.findById(rootView, R.id.mOpChangeCamera);
        changeCameraBox.setChecked(!frontCamera);
        // As with flash, the listener is attached only after the initial check state is set.
        changeCameraBox.setOnCheckedChangeListener(this);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

    }


    /**
     * These three callbacks close this dialog when a hint dialog is dismissed; none of them uses
     * the dismissed dialog passed in.
     */
    void onMicHintDismissed(DialogInterface dialog) {
        dismiss();
    }

    void onHeadsetPlugDismissed(DialogInterface dialog) {
        dismiss();
    }

    void onHeadsetHintDismissed(DialogInterface dialog) {
        dismiss();
    }


    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The instrumentation call runs before the change is handled.
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        int id = buttonView.getId();
        if (id == R.id.mOpDisableFlash) {
            actionListener.onFlashChanged();
        } else if (id == R.id.mOpChangeCamera) {
            actionListener.onCameraSwitched();
            // rear camera: flash toggle usable, mirror off; front camera: flash locked as checked, mirror usable
            flashBox.setEnabled(isChecked);
            if (!isChecked) {
                // The listener is detached while the flash box is forced to checked, so this
                // programmatic change does not trigger onFlashChanged. It is reattached when
                // switching back to the rear camera.
                flashBox.setOnCheckedChangeListener(null);
                flashBox.setChecked(true);
                mirrorButton.setEnabled(true);
            } else {
                flashBox.setOnCheckedChangeListener(this);
                mirrorButton.setEnabled(false);
            }
        }
        // Both handled changes, flash and camera, close the dialog.
        dismiss();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // By the time onClick runs, the CheckBox has already toggled, so isChecked is the new
        // state; checked means the user is turning audio chat off.
        if (id == R.id.mOpDisableAudioChat) {
            if (audioChatBox.isChecked()) {
                // The toggle is undone until the user confirms. onPositive checks both fields
                // because the view may have been unbound or the fragment detached in the meantime.
                audioChatBox.setChecked(false);
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.plug_in_headset_hint_3_title)
                        .content(R.string.plug_in_headset_hint_3)
                        .negativeText(R.string.text_cancel)
                        .positiveText(R.string.text_ok)
                        .dismissListener(HeadsetHintDismissListener.create(this))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                if (audioChatBox != null && actionListener != null) {
                                    audioChatBox.setChecked(true);
                                    actionListener.onAudioChatChanged();
                                }
                            }
                        })
                        .show();
            } else if (!audioManager.isWiredHeadsetOn()) {
                audioChatBox.setChecked(true);
                new MaterialDialog.Builder(getActivity())
                        .content(R.string.plug_in_headset_hint_2)
                        .positiveText(R.string.text_i_know)
                        .dismissListener(HeadsetPlugDismissListener.create(this))
                        .show();
            } else {
                // A headset is present, so the change is reported and the dialog closes right
                // away.
                actionListener.onAudioChatChanged();
                dismiss();
            }
        } else if (id == R.id.mOpDisableBeautify) {
            actionListener.onBeautifyChanged();
            dismiss();
        } else if (id == R.id.mOpDisableMic) {

            // Turning the mic off also waits for confirmation, following the same
            // undo-then-confirm pattern as audio chat; turning it on is reported at once.
            if (micBox.isChecked()) {
                micBox.setChecked(false);
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.disable_audio_hint_title)
                        .content(R.string.disable_audio_hint_content)
                        .negativeText(R.string.text_cancel)
                        .positiveText(R.string.text_ok)
                        .dismissListener(MicHintDismissListener.create(this))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                if (micBox != null && actionListener != null) {
                                    micBox.setChecked(true);
                                    actionListener.onMicChanged();
                                }
                            }
                        })
                        .show();
            } else {
                actionListener.onMicChanged();
                dismiss();
            }
        } else if (id == R.id.mOpMirror) {
            actionListener.onMirrorChanged();
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHeadsetStatusChangedEvent(HeadsetPlugEvent event) {
        // Plugging a headset in unchecks the box, showing audio chat as on, and unplugging checks
        // it. Only the box changes: it has a click listener, so setChecked calls no listener.
        audioChatBox.setChecked(!event.isPlugged());
    }


}
