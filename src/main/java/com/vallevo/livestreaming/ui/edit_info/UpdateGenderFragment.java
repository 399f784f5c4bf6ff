/*
 * Lets the user pick one of two genders and saves the choice through GenderPresenter. gender holds
 * the value on screen and savedGender the value before the latest tap, so a failed save can roll
 * the marks back. bindViews wires the title bar and both buttons and draws the starting selection.
 * selectGender updates the marks at once and asks the presenter to save only when the value
 * changed. saveGender confirms the change; showUpdateFailed restores savedGender.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.edit_info.contract.GenderPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.GenderView;
import com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

@FragmentWithArgs
public class UpdateGenderFragment extends BaseFragment<GenderView, GenderPresenter> implements GenderView {

    /**
     * View references exist only between bindViews and unbindViews.
     */
    private CenterTitleSideButtonBar titleBar;
    private FrameLayout maleButton, femaleButton;
    private View maleSelectedMark, femaleSelectedMark;
    @Inject
    EventBus bus;
    /**
     * Set in onAttach and cleared in onDestroy; only onBackClick uses it.
     */
    private EditInfoView host;
    @Arg
    int gender;
    /**
     * Value before the last tap; showUpdateFailed copies it back into gender.
     */
    private int savedGender;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_update_gender;
    }

    @Override
    protected void bindViews(View rootView) {
        titleBar = ButterKnife.findById(rootView, R.id.mTitleBar);
        maleButton = ButterKnife.findById(rootView, R.id.mFlMale);
        maleSelectedMark = ButterKnife.findById(rootView, R.id.mMaleSelected);
        femaleButton = ButterKnife.findById(rootView, R.id.mFlFemale);
        femaleSelectedMark = ButterKnife.findById(rootView, R.id.mFemaleSelected);
        titleBar.setLeftButtonOnClickListener(this::onBackClick);
        View.OnClickListener onClickListener = this::onGenderClick;
        maleButton.setOnClickListener(onClickListener);
        femaleButton.setOnClickListener(onClickListener);
        // Until the user taps, the saved and displayed values are both the argument.
        savedGender = gender;
        refreshSelection();
    }

    /**
     * Closes straight away, even while a save request is still showing progress.
     */
    void onBackClick(View v) {
        host.finishUpdateGender();
    }

    void onGenderClick(View v) {
        selectGender(v.getId());
    }

    // gender: 1 male, 2 female, anything else shows no selection
    private void refreshSelection() {
        switch (gender) {
            case 1:
                maleSelectedMark.setVisibility(View.VISIBLE);
                femaleSelectedMark.setVisibility(View.GONE);
                break;
            case 2:
                maleSelectedMark.setVisibility(View.GONE);
                femaleSelectedMark.setVisibility(View.VISIBLE);
                break;
            default:
                maleSelectedMark.setVisibility(View.GONE);
                femaleSelectedMark.setVisibility(View.GONE);
        }
    }

    /**
     * Example: gender is 1 and the female button is tapped, so savedGender becomes 1, gender
     * becomes 2, the marks flip and a save for 2 is sent with progress shown. Tapping male while
     * gender is 1 sends nothing. Any other view id leaves gender unchanged, so no request is sent.
     */
    private void selectGender(int id) {
        savedGender = gender;
        if (id == R.id.mFlMale) {
            gender = 1;
            maleSelectedMark.setVisibility(View.VISIBLE);
            femaleSelectedMark.setVisibility(View.GONE);
        } else if (id == R.id.mFlFemale) {
            gender = 2;
            maleSelectedMark.setVisibility(View.GONE);
            femaleSelectedMark.setVisibility(View.VISIBLE);
        }
        if (savedGender != gender) {
            presenter.saveGender(gender);
            showProgress();
        }
    }

    @Override
    protected void unbindViews() {
        titleBar = null;
        maleButton = null;
        maleSelectedMark = null;
        femaleButton = null;
        femaleSelectedMark = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!(activity instanceof EditInfoView)) {
            throw new IllegalStateException("Parent activity must implement ProfileController");
        }
        host = (EditInfoView) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        host = null;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void injectDependencies() {

        EditInfoComponent component = getComponent(EditInfoComponent.class);

        component.injectUpdateGenderFragment(this);

        presenter = component.getGenderPresenter();
    }

    @Override
    public void saveGender(int gender) {
        // Takes the value the presenter reports and redraws from it before stopping progress as
        // successful.
        this.gender = gender;
        refreshSelection();
        stopProgress(true);
    }

    @Override
    public void showUpdateFailed() {
        // Rolls back the optimistic change from selectGender, for example from 2 back to 1, before
        // stopping progress as failed.
        this.gender = savedGender;
        refreshSelection();
        stopProgress(false);
    }
}
