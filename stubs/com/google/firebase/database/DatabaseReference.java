// Stand-in for the Firebase Realtime Database (no server here): a reference to one node of the
// in-memory tree. Paths split on '/'; setValue stores an object's fields as a tree (null removes
// the node), and a single-value listener gets a snapshot of the node on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String key : path.split("/"))
            if (!key.isEmpty()) this.path.add(key);
    }

    /**
     * Keys are not checked here, unlike Firebase, which throws on '.', '#', '$', '[' or ']' in a
     * path.
     */
    public DatabaseReference child(String path) {
        return new DatabaseReference(database, String.join("/", this.path) + "/" + path);
    }

    /**
     * Writes at once and returns nothing, unlike Firebase, whose setValue returns a Task and
     * completes asynchronously; Gson serializes fields, not getters.
     */
    public void setValue(Object value) {
        synchronized (database) {
            JsonObject node = database.root;
            if (path.isEmpty()) {
                for (String key : new ArrayList<>(node.keySet())) node.remove(key);
                if (value != null) {
                    JsonObject tree = new Gson().toJsonTree(value).getAsJsonObject();
                    for (String key : tree.keySet()) node.add(key, tree.get(key));
                }
                return;
            }
            for (String key : path.subList(0, path.size() - 1)) {
                JsonElement next = node.get(key);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    node.add(key, next);
                }
                node = next.getAsJsonObject();
            }
            String last = path.get(path.size() - 1);
            if (value == null) node.remove(last);
            else node.add(last, new Gson().toJsonTree(value));
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node;
        synchronized (database) {
            node = database.root;
            for (String key : path) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            if (node != null) node = node.deepCopy();
        }
        DataSnapshot snapshot = new DataSnapshot(node);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
