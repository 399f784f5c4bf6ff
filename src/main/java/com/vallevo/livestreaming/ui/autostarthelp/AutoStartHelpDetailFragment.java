/*
 * Shows one auto-start help config as a scrolling list of steps. Each step is a title text
 * followed by its pictures, which are loaded through Fresco and built in code into the step
 * container once the view exists. The config comes from the fragment arguments, and the event bus
 * and presenter come from the component. Navigation goes through the hosting activity, which must
 * implement AutoStartHelpController. If any picture fails to load, the content is swapped for the
 * error container, whose refresh text asks the controller to leave and reopen the same config. An
 * invalid config makes the fragment exit at once.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.autostarthelp.di.AutoStartHelpComponent;
import com.vallevo.livestreaming.ui.autostarthelp.mvp.AutoStartHelpPresenter;
import com.vallevo.livestreaming.ui.autostarthelp.mvp.AutoStartHelpView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail info of how to set auto boot permission for a specific config
 */
@FragmentWithArgs
public class AutoStartHelpDetailFragment extends BaseFragment<AutoStartHelpView, AutoStartHelpPresenter> implements AutoStartHelpView {

    /**
     * Read from the arguments bundle by AutoStartHelpDetailFragmentBuilder.injectArguments through
     * AutoStartHelpConfigBundler; it can still be null or incomplete, which initView checks before
     * using it.
     */
    @Arg(bundler = AutoStartHelpConfigBundler.class)
    AutoStartHelpConfig mAutoStartHelpConfig;

    @Inject
    EventBus mBus;

    /**
     * Kept so createPresenter can take the presenter from the same component; injectDependencies
     * must have run first, or createPresenter dereferences null.
     */
    private AutoStartHelpComponent mAutoStartHelpComponent;
    /**
     * Set in onAttach and cleared in onDetach; the back button, refresh and invalid-config paths
     * all call through it, so they throw NullPointerException if reached while detached.
     */
    private AutoStartHelpController mController;
    private CenterTitleSideButtonBar mTitleBar;
    private LinearLayout mLlStepContainer;
    private ScrollView mScrollViewContent;
    private LinearLayout mLlErrorContainer;
    private TextView mTvClickToRefresh;

    @Override
    protected void injectDependencies() {
        mAutoStartHelpComponent = getComponent(AutoStartHelpComponent.class);
        mAutoStartHelpComponent.inject(this);
    }

    @Override
    protected void bindViews(View view) {
        mTitleBar = ButterKnife.findById(view, R.id.mTitleBar);
        mLlStepContainer = ButterKnife.findById(view, R.id.mLlStepContainer);
        mScrollViewContent = ButterKnife.findById(view, R.id.mScrollViewContent);
        mLlErrorContainer = ButterKnife.findById(view, R.id.mLlErrorContainer);
        mTvClickToRefresh = ButterKnife.findById(view, R.id.mTvClickToRefresh);
        // The refresh listener is wired once per bound view, and unbindViews removes it again
        // before the field is dropped.
        mTvClickToRefresh.setOnClickListener(v -> click2Refresh());
    }

    @Override
    protected void unbindViews() {
        // Removes the back listener that initView set, so the old title bar stops calling into
        // this fragment; nulling the fields is what the picture-failure callback tests for.
        mTitleBar.setLeftButtonOnClickListener(null);
        mTitleBar = null;
        mLlStepContainer = null;
        mScrollViewContent = null;
        mLlErrorContainer = null;
        mTvClickToRefresh.setOnClickListener(null);
        mTvClickToRefresh = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView fills views held in the bound fields, so those fields must already be set when
        // this runs.
        initView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_auto_start_help_detail;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrong host fails here at attach time with a clear message, instead of later with a
        // ClassCastException or NullPointerException.
        if (!(activity instanceof AutoStartHelpController)) {
            throw new IllegalStateException("Activity must implement AutoStartHelpController");
        }

        mController = (AutoStartHelpController) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mController = null;
    }

