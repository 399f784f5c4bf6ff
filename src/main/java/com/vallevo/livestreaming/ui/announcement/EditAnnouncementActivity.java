/*
 * Edits a group announcement and saves it through GroupApi. onCreate reads the group id, IM id and
 * current text from the intent, fills the editor and keeps a live character count that disables
 * the release button above 500 characters. release picks delete or update from the trimmed text
 * and disables the button while the request runs. onReleased then posts the event and closes the
 * screen, and onReleaseFailed re-enables the button and hands the error to the shared network
 * error processor.
 */
package com.vallevo.livestreaming.ui.announcement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.ui.announcement.di.DaggerAnnouncementComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;

/**
 * Lets the group owner write the announcement. Started with the extras "id" (group id), "cid"
 * (the group's IM id) and "content" (the current text). Publishing a non-empty text posts an
 * AnnouncementEvent, on which the chat screen sends it to all members.
 */
public class EditAnnouncementActivity extends BaseYoloActivity {

    /**
     * Longest announcement accepted.
     */
    private static final int MAX_LENGTH = 500;

    @Inject
    GroupApi groupApi;

    @Inject
    ChatRepository chatRepository;

    View right;
    View rightButton;
    EditText editContent;
    TextView charCount;

    /**
     * Holds 0 when the "id" extra is absent, and that 0 is then sent to the API unchanged.
     */
    private long groupId;
    private String conversationId;

    /**
     * Posted after the announcement was saved; groupCid is the group's IM id.
     */
    public static class AnnouncementEvent {
        public final String groupCid;
        public final String content;

        public AnnouncementEvent(String groupCid, String content) {
            this.groupCid = groupCid;
            this.content = content;
        }
    }

    @Nullable
    @Override
    protected EventBus getBus() {
        // No bus is handed to the base class; the event in onReleased goes out on the application
        // component's bus instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_announcement);
        ButterKnife.bind(this);
        // The frame around the text view "right" takes the release click.
        rightButton = findViewById(R.id.rightButton);
        groupId = getIntent().getLongExtra("id", 0);
        conversationId = getIntent().getStringExtra("cid");
        String content = getIntent().getStringExtra("content");

        // rightButton must already be looked up here, because setting the initial text below fires
        // afterTextChanged, which calls showCharCount and changes the button.
        editContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showCharCount(s.length());
            }
        });
        if (content != null) {
            editContent.setText(content);
            // Puts the cursor after the last character, for example at position 12 for a
            // 12-character text.
            editContent.setSelection(content.length());
        }
        // Covers a missing "content" extra, where the watcher never fired, so the screen starts at
        // 0 of 500. When content was set, this repeats the values the watcher already showed.
        showCharCount(editContent.length());
    }

    void showCharCount(int length) {
        // The count uses the raw text with its spaces, while release trims before sending. For
        // example, 498 letters plus 3 trailing spaces show as 501 against 500 and disable the
        // button.
        charCount.setText(String.format(getString(R.string.announcement_char_count_formatter), length, MAX_LENGTH));
        rightButton.setEnabled(length <= MAX_LENGTH);
    }

    @Override
    protected void initializeInjector() {
        DaggerAnnouncementComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    void back() {
        finish();
    }

    /**
     * An empty text deletes the announcement; anything else replaces it.
     */
    void release() {
        // Trimming makes a whitespace-only text count as empty, so "   " deletes the announcement
        // while " hi " is saved as "hi".
        String text = editContent.getText().toString().trim();
        Observable<?> request = TextUtils.isEmpty(text)
                ? groupApi.deleteGroupAnnoucement(groupId)
                : groupApi.updateGroupAnnoucement(groupId, text);
        // The button is disabled before subscribing so a second tap cannot send a second request;
        // only the failure path enables it again.
        rightButton.setEnabled(false);
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the button, the bus post and finish are handled.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onReleased(text), this::onReleaseFailed);
    }

    void onReleased(String text) {
        // A delete posts no event, so listeners only ever receive non-empty announcement text.
        if (!TextUtils.isEmpty(text)) {
            getApplicationComponent().eventBus().post(new AnnouncementEvent(conversationId, text));
        }
        finish();
    }

    void onReleaseFailed(Throwable throwable) {
        // Lets the user try again after RxUtils.NetErrorProcessor has reported the error.
        rightButton.setEnabled(true);
        RxUtils.NetErrorProcessor.call(throwable);
    }
}
