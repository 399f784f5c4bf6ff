/*
 * Shows a kick-out message chosen by the type argument and, for groups, by the way and name set
 * before the fragment is attached. The close button and the options menu's home item both finish
 * the host activity. The component comes from the host, and injectDependencies must run before
 * createPresenter, which reads the presenter from that component. resources is captured in
 * onViewCreated just before updateTipText, which needs it and the bound contentView.
 */
package com.vallevo.livestreaming.ui.group_kickout;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.group_kickout.di.GroupKickoutComponent;
import com.vallevo.livestreaming.ui.group_kickout.mvp.GroupKickoutMvpPresenter;
import com.vallevo.livestreaming.ui.group_kickout.mvp.GroupKickoutView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

@FragmentWithArgs public class GroupKickoutFragment extends BaseFragment implements GroupKickoutView{
    @Inject EventBus eventBus;

    /**
     * Filled from the "type" argument by GroupKickoutFragmentBuilder.injectArguments, and compared
     * against the TYPE_ constants of GroupKickoutActivity.
     */
    @Arg int type;

    GroupKickoutComponent component;

    ImageButton closeButton;

    TextView contentView;

    /**
     * way and name are plain fields, not arguments, so they are not kept in the arguments bundle
     * and are null after the system recreates the fragment. A null way then reaches the generic
     * group message in updateTipText.
     */
    String way;

    String name;

    Resources resources;

    @Override public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return presenterComponent();
    }

    public void setWay(String way) {
        this.way = way;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override protected void injectDependencies() {
        // The cast and the inject call depend on the host supplying a GroupKickoutComponent, as
        // GroupKickoutActivity does through getComponent.
        component = (GroupKickoutComponent) getComponent(GroupKickoutComponent.class);
        component.inject(this);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without setHasOptionsMenu the fragment would not receive onCreateOptionsMenu or
        // onOptionsItemSelected calls.
        setHasOptionsMenu(true);
        resources = getActivity().getResources();
        updateTipText();
    }

    @Override protected int getLayoutRes() {
        return R.layout.group_kickout_fragment;
    }

    @Override protected void bindViews(View view) {
        closeButton = ButterKnife.findById(view,R.id.mIbClose);
        contentView = ButterKnife.findById(view,R.id.mTvContent);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                VdsAgent.onClick(this, v);
                getActivity().finish();
            }
        });
    }

    @Override protected void unbindViews() {
        closeButton.setOnClickListener(null);
        closeButton = null;
    }

    private void updateTipText() {
        timber.log.Timber.d("way: "+way+" name: "+name);
        // Type 1 with way "removed" and name "Team" formats group_kick_out_removed with "Team" as
        // its argument, while type 1 with any other way uses group_kick_out_tip. Any type outside
        // 0 to 2 gets the broadcast message, the same as type 0.
        switch (type){
            case GroupKickoutActivity.TYPE_PUBLIC_LIVE:
                contentView.setText(R.string.broadcast_kick_out_tip);
                break;
            case GroupKickoutActivity.TYPE_GROUP:
                // A null way falls back to the generic group message.
                switch (way == null ? "" : way){
                    case "removed":
                        // The resource string is used as a format pattern, and name fills its
                        // argument.
                        contentView.setText(String.format(resources.getString(R.string.group_kick_out_removed), name));
                        break;
                    case "destroyed":
                        contentView.setText(String.format(resources.getString(R.string.group_kick_out_destroyed), name));
                        break;
                    default:
                        contentView.setText(R.string.group_kick_out_tip);
                }
                break;
            case GroupKickoutActivity.TYPE_SINGLE://好友被删除
                contentView.setText(R.string.friend_delete_tip);
                break;
            default:
                contentView.setText(R.string.broadcast_kick_out_tip);
        }
    }

    @NonNull @Override protected EventBus getBus() {
        return eventBus;
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();

        switch (id) {
            // The action bar's home item closes the activity, the same as the close button.
            case android.R.id.home:
                getActivity().finish();
                // Both paths report their result to VdsAgent.handleClickResult before returning
                // that same value.
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
        }

        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    public GroupKickoutMvpPresenter presenterComponent(){
        // Every call asks the component for a presenter, so whether a new one comes back depends
        // on the component's binding.
        return this.component.getPresenter();
    }


}