    private void initView(){

        // A config is valid only when it is non-null, has a non-empty name and at least one step;
        // a step's pictures may be absent.
        if (mAutoStartHelpConfig != null &&
                !TextUtils.isEmpty(mAutoStartHelpConfig.getName()) &&
                mAutoStartHelpConfig.getSteps() != null &&
                !mAutoStartHelpConfig.getSteps().isEmpty()){
            //valid AutoStartHelpConfig arg

            mTitleBar.setTitle(mAutoStartHelpConfig.getName());
            // The back button asks the controller to leave the detail, rather than finishing the
            // activity as the list screen does.
            mTitleBar.setLeftButtonOnClickListener(v -> mController.exitDetail());


            // Views are appended in order, each step's title and then its pictures, so the
            // container reads: step 1 title, step 1 pictures, step 2 title, and so on.
            for (int i = 0; i<mAutoStartHelpConfig.getSteps().size(); i++){

                AutoStartHelpConfig.AutoStartHelpStep step = mAutoStartHelpConfig.getSteps().get(i);

                TextView tv = new TextView(getActivity());
                LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 15dp side margins match the pictures below; the 30dp top margin separates a
                // step from the previous step's pictures.
                paramsTitle.leftMargin = DeviceUtils.dpToPx(15);
                paramsTitle.rightMargin = DeviceUtils.dpToPx(15);
                paramsTitle.topMargin = DeviceUtils.dpToPx(30);
                tv.setLayoutParams(paramsTitle);

                tv.setText(step.getTitle());
                tv.setTextColor(getResources().getColor(R.color.white_transparent_75));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                mLlStepContainer.addView(tv);


                // A step with null or empty pics gets only its title view.
                if (step.getPics() != null && !step.getPics().isEmpty()){

                    for (int j = 0; j<step.getPics().size(); j++){

                        String url = step.getPics().get(j);

                        // Inflated with no parent, so the root layout params of the item XML are
                        // not applied; the params set below decide the size.
                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) LayoutInflater.from(getActivity())
                                .inflate(R.layout.ui_auto_boot_help_detail_step_image_item, null);

                        // Width is the screen width less 15dp on each side, and height is that
                        // width times 1.78. For a 1080px screen where dpToPx(15) returns 45, this
                        // gives 990px and (int)(990 * 1.78) = 1762px.
                        int screenWidth = DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dpToPx(15) * 2;
                        LinearLayout.LayoutParams paramsImageView = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                (int) (screenWidth * 1.78));
                        paramsImageView.leftMargin = DeviceUtils.dpToPx(15);
                        paramsImageView.rightMargin = DeviceUtils.dpToPx(15);
                        paramsImageView.topMargin = DeviceUtils.dpToPx(10);
                        simpleDraweeView.setLayoutParams(paramsImageView);


                        // Only onFailure is overridden, so a successful load changes nothing
                        // beyond showing the picture.
                        BaseControllerListener listener = new BaseControllerListener<ImageInfo>(){

                            @Override
                            public void onFailure(String id, Throwable throwable) {
                                // getActivity is null once the fragment is detached, so the
                                // failure is then ignored; runOnUiThread makes the visibility
                                // change run on the main thread, whichever thread reports the
                                // failure.
                                if (getActivity() != null){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The views may have been unbound before this runs. A
                                            // single failed picture is enough to hide all steps
                                            // and show the error container.
                                            if (mScrollViewContent != null && mLlErrorContainer != null){
                                                mScrollViewContent.setVisibility(View.GONE);
                                                mLlErrorContainer.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                }
                            }
                        };

                        // Each picture gets its own builder and listener, so a failure on any one
                        // of them triggers the error view.
                        PipelineDraweeControllerBuilder controller =  Fresco.newDraweeControllerBuilder()
                                .setControllerListener(listener);

                        simpleDraweeView.setController(controller.setUri(Uri.parse(url)).build());

                        mLlStepContainer.addView(simpleDraweeView);
                    }
                }
            }
        } else {
            // Reached when the config is null, unnamed or has no steps; the fragment leaves the
            // detail immediately after logging.
            Timber.e("Error: entering AutoStartHelpDetailFragment empty AutoStartHelpConfig");
            mController.exitDetail();
        }


    }

    /**
     * Asks the controller to exit the detail and then open it again with the same config, which is
     * held in this fragment's argument field.
     */
    public void click2Refresh(){
        mController.exitDetail();
        mController.gotoDetail(mAutoStartHelpConfig);
    }


    @Override
    protected
    @NonNull
    EventBus getBus() {
        // Returns the injected bus, which is null until injectDependencies has run.
        return mBus;
    }


    @Override
    public AutoStartHelpPresenter createPresenter() {
        // Takes the presenter from the same component that injected this fragment.
        return mAutoStartHelpComponent.presenter();
    }


    /**
     * The detail screen already has its config from the arguments, so it ignores the list.
     */
    @Override
    public void showAutoStartHelpConfig(List<AutoStartHelpConfig> configs) {
        //do nothing
    }

}
