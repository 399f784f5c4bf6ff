package com.vallevo.livestreaming.model.bc_info.types.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vallevo.livestreaming.model.bc_info.types.pingxx.PingXXCharge;

import java.io.IOException;

final class AutoValue_PayOrder extends $AutoValue_PayOrder {

    AutoValue_PayOrder(
            final long id,
            final int status,
            final PingXXCharge charge) {
        super(id, status, charge);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PayOrder> {

        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<PingXXCharge> chargeAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.chargeAdapter = gson.getAdapter(PingXXCharge.class);
        }

        public void write(JsonWriter out, PayOrder value) throws IOException {
            out.beginObject();
            out.name("id");
            this.idAdapter.write(out, value.id());
            out.name("status");
            this.statusAdapter.write(out, value.status());
            out.name("charge");
            this.chargeAdapter.write(out, value.charge());
            out.endObject();
        }

        public PayOrder read(JsonReader in) throws IOException {
            in.beginObject();
            long id = 0L;
            int status = 0;
            PingXXCharge charge = null;
            while (in.hasNext()) {
                final String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(in);
                        break;
                    }
                    case "status": {
                        status = this.statusAdapter.read(in);
                        break;
                    }
                    case "charge": {
                        charge = this.chargeAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_PayOrder(id, status, charge);
        }

    }

}
