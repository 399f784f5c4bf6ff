/*
 * Concrete PagedBcRecord plus a Gson adapter that writes a page as a JSON object with five keys
 * and reads one back. The record list is delegated to whatever adapter the given Gson resolves for
 * List<PageBcRecord>, so each element goes through Gson's adapter for PageBcRecord. Reading fills
 * defaults first and then overwrites them with any keys present, so a partial object still
 * produces a valid page.
 */
package com.vallevo.livestreaming.model.bc_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PagedBcRecord extends $AutoValue_PagedBcRecord {
  AutoValue_PagedBcRecord(
      int total_number,
      int before,
      int current,
      int next,
      List<PageBcRecord> bcs) {
    super(
        total_number,
        before,
        current,
        next,
        bcs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PagedBcRecord> {
    private final TypeAdapter<Integer> total_numberAdapter;
    private final TypeAdapter<Integer> beforeAdapter;
    private final TypeAdapter<Integer> currentAdapter;
    private final TypeAdapter<Integer> nextAdapter;
    private final TypeAdapter<List<PageBcRecord>> bcsAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.total_numberAdapter = gson.getAdapter(Integer.class);
      this.beforeAdapter = gson.getAdapter(Integer.class);
      this.currentAdapter = gson.getAdapter(Integer.class);
      this.nextAdapter = gson.getAdapter(Integer.class);
      // A TypeToken keeps the list's element type, which a plain List.class lookup would lose, so
      // elements are decoded as PageBcRecord.
      this.bcsAdapter = gson.getAdapter(new TypeToken<List<PageBcRecord>>() {});
    }
    @Override
    public void write(JsonWriter jsonWriter, PagedBcRecord object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("total_number");
      total_numberAdapter.write(jsonWriter, object.total_number());
      jsonWriter.name("before");
      beforeAdapter.write(jsonWriter, object.before());
      jsonWriter.name("current");
      currentAdapter.write(jsonWriter, object.current());
      jsonWriter.name("next");
      nextAdapter.write(jsonWriter, object.next());
      jsonWriter.name("bcs");
      // All five keys are always written; bcs cannot be null here because the constructor rejects
      // a null list.
      bcsAdapter.write(jsonWriter, object.bcs());
      jsonWriter.endObject();
    }
    @Override
    public PagedBcRecord read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      int total_number = 0;
      int before = 0;
      int current = 0;
      int next = 0;
      // bcs starts as an immutable empty list rather than null, so a page whose bcs key is missing
      // or null still passes the superclass null check; e.g. {"total_number":3} gives total_number
      // 3, before, current and next 0, and no records.
      List<PageBcRecord> bcs = Collections.emptyList();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed and skipped, leaving the defaults above in place and keeping
        // null away from int unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "total_number": {
            total_number = total_numberAdapter.read(jsonReader);
            break;
          }
          case "before": {
            before = beforeAdapter.read(jsonReader);
            break;
          }
          case "current": {
            current = currentAdapter.read(jsonReader);
            break;
          }
          case "next": {
            next = nextAdapter.read(jsonReader);
            break;
          }
          case "bcs": {
            bcs = bcsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PagedBcRecord(
          total_number,
          before,
          current,
          next,
          bcs);
    }
  }
}
