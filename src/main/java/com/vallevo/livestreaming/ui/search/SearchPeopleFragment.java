/*
 * Runs the people search UI: a text field, a tappable hint row echoing the query, a results list
 * and a no-result label. Searches go to the presenter when the hint is tapped, when the IME Done
 * action fires, or on resume with text present. Results come back through showUsers or
 * showNoResult, and both refill the users list the adapter displays. A friend request opens a
 * dialog, calls presenter.requestFriend and shows progress; showUser, hideProgress and
 * showEmptyView each end that progress.
 */
package com.vallevo.livestreaming.ui.search;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.dialog.VerifyMessageDialog;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.search.di.SearchComponent;
import com.vallevo.livestreaming.ui.search.mvp.SearchPresenter;
import com.vallevo.livestreaming.ui.search.mvp.SearchView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPeopleFragment extends BaseFragment<SearchView, SearchPresenter>
    implements SearchView {
  @Inject
  Resources resources;

  @Inject EventBus eventBus;

  private EditText searchEditText;
  private RecyclerView resultsList;
  private TextView noResultText;
  private View closeSearchView, clearButton;

  private TextView hintText;
  private View dividerBelowHint;
  private View dividerAboveHint;
  private SearchPeopleAdapter adapter;

  /**
   * The same list instance is handed to the adapter, so it is changed in place with clear, addAll
   * and set, and each change is followed by notifyDataSetChanged rather than replacing the list.
   */
  final List<UserInfoModel> users = new ArrayList<>();

  /**
   * The presenter comes from the component, not from field injection, and must be set here before
   * any search or friend request uses it.
   */
  @Override
  protected void injectDependencies() {
    SearchComponent component = getComponent(SearchComponent.class);
    component.injectSearchPeopleFragment(this);
    presenter = component.getPresenter();
  }

  /**
   * Looks up the views by id and routes the three clicks to the package-private handlers below;
   * unbindViews detaches these listeners.
   */
  @Override
  protected void bindViews(final View view) {
    searchEditText = ButterKnife.findById(view, R.id.mEtSearch);
    resultsList = ButterKnife.findById(view, R.id.mRvContent);
    noResultText = ButterKnife.findById(view, R.id.mTvNoSearchResult);
    closeSearchView = ButterKnife.findById(view, R.id.mTvCloseSearch);
    clearButton = ButterKnife.findById(view, R.id.mIvEtClear);
    hintText = ButterKnife.findById(view, R.id.mTvSearchHint);
    dividerBelowHint = ButterKnife.findById(view, R.id.mDividerBelowSearchHint);
    dividerAboveHint = ButterKnife.findById(view, R.id.mDividerAboveSearchHint);
    closeSearchView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onCloseClicked(v);
      }
    });
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClearClicked(v);
      }
    });
    hintText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSearchHintClicked(v);
      }
    });
  }

  void onCloseClicked(View view) {
    closeActivity();
  }

  void onClearClicked(View view) {
    clearSearchText();
  }

  /**
   * Searches with the trimmed text only when the field is non-empty. The hint row and both
   * dividers are hidden either way.
   */
  void onSearchHintClicked(View view) {
    if (!TextUtils.isEmpty(searchEditText.getText())) {
      search(searchEditText.getText().toString().trim());
    }
    hintText.setVisibility(View.GONE);
    dividerBelowHint.setVisibility(View.GONE);
    dividerAboveHint.setVisibility(View.GONE);
  }

  /**
   * Listeners are cleared before the references are nulled. showKeyboard checks searchEditText for
   * null because its delayed call can run after this.
   */
  @Override
  protected void unbindViews() {
    closeSearchView.setOnClickListener(null);
    clearButton.setOnClickListener(null);
    hintText.setOnClickListener(null);
    searchEditText = null;
    resultsList = null;
    noResultText = null;
    closeSearchView = null;
    clearButton = null;
    hintText = null;
    dividerBelowHint = null;
    dividerAboveHint = null;
  }

  /**
   * Repeats the last query on return, so results are refreshed whenever the field still holds
   * text.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (!TextUtils.isEmpty(searchEditText.getText())) {
      search(searchEditText.getText().toString().trim());
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_search_people;
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupViews();
  }

  /**
   * The adapter receives the users list itself, so later edits to that list show after
   * notifyDataSetChanged.
   */
  private void setupViews() {
    adapter = new SearchPeopleAdapter(users, new OnUserActionListener() {
      @Override
      public void onAddFriendClick(UserInfoModel user) {
        openFriendRequestDialog(user);
      }

      @Override
      public void onUserClick(UserInfoModel user) {
        // Taps on the signed-in user's own row do nothing; other rows open that user's profile.
        if (!ValleVoApp.isMyself(user.uid())) {
          startActivity(ProfileActivity.newInstance4Others(getActivity(), user.uid(), true));
        }
      }
    }, resources);
    resultsList.setAdapter(adapter);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    resultsList.setLayoutManager(manager);
    // Sets the IME action to Done so that onEditorAction receives IME_ACTION_DONE.
    searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return SearchPeopleFragment.this.onEditorAction(v, actionId, event);
      }
    });
    searchEditText.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit drops the current results right away, so results for an old query never sit
        // under new text.
        users.clear();
        adapter.notifyDataSetChanged();
        noResultText.setVisibility(View.GONE);
        if (TextUtils.isEmpty(s)) {
          hintText.setVisibility(View.GONE);
          dividerBelowHint.setVisibility(View.GONE);
          dividerAboveHint.setVisibility(View.GONE);
        } else {
          hintText.setVisibility(View.VISIBLE);
          dividerBelowHint.setVisibility(View.VISIBLE);
          dividerAboveHint.setVisibility(View.VISIBLE);
          // The hint row shows the hint followed by the query, with the hint in white and the
          // query in yellow. For example, with a 7-character hint and "bob", white covers 0–7 and
          // yellow covers 7–10.
          String hint = resources.getString(R.string.search_user_hint);
          Spannable spannable = new SpannableString(hint + s.toString());
          spannable.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
          spannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.yolo_yellow)), hint.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
          hintText.setText(spannable);
        }
      }
    });
    // The keyboard is shown 100 ms later rather than at once; showKeyboard's null check covers
    // views unbound by then.
    searchEditText.postDelayed(new Runnable() {
      @Override
      public void run() {
        showKeyboard();
      }
    }, 100);
  }

  /**
   * Searches and hides the hint row only for Done. It returns false so the action stays unconsumed
   * and the editor's default handling still runs.
   */
  boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      if (!TextUtils.isEmpty(searchEditText.getText())) {
        search(searchEditText.getText().toString().trim());
      }
      hintText.setVisibility(View.GONE);
      dividerBelowHint.setVisibility(View.GONE);
      dividerAboveHint.setVisibility(View.GONE);
    }
    return false;
  }

  void showKeyboard() {
    if (null != searchEditText) {
      KeyboardUtils.showSoftInput2(searchEditText);
    }
  }

  /**
   * The uid is read before the dialog opens, so the click handler does not depend on the user
   * object later. The message box starts with the default prefix plus the signed-in user's name.
   */
  private void openFriendRequestDialog(final UserInfoModel user) {
    final long uid = user.uid();
    final VerifyMessageDialog dialog = new VerifyMessageDialog(getActivity().getLayoutInflater(),
        resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName());
    new MaterialDialog.Builder(getActivity())
        .title(R.string.friend_request_dialog_title)
        .customView(dialog.getView(), false)
        .positiveText(R.string.text_send)
        .negativeText(R.string.text_cancel)
        .callback(new MaterialDialog.ButtonCallback() {
                               @Override
                               public void onPositive(MaterialDialog dialog1) {
              String message = dialog.getMessage();
              // An emptied message falls back to that same default text, so a request is never
              // sent with an empty message.
              if (TextUtils.isEmpty(message)) {
                message = resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName();
              }
              presenter.requestFriend(uid, message);
              showProgress();
              resultsList.requestFocus();
            }
          }
        ).show();
  }

  public void closeActivity() {
    getActivity().finish();
  }

  public void clearSearchText() {
    searchEditText.setText("");
  }

  @NonNull
  @Override
  protected EventBus getBus() {
    return eventBus;
  }

  /**
   * Makes the list visible again, since showNoResult may have hidden it, and copies the results
   * into the shared list.
   */
  @Override
  public void showUsers(List<UserInfoModel> users) {
    resultsList.setVisibility(View.VISIBLE);
    noResultText.setVisibility(View.GONE);
    this.users.clear();
    this.users.addAll(users);
    this.adapter.notifyDataSetChanged();
  }

  /**
   * Only swaps visibility; the users list keeps its old contents.
   */
  @Override
  public void showNoResult() {
    this.resultsList.setVisibility(View.GONE);
    this.noResultText.setVisibility(View.VISIBLE);
  }

  /**
   * Ends progress as a success, then replaces the first row whose uid matches. For example, if uid
   * 42 sits at index 3, only index 3 changes; with no match the list stays as it was.
   */
  @Override
  public void showUser(UserInfoModel user) {
    stopProgress(true);
    for (int i = 0, size = users.size(); i < size; i++) {
      if (users.get(i).uid() == user.uid()) {
        users.set(i, user);
        adapter.notifyDataSetChanged();
        break;
      }
    }
  }

  /**
   * Shows the friend-request failure toast on every call, then ends progress as a failure.
   */
  @Override
  public void hideProgress() {
    ToastUtils.showShortText(resources.getString(R.string.friendship_request_send_fail));
    stopProgress(false);
  }

  /**
   * Shows the friend-limit dialog and ends progress as a failure.
   */
  @Override
  public void showEmptyView() {
    new MaterialDialog.Builder(getContext())
        .content(R.string.exceed_friend_num_limit_hint)
        .positiveText(R.string.text_good)
        .show();
    stopProgress(false);
  }

  /**
   * Every caller passes trimmed, non-empty field text.
   */
  private void search(String query) {
    presenter.searchUsers(query);
  }
}
