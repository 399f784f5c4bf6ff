/*
 * Shows a group's introduction read-only. onCreate binds the views, compares the owner id with the
 * signed-in user to pick between the edit button and the member prompt, and shows the bundled
 * group. While the screen is resumed, a group with a positive id is watched through GroupRepo, and
 * each update replaces mGroup and the shown text. onPause ends that subscription, so a change
 * saved in EditIntrodutionActivity shows when this screen resumes. edit passes the latest mGroup
 * on to that screen.
 */
package com.vallevo.livestreaming.ui.group_introduction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.announcement.di.DaggerAnnouncementComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows a group's introduction. Only the owner gets the edit button; the others see a prompt
 * instead. A group made by Group.introduce (id -1) only shows the text it carries.
 */
public class IntroductionActivity extends BaseYoloActivity {

    @Inject
    GroupRepo groupRepo;

    @AutoBundleField
    Group mGroup;

    TextView title;
    TextView content;
    View editView;
    View memberPrompt;

    /**
     * Non-null only between onResume and onPause, and only for groups whose id is positive.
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
        setContentView(R.layout.activity_group_introduction);
        ButterKnife.bind(this);

        // Ownership is decided once here; a later group update through showIntroduction does not
        // change which of the two views is visible.
        boolean isOwner = ValleVoApp.isMyself(mGroup.owner_uid());
        title.setText(R.string.group_introduction_title);
        editView.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        memberPrompt.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        showIntroduction(mGroup);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A real group is observed, so an introduction just edited shows on return.
        if (mGroup.id() > 0) {
            // Errors are ignored by IgnoreErrorProcessor, so a failed refresh leaves the bundled
            // text or the last update on screen.
            loading = groupRepo.observeGroupInfo(mGroup.id(), false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showIntroduction, RxUtils.IgnoreErrorProcessor);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers groups with id 0 or less, for which onResume never subscribed;
        // clearing the field stops a later onPause from unsubscribing the same subscription again.
        if (loading != null) {
            loading.unsubscribe();
            loading = null;
        }
    }

    /**
     * Storing the group lets edit forward the newest version; a null or empty introduction shows
     * the placeholder string instead.
     */
    void showIntroduction(Group group) {
        mGroup = group;
        if (TextUtils.isEmpty(group.introduction())) {
            content.setText(R.string.group_introduction_empty);
        } else {
            content.setText(group.introduction());
        }
    }

    @Override
    protected void initializeInjector() {
        DaggerAnnouncementComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    void edit() {
        startActivity(EditIntrodutionActivityAutoBundle.createIntentBuilder(mGroup).createIntent(this));
    }

    void back() {
        finish();
    }
}
