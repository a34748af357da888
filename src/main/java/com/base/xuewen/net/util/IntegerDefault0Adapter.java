/*
 * Converts Integer fields for Gson, reading JSON null, an empty string or the text "null" as 0,
 * and writing values as plain numbers.
 */
package com.base.xuewen.net.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Reads an Integer that the server sends as "" or null as 0.
 */
public class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            if (json.isJsonNull() || "".equals(json.getAsString()) || "null".equals(json.getAsString())) {
                return 0;
            }
            // Numbers and numeric strings both parse: "12" gives 12, while "abc" throws
            // NumberFormatException, which is rethrown as Gson's JsonSyntaxException.
            return json.getAsInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
