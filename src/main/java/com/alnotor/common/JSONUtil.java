/*
 * Parses text with fastjson and copies a top-level object's attributes into a new HashMap.
 */
package com.alnotor.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class JSONUtil {

    /**
     * Turns a JSON object's text into a map of its attributes; null when the text is no JSON object.
     */
    public static HashMap<String, Object> parseJSON2Map(String json) {
        Object parsed;
        try {
            parsed = JSON.parse(json);
        } catch (RuntimeException e) {
            return null;
        }
        // Valid JSON that is not an object, such as "[3]", parses without error but still gives
        // null here.
        if (!(parsed instanceof JSONObject)) {
            return null;
        }
        return new HashMap<>((JSONObject) parsed);
    }
}
