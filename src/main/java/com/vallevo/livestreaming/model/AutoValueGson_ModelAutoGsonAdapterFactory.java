/*
 * Routes Gson's adapter lookups for the app's model and message-body types to each type's own
 * static adapter method. Gson calls create with the requested type, and the method walks a fixed
 * chain of isAssignableFrom checks. It returns the adapter of the first listed type that the
 * requested raw type is or extends. Each adapter method receives the same Gson that is doing the
 * lookup, so the adapters it builds can fetch their field adapters through this factory again. A
 * request that matches none of the listed types gets null, which hands the lookup back to Gson.
 */
package com.vallevo.livestreaming.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vallevo.livestreaming.model.auth.WxUserInfo;
import com.vallevo.livestreaming.model.auth.YLToken;
import com.vallevo.livestreaming.model.bc_info.PageBcRecord;
import com.vallevo.livestreaming.model.bc_info.PagedBcRecord;
import com.vallevo.livestreaming.model.bc_info.PatchGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.ApiBcFeed;
import com.vallevo.livestreaming.model.bc_info.types.ApiBcTimelineFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcCreator;
import com.vallevo.livestreaming.model.bc_info.types.BcGameJoinStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcGameReward;
import com.vallevo.livestreaming.model.bc_info.types.BcGameServer;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatistic;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcGameWinner;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.bc_info.types.BcShareUrl;
import com.vallevo.livestreaming.model.bc_info.types.LiveStatistics;
import com.vallevo.livestreaming.model.bc_info.types.PagedPublicLiveWatcher;
import com.vallevo.livestreaming.model.bc_info.types.PublicLiveWatcher;
import com.vallevo.livestreaming.model.bc_info.types.UpdateBcParam;
import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;
import com.vallevo.livestreaming.model.common.CommonUnread;
import com.vallevo.livestreaming.model.common.VersionInfo;
import com.vallevo.livestreaming.model.emoticon.Emoticon;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.emoticon.EmotionPackage;
import com.vallevo.livestreaming.model.group_info.ApiGroupStatus;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupAnnoucement;
import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;
import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;
import com.vallevo.livestreaming.model.group_info.GroupQrCheckInfo;
import com.vallevo.livestreaming.model.group_info.GroupSetting;
import com.vallevo.livestreaming.model.group_info.GroupUpdateParam;
import com.vallevo.livestreaming.model.group_info.IsCreateBcOff;
import com.vallevo.livestreaming.model.group_info.PatchPayOrder;
import com.vallevo.livestreaming.model.group_info.User;
import com.vallevo.livestreaming.model.legacy.user.money.MoneyRecord;
import com.vallevo.livestreaming.model.legacy.user.money.PagedMoneyRecords;
import com.vallevo.livestreaming.model.user_info.types.ApiNewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.ApiUser;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.ImUserSetting;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.PagedApiUser;
import com.vallevo.livestreaming.model.user_info.types.PagedNewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.model.user_info.types.SelfUpdateParam;
import com.vallevo.livestreaming.model.user_info.types.UpdateFriendParam;
import com.vallevo.livestreaming.model.user_info.types.UserCoin;
import com.vallevo.livestreaming.model.user_info.types.UserExistenceResult;
import com.vallevo.livestreaming.model.user_info.types.UserVerifyStatus;

import tv.evrovel.message.body.GroupInvitationBody;
import tv.evrovel.message.body.GroupNameUpdateBody;
import tv.evrovel.message.body.MessageDeleteBody;
import tv.evrovel.message.body.NoticeBody;
import tv.evrovel.message.body.PayGroupInviteBody;

/**
 * A TypeAdapterFactory for model objects that should be serialized/deserialized with Gson. This
 * avoids the need for reflection at runtime since Gson uses the generated type adapters.
 */
