/*
 * View contract that RegisterPresenter drives, covering messages, the submit button's enabled
 * state, and field and loading state.
 */
package com.vallevo.livestreaming.ui.login.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RegisterViewState extends MvpView
{

    void showMessage(String message);

    void setSubmitEnabled(boolean enabled);

    void setFieldsEnabled(boolean readOnly, boolean isLoading);

}
