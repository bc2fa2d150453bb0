/*
 * Holds the one Jackson ObjectMapper the app uses, both here and in the Retrofit converter, and
 * sets it to ignore JSON properties the target class does not declare. toJson turns Jackson's
 * checked failure into an unchecked one, while fromJson passes IOException on to the caller.
 * Changing the mapper through getMapper affects every user at once.
 */
package com.elvalix.nurse.android.aunt.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON转换工具
 */
public class JsonUtil {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    public static String toJson(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> T fromJson(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }

    /**
     * The TypeReference form keeps generic types, such as List<String>, that a Class object cannot
     * express.
     */
    public static <T> T fromJson(String json, TypeReference<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }
}
