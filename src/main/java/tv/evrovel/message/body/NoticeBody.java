/*
 * Public face of a notice body holding one text; create and createTypeAdapter return the
 * package-private value class and its Gson adapter.
 */
package tv.evrovel.message.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class NoticeBody {
  public static NoticeBody create(String text) {
    return new NoticeBodyValue(text);
  }

  public static TypeAdapter<NoticeBody> createTypeAdapter(Gson gson) {
    return new NoticeBodyValue.NoticeBodyTypeAdapter(gson);
  }

  public abstract String getText();
}
