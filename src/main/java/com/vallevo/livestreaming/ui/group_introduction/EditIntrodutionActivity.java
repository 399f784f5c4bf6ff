/*
 * Edits a group's introduction, which arrives in the bundled group. The text box is seeded with
 * the current text, capped at MAX_LENGTH characters, and a counter under it is refreshed on every
 * change. Save trims the text, disables the right button and sends it to GroupRepo on an IO
 * thread, with results back on the main thread. Success posts the event on the application bus and
 * closes the screen. Failure re-enables the button and hands the error to the shared network error
 * processor.
 */
package com.vallevo.livestreaming.ui.group_introduction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.announcement.di.DaggerAnnouncementComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lets the group owner write the introduction. Saving updates the group on the server and posts
 * an IntroductionUpdatedEvent, on which the group settings screen shows the new text.
 */
public class EditIntrodutionActivity extends BaseYoloActivity {

    /**
     * Longest introduction accepted, the same limit as when creating a group.
     */
    private static final int MAX_LENGTH = 200;

    @Inject
    GroupRepo groupRepo;

    @AutoBundleField
    Group mGroup;

    View right;
    EditText editContent;
    TextView charCount;

    /**
     * Posted after the introduction was saved.
     */
    public static class IntroductionUpdatedEvent {
        public final String introduction;

        public IntroductionUpdatedEvent(String introduction) {
            this.introduction = introduction;
        }
    }

    /**
     * No bus is given from here; onSaved reaches the bus through
     * getApplicationComponent().eventBus() instead.
     */
    @Nullable
    @Override
    protected EventBus getBus() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group_introduction);
        right = ButterKnife.findById(this, R.id.rightButton);
        editContent = ButterKnife.findById(this, R.id.edit_content);
        charCount = ButterKnife.findById(this, R.id.char_count);
        ButterKnife.<TextView>findById(this, R.id.title).setText(R.string.group_introduction_title);
        ButterKnife.findById(this, R.id.title_back).setOnClickListener(v -> back());
        right.setOnClickListener(v -> save());

        // The LengthFilter stops input past MAX_LENGTH characters, so the counter's first number
        // stays between 0 and MAX_LENGTH for typed or pasted text.
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        editContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showCharCount(s.length());
            }
        });
        // The watcher is already attached, so setText also refreshes the counter; the cursor goes
        // to the end so typing continues the text, and a null introduction leaves the box empty.
        String introduction = mGroup.introduction();
        if (introduction != null) {
            editContent.setText(introduction);
            editContent.setSelection(introduction.length());
        }
        // Needed for the null case, where no setText ran and the watcher never fired, so the
        // counter shows zero against the maximum.
        showCharCount(editContent.length());
    }

    /**
     * Fills the format string with the current length and MAX_LENGTH, for example 37 and 200 for a
     * 37-character text.
     */
    void showCharCount(int length) {
        charCount.setText(String.format(getString(R.string.group_introduction_char_count_formatter), length, MAX_LENGTH));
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
     * Trimming makes a text of only spaces save as an empty introduction; disabling the button
     * keeps a second tap from sending another request while the first is running.
     */
    void save() {
        String text = editContent.getText().toString().trim();
        right.setEnabled(false);
        groupRepo.updateGroupIntroduction(mGroup.id(), text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, this::onSaveFailed);
    }

    /**
     * The event carries the introduction from the Group returned by the server, not the local
     * text, so listeners show what was actually stored.
     */
    void onSaved(Group group) {
        getApplicationComponent().eventBus().post(new IntroductionUpdatedEvent(group.introduction()));
        finish();
    }

    /**
     * Only the button is restored; the typed text stays in the box so the user can try again.
     */
    void onSaveFailed(Throwable throwable) {
        right.setEnabled(true);
        RxUtils.NetErrorProcessor.call(throwable);
    }
}
