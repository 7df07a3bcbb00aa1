// Stand-in for the Firebase Realtime Database (no server here): the value of one node at the time
// it was read.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * Converts with Gson, which sets fields directly, unlike Firebase's own mapper, which needs a
     * no-argument constructor and uses setters.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull()) return null;
        return new Gson().fromJson(value, valueType);
    }
}
