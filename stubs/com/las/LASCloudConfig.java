// Stand-in for the LAS cloud config: the JSON object that LASCloudConfigManager read.
package com.las;

import org.json.JSONObject;

public class LASCloudConfig {
    private final JSONObject values;

    LASCloudConfig(JSONObject values) {
        this.values = values;
    }

    public JSONObject getJSONObject(String key, JSONObject fallback) {
        JSONObject value = values.optJSONObject(key);
        return value == null ? fallback : value;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
