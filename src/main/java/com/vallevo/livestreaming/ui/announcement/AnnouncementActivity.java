/*
 * Reads its extras in onCreate and shows either the owner's edit button or, for others, a member
 * prompt. Each onResume loads the announcement from GroupApi on an io thread and shows it on the
 * main thread, and onPause cancels that load. The edit button opens EditAnnouncementActivity with
 * the same group id and IM id plus the text last shown.
 */
package com.vallevo.livestreaming.ui.announcement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.group_info.GroupAnnoucement;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.ui.announcement.di.DaggerAnnouncementComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows a group's announcement. Started with the extras "id" (group id), "cid" (the group's IM
 * id) and "isOwner"; only the owner gets the edit button.
 */
public class AnnouncementActivity extends BaseYoloActivity {

    @Inject
    GroupApi groupApi;

    TextView title;
    TextView content;
    View editView;
    View memberPrompt;

    private long groupId;
    private String conversationId;
    private boolean isOwner;
    /**
     * Starts empty, so edit() before the first load passes an empty string rather than null.
     */
    private String announcement = "";
    /**
     * The in-flight load, set in onResume and cancelled in onPause.
     */
    private Subscription loading;

    @Nullable
    @Override
    protected EventBus getBus() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        // Missing extras fall back to 0, null and false, so a caller that omits isOwner gets the
        // member view.
        groupId = getIntent().getLongExtra("id", 0);
        conversationId = getIntent().getStringExtra("cid");
        isOwner = getIntent().getBooleanExtra("isOwner", false);

        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        editView = findViewById(R.id.rightButton);
        memberPrompt = findViewById(R.id.member_prompt);
        findViewById(R.id.title_back).setOnClickListener(v -> back());
        editView.setOnClickListener(v -> edit());

        title.setText(R.string.group_announcement_title);
        // Exactly one of the edit button and the member prompt is visible.
        editView.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        memberPrompt.setVisibility(isOwner ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        // Load errors go to RxUtils.NetErrorProcessor and leave the last shown text in place.
        super.onResume();
        // Reloaded on every resume, so an announcement just edited shows on return.
        loading = groupApi.getGroupAnnoucement(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAnnouncement, RxUtils.NetErrorProcessor);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause always follows an onResume, so loading is set here; cancelling keeps a late
        // result from reaching views after the screen pauses.
        loading.unsubscribe();
    }

    void showAnnouncement(GroupAnnoucement groupAnnoucement) {
        // A null announcement becomes an empty string, so the empty-state text shows and edit()
        // never passes null.
        announcement = groupAnnoucement.announcement() == null ? "" : groupAnnoucement.announcement();
        if (TextUtils.isEmpty(announcement)) {
            content.setText(R.string.group_announcement_empty);
        } else {
            content.setText(announcement);
        }
    }

    @Override
    protected void initializeInjector() {
        // Builds the announcement component on the app component and fills groupApi, which
        // onResume needs.
        DaggerAnnouncementComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    void edit() {
        Intent intent = new Intent(this, EditAnnouncementActivity.class);
        // Passes the same extra keys this screen reads, plus the current text as content.
        intent.putExtra("id", groupId);
        intent.putExtra("cid", conversationId);
        intent.putExtra("content", announcement);
        startActivity(intent);
    }

    void back() {
        finish();
    }
}
