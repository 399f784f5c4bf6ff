/*
 * Combines one broadcast record, the broadcaster's user info and a group into a
 * ShareInfoLoader.ShareContent, for use as the zip function in ShareInfoLoader. The share title
 * comes from one of four format strings, chosen by whether the broadcast has a title and whether
 * the group is a real one. The URL comes from the record, the image from the broadcast cover and
 * the description from the login slogan string.
 */
package com.vallevo.livestreaming.ui.share_url;

import android.content.res.Resources;
import android.text.TextUtils;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Func3;

final class ShareInfoCombiner implements Func3 {
    private final BcBasicInfo bcInfo;
    private final Resources resources;

    private ShareInfoCombiner(BcBasicInfo bcInfo, Resources resources) {
        this.bcInfo = bcInfo;
        this.resources = resources;
    }

    public static Func3 create(BcBasicInfo bcInfo, Resources resources) {
        return new ShareInfoCombiner(bcInfo, resources);
    }

    @Override
    public Object call(Object bcShareInfo, Object userInfoModel, Object group) {
        BcRecord bcRecord = (BcRecord) bcShareInfo;
        UserInfoModel userInfo = (UserInfoModel) userInfoModel;
        Group findGroup = (Group) group;

        String shareTitle;

        // TextUtils.isEmpty treats both null and "" as untitled.
        boolean isTitled = !TextUtils.isEmpty(bcInfo.title());
        // Only the exact GroupRepo.INVALID_GROUP instance counts as no group, since the comparison
        // is by identity. Example: title "Night run" with INVALID_GROUP selects the titled p2p
        // format with username and title; an empty title with a real group selects the group
        // format with username and group name.
        if(isTitled
                && findGroup == GroupRepo.INVALID_GROUP) {
            shareTitle = String.format(resources.getString(R.string.titled_p2p_bc_share_title_formatter),
                    userInfo.username(), bcInfo.title());
        } else if(isTitled
                && findGroup != GroupRepo.INVALID_GROUP) {
            shareTitle = String.format(resources.getString(R.string.titled_group_bc_share_title_formatter),
                    userInfo.username(), findGroup.name(), bcInfo.title());
        } else if(findGroup == GroupRepo.INVALID_GROUP) {
            shareTitle = String.format(resources.getString(R.string.p2p_bc_share_title_formatter),
                    userInfo.username());
        } else {
            shareTitle = String.format(resources.getString(R.string.group_bc_share_title_formatter),
                    userInfo.username(), findGroup.name());
        }

        // Every share uses the same slogan description regardless of which title case was chosen.
        String shareContent = resources.getString(R.string.login_slogan);

        // The URL comes from the fetched record, while the image URL comes from bcInfo given at
        // construction, so both must describe the same broadcast.
        return new ShareInfoLoader.ShareContent(bcRecord.share_url(), shareTitle, shareContent, bcInfo.cover_img_url()
                , BcRecord.buildForShare(bcRecord));
    }
}
