/*
 * Presenter contract that takes the phone, the ID number together with a name, the email and the
 * name for verification, and reports back to VerifyDetailView.
 */
package com.vallevo.livestreaming.ui.user_verify.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface VerifyDetailPresenter extends MvpPresenter<VerifyDetailView> {

    void setPhone(String phone);

    void setIdNumber(String id_number,String name);

    void setEmail(String email);

    void setName(String name);
}
