// Stand-in for activity-transition by kogitune (com.kogitune.activity_transition.fragment.
// FragmentTransitionLauncher, not served by Maven Central): records the position and size of the view a
// fragment transition starts from into the target fragment's arguments (keys "transition_left",
// "transition_top", "transition_width", "transition_height"), for the target to animate from.
package com.kogitune.activity_transition.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class FragmentTransitionLauncher {

    private final Context mContext;
    private View mFromView;

    private FragmentTransitionLauncher(Context context) {
        mContext = context;
    }

    public static FragmentTransitionLauncher with(Context context) {
        return new FragmentTransitionLauncher(context);
    }

    public FragmentTransitionLauncher from(View view) {
        mFromView = view;
        return this;
    }

    public void prepare(Fragment toFragment) {
        Bundle args = toFragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        if (mFromView != null) {
            int[] location = new int[2];
            mFromView.getLocationOnScreen(location);
            args.putInt("transition_left", location[0]);
            args.putInt("transition_top", location[1]);
            args.putInt("transition_width", mFromView.getWidth());
            args.putInt("transition_height", mFromView.getHeight());
        }
        if (toFragment.getArguments() == null) {
            toFragment.setArguments(args);
        }
    }
}
