/*
 * Hosts the home fragment, built from the start tab position and the pending invitation code
 * carried in the intent. The fragment is added only on a fresh start, so a recreated activity
 * keeps the restored fragment. On every creation the activity also passes the current user's
 * identifiers to the feedback SDK as extra info. Dagger builds a HomeComponent that injects the
 * event bus and is handed out through getComponent. Back needs two presses within two seconds to
 * finish.
 */
package com.vallevo.livestreaming.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.home.di.DaggerHomeComponent;
import com.vallevo.livestreaming.ui.home.di.HomeComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 底层 HomeFragment 的容器
 */
public class HomeActivity extends BaseYoloActivity
    implements HasComponent<HomeComponent> {

  private static final String FRAGMENT_TAG = "HomeFragment";
  private static final long EXIT_DELAY_MS = 2000L;

  /**
   * Filled from intent extras written by HomeActivityAutoBundle; the static starters pass 0 or 2
   * as the position and an empty string when there is no invitation code.
   */
  @AutoBundleField int mInitPosition;
  @AutoBundleField String mPendingCheckInvitationCode;

  /**
   * Empty marker event that jumpSelfProfile posts on the bus.
   */
  public static class SelfProfileEvent {

  }

  @Inject EventBus bus;
  private HomeComponent component;
  /**
   * True from the first back press until resetExitPending runs.
   */
  private boolean exitPending = false;

  public static Intent startFromSharedInvitationCode(Context context,
      String invitationCode) {
    return HomeActivityAutoBundle.createIntentBuilder(
        0, invitationCode).build(context);
  }

  public static Intent start2Conversations(Context context) {
    return HomeActivityAutoBundle.createIntentBuilder(
        0, "").build(context);
  }

  public static Intent start2SelfProfile(Context context) {
    return HomeActivityAutoBundle.createIntentBuilder(
        2, "").build(context);
  }

  @Override
  @Nullable
  protected EventBus getBus() {
    return bus;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped on recreation because the fragment manager restores the existing fragment, and
    // adding it again would stack a second copy.
    if (savedInstanceState == null) {
      safeCommit(com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder.transaction(getSupportFragmentManager())
          .add(android.R.id.content,
              HomeFragmentAutoBundle.createFragmentBuilder(
                  mInitPosition, mPendingCheckInvitationCode
              ).build(),
              FRAGMENT_TAG).build());
    }

    // Rebuilt on every onCreate, including recreation, so the feedback SDK always has the current
    // user's details.
    Map<String, String> extras = new HashMap<>();
    Self selfInfo = ValleVoApp.selfInfo();
    extras.put("yolo_id", selfInfo.yolo_id());
    extras.put("phone", selfInfo.phone());
    extras.put("username", selfInfo.username());
    // uid is a long and is converted to a string to fit the string map.
    extras.put("uid", Long.toString(selfInfo.uid()));

    FeedbackAPI.setAppExtInfo(new JSONObject(extras));
  }

  @Override
  protected void initializeInjector() {
    component = DaggerHomeComponent.builder()
        .applicationComponent(getApplicationComponent())
        .build();
    component.injectHomeActivity(this);
  }

  @Override
  public HomeComponent getComponent() {
    return component;
  }

  /**
   * 发布切换到自己详情事件
   */
  @Override
  public void jumpSelfProfile() {
    bus.post(new SelfProfileEvent());
  }

  @Override
  public void onBackPressed() {
    // A second press while pending finishes the activity. For example, presses at 0 ms and 1500 ms
    // exit, while presses at 0 ms and 2500 ms only show the toast twice, because the delayed
    // runnable has cleared the flag by then.
    if (exitPending) {
      finish();
    } else {
      exitPending = true;
      ToastUtils.showShortToast(R.string.press_again_to_exit);
      // The Handler is bound to the thread running onBackPressed, so the reset runs there after
      // EXIT_DELAY_MS.
      new Handler().postDelayed(HomeActivityRunnable.create(this), EXIT_DELAY_MS);
    }
  }

  /**
   * Clears the pending exit so that the next back press starts the double-press sequence over.
   */
  void resetExitPending() {
    exitPending = false;
  }
}
