/*
 * Converts the signed-in user's profile, the type Self, to and from a JSON object with Gson, and
 * passes all eighteen constructor values up to $$AutoValue_Self unchanged. The adapter resolves
 * one delegate adapter per field from the Gson instance it is given, then uses them in write and
 * read. Writing always emits the id, name, gender and flag fields, and emits each remaining string
 * only when it is non-null. Reading accepts keys in any order and ignores unknown keys and null
 * values. It then builds an AutoValue_Self from whatever it collected, with zero, false or null
 * for anything absent.
 */
package com.vallevo.livestreaming.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 当前用户的个人信息, 比用户的个人信息多了一些敏感数据
 */
abstract class $AutoValue_Self extends $$AutoValue_Self {
  /**
   * Arguments go to the superclass in the same order; most parameters are Strings, so a swapped
   * pair would still compile and silently mix fields.
   */
  $AutoValue_Self(
      final long uid,
      final String yolo_id,
      final String username,
      final int gender,
      final String country,
      final String province,
      final String city,
      final String avatar_url,
      final String signature,
      final String phone,
      final String formatted_phone,
      final String im_password,
      final String token,
      final String mac_key,
      final String wxpay_account, final String weixin_id, final boolean is_new, final boolean has_modified_yolo_id) {
    super(uid, yolo_id, username, gender, country, province, city, avatar_url, signature, phone, formatted_phone, im_password, token, mac_key, wxpay_account, weixin_id, is_new, has_modified_yolo_id);
  }

