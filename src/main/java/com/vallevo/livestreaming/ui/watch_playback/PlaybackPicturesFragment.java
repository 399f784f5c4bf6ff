/*
 * Shows playback pictures in a horizontal pager with a page indicator, reacting to event-bus
 * events from the host activity. onCreate reads the picture list from the arguments, injects the
 * event bus through the activity's WatchPlaybackComponent and registers on the bus; onDestroy
 * unregisters. ResizedEvent toggles the indicator and the scale type. VideoSizeEvent gives the
 * adapter the video's size to use as the image load size.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.watch_playback.component.WatchPlaybackComponent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Instrumented
public class PlaybackPicturesFragment extends Fragment {

    /**
     * Filled from the fragment arguments by AutoBundle.bind in onCreate; if the key is missing
     * there, binding throws.
     */
    @AutoBundleField ArrayList<String> mPictures;

    @Inject EventBus eventBus;

    private PlaybackPicturesAdapter adapter;

    @BindView(R.id.mPicsPager) RecyclerViewPager mPicsPager;
    @BindView(R.id.mIndicator) TextView mIndicator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated reads mPictures. The host activity must implement
        // HasComponent with a WatchPlaybackComponent, or the casts that follow fail.
        AutoBundle.bind(this);
        ((WatchPlaybackComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
        // Registered here and unregistered in onDestroy, so the subscriber methods receive events
        // for the whole fragment lifetime.
        eventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_playback_pictures, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mPicsPager.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The pager reports both positions; updateIndicator uses only the new one.
        mPicsPager.addOnPageChangedListener(
                (previousPosition, newPosition) -> updateIndicator(previousPosition, newPosition));
        adapter = new PlaybackPicturesAdapter(mPictures, getContext());
        mPicsPager.setAdapter(adapter);
        // Starts at page one, for example 1/4 for four pictures. It stays hidden until a
        // ResizedEvent with visible set arrives.
        mIndicator.setText("1/" + mPictures.size());
        mIndicator.setVisibility(View.GONE);
    }

    void updateIndicator(int previousPosition, int newPosition) {
        // Converts the zero-based page index to one-based; for example, newPosition 2 with 5
        // pictures shows 3/5.
        mIndicator.setText(String.format("%d/%d", newPosition + 1, mPictures.size()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * visible means the pictures fill the screen: the indicator appears and FIT_CENTER is used.
     * Otherwise the indicator is hidden and CENTER_CROP is used.
     */
    @Subscribe public void resized(ResizedEvent event) {
        if (event.visible) {
            mIndicator.setVisibility(View.VISIBLE);
            adapter.setScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        } else {
            mIndicator.setVisibility(View.GONE);
            adapter.setScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }
    }

    @Subscribe public void videoSizeUpdated(VideoSizeEvent videoSizeEvent) {
        // Changes only the load size for later binds; pictures already on screen keep their
        // earlier size, because setScreenSize does not notify.
        adapter.setScreenSize(videoSizeEvent.width, videoSizeEvent.height);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Posted by the activity in onVideoReady with the video's width and height; the enclosing
     * fragment can read the private fields directly.
     */
    static class VideoSizeEvent {
        private final int width;
        private final int height;

        VideoSizeEvent(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * visible is true when the pictures pane has just been made fullscreen.
     */
    static class ResizedEvent {
        private final boolean visible;

        ResizedEvent(boolean visible) {
            this.visible = visible;
        }
    }
}
