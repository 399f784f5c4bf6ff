/*
 * Shows three group poster templates in a swipeable pager, lets the user edit or save the selected
 * one, then opens the group's QR code screen and finishes the activity. bindViews wires the title
 * bar buttons and posts setupPosterPages, which inflates the templates into posters in page order.
 * currentPage is updated by the pager listener and picks the poster that onSaveClicked and
 * editPoster act on. Saving page 0 asks the presenter to reload the group, any other page captures
 * the poster view for upload, and onPosterSaved ends either path.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.group_poster.a.GroupPosterComponent;
import com.vallevo.livestreaming.ui.group_poster.mvp.GroupPosterPresenter;
import com.vallevo.livestreaming.ui.group_poster.mvp.GroupPosterView;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditActivityAutoBundle;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.android.ylposter.PosterPagerAdapter;
import tv.evrovel.android.ylposter.PosterState;
import tv.evrovel.android.ylposter.YLDefaultPoster;
import tv.evrovel.android.ylposter.YLPosterAdhere;
import tv.evrovel.android.ylposter.YLPosterBase;
import tv.evrovel.android.ylposter.YLPosterPreviewPager;
import tv.evrovel.android.ylposter.YLPosterSnow;

/**
 * @brief 群海报
 */

public class GroupPosterFragment extends BaseFragment<GroupPosterView, GroupPosterPresenter> implements GroupPosterView {

    public static final int REQUEST_CODE = 100;

    @Inject
    Resources resources;

    @Inject
    EventBus bus;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    @BindView(R.id.mPosterTemplates)
    YLPosterPreviewPager mPosterTemplates;

    @BindView(R.id.mTvEdit)
    TextView mTvEdit;

    @AutoBundleField
    Group mGroup;

    @AutoBundleField
    Uri mGroupQrCode;

    /**
     * Starts at 1 to match setCurrentItem(1) at the end of setupPosterPages, so a save before any
     * page change targets the snow poster.
     */
    private int currentPage = 1;

    /**
     * Holds poster containers indexed by page: 0 default, 1 snow, 2 adhere; each poster view is
     * its container's first child.
     */
    private List<ViewGroup> posters = new ArrayList<>();

    @Override
    protected void injectDependencies() {
        GroupPosterComponent component = getComponent(GroupPosterComponent.class);
        component.inject(this);
        // The presenter comes from the activity's component instead of being created here, so it
        // shares that component's activity scope.
        presenter = component.getPresenter();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        mTitleBar.setLeftButtonOnClickListener(BackClickListener.create(this));
        mTitleBar.setRightButtonOnClickListener(SaveClickListener.create(this));

        // Pages are built 100 ms later from the pager's message queue, not during bindViews; until
        // then posters is empty.
        mPosterTemplates.postDelayed(SetupPostersRunnable.create(this), 100);
    }

    final void setupPosterPages() {

        final String yoloId = ValleVoApp.selfInfo().yolo_id();
        final String selfName = ValleVoApp.selfName();
        final String groupName = mGroup.name();
        final Uri avatarUri = Uri.parse(mGroup.avatar_url());
        final Context context = getContext();

        // Looks up state under the group id string, the same key later set on the snow and adhere
        // posters. The third argument is built from the user's name as title, an empty
        // description, the default slogan and the user's avatar as background.
        final PosterState posterState = PosterState.load(PreferenceUtils.getPreferences(),
                String.valueOf(mGroup.id()),
                PosterState.builder()
                        .title(ValleVoApp.selfName())
                        .desc("")
                        .slogan(resources.getString(R.string.poster_default_slogan))
                        .bg(Uri.parse(ValleVoApp.selfAvatar()).toString())
                        .build()
        );

        // Inflates with the pager as parent so layout params are resolved, but does not attach the
        // view here.
        View defaultPosterGroup = LayoutInflater.from(context)
                .inflate(R.layout.ui_group_poster_preview_item_default, mPosterTemplates,
                        false
                );
        ViewGroup posterContainer = defaultPosterGroup.findViewById(R.id.mPosterContainer);

        YLDefaultPoster defaultPoster = (YLDefaultPoster) posterContainer.getChildAt(0);

        // The default poster gets the group name, avatar and QR code, but no PosterState, unlike
        // the other two.
        defaultPoster.bind(groupName, avatarUri, mGroupQrCode);

        posters.add(posterContainer);

        View snowPosterGroup = LayoutInflater.from(context)
                .inflate(R.layout.ui_group_poster_preview_item_snow, mPosterTemplates, false);
        posterContainer = snowPosterGroup.findViewById(R.id.mPosterContainer);

        YLPosterSnow snowPoster = (YLPosterSnow) posterContainer.getChildAt(0);
        snowPoster.setSaveKey(String.valueOf(mGroup.id()));
        snowPoster.setup(yoloId, selfName, mGroupQrCode, posterState);

        posters.add(posterContainer);

        View adherePosterGroup = LayoutInflater.from(context)
                .inflate(R.layout.ui_group_poster_preview_item_adhere, mPosterTemplates
                        , false
                );
        posterContainer = adherePosterGroup.findViewById(R.id.mPosterContainer);

        YLPosterAdhere adherePoster = (YLPosterAdhere) posterContainer.getChildAt(0);
        adherePoster.setSaveKey(String.valueOf(mGroup.id()));
        adherePoster.setup(yoloId, selfName, mGroupQrCode, posterState);

        posters.add(posterContainer);

        PosterPagerAdapter adapter = new PosterPagerAdapter(posters);
        mPosterTemplates.setAdapter(adapter);
        mPosterTemplates.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The edit button is hidden only on page 0, the default poster, and is re-enabled
                // on every selection.
                mTvEdit.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
                mTvEdit.setEnabled(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE; the edit button is disabled while
                // dragging or settling, so a tap mid-swipe is ignored.
                if (state == 0) {
                    mTvEdit.setEnabled(true);
                } else {
                    mTvEdit.setEnabled(false);
                }
            }
        });
        mPosterTemplates.setCurrentItem(1);

    }

    void onBackClicked(View view) {
        showQrCodeAndFinish(mGroup);
    }

    void onSaveClicked(View view) {

        // Progress is shown before either path; onPosterSaved stops it.
        showProgress();

        // Page 0 is not captured; loadGroup sends template 0 with an empty picture URL instead.
        if (currentPage == 0) {
            presenter.loadGroup(mGroup.id());
            return;
        }

        View poster = posters.get(currentPage).getChildAt(0);

        // The poster's state is saved to preferences before its image is captured and uploaded; a
        // view that is not a YLPosterBase ends the save here.
        if (poster instanceof YLPosterBase) {
            ((YLPosterBase) poster).saveState(PreferenceUtils.getPreferences());
        } else {
            return;
        }

        presenter.savePoster(mGroup.id(), currentPage, poster);

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_group_poster;
    }

    @OnClick(R.id.mTvEdit)
    public void editPoster() {
        // The editor receives the current page index, the QR code and the group; this activity
        // then finishes, so back from the editor does not land here.
        Intent poster = GroupPosterEditActivityAutoBundle.createIntentBuilder(currentPage,
                mGroupQrCode, mGroup
        )
                .build(getContext());

        startActivity(poster);

        getActivity().finish();
    }

    private void showQrCodeAndFinish(Group group) {
        startActivity(QrCodeActivity.showGroupQrCode(getContext(), group));

        getActivity().finish();
    }

    @Override
    public void onPosterSaved(Group group) {
        stopProgress(true);
        showQrCodeAndFinish(group);
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        return bus;
    }
}
