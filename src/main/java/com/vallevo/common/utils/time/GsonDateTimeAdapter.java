/*
 * Gson adapter that writes a ZonedDateTime as a JSON string using the injected formatter and
 * parses such strings back. The interface methods delegate to the typed toJsonElement and
 * fromJsonElement.
 */
package com.vallevo.common.utils.time;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class GsonDateTimeAdapter implements JsonDeserializer,JsonSerializer {

    private final DateTimeFormatter formatter;

    public GsonDateTimeAdapter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return fromJsonElement(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // The cast means any source object that is not a ZonedDateTime throws ClassCastException.
        return toJsonElement((ZonedDateTime) src, typeOfSrc, context);
    }

    public JsonElement toJsonElement(ZonedDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(formatter.format(src));
    }

    public ZonedDateTime fromJsonElement(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {
        // A string the formatter cannot parse throws the formatter's DateTimeParseException, which
        // is not a JsonParseException.
        return formatter.parse(json.getAsString(), ZonedDateTime.FROM);
    }

}
