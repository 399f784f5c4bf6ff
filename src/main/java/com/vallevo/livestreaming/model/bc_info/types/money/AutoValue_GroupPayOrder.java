/*
 * Converts GroupPayOrder to and from a JSON object with id, status and charge members, handing
 * each value to the adapter that Gson holds for its type. The three adapters are looked up once in
 * the constructor and reused on every read and write. Absent members fall back to defaults instead
 * of failing.
 */
package com.vallevo.livestreaming.model.bc_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vallevo.livestreaming.model.bc_info.types.pingxx.PingXXCharge;

import java.io.IOException;

final class AutoValue_GroupPayOrder extends $AutoValue_GroupPayOrder {
  AutoValue_GroupPayOrder(
      long id,
      int status,
      PingXXCharge charge) {
    super(id, status, charge);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GroupPayOrder> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<PingXXCharge> chargeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.chargeAdapter = gson.getAdapter(PingXXCharge.class);
    }

    @Override
    public void write(JsonWriter out, GroupPayOrder object) throws IOException {
      out.beginObject();
      out.name("id");
      // id and status are primitives that are boxed here, so they are always written; charge is
      // written even when it is null.
      idAdapter.write(out, object.id());
      out.name("status");
      statusAdapter.write(out, object.status());
      out.name("charge");
      chargeAdapter.write(out, object.charge());
      out.endObject();
    }

    @Override
    public GroupPayOrder read(JsonReader in) throws IOException {
      in.beginObject();
      // These defaults apply when a member is absent or null: id 0, status 0 and charge null.
      long id = 0L;
      int status = 0;
      PingXXCharge charge = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            // longValue never sees a null here because JSON nulls were skipped above. For example,
            // {"id":7,"status":null} gives id 7 and status 0.
            id = idAdapter.read(in).longValue();
            break;
          }
          case "status": {
            status = statusAdapter.read(in).intValue();
            break;
          }
          case "charge": {
            charge = chargeAdapter.read(in);
            break;
          }
          default: {
            // Unknown member names are skipped, so extra fields in the JSON do not stop parsing.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_GroupPayOrder(
          id,
          status,
          charge);
    }
  }

}
