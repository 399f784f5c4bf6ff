/*
 * Relays each lifecycle callback of a room fragment to an InteractManager, which passes it to a
 * set of view managers. The subclass supplies the manager, the RoomComponent used as the interact
 * listener, and its own view setup. Each override calls the fragment's own handling first, except
 * onActivityResult, and then forwards the event.
 */
package com.vallevo.livestreaming.ui.room.interact_base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;

public abstract class BaseFragmentWithInteractView<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseFragment<V, P> {

    protected InteractManager interactManager;

    {
        interactManager = createInteractManager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Results go to every view manager through InteractManager.dispatchActivityResult.
        interactManager.dispatchActivityResult(requestCode, resultCode, data);
    }

    protected abstract InteractManager createInteractManager();

    protected abstract RoomComponent createInteractListener();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This stores the activity in InteractManager, so later calls to getActivity() return it
        // until onDetach.
        interactManager.dispatchAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interactManager.dispatchCreate(savedInstanceState);
        // The listener is bound only after dispatchCreate, so each manager has already injected
        // its arguments and emitted CREATE.
        interactManager.dispatchInteractEvent(createInteractListener());
        setupInteractView();
    }

    protected abstract void setupInteractView();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Here the role's ViewStub is inflated and every manager binds its views.
        interactManager.dispatchViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        interactManager.dispatchDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        interactManager.dispatchStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        interactManager.dispatchResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        interactManager.dispatchPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        interactManager.dispatchStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interactManager.dispatchDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // InteractManager clears its stored activity here before it emits DETACH.
        interactManager.dispatchDetach();
    }
}