  /**
   * Its only state is the delegate adapters set once in the constructor, so a single instance can
   * be reused for many Self values.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Self> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> yolo_idAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> countryAdapter;
    private final TypeAdapter<String> provinceAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> avatar_urlAdapter;
    private final TypeAdapter<String> signatureAdapter;
    private final TypeAdapter<String> phoneAdapter;
    private final TypeAdapter<String> formatted_phoneAdapter;
    private final TypeAdapter<String> im_passwordAdapter;
    private final TypeAdapter<String> tokenAdapter;
    private final TypeAdapter<String> mac_keyAdapter;
    private final TypeAdapter<String> wxpay_accountAdapter;
    private final TypeAdapter<String> weixin_idAdapter;
    private final TypeAdapter<Boolean> is_newAdapter;
    private final TypeAdapter<Boolean> has_modified_yolo_idAdapter;

    /**
     * Each field's adapter is looked up once here rather than on every call, so any adapter
     * registered on this Gson for Long, Integer, Boolean or String applies to the matching fields;
     * several fields share the String lookup but keep separate references.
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
      this.phoneAdapter = gson.getAdapter(String.class);
      this.formatted_phoneAdapter = gson.getAdapter(String.class);
      this.im_passwordAdapter = gson.getAdapter(String.class);
      this.tokenAdapter = gson.getAdapter(String.class);
      this.mac_keyAdapter = gson.getAdapter(String.class);
      this.wxpay_accountAdapter = gson.getAdapter(String.class);
      this.weixin_idAdapter = gson.getAdapter(String.class);
      this.is_newAdapter = gson.getAdapter(Boolean.class);
      this.has_modified_yolo_idAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter writer, Self object) throws IOException {
      writer.beginObject();
      writer.name("uid");
      uidAdapter.write(writer, object.uid());
      // yolo_id and username are written even when null, in which case the String adapter emits a
      // JSON null under the key instead of leaving the key out.
      writer.name("yolo_id");
      yolo_idAdapter.write(writer, object.yolo_id());
      writer.name("username");
      usernameAdapter.write(writer, object.username());
      writer.name("gender");
      genderAdapter.write(writer, object.gender());
      // From here to weixin_id a null field is left out entirely; read treats a missing key and a
      // null value alike, so a null comes back as null either way.
      if (object.country() != null) {
        writer.name("country");
        countryAdapter.write(writer, object.country());
      }
      if (object.province() != null) {
        writer.name("province");
        provinceAdapter.write(writer, object.province());
      }
      if (object.city() != null) {
        writer.name("city");
        cityAdapter.write(writer, object.city());
      }
      if (object.avatar_url() != null) {
        writer.name("avatar_url");
        avatar_urlAdapter.write(writer, object.avatar_url());
      }
      if (object.signature() != null) {
        writer.name("signature");
        signatureAdapter.write(writer, object.signature());
      }
      if (object.phone() != null) {
        writer.name("phone");
        phoneAdapter.write(writer, object.phone());
      }
      if (object.formatted_phone() != null) {
        writer.name("formatted_phone");
        formatted_phoneAdapter.write(writer, object.formatted_phone());
      }
      if (object.im_password() != null) {
        writer.name("im_password");
        im_passwordAdapter.write(writer, object.im_password());
      }
      if (object.token() != null) {
        writer.name("token");
        tokenAdapter.write(writer, object.token());
      }
      if (object.mac_key() != null) {
        writer.name("mac_key");
        mac_keyAdapter.write(writer, object.mac_key());
      }
      if (object.wxpay_account() != null) {
        writer.name("wxpay_account");
        wxpay_accountAdapter.write(writer, object.wxpay_account());
      }
      if (object.weixin_id() != null) {
        writer.name("weixin_id");
        weixin_idAdapter.write(writer, object.weixin_id());
      }
      // The two flags are always present in the output, even when false.
      writer.name("is_new");
      is_newAdapter.write(writer, object.is_new());
      writer.name("has_modified_yolo_id");
      has_modified_yolo_idAdapter.write(writer, object.has_modified_yolo_id());
      writer.endObject();
    }

    @Override
    public Self read(JsonReader reader) throws IOException {
      // These starting values stay for any key that is absent or null: uid and gender stay 0, both
      // flags stay false and every string stays null, so {"uid":7} yields uid 7, gender 0 and
      // is_new false.
      reader.beginObject();
      long uid = 0;
      String yolo_id = null;
      String username = null;
      int gender = 0;
      String country = null;
      String province = null;
      String city = null;
      String avatar_url = null;
      String signature = null;
      String phone = null;
      String formatted_phone = null;
      String im_password = null;
      String token = null;
      String mac_key = null;
      String wxpay_account = null;
      String weixin_id = null;
      boolean is_new = false;
      boolean has_modified_yolo_id = false;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Null values are skipped before the switch because the Long, Integer and Boolean adapters
        // would return null, and unboxing that into uid, gender or a flag would throw
        // NullPointerException; skipping keeps the default instead.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "uid":
            uid = uidAdapter.read(reader);
            break;
          case "yolo_id":
            yolo_id = yolo_idAdapter.read(reader);
            break;
          case "username":
            username = usernameAdapter.read(reader);
            break;
          case "gender":
            gender = genderAdapter.read(reader);
            break;
          case "country":
            country = countryAdapter.read(reader);
            break;
          case "province":
            province = provinceAdapter.read(reader);
            break;
          case "city":
            city = cityAdapter.read(reader);
            break;
          case "avatar_url":
            avatar_url = avatar_urlAdapter.read(reader);
            break;
          case "signature":
            signature = signatureAdapter.read(reader);
            break;
          case "phone":
            phone = phoneAdapter.read(reader);
            break;
          case "formatted_phone":
            formatted_phone = formatted_phoneAdapter.read(reader);
            break;
          case "im_password":
            im_password = im_passwordAdapter.read(reader);
            break;
          case "token":
            token = tokenAdapter.read(reader);
            break;
          case "mac_key":
            mac_key = mac_keyAdapter.read(reader);
            break;
          case "wxpay_account":
            wxpay_account = wxpay_accountAdapter.read(reader);
            break;
          case "weixin_id":
            weixin_id = weixin_idAdapter.read(reader);
            break;
          case "is_new":
            is_new = is_newAdapter.read(reader);
            break;
          case "has_modified_yolo_id":
            has_modified_yolo_id = has_modified_yolo_idAdapter.read(reader);
            break;
          // Keys this adapter does not know are consumed and discarded, so extra fields in the
          // JSON do not stop parsing.
          default:
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // The argument order must match the AutoValue_Self constructor's parameter order; no field
      // is checked for null here, so JSON lacking yolo_id or username still reaches that
      // constructor with those set to null.
      return new AutoValue_Self(
          uid,
          yolo_id,
          username,
          gender,
          country,
          province,
          city,
          avatar_url,
          signature,
          phone,
          formatted_phone,
          im_password,
          token,
          mac_key,
          wxpay_account,
          weixin_id,
          is_new,
          has_modified_yolo_id);
    }
  }

}
