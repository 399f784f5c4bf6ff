/*
 * Bottom-anchored, full-width, undimmed dialog for typing a chat comment. It opens the keyboard on
 * creation and closes itself when the keyboard is hidden. The send button or the keyboard's Done
 * action builds a multicast text message from the typed text and the current user, posts it on the
 * EventBus as a SendMessageEvent, publishes it on WsMessageBus and clears the field. Every send
 * attempt dismisses the dialog, even when the field is empty.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseDialogFragment;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class TextInputDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @Inject
    Resources resources;

    /**
     * Speaker name passed through ellipsizeText with MAX_NAME_LENGTH before it is placed into the
     * label.
     */
    @AutoBundleField
    String mName;
    /**
     * mRoomId goes into both the message and the SendMessageEvent; mBcId goes only into the
     * message.
     */
    @AutoBundleField
    long mRoomId;
    @AutoBundleField
    long mBcId;

    @Inject
    EventBus eventBus;

    private static final int MAX_NAME_LENGTH = 70;
    private EditText commentInput;
    private TextView commentLabel;
    private ImageButton sendButton;

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asks the keyboard not to use its full-screen extract mode; setImeOptions replaces any
        // options set earlier rather than adding to them.
        commentInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        KeyboardUtils.showSoftInput2(commentInput);

        //判断输入法状态
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(getActivity(), this::onImeVisibilityChanged);


    }

    /**
     * Only the hidden transition matters; a visible event does nothing, so hiding the keyboard
     * closes the whole dialog.
     */
    void onImeVisibilityChanged(boolean visible) {
        if (!visible) {
            dismiss();
        }

    }

    @Override
    protected void injectDependencies() {
        // The injected resources and eventBus stay null until this runs, and initViews reads
        // resources.
        RoomComponent component = getComponent(RoomComponent.class);
        component.inject(this);
    }

    @Override
    @android.support.annotation.LayoutRes
    protected int getLayoutId() {
        return R.layout.text_input_dialog_fragment;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Zero dim leaves the room behind fully visible; with MATCH_PARENT width, WRAP_CONTENT height
     * and BOTTOM gravity, the dialog sits as a strip along the bottom edge.
     */
    @Override
    protected float getDimAmount() {
        return 0;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initViews(View contentView) {
        // Views are looked up by id rather than bound, so releaseViews must drop these references
        // by hand.
        commentInput = (EditText) ButterKnife.findById(contentView, R.id.mEtCommentContent);
        commentLabel = (TextView) ButterKnife.findById(contentView, R.id.mTvCommentLabel);
        sendButton = (ImageButton) ButterKnife.findById(contentView, R.id.mIbSend);
        commentLabel.setText(String.format(resources.getString(R.string.chat_message_speaker_formatter), DeviceUtils.ellipsizeText(commentLabel, mName, MAX_NAME_LENGTH, "...")));

        commentInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Caps the typed text at 240 characters, and the filter also cuts longer pasted text.
        commentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(240)});

        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs after sendMessage.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendMessage();
                }
                return false;
            }
        });


        commentInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field shows the close icon and any text shows the send icon; both lead
                // to sendMessage, which sends only when there is text but always dismisses.
                if (TextUtils.isEmpty(charSequence)) {
                    sendButton.setImageResource(R.drawable.iv_close_comment);
                } else {
                    sendButton.setImageResource(R.drawable.iv_send);
                }
            }
        });

        sendButton.setOnClickListener(this);

    }

    @Override
    protected void releaseViews() {
        commentInput.setOnEditorActionListener(null);
        commentInput.addTextChangedListener(null);
        sendButton.setOnClickListener(null);
        commentInput = null;
        commentLabel = null;
        sendButton = null;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the send button's id is handled; clicks from other views are tracked but ignored.
        switch (v.getId()) {
            case R.id.mIbSend:
                sendMessage();

                break;
        }
    }

    void sendMessage() {
        // The isEmpty check lets whitespace-only text through to be sent.
        if (!TextUtils.isEmpty(commentInput.getText())) {

            Message<String> message = new Message<>("text", commentInput.getText().toString());

            // Sender id, name and avatar come from the app-wide self values at send time, not from
            // mName.
            WsMessage<String> wsMessage = WsMessage.createMultiCastMsg(mRoomId, mBcId, ValleVoApp.selfUid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), message);

            eventBus.post(new SendMessageEvent(mRoomId, wsMessage));
            WsMessageBus.getInstance().publish(wsMessage);

            // Clearing the field fires the text watcher, which switches the button back to the
            // close icon.
            commentInput.setText("");
        }
        // Runs on both branches, so an empty field simply closes the dialog.
        dismiss();
    }
}
