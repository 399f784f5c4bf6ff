/*
 * Public face of a message deletion body carrying one message id; create and createTypeAdapter
 * hand out the package-private value class and its Gson adapter.
 */
package tv.evrovel.message.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MessageDeleteBody {
  public static MessageDeleteBody create(String msgId) {
    return new MessageDeleteBodyValue(msgId);
  }

  public static TypeAdapter<MessageDeleteBody> createTypeAdapter(Gson gson) {
    return new MessageDeleteBodyValue.MessageDeleteBodyTypeAdapter(gson);
  }

  public abstract String getMsgId();
}
