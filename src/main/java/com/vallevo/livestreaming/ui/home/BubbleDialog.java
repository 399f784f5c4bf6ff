/*
 * Pops up a small menu bubble next to a view, with create-group and add-friend entries and a
 * new-friend unread badge. show builds it with the unread count, sets the calling fragment as its
 * target and merges in location arguments. onAttach adopts that target as the BubbleListener when
 * it implements the interface. Either entry calls the listener when one is set and then dismisses
 * the dialog, while a tap on the root view only dismisses it.
 */
package com.vallevo.livestreaming.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.piasy.dialogfragmentanywhere.BaseDialogFragment;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.livestreaming.R;

public class BubbleDialog extends BaseDialogFragment {

  private static final String TAG = "BubbleDialog";
  /**
   * Sizes are in dp and are multiplied by display density where used, for example 144 dp becomes
   * 432 px at density 3.
   */
  private static final int WIDTH_DP = 144;
  private static final int OFFSET_X_DP = 53;
  private static final int OFFSET_Y_DP = -7;

  @AutoBundleField int mUnread;

  private BubbleListener listener;

  public interface BubbleListener {
    void onCreateGroup();
    void addFriend();
  }

  static void show(FragmentManager fm, Fragment parent, View contentView, int unread) {
    BubbleDialog dialog = BubbleDialogAutoBundle.createFragmentBuilder(unread).build();
    // The target fragment is how onAttach later finds the BubbleListener.
    dialog.setTargetFragment(parent, /* requestCode */ -1);
    // Offsets are turned into pixels and truncated toward zero, for example at density 1.5 the x
    // value is -79 (from -79.5) and the y value is -10 (from -10.5).
    Bundle location = getLocationArgs(contentView, 4,
        (int) -(OFFSET_X_DP * parent.getResources().getDisplayMetrics().density),
        (int) (OFFSET_Y_DP * parent.getResources().getDisplayMetrics().density));
    dialog.getArguments().putAll(location);
    dialog.show(fm, TAG);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A target that does not implement BubbleListener leaves listener null, so the entries still
    // dismiss but notify no one.
    if (getTargetFragment() instanceof BubbleListener) {
      listener = (BubbleListener) getTargetFragment();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AutoBundle.bind(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped on detach so the dialog keeps no reference to the target fragment; the click
    // handlers check for null.
    listener = null;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.bubble_dialog;
  }

  @Override
  protected float getDimAmount() {
    return 0.0F;
  }

  @Override
  protected int getWidth() {
    return (int) (WIDTH_DP * getResources().getDisplayMetrics().density);
  }

  @Override
  protected int getHeight() {
    return WindowManager.LayoutParams.WRAP_CONTENT;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.findViewById(R.id.mTvCreateGroup).setOnClickListener(CreateGroupClickListener.create(this));
    TextView tvNewFriendUnread = ButterKnife.findById(view, R.id.mTvNewFriendUnread);
    // Only a positive count makes the badge visible and sets its number; otherwise the badge is
    // left as the layout defines it.
    if (mUnread > 0) {
      tvNewFriendUnread.setVisibility(View.VISIBLE);
      tvNewFriendUnread.setText(String.valueOf(mUnread));
    }
    // The badge view is handed to the add-friend handler so that it can hide the badge on click.
    view.findViewById(R.id.mTvAddFriend).setOnClickListener(AddFriendClickListener.create(this, tvNewFriendUnread));
    view.setOnClickListener(DismissClickListener.create(this));
  }

  void onCreateGroupClicked(View v){
    if (listener != null) {
      listener.onCreateGroup();
    }
    dismiss();
  }

  void onAddFriendClicked(TextView tvUnread ,View v){
    if (listener != null) {
      listener.addFriend();
    }
    // The badge is hidden once the add-friend entry is used, before the dialog closes.
    tvUnread.setVisibility(View.GONE);
    dismiss();
  }

  void onDismissClicked(View v){
    dismiss();
  }
}
