/*
 * Hosts the bonus screens as a stack of fragments in one container. On a fresh start it adds the
 * balance fragment (type 0) under tag main. Later calls from the hosted fragments, made through
 * the navigator interface, push list fragments onto the back stack or pop them. The Dagger
 * component is built in initializeInjector and handed out through getComponent, so the hosted
 * fragments can inject themselves from it. The injected EventBus is returned to the base class via
 * getBus.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.bonushistory.di.BonusHistoryComponent;
import com.vallevo.livestreaming.ui.bonushistory.di.DaggerBonusHistoryComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BonusHistoryActivity extends BaseYoloActivity implements HasComponent<BonusHistoryComponent>, BonusHistoryNavigator {

	private static final String TAG_MAIN = "main";
	private static final String TAG_WITHDRAW_STEP1 = "BonusWithdrawCashStep1Fragment";
	private static final String TAG_WITHDRAW_STEP2 = "BonusWithdrawCashStep2Fragment";
	private static final String TAG_BIND_WEIXIN = "BonusWithdrawCashBindWeiXinFragment";
	private static final String TAG_HISTORY_1 = "BonusHistoryFragment1";
	private static final String TAG_HISTORY_2 = "BonusHistoryFragment2";

	BonusHistoryComponent component;
	FragmentManager fragmentManager;

	@Inject
	EventBus bus;

	public static Intent newIntent(Context context) {
		return new Intent(context, BonusHistoryActivity.class);
	}

	@Override
	@Nullable
	protected EventBus getBus() {
		return bus;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bonus_history);
		fragmentManager = getSupportFragmentManager();
		// Adds the first fragment only on a fresh start. After recreation the fragment manager
		// restores the existing fragment, so adding it again would stack a duplicate in the
		// container.
		if (savedInstanceState == null) {
			safeCommit(fragmentManager.beginTransaction()
					.add(R.id.mFlBonusFragmentContainer, BonusHistoryFragmentBuilder.newBonusHistoryFragment(0), TAG_MAIN));
		}
	}

	@Override
	protected void initializeInjector() {
		// Built from the base class's application component and activity module. Fragments read
		// this field through getComponent when they inject themselves.
		component = DaggerBonusHistoryComponent
			.builder()
			.applicationComponent(getApplicationComponent())
			.activityModule(getActivityModule())
			.build();
		component.inject(this);
	}

	@Override
	public BonusHistoryComponent getComponent() {
		return component;
	}

	@Override
	public void gotoBonusHistory(int type) {
		// Type 1 maps to TAG_HISTORY_1 and type 2 to TAG_HISTORY_2. Type 0 or any other value
		// leaves the tag null, so the fragment is added untagged with an unnamed back-stack entry.
		String tag = null;
		switch (type){
			case 1:
				tag = TAG_HISTORY_1;
				break;
			case 2:
				tag = TAG_HISTORY_2;
				break;
			case 0:
				break;
		}
		// The fragment is added, not replaced, so the previous fragment stays underneath. The
		// back-stack entry lets popFragment or the Back key undo this transaction.
		safeCommit(fragmentManager.beginTransaction()
				.add(R.id.mFlBonusFragmentContainer, BonusHistoryFragmentBuilder.newBonusHistoryFragment(type), tag)
				.addToBackStack(tag)
		);
	}

	@Override
	public void popFragment() {
		// Hides the keyboard first, then pops the top back-stack entry. The null check covers a
		// call made before onCreate has set fragmentManager.
		KeyboardUtils.hideSoftInputIfAccepting(this);
		if (fragmentManager != null) {
			fragmentManager.popBackStack();
		}
	}
}
