/*
 * Presenter contract that submits a new nickname string.
 */
package com.vallevo.livestreaming.ui.edit_info.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface NicknamePresenter extends MvpPresenter<NicknameView> {

    void saveNickname(String newNickname);
}
