/*
 * Base emoticon type that wires in its Gson adapter and classifies emoticons by their type string.
 */
package com.vallevo.livestreaming.model.emoticon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Emoticon implements EmoticonModel {

  /**
   * The two type values that the rest of the code compares against.
   */
  static final String NORMAL = "normal", GIF_PLUS = "gif_plus";
  public static TypeAdapter<Emoticon> typeAdapter(Gson gson) {
    return new AutoValue_Emoticon.GsonTypeAdapter(gson);
  }
  public boolean isNormal() {
    // Calling equals on the constant means a null type returns false instead of throwing.
    return NORMAL.equals(type());
  }
}
