/*
 * Serializes and parses through one shared Gson instance. Its two ExposeStrategy objects, one per
 * direction, decide field by field from @Expose. The Class overloads suit plain beans; the
 * TypeToken overloads carry generic types such as a list of beans, which a Class cannot describe.
 */
package com.netease.newsreader.framework.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

/**
 * Gson for the app's beans. A field marked @Expose(serialize = false) is not written and one
 * marked @Expose(deserialize = false) is not read; unmarked fields are both. Malformed JSON
 * throws.
 */
public class JsonUtils {

    /**
     * Built once and shared by every call; a Gson instance may be used from several threads.
     */
    private static final Gson gson = new GsonBuilder()
            .addSerializationExclusionStrategy(new ExposeStrategy(true))
            .addDeserializationExclusionStrategy(new ExposeStrategy(false))
            .create();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> String toJson(Object object, TypeToken<T> typeToken) {
        return gson.toJson(object, typeToken.getType());
    }

    private static class ExposeStrategy implements ExclusionStrategy {

        /**
         * True makes the strategy check expose.serialize(); false makes it check
         * expose.deserialize().
         */
        private final boolean serialize;

        ExposeStrategy(boolean serialize) {
            this.serialize = serialize;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            Expose expose = f.getAnnotation(Expose.class);
            // Skips only when @Expose is present and its flag for this direction is false. A field
            // marked serialize = false is skipped by the true strategy but still read, since
            // deserialize defaults to true.
            return expose != null && !(serialize ? expose.serialize() : expose.deserialize());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No class is excluded as a whole; all exclusion is per field.
            return false;
        }
    }
}
