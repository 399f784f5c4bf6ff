/*
 * Shows one level of a location list in a RecyclerView and saves the location the user taps.
 * bindViews builds the adapter, with a default empty first item when includeRoot is set, then
 * calls presenter.saveTagWithName with locationCode and selectedLocation. The presenter fills the
 * list through showTags. A tap on a highlighted item is passed to host.leafOfLocation; any other
 * tap is saved through presenter.saveTag with progress shown. onLocationSaved closes the screen
 * through host; hideProgress stops progress and shows a network message.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.edit_info.contract.TagsPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.TagsView;
import com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;
import com.vallevo.livestreaming.ui.profile.location.LocationItemBundler;
import com.vallevo.livestreaming.ui.profile.location.adapter.EmptyLocationItem;
import com.vallevo.livestreaming.ui.profile.location.adapter.LocationListAdapter;
import com.vallevo.livestreaming.ui.profile.location.adapter.OnLocationClickListener;
import com.vallevo.livestreaming.ui.profile.location.adapter.SelectedLocationItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public class UpdateLocationFragment extends BaseFragment<TagsView, TagsPresenter> implements TagsView {

    /**
     * Set in onAttach and cleared in onDestroy; every navigation step and the final close go
     * through it.
     */
    private EditInfoView host;

    private CenterTitleSideButtonBar titleBar;
    private RecyclerView locationList;

    /**
     * Created in bindViews; showTags writes into it, so it must exist before any list arrives.
     */
    private LocationListAdapter locationAdapter;


    @Arg
    String locationCode;

    @Arg
    boolean includeRoot;

    /**
     * Optional argument read through LocationItemBundler; it is passed on both to the presenter
     * request and to leafOfLocation.
     */
    @Arg(bundler = LocationItemBundler.class, required = false)
    LocationItem selectedLocation;

    @Inject
    EventBus bus;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_update_location;
    }

    @Override
    protected void bindViews(View rootView) {
        titleBar = ButterKnife.findById(rootView, R.id.mTitleBar);
        locationList = ButterKnife.findById(rootView, R.id.mRvLocation);

        locationAdapter = new LocationListAdapter(includeRoot ? EmptyLocationItem.createDefault() : null, new OnLocationClickListener() {
            @Override
            public void onLocationClick(LocationItem location) {
                // Highlighted items are not saved here; they are handed to host.leafOfLocation
                // together with the current selection.
                if (location.isHighlighted()) {
                    host.leafOfLocation(location, selectedLocation);
                } else {
                    presenter.saveTag(location);
                    showProgress();
                }
            }
        });
        locationList.setLayoutManager(new LinearLayoutManager(getContext()));
        locationList.setAdapter(locationAdapter);
        titleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Back goes through host.parentOfLocation, not a plain close of the screen.
                host.parentOfLocation();
            }
        });
        // Made after the adapter is attached, so that a showTags reply finds locationAdapter
        // ready.
        presenter.saveTagWithName(locationCode, selectedLocation);
    }

    @Override
    protected void unbindViews() {
        // The listener is removed before the title bar reference is dropped; locationAdapter is
        // left in place.
        titleBar.setLeftButtonOnClickListener(null);
        titleBar = null;
        locationList = null;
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

        component.injectUpdateLocationFragment(this);

        presenter = component.getTagsPresenter();
    }

    @Override
    public void showTags(List<LocationItem> tags, SelectedLocationItem selectedItem) {
        // Replaces the adapter's items and marks selectedItem.
        locationAdapter.setItems(tags, selectedItem);
    }

    @Override
    public void onLocationSaved() {
        // Stops progress as successful, then closes the location screen through host.
        stopProgress(true);
        host.finishUpdateLocation();
    }

    @Override
    public void hideProgress() {
        // Stops progress as failed and always shows the no-network message, whatever the cause.
        stopProgress(false);
        ToastUtils.showShortToast(R.string.no_network_tip);
    }
}
