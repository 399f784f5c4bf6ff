package com.vallevo.common.utils.time;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.c.a.u;

/**
 * Gson adapter that writes u as a formatted string and reads it back with the same formatter, so
 * the output round-trips.
 */
public class GsonDateTimeAdapter implements JsonDeserializer,JsonSerializer {

    private final org.c.a.b.c_2 formatter;

    public GsonDateTimeAdapter(org.c.a.b.c_2 formatter) {
        this.formatter = formatter;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return fromJsonElement(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonElement((u) src, typeOfSrc, context);
    }

    public JsonElement toJsonElement(u src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(formatter.a(src));
    }

    public u fromJsonElement(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {
        // getAsString throws for a JSON value that is not a primitive.
        return formatter.a(json.getAsString(), u.a);
    }

}
