/*
 * Form for creating a group, made up of a name, an optional description, and a switch that turns
 * the group into a paid one with a fee. Text watchers and the switch listener all call
 * updateCreateButton, which keeps Create disabled until the required fields are filled. Pressing
 * Create validates the fee, shows progress and hands the values to the presenter. The presenter
 * then answers through onGroupCreated, which opens the group conversation, or through
 * onCreateGroupFailed. The bus and the presenter come from the host activity's
 * CreateGroupComponent.
 */
package com.vallevo.livestreaming.ui.create_group;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.input.DecimalInputFilter;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.ui.create_group.di.CreateGroupComponent;
import com.vallevo.livestreaming.ui.create_group.contract.CreateGroupContract;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class CreateGroupFragment extends BaseFragment<CreateGroupContract.View, CreateGroupContract.View2> implements CreateGroupContract.View {

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    @BindView(R.id.mEditGroupName)
    EditText mEditGroupName;

    @BindView(R.id.mSwitchGroupType)
    SwitchButton mSwitchGroupType;

    @BindView(R.id.mEditFee)
    EditText mEditFee;

    @BindView(R.id.mGroupFeeArea)
    LinearLayout mGroupFeeArea;

    @BindView(R.id.mBtnCreate)
    Button mBtnCreate;

    @BindView(R.id.mTextFeeUnit)
    TextView mTextFeeUnit;

    @Inject
    EventBus eventBus;

    @BindView(R.id.edit_content)
    EditText editText;

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        CreateGroupComponent component = getComponent(CreateGroupComponent.class);
        component.inject(this);
        // The component's view() method is what supplies the presenter object.
        this.presenter = component.view();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_create_group;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mTitleBar.setLeftButtonOnClickListener(CreateGroupFragmentBackListener.create(this));

        // The name is cut off at 24 characters as it is typed.
        mEditGroupName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(24)
        });

        mEditGroupName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateCreateButton();
            }
        });

        mEditFee.setFilters(new InputFilter[]{
                new DecimalInputFilter(4, 1, 2, 2)
        });

        mEditFee.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // The unit label shows only while a fee has been typed.
                if (s.length() > 0) {
                    mTextFeeUnit.setVisibility(View.VISIBLE);
                } else {
                    mTextFeeUnit.setVisibility(View.GONE);
                }

                updateCreateButton();
            }
        });

        // The switch listener shows or hides the fee area and rechecks the button state.
        mSwitchGroupType.setOnCheckedChangeListener(CreateGroupFragmentCheckedListener.create(this));
        // The description is limited to 200 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        // The keyboard request is sent after a delay rather than at once.
        scheduleKeyboard();
    }

    @OnClick(R.id.mBtnCreate)
    void createGroup() {
        // The name is sent exactly as typed and is not trimmed, while the description below is
        // trimmed.
        String groupName = mEditGroupName.getText().toString();
        String groupDes = "";
        if(editText.getText() != null){
            groupDes = editText.getText().toString().trim();
        }

        // Checked means a paid group, so the fee has to be validated first; unchecked creates a
        // free group with a fee of 0.
        if (mSwitchGroupType.isChecked()) {
            String fee = mEditFee.getText().toString();

            // fee is entered in yuan and sent in cents
            int feeCoin = 0;
            try {
                // Example: "12.5" becomes 100 × 12.5 = 1250, and "0.07" becomes 7.0000005, which
                // rounds to 7.
                feeCoin = Math.round(100.f * Float.parseFloat(fee));
            } catch (NumberFormatException e) {
                // Text that does not parse becomes 0 and then goes through the same minimum check
                // below.
                feeCoin = 0;
            }

            // A fee outside the GroupRepo bounds only shows a toast: no progress is shown and no
            // request is made.
            if(feeCoin < GroupRepo.GROUP_FEE_MIN){
                ToastUtils.showShortText(getString(R.string.create_group_fee_too_low));
            }else if(feeCoin > GroupRepo.GROUP_FEE_MAX){
                ToastUtils.showShortText(getString(R.string.create_group_fee_too_high));
            }else{

                showProgress();
                // bFree is false here because the switch marks a paid group.
                presenter.createGroup(groupName, false, feeCoin, groupDes);
            }
        } else {
            showProgress();
            presenter.createGroup(groupName, true, 0, groupDes);
        }
    }

    void onBackClicked(View v) {
        getActivity().finish();
    }

    void onGroupTypeChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the switch directly, which gives the same result as the isChecked argument.
        if (mSwitchGroupType.isChecked()) {
            mGroupFeeArea.setVisibility(View.VISIBLE);
        } else {
            mGroupFeeArea.setVisibility(View.GONE);
        }

        updateCreateButton();

    }

    private void scheduleKeyboard() {
        // The focus runnable goes onto the name field's message queue and runs 100 ms later, so it
        // fires after bindViews has returned.
        mEditGroupName.postDelayed(CreateGroupFragmentFocusRunnable.create(this), 100);
    }

    void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditGroupName, 0);
    }

    private void updateCreateButton() {

        // Example: with name "abc" and the switch on, an empty fee keeps Create disabled; once the
        // fee is "1" the button becomes enabled.
        if (TextUtils.isEmpty(mEditGroupName.getText().toString())
                || ( mSwitchGroupType.isChecked() && TextUtils.isEmpty(mEditFee.getText().toString()))) {
            mBtnCreate.setEnabled(false);
        } else {
            mBtnCreate.setEnabled(true);
        }
    }

    @Override
    public void onGroupCreated(String imGroupId) {
        // The boolean passed with the IM group id goes to the conversation screen's builder, and
        // this screen closes afterwards.
        startActivity(IMConversationMessagesActivityAutoBundle.createIntentBuilder(imGroupId, true).createIntent(getContext()));
        getActivity().finish();
    }

    @Override
    public void onCreateGroupFailed() {
        // Progress is stopped only on failure, because success finishes the activity.
        stopProgress(false);
        ToastUtils.showShortToast(R.string.create_group_fail_hint);
    }
}
