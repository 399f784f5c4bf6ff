/*
 * Hosts the group-kickout fragment in one of two modes chosen by an int extra. Callers build the
 * launching intent with createIntent. onCreate reads the mode back, using TYPE_PRIMARY when the
 * extra is absent, and passes it to the fragment builder on first creation. initializeInjector
 * builds a component from the application component alone and injects the event bus that getBus
 * returns.
 */
package com.vallevo.livestreaming.ui.groupkickout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutFragmentBuilder;
import com.vallevo.livestreaming.ui.group_kickout.di.DaggerGroupKickoutComponent;
import com.vallevo.livestreaming.ui.group_kickout.di.GroupKickoutComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * 群组踢人 Activity.
 */
public class GroupKickoutActivity extends BaseYoloActivity implements HasComponent {

  public static final int TYPE_PRIMARY = 0;

  public static final int TYPE_SECONDARY = 1;

  /**
   * This extra key is shared by createIntent, which writes it, and onCreate, which reads it.
   */
  private static final String INTENT_KEY_TYPE = "intent_key_type";

  @Inject
  EventBus bus;

  GroupKickoutComponent kickoutComponent;

  /**
   * Set once in onCreate and not changed by intents delivered later.
   */
  int type;

  @Override
  public Object getComponent() {
    return getKickoutComponent();
  }

  /**
   * Create an Intent.
   *
   * @param context context
   * @param type one of {@link #TYPE_PRIMARY} or {@link #TYPE_SECONDARY}.
   * @return Intent.
   */
  public static Intent createIntent(Context context, int type) {
    Intent intent = new Intent(context, GroupKickoutActivity.class);
    intent.putExtra(INTENT_KEY_TYPE, type);
    return intent;
  }

  @Nullable
  @Override
  protected EventBus getBus() {
    return this.bus;
  }

  /**
   * Because setIntent is skipped, getIntent keeps returning the launching intent, so a new intent
   * sent to an existing instance changes neither the type nor the fragment.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    // Don't call setIntent()
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // For example, createIntent(ctx, TYPE_SECONDARY) gives type 1, and an intent without the extra
    // gives 0.
    type = getIntent().getIntExtra(INTENT_KEY_TYPE, TYPE_PRIMARY);
    // A restored fragment already carries its type, so the fragment is created only when there is
    // no saved state.
    if (savedInstanceState == null) {
      safeCommit(getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, GroupKickoutFragmentBuilder.newGroupKickoutFragment(type)));
    }
  }

  @Override
  protected void initializeInjector() {
    kickoutComponent = DaggerGroupKickoutComponent.builder()
        .applicationComponent(getApplicationComponent())
        .build();
    kickoutComponent.inject(this);
  }

  public GroupKickoutComponent getKickoutComponent() {
    return kickoutComponent;
  }
}
