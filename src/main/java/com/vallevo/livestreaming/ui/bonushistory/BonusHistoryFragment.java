/*
 * Shows one bonus screen whose mode comes from the showType argument. Mode 0 shows a balance view
 * with links to the income and outcome lists; modes 1 and 2 show those lists with paging.
 * bindViews wires the title bar and links for the mode, then setupRecycler seeds the adapter with
 * the last amount saved in preferences and asks the presenter to load. The presenter answers
 * through the BonusHistoryView callbacks, which store the new amount, add records and set the
 * loading and endReached flags that the paging callbacks read. Navigation goes through the host
 * activity, which must implement BonusHistoryNavigator.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.legacy.user.money.MoneyRecord;
import com.vallevo.livestreaming.ui.bonushistory.di.BonusHistoryComponent;
import com.vallevo.livestreaming.ui.bonushistory.help.BonusHelpActivity;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusHistoryPresenter;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusHistoryView;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyActivity;
import com.vallevo.livestreaming.ui.withdraw.WithdrawActivityAutoBundle;
import com.vallevo.livestreaming.ui.withdraw.WithdrawSuccessEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentWithArgs
public class BonusHistoryFragment extends BaseFragment implements BonusHistoryView {

	/**
	 * Copied from the arguments bundle by BonusHistoryFragmentBuilder.injectArguments. Expected to
	 * be TYPE_BALANCE, TYPE_INCOME or TYPE_OUTCOME; any other value matches no case in the
	 * switches below.
	 */
	@Arg
	int showType;

	@Inject
	EventBus bus;

	@Inject
	Resources resources;

	@Inject
	NetUtils netUtils;

	/**Dagger Start*/
	BonusHistoryComponent component;

	@Override
	public MvpPresenter createPresenter() {
		return buildPresenter();
	}

	/**
	 * Calling this method will automatically inject
	 */
	@Override
	protected void injectDependencies() {
		// Gets the component from the host activity. The cast relies on the host supplying a
		// BonusHistoryComponent, as BonusHistoryActivity does.
		component = (BonusHistoryComponent) getComponent(BonusHistoryComponent.class);
		component.inject(this);
	}

	/**
	 * End Dagger
	 */

	RecyclerView recyclerView;
	TextView incomeView;
	TextView outcomeView;

	MoneyRecordsAdapter adapter;
	BonusHistoryNavigator navigator;
	/**
	 * Created in setupRecycler only for the income and outcome modes, so it stays null in balance
	 * mode.
	 */
	com.paginate.recycler.RecyclerPaginate.Builder loadMoreScroller;

	static final int TYPE_BALANCE = 0;
	static final int TYPE_INCOME = 1;
	static final int TYPE_OUTCOME = 2;

	/**
	 * Passed to the paginator as its loading trigger threshold.
	 */
	private static final int PAGE_SIZE = 10;

	private CenterTitleSideButtonBar titleBar;

	@Override
	protected void bindViews(View view) {
		recyclerView = ButterKnife.findById(view, R.id.mRvBonusHistory);
		incomeView = ButterKnife.findById(view, R.id.tv_income);
		outcomeView = ButterKnife.findById(view, R.id.tv_outcome);
		titleBar = ButterKnife.findById(view, R.id.mTitleBar);

		// Balance mode wires the income and outcome links plus the help and close buttons. The
		// list modes hide the links, set the list title, hide the right button and make the left
		// button pop back to the previous screen.
		switch (showType) {
			case TYPE_BALANCE:
				incomeView.setVisibility(View.VISIBLE);
				outcomeView.setVisibility(View.VISIBLE);
				incomeView.setOnClickListener(IncomeClickListener.create(this));
				outcomeView.setOnClickListener(OutcomeClickListener.create(this));
				titleBar.setRightButtonOnClickListener(HelpClickListener.create(this));
				titleBar.setLeftButtonOnClickListener(CloseClickListener.create(this));
				break;
			case TYPE_INCOME:
				incomeView.setVisibility(View.GONE);
				outcomeView.setVisibility(View.GONE);
				titleBar.setTitle(resources.getString(R.string.my_income));
				titleBar.hideRightButton();
				titleBar.setLeftButtonOnClickListener(popClickListener);
				break;
			case TYPE_OUTCOME:
				incomeView.setVisibility(View.GONE);
				outcomeView.setVisibility(View.GONE);
				titleBar.setTitle(resources.getString(R.string.my_outcome));
				titleBar.hideRightButton();
				titleBar.setLeftButtonOnClickListener(popClickListener);
				break;
		}

		setupRecycler();
	}

	/**
	 * Created during field initialization, which runs before bindViews, so the listener already
	 * exists when the list modes attach it.
	 */
	private View.OnClickListener popClickListener = PopClickListener.create(this);

	void onPopClick(View view) {
		navigator.popFragment();
	}

	void onIncomeClick(View view) {
		navigator.gotoBonusHistory(TYPE_INCOME);
	}

	void onOutcomeClick(View view) {
		navigator.gotoBonusHistory(TYPE_OUTCOME);
	}

	void onHelpClick(View view) {
		startActivity(new Intent(getActivity(), BonusHelpActivity.class));
	}

	void onCloseClick(View view) {
		getActivity().finish();
	}

	@Override
	protected void unbindViews() {
		titleBar.setLeftButtonOnClickListener(null);
		titleBar.setRightButtonOnClickListener(null);
		titleBar = null;
		recyclerView = null;
		incomeView.setOnClickListener(null);
		incomeView = null;
		outcomeView.setOnClickListener(null);
		outcomeView = null;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host is checked once on attach, so later navigator calls need no cast. The reference
		// is cleared again in onDetach.
		if (!(activity instanceof BonusHistoryNavigator)) {
			throw new IllegalStateException("Activity must implement LoginController");
		}
		navigator = (BonusHistoryNavigator) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		navigator = null;
	}

	/**
	 * Last amount reported by the presenter, 0 before any answer. hideEmpty compares it with 200.
	 */
	int amount = 0;
	/**
	 * Flags read by the paginator callbacks. loading is set when a page is requested and cleared
	 * when records arrive. endReached is set only by showLoading and is not reset in this class.
	 */
	boolean loading = false;
	boolean endReached = false;

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_bonus_history;
	}

	private void setupRecycler() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		// Reads the value that showAmount saved under this mode's key, so the adapter starts with
		// the previous amount before the presenter answers. It is 0 when nothing has been stored
		// yet.
		int localValue = 0;
		switch (showType) {
			case TYPE_BALANCE:
				localValue = PreferenceUtils.getInt("PREF_BONUS_HISTORY_LOCAL_BALANCE", 0);
				break;
			case TYPE_INCOME:
				localValue = PreferenceUtils.getInt("PREF_BONUS_HISTORY_LOCAL_INCOME", 0);
				break;
			case TYPE_OUTCOME:
				localValue = PreferenceUtils.getInt("PREF_BONUS_HISTORY_LOCAL_OUTCOME", 0);
				break;
		}

		// LoadMoreListener turns the adapter's WithdrawListener callback into a call to
		// onLoadMore.
		adapter = new MoneyRecordsAdapter(getActivity(), LoadMoreListener.create(this), showType, localValue);
		recyclerView.setAdapter(adapter);
		if (showType == TYPE_INCOME || showType == TYPE_OUTCOME) {
			// Only the list modes page. onLoadMore asks the presenter to change the time range and
			// sets loading, so isLoading stays true until showRecords or appendRecords clears it.
			loadMoreScroller = com.paginate.Paginate.with(recyclerView, new com.paginate.Paginate.Callbacks() {
				@Override
				public void onLoadMore() {
					((BonusHistoryPresenter) presenter).changeTimeRange(showType);
					loading = true;
				}

				@Override
				public boolean isLoading() {
					return loading;
				}

				@Override
				public boolean hasLoadedAllItems() {
					return endReached;
				}
			});
			loadMoreScroller.setLoadingTriggerThreshold(PAGE_SIZE);
		}
		// Every mode sets the presenter's type; the income and outcome modes also request the
		// detail records.
		switch (showType) {
			case TYPE_BALANCE:
				((BonusHistoryPresenter) presenter).changeType(showType);
				break;
			case TYPE_INCOME:
				((BonusHistoryPresenter) presenter).changeType(showType);
				((BonusHistoryPresenter) presenter).showDetail(showType);
				break;
			case TYPE_OUTCOME:
				((BonusHistoryPresenter) presenter).changeType(showType);
				((BonusHistoryPresenter) presenter).showDetail(showType);
				break;
		}
	}

	void onLoadMore() {
		((BonusHistoryPresenter) presenter).refreshRecords();
	}

	@Override
	@NonNull
	protected EventBus getBus() {
		return bus;
	}

	public BonusHistoryPresenter buildPresenter() {
		return component.getPresenter();
	}

	@Override
	public void showAmount(AmountResult result) {
		// Unfreezes the layout so the balance change can lay out. Balance mode freezes it again
		// afterwards; the list modes leave it unfrozen so scrolling and paging continue.
		recyclerView.setLayoutFrozen(false);
		// Example: a result of 350 in income mode goes to the adapter and is stored under the
		// income key. The next setupRecycler in that mode starts from that stored value.
		amount = result.getAmount();
		adapter.setBalance(amount);

		switch (showType) {
			case TYPE_BALANCE:
				PreferenceUtils.putInt("PREF_BONUS_HISTORY_LOCAL_BALANCE", amount);
				recyclerView.setLayoutFrozen(true);
				break;
			case TYPE_INCOME:
				PreferenceUtils.putInt("PREF_BONUS_HISTORY_LOCAL_INCOME", amount);
				recyclerView.setLayoutFrozen(false);
				break;
			case TYPE_OUTCOME:
				PreferenceUtils.putInt("PREF_BONUS_HISTORY_LOCAL_OUTCOME", amount);
				recyclerView.setLayoutFrozen(false);
				break;
		}
	}

	@Override
	public void showRecords(List<MoneyRecord> records) {
		// Clearing loading lets the paginator ask for the next page; build then sets the paginator
		// up on the list.
		loading = false;
		adapter.addRecords(records);
		loadMoreScroller.build();
	}

	@Override
	public void appendRecords(List<MoneyRecord> records) {
		// Same as showRecords but does not call build on the paginator.
		loading = false;
		adapter.addRecords(records);
	}

	@Override
	public void showLoading() {
		// Marks the end of the data, so hasLoadedAllItems returns true and the paginator stops
		// asking for pages.
		endReached = true;
		loading = false;
	}

	@Override
	public void hideLoading() {
		// One-button dialog showing the tip_withdraw_need_verify_id_not_processed text; it starts
		// nothing.
		new MaterialDialog.Builder(getContext()).content(R.string.tip_withdraw_need_verify_id_not_processed).positiveText(R.string.text_i_know).show();
	}

	@Override
	public void showEmpty() {
		// The empty and error cases share the same dialog.
		showError();
	}

	@Override
	public void showError() {
		// The positive button goes to onVerifyConfirmed, which starts UserVerifyActivity. The
		// negative button has no callback, so it only dismisses the dialog.
		new MaterialDialog.Builder(getContext())
				.content(R.string.tip_withdraw_need_verify_id)
				.positiveText(R.string.text_do_it_now)
				.negativeText(R.string.text_cancel)
				.onPositive(VerifyDialogListener.create(this))
				.show();
	}

	void onVerifyConfirmed(MaterialDialog dialog, DialogAction which) {
		startActivity(UserVerifyActivity.newInstance(getContext(), 3));
	}

	@Override
	public void hideEmpty() {
		// When there is no network, only the notice is shown and no screen is started.
		if (!netUtils.isNetworkOn()) {
			new MaterialDialog.Builder(getActivity())
					.content(R.string.no_network_tip)
					.negativeText(R.string.text_good)
					.show();
			return;
		}

		// Example: an amount of 200 starts the withdraw screen carrying that amount, while 199
		// shows the not-enough dialog. The value is the last one set by showAmount, so it is 0
		// before the presenter has answered.
		if (amount >= 200) {
			startActivity(WithdrawActivityAutoBundle.createIntentBuilder(1, amount).buildIntent(getContext()));
		} else {
			new MaterialDialog.Builder(getActivity())
					.content(R.string.user_home_bonus_money_not_enough_to_withdraw)
					.negativeText(R.string.text_i_know)
					.show();
		}
	}

	/**
	 * Runs on the main thread. Reapplying the current type makes the presenter reload after a
	 * withdrawal.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void withdrawSuccess(WithdrawSuccessEvent event) {
		timber.log.Timber.d("withdrawSuccess(): " + event);
		((BonusHistoryPresenter) presenter).changeType(showType);
	}

	/**
	 * Source-retained annotation with no members, so it has no effect at run time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ShowType {
	}
}