public final class AutoValueGson_ModelAutoGsonAdapterFactory extends ModelAutoGsonAdapterFactory {
  /**
   * The casts are unchecked because each typeAdapter returns a TypeAdapter of its own model type,
   * not of T. The isAssignableFrom guard in front of each cast is what ties the two together.
   */
  @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the raw class is compared, so the generic parameters of the requested TypeToken play no
    // part in choosing an adapter.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom is true for the listed type itself and for any subclass of it, so the first
    // matching check in this chain wins. A type placed after one of its supertypes would never be
    // reached.
    if (WxUserInfo.class.isAssignableFrom(rawType)) {
      // The Gson passed on is the one running the current lookup, so field adapters come from its
      // own registry, including this factory.
      return (TypeAdapter<T>) WxUserInfo.typeAdapter(gson);
    }
    if (YLToken.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) YLToken.typeAdapter(gson);
    }
    if (PageBcRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PageBcRecord.typeAdapter(gson);
    }
    // PageBcRecord and PagedBcRecord are distinct classes, each matched by its own check and
    // served by its own adapter.
    if (PagedBcRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PagedBcRecord.typeAdapter(gson);
    }
    if (PatchGameStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PatchGameStatus.typeAdapter(gson);
    }
    if (ApiBcFeed.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApiBcFeed.typeAdapter(gson);
    }
    if (ApiBcTimelineFeed.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApiBcTimelineFeed.typeAdapter(gson);
    }
    if (BcCreator.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BcCreator.typeAdapter(gson);
    }
    if (BcGameJoinStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BcGameJoinStatus.typeAdapter(gson);
    }
    if (BcGameReward.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BcGameReward.typeAdapter(gson);
    }
    if (BcGameServer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BcGameServer.typeAdapter(gson);
    }
    if (BcGameStatistic.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BcGameStatistic.typeAdapter(gson);
    }
    if (BcGameStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BcGameStatus.typeAdapter(gson);
    }
    if (BcGameWinner.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BcGameWinner.typeAdapter(gson);
    }
    if (BcRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BcRecord.typeAdapter(gson);
    }
    if (BcShareUrl.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BcShareUrl.typeAdapter(gson);
    }
    if (LiveStatistics.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LiveStatistics.typeAdapter(gson);
    }
    // PayOrder, from the money subpackage, is matched the same way as its neighbours from
    // bc_info.types.
    if (PayOrder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PayOrder.typeAdapter(gson);
    }
    if (PagedPublicLiveWatcher.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PagedPublicLiveWatcher.typeAdapter(gson);
    }
    if (PublicLiveWatcher.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PublicLiveWatcher.typeAdapter(gson);
    }
    if (UpdateBcParam.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateBcParam.typeAdapter(gson);
    }
    if (CommonUnread.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CommonUnread.typeAdapter(gson);
    }
    if (VersionInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VersionInfo.typeAdapter(gson);
    }
    if (Emoticon.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Emoticon.typeAdapter(gson);
    }
    if (EmoticonInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EmoticonInfo.typeAdapter(gson);
    }
    if (EmotionPackage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EmotionPackage.typeAdapter(gson);
    }
    if (ApiGroupStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApiGroupStatus.typeAdapter(gson);
    }
    // Matching is by class object, not by simple name, so only the Group imported from group_info
    // is served here.
    if (Group.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Group.typeAdapter(gson);
    }
    if (GroupAnnoucement.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupAnnoucement.typeAdapter(gson);
    }
    if (GroupInvitationCode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupInvitationCode.typeAdapter(gson);
    }
    if (GroupInvitationInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupInvitationInfo.typeAdapter(gson);
    }
    // InviteUser and LatestBcInfo are nested in GroupInvitationInfo but need their own checks,
    // because nesting alone does not make them subclasses of the outer type.
    if (GroupInvitationInfo.InviteUser.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupInvitationInfo.InviteUser.typeAdapter(gson);
    }
    if (GroupInvitationInfo.LatestBcInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupInvitationInfo.LatestBcInfo.typeAdapter(gson);
    }
    if (GroupQrCheckInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupQrCheckInfo.typeAdapter(gson);
    }
    if (GroupSetting.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupSetting.typeAdapter(gson);
    }
    if (GroupUpdateParam.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupUpdateParam.typeAdapter(gson);
    }
    if (IsCreateBcOff.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IsCreateBcOff.typeAdapter(gson);
    }
    if (PatchPayOrder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PatchPayOrder.typeAdapter(gson);
    }
    // This is the group_info User; ApiUser and Self from user_info have their own checks further
    // down.
    if (User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) User.typeAdapter(gson);
    }
    // Worked case: a request for AutoValue_HashResult passes this check, since that class extends
    // $AutoValue_HashResult, which extends HashResult. It therefore gets HashResult's
    // GsonTypeAdapter, which writes and reads the object as an object with a single hash field.
    if (HashResult.class.isAssignableFrom(rawType)) {
      // HashResult.typeAdapter builds a new GsonTypeAdapter on each call. Gson keeps the adapter
      // it obtains for a type, so this normally runs once per type for each Gson instance.
      return (TypeAdapter<T>) HashResult.typeAdapter(gson);
    }
    if (MoneyRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MoneyRecord.typeAdapter(gson);
    }
    // MoneyRecordUser is nested in MoneyRecord and, like the group invitation types, is matched by
    // its own check.
    if (MoneyRecord.MoneyRecordUser.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MoneyRecord.MoneyRecordUser.typeAdapter(gson);
    }
    if (PagedMoneyRecords.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PagedMoneyRecords.typeAdapter(gson);
    }
    if (ApiNewFriendRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApiNewFriendRecord.typeAdapter(gson);
    }
    if (ApiUser.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApiUser.typeAdapter(gson);
    }
    if (FriendRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FriendRequest.typeAdapter(gson);
    }
    if (ImUserSetting.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImUserSetting.typeAdapter(gson);
    }
    if (NewFriendRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NewFriendRecord.typeAdapter(gson);
    }
    // NewFriendRecord.Person follows the same rule: a nested type needs its own entry here, or its
    // lookup falls through to Gson's other factories.
    if (NewFriendRecord.Person.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NewFriendRecord.Person.typeAdapter(gson);
    }
    if (PagedApiUser.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PagedApiUser.typeAdapter(gson);
    }
    if (PagedNewFriendRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PagedNewFriendRecord.typeAdapter(gson);
    }
    if (Self.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Self.typeAdapter(gson);
    }
    if (SelfUpdateParam.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SelfUpdateParam.typeAdapter(gson);
    }
    if (UpdateFriendParam.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateFriendParam.typeAdapter(gson);
    }
    if (UserCoin.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserCoin.typeAdapter(gson);
    }
    if (UserExistenceResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserExistenceResult.typeAdapter(gson);
    }
    if (UserVerifyStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserVerifyStatus.typeAdapter(gson);
    }
    // The message-body types come from another package and expose createTypeAdapter rather than
    // typeAdapter. They are still served from this factory, so any Gson that uses it gets adapters
    // for both groups.
    if (GroupInvitationBody.class.isAssignableFrom(rawType)) {
      // createTypeAdapter receives the same Gson, mirroring typeAdapter for the model types.
      return (TypeAdapter<T>) GroupInvitationBody.createTypeAdapter(gson);
    }
    if (GroupNameUpdateBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupNameUpdateBody.createTypeAdapter(gson);
    }
    if (MessageDeleteBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MessageDeleteBody.createTypeAdapter(gson);
    }
    if (NoticeBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NoticeBody.createTypeAdapter(gson);
    }
    if (PayGroupInviteBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PayGroupInviteBody.createTypeAdapter(gson);
    }
    // Returning null is the TypeAdapterFactory signal that the type is not handled here, so Gson
    // asks its next factory. Types not listed above, such as AmountResult, fall through this way.
    return null;
  }
}
