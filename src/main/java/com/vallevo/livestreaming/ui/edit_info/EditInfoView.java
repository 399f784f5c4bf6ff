/*
 * Declares the callbacks an edit-info screen exposes. Most actions come as a start method paired
 * with a finish method, and location picking is split into a parent step and a leaf step.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.ui.profile.location.LocationItem;

public interface EditInfoView {

    /**
     * Four int codes, 0 through 3.
     */
    interface EditInfoOptions {
        int OPTION_0 = 0;
        int OPTION_1 = 1;
        int OPTION_2 = 2;
        int OPTION_3 = 3;
    }

    void editSelfInfo();

    void editSelfOneInfo(String title,String content,int infoType);

    /**
     * 更新用户性别信息
     */
    void updateGender(int genderId);

    void finishUpdateGender();

    void updateLocation(LocationItem location);

    void finishUpdateLocation();

    void parentOfLocation();

    void leafOfLocation(LocationItem parent, LocationItem leaf);

    void showUserAvatar(long uid,String str);

    void finishEditSelfInfo();

    void finishEditSelfOneInfo();

    void finishShowAvatar();


}
