/*
 * Pairs the concrete paged list of money records with its Gson adapter. write emits the four
 * counters and the record list in a fixed order. read fills them from a JSON object in any member
 * order, ignoring null values and unknown names. Missing counters default to 0, and a missing or
 * null money_records becomes an empty list. Unlike a single record, a page therefore never fails
 * with a null error at construction, and each element is parsed by whatever adapter Gson resolves
 * for MoneyRecord.
 */
package com.vallevo.livestreaming.model.legacy.user.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PagedMoneyRecords extends $AutoValue_PagedMoneyRecords {

  AutoValue_PagedMoneyRecords(
    int total_number,
    int before,
    int current,
    int next,
    List<MoneyRecord> money_records) {
    super(total_number, before, current, next, money_records);
  }

  /**
   * Returned by PagedMoneyRecords.typeAdapter. The four counters each get their own Integer
   * delegate, looked up once.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PagedMoneyRecords> {
    private final TypeAdapter<Integer> total_numberAdapter;
    private final TypeAdapter<Integer> beforeAdapter;
    private final TypeAdapter<Integer> currentAdapter;
    private final TypeAdapter<Integer> nextAdapter;
    private final TypeAdapter<List<MoneyRecord>> money_recordsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.total_numberAdapter = gson.getAdapter(Integer.class);
      this.beforeAdapter = gson.getAdapter(Integer.class);
      this.currentAdapter = gson.getAdapter(Integer.class);
      this.nextAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the List<MoneyRecord> element type at runtime. This
      // lets Gson choose an adapter for MoneyRecord elements instead of treating them as untyped
      // values.
      this.money_recordsAdapter = gson.getAdapter(new TypeToken<List<MoneyRecord>>(){});
    }

    @Override
    public void write(JsonWriter jsonWriter, PagedMoneyRecords object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("total_number");
      total_numberAdapter.write(jsonWriter, object.total_number());
      jsonWriter.name("before");
      beforeAdapter.write(jsonWriter, object.before());
      jsonWriter.name("current");
      currentAdapter.write(jsonWriter, object.current());
      jsonWriter.name("next");
      nextAdapter.write(jsonWriter, object.next());
      jsonWriter.name("money_records");
      // The list is written through its delegate, so each element goes through the MoneyRecord
      // adapter that Gson resolves.
      money_recordsAdapter.write(jsonWriter, object.money_records());
      jsonWriter.endObject();
    }

    @Override
    public PagedMoneyRecords read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      int total_number = 0;
      int before = 0;
      int current = 0;
      int next = 0;
      // Starting from an empty list means input without money_records still constructs. For
      // example, {"total_number":0} gives an empty, unmodifiable list instead of a
      // NullPointerException.
      List<MoneyRecord> money_records = Collections.emptyList();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped and keeps the default. "money_records":null therefore also
        // yields the empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "total_number": {
            total_number = total_numberAdapter.read(jsonReader);
            continue;
          }
          case "before": {
            before = beforeAdapter.read(jsonReader);
            continue;
          }
          case "current": {
            current = currentAdapter.read(jsonReader);
            continue;
          }
          case "next": {
            next = nextAdapter.read(jsonReader);
            continue;
          }
          case "money_records": {
            // The list is stored as the delegate returns it. An exception while reading any
            // element propagates, so no page is produced.
            money_records = money_recordsAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Values under unknown names are skipped, so extra members do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PagedMoneyRecords(
          total_number,
          before,
          current,
          next,
          money_records);
    }
  }

}
