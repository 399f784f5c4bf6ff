/*
 * Shows the list of auto-start help entries and opens the detail for the one tapped. The presenter
 * loads the config list and delivers it through showAutoStartHelpConfig, which stores it in
 * mAutoStartHelpConfigs. A tap reports an entry name, and the name is matched against that list to
 * find the config handed to the controller. Until the list arrives, a tap only shows a loading
 * toast. The host activity must implement AutoStartHelpController.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.google.gson.Gson;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.autostarthelp.di.AutoStartHelpComponent;
import com.vallevo.livestreaming.ui.autostarthelp.mvp.AutoStartHelpPresenter;
import com.vallevo.livestreaming.ui.autostarthelp.mvp.AutoStartHelpView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class AutoStartHelpFragment extends BaseFragment<AutoStartHelpView, AutoStartHelpPresenter> implements
        AutoStartHelpView {

    @Inject
    EventBus mBus;

    @Inject
    Gson mGson;

    /**
     * Kept so createPresenter can take the presenter from the same component after injection.
     */
    AutoStartHelpComponent mAutoStartHelpComponent;

    /**
     * Set in onAttach and cleared in onDestroy; item taps open the detail through it.
     */
    AutoStartHelpController mController;

    CenterTitleSideButtonBar mTitleBar;
    RecyclerView mRvAutoBootHelpList;
    /**
     * Null means the presenter has not delivered yet, and the click handler reports that as
     * loading.
     */
    List<AutoStartHelpConfig> mAutoStartHelpConfigs = null;

    @Override
    protected void injectDependencies() {
        mAutoStartHelpComponent = getComponent(AutoStartHelpComponent.class);
        mAutoStartHelpComponent.inject(this);
    }

    @Override
    protected void bindViews(View view) {
        mTitleBar = ButterKnife.findById(view, R.id.mTitleBar);
        mRvAutoBootHelpList = ButterKnife.findById(view, R.id.mRvAutoBootHelpList);
    }

    @Override
    protected void unbindViews() {
        mTitleBar = null;
        mRvAutoBootHelpList = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof AutoStartHelpController)) {
            throw new IllegalStateException("Activity must implement AutoStartHelpController");
        }

        mController = (AutoStartHelpController) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mController = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_auto_start_help;
    }

    private void initView(){

        // On this screen, back finishes the whole activity rather than going through the
        // controller.
        mTitleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The adapter takes its rows from resources and reports only the tapped entry's name, so
        // each row name must equal some config's getName for a tap to open anything.
        AutoBootRecyclerAdapter adapter = new AutoBootRecyclerAdapter(getResources(), new AutoBootRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(String name) {

                if (mAutoStartHelpConfigs != null){

                    // This is a linear search, so the first config whose name matches wins; with
                    // no match, the tap does nothing.
                    for (int i=0; i<mAutoStartHelpConfigs.size(); i++){

                        AutoStartHelpConfig config = mAutoStartHelpConfigs.get(i);

                        if (config.getName().equals(name)){
                            //找到匹配item
                            mController.gotoDetail(config);
                            break;
                        }

                    }
                } else {
                    ToastUtils.showShortToast(R.string.auto_boot_help_config_loading);
                }


            }
        });

        mRvAutoBootHelpList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvAutoBootHelpList.setAdapter(adapter);

        // The load starts only after the adapter is set; its result arrives later through
        // showAutoStartHelpConfig.
        presenter.loadAutoStartHelpConfig();


    }


    @Override
    protected
    @NonNull
    EventBus getBus() {
        return mBus;
    }

    @Override
    public AutoStartHelpPresenter createPresenter() {
        return mAutoStartHelpComponent.presenter();
    }

    @Override
    public void showAutoStartHelpConfig(List<AutoStartHelpConfig> configs) {

        // Only stores the list for tap lookup; the adapter is not refreshed from it.
        mAutoStartHelpConfigs = configs;

    }
}
