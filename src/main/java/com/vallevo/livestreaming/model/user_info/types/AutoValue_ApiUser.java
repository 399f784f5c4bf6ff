/*
 * Converts ApiUser values to and from JSON objects with Gson. The outer class forwards 24
 * components to the parent constructor. The nested GsonTypeAdapter keeps one delegate adapter per
 * component. write applies a per-field rule about nulls; read collects values into locals with
 * defaults and builds a new instance from them. Nested FriendRequest objects are handled by the
 * FriendRequest adapter that the same Gson instance provides. As a result, the user JSON and its
 * friendship-request JSON must agree with that adapter.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ApiUser extends $AutoValue_ApiUser {

  AutoValue_ApiUser(
      final long uid,
      final String yolo_id,
      final String username,
      final int gender,
      final String country,
      final String province,
      final String city,
      final String avatar_url,
      final String signature,
      final boolean is_friend,
      final boolean has_followed,
      final int starred,
      final String friend_remark,
      final String phone,
      final String formatted_phone,
      final String im_password,
      final String token,
      final String mac_key,
      final String wxpay_account,
      final String weixin_id,
      final boolean is_new,
      final boolean has_modified_yolo_id,
      final FriendRequest from_me_friendship_request,
      final FriendRequest to_me_friendship_request) {
    super(uid, yolo_id, username, gender, country, province, city, avatar_url, signature, is_friend, has_followed, starred, friend_remark, phone, formatted_phone, im_password, token, mac_key, wxpay_account, weixin_id, is_new, has_modified_yolo_id, from_me_friendship_request, to_me_friendship_request);
  }

  /**
   * The 24 delegate fields line up one-to-one with the constructor parameters. A component added
   * to the value type needs a field here, a lookup in the constructor, a branch in write, a case
   * in read and a constructor argument.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ApiUser> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> yolo_idAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> countryAdapter;
    private final TypeAdapter<String> provinceAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<String> signatureAdapter;
    private final TypeAdapter<Boolean> is_friendAdapter;
    private final TypeAdapter<Boolean> has_followedAdapter;
    private final TypeAdapter<Integer> starredAdapter;
    private final TypeAdapter<String> friend_remarkAdapter;
    private final TypeAdapter<String> phoneAdapter;
    private final TypeAdapter<String> formatted_phoneAdapter;
    private final TypeAdapter<String> im_passwordAdapter;
    private final TypeAdapter<String> tokenAdapter;
    private final TypeAdapter<String> mac_keyAdapter;
    private final TypeAdapter<String> wxpay_accountAdapter;
    private final TypeAdapter<String> weixin_idAdapter;
    private final TypeAdapter<Boolean> is_newAdapter;
    private final TypeAdapter<Boolean> has_modified_yolo_idAdapter;
    private final TypeAdapter<FriendRequest> from_me_friendship_requestAdapter;
    private final TypeAdapter<FriendRequest> to_me_friendship_requestAdapter;

    /**
     * Adapters are resolved once per GsonTypeAdapter instance, not on every write or read.
     */
    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.yolo_idAdapter = gson.getAdapter(String.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.countryAdapter = gson.getAdapter(String.class);
      this.provinceAdapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.avatar_urlAdapter = gson.getAdapter(String.class);
      this.signatureAdapter = gson.getAdapter(String.class);
      this.is_friendAdapter = gson.getAdapter(Boolean.class);
      this.has_followedAdapter = gson.getAdapter(Boolean.class);
      this.starredAdapter = gson.getAdapter(Integer.class);
      this.friend_remarkAdapter = gson.getAdapter(String.class);
      this.phoneAdapter = gson.getAdapter(String.class);
      this.formatted_phoneAdapter = gson.getAdapter(String.class);
      this.im_passwordAdapter = gson.getAdapter(String.class);
      this.tokenAdapter = gson.getAdapter(String.class);
      this.mac_keyAdapter = gson.getAdapter(String.class);
      this.wxpay_accountAdapter = gson.getAdapter(String.class);
      this.weixin_idAdapter = gson.getAdapter(String.class);
      this.is_newAdapter = gson.getAdapter(Boolean.class);
      this.has_modified_yolo_idAdapter = gson.getAdapter(Boolean.class);
      // Both friendship-request components use the adapter this Gson returns for FriendRequest, so
      // their nested JSON shape is decided there.
      this.from_me_friendship_requestAdapter = gson.getAdapter(FriendRequest.class);
      this.to_me_friendship_requestAdapter = gson.getAdapter(FriendRequest.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ApiUser object) throws IOException {
      // Fields fall into three groups. uid, gender, is_friend, has_followed, starred, is_new and
      // has_modified_yolo_id are primitives and are always written, including 0 or false. yolo_id
      // and username are handed to their adapters even when null. Every other reference component
      // is written only when non-null, so the name is left out entirely.
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // Boxing is needed because the delegate is a TypeAdapter<Long>.
      uidAdapter.write(jsonWriter, Long.valueOf(object.uid()));
      // Unlike the strings below, yolo_id and username have no null guard. A null here reaches the
      // String adapter, and the writer's null setting then decides whether the pair is kept.
      jsonWriter.name("yolo_id");
      yolo_idAdapter.write(jsonWriter, object.yolo_id());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, Integer.valueOf(object.gender()));
      // From here on, a null string omits both the name and the value. For example, a user with
      // country null and city set produces "gender" followed directly by "city".
      if (object.country() != null) {
        jsonWriter.name("country");
        countryAdapter.write(jsonWriter, object.country());
      }
      if (object.province() != null) {
        jsonWriter.name("province");
        provinceAdapter.write(jsonWriter, object.province());
      }
      if (object.city() != null) {
        jsonWriter.name("city");
        cityAdapter.write(jsonWriter, object.city());
      }
      if (object.avatar_url() != null) {
        jsonWriter.name("avatar_url");
        avatar_urlAdapter.write(jsonWriter, object.avatar_url());
      }
      if (object.signature() != null) {
        jsonWriter.name("signature");
        signatureAdapter.write(jsonWriter, object.signature());
      }
      // These flags are primitives, so false is written explicitly rather than omitted.
      jsonWriter.name("is_friend");
      is_friendAdapter.write(jsonWriter, Boolean.valueOf(object.is_friend()));
      jsonWriter.name("has_followed");
      has_followedAdapter.write(jsonWriter, Boolean.valueOf(object.has_followed()));
      // starred is always written; 0 appears as "starred":0.
      jsonWriter.name("starred");
      starredAdapter.write(jsonWriter, Integer.valueOf(object.starred()));
      if (object.friend_remark() != null) {
        jsonWriter.name("friend_remark");
        friend_remarkAdapter.write(jsonWriter, object.friend_remark());
      }
      if (object.phone() != null) {
        jsonWriter.name("phone");
        phoneAdapter.write(jsonWriter, object.phone());
      }
      if (object.formatted_phone() != null) {
        jsonWriter.name("formatted_phone");
        formatted_phoneAdapter.write(jsonWriter, object.formatted_phone());
      }
      // im_password, token and mac_key follow the same omit-on-null rule, so they appear in the
      // output whenever the object carries them.
      if (object.im_password() != null) {
        jsonWriter.name("im_password");
        im_passwordAdapter.write(jsonWriter, object.im_password());
      }
      if (object.token() != null) {
        jsonWriter.name("token");
        tokenAdapter.write(jsonWriter, object.token());
      }
      if (object.mac_key() != null) {
        jsonWriter.name("mac_key");
        mac_keyAdapter.write(jsonWriter, object.mac_key());
      }
      if (object.wxpay_account() != null) {
        jsonWriter.name("wxpay_account");
        wxpay_accountAdapter.write(jsonWriter, object.wxpay_account());
      }
      if (object.weixin_id() != null) {
        jsonWriter.name("weixin_id");
        weixin_idAdapter.write(jsonWriter, object.weixin_id());
      }
      // is_new and has_modified_yolo_id are written unconditionally, like the other booleans.
      jsonWriter.name("is_new");
      is_newAdapter.write(jsonWriter, Boolean.valueOf(object.is_new()));
      jsonWriter.name("has_modified_yolo_id");
      has_modified_yolo_idAdapter.write(jsonWriter, Boolean.valueOf(object.has_modified_yolo_id()));
      // A non-null request is written as a nested object through the FriendRequest adapter; a null
      // one leaves no key at all.
      if (object.from_me_friendship_request() != null) {
        jsonWriter.name("from_me_friendship_request");
        from_me_friendship_requestAdapter.write(jsonWriter, object.from_me_friendship_request());
      }
      if (object.to_me_friendship_request() != null) {
        jsonWriter.name("to_me_friendship_request");
        to_me_friendship_requestAdapter.write(jsonWriter, object.to_me_friendship_request());
      }
      jsonWriter.endObject();
    }

    @Override
    public ApiUser read(JsonReader jsonReader) throws IOException {
      // Locals start at 0, false or null, and every name absent from the input keeps that value.
      // As a result, a missing boolean and an explicit false produce the same ApiUser.
      jsonReader.beginObject();
      long uid = 0;
      String yolo_id = null;
      String username = null;
      int gender = 0;
      String country = null;
      String province = null;
      String city = null;
      String avatar_url = null;
      String signature = null;
      boolean is_friend = false;
      boolean has_followed = false;
      int starred = 0;
      String friend_remark = null;
      String phone = null;
      String formatted_phone = null;
      String im_password = null;
      String token = null;
      String mac_key = null;
      String wxpay_account = null;
      String weixin_id = null;
      boolean is_new = false;
      boolean has_modified_yolo_id = false;
      FriendRequest from_me_friendship_request = null;
      FriendRequest to_me_friendship_request = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped before dispatch, so it behaves like an absent field. For example,
        // {"uid":null,"is_friend":null} leaves uid 0 and is_friend false. This check also keeps
        // longValue(), intValue() and booleanValue() from being called on a null result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Names are matched exactly and case-sensitively. A name that appears twice is read twice,
        // and the later value wins.
        switch (_name) {
          case "uid": {
            // A value the Long adapter cannot read as a number makes it throw, which aborts the
            // whole read rather than leaving uid at 0.
            uid = uidAdapter.read(jsonReader).longValue();
            break;
          }
          case "yolo_id": {
            yolo_id = yolo_idAdapter.read(jsonReader);
            break;
          }
          case "username": {
            username = usernameAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            // gender and starred go through the Integer adapter, so a number that does not fit in
            // an int fails the read instead of wrapping.
            gender = genderAdapter.read(jsonReader).intValue();
            break;
          }
          case "country": {
            country = countryAdapter.read(jsonReader);
            break;
          }
          case "province": {
            province = provinceAdapter.read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            avatar_url = avatar_urlAdapter.read(jsonReader);
            break;
          }
          case "signature": {
            signature = signatureAdapter.read(jsonReader);
            break;
          }
          case "is_friend": {
            is_friend = is_friendAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "has_followed": {
            has_followed = has_followedAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "starred": {
            starred = starredAdapter.read(jsonReader).intValue();
            break;
          }
          case "friend_remark": {
            friend_remark = friend_remarkAdapter.read(jsonReader);
            break;
          }
          case "phone": {
            phone = phoneAdapter.read(jsonReader);
            break;
          }
          case "formatted_phone": {
            formatted_phone = formatted_phoneAdapter.read(jsonReader);
            break;
          }
          case "im_password": {
            im_password = im_passwordAdapter.read(jsonReader);
            break;
          }
          case "token": {
            token = tokenAdapter.read(jsonReader);
            break;
          }
          case "mac_key": {
            mac_key = mac_keyAdapter.read(jsonReader);
            break;
          }
          case "wxpay_account": {
            wxpay_account = wxpay_accountAdapter.read(jsonReader);
            break;
          }
          case "weixin_id": {
            weixin_id = weixin_idAdapter.read(jsonReader);
            break;
          }
          case "is_new": {
            is_new = is_newAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "has_modified_yolo_id": {
            has_modified_yolo_id = has_modified_yolo_idAdapter.read(jsonReader).booleanValue();
            break;
          }
          // The nested object is parsed recursively by the FriendRequest adapter, which must
          // consume exactly one value so the reader stays on the next name.
          case "from_me_friendship_request": {
            from_me_friendship_request = from_me_friendship_requestAdapter.read(jsonReader);
            break;
          }
          case "to_me_friendship_request": {
            to_me_friendship_request = to_me_friendship_requestAdapter.read(jsonReader);
            break;
          }
          // Unknown names are skipped with their entire value, nested structures included, so
          // fields added on the server side are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments must follow the constructor's parameter order. Many neighbours share the type
      // String, so swapping two of them, such as country and province, would still compile but
      // store values in the wrong components.
      return new AutoValue_ApiUser(
          uid,
          yolo_id,
          username,
          gender,
          country,
          province,
          city,
          avatar_url,
          signature,
          is_friend,
          has_followed,
          starred,
          friend_remark,
          phone,
          formatted_phone,
          im_password,
          token,
          mac_key,
          wxpay_account,
          weixin_id,
          is_new,
          has_modified_yolo_id,
          from_me_friendship_request,
          to_me_friendship_request);
    }
  }

}
