// Stand-in for the Firebase Realtime Database client: the data at one location of the JSON tree
// that FirebaseDatabase read. See README.md.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    /**
     * path is a list of keys separated by "/"; a path that leads nowhere gives an empty node.
     */
    public DataSnapshot child(String path) {
        Object child = node;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            child = child instanceof JSONObject ? ((JSONObject) child).opt(part) : null;
        }
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), child);
    }

    /**
     * In the database's key order: keys that are integers first, by value, then the others as
     * strings.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (node instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) node).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        keys.sort((a, b) -> {
            Integer x = asInteger(a), y = asInteger(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String k : keys) {
            children.add(new DataSnapshot(k, ((JSONObject) node).opt(k)));
        }
        return children;
    }

    private static Integer asInteger(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Maps this node onto a new object made with the class's no-argument constructor: each key
     * goes to its setter (key "name" to setName); keys without a setter are ignored.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(node instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) node;
        try {
            T value = valueType.getDeclaredConstructor().newInstance();
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (!name.startsWith("set") || name.length() < 4 || method.getParameterCount() != 1) continue;
                String field = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                Object data = object.opt(field);
                if (data != null && data != JSONObject.NULL) {
                    method.invoke(value, convert(data, method.getParameterTypes()[0]));
                }
            }
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot map " + key + " onto " + valueType.getName(), e);
        }
    }

    private static Object convert(Object data, Class<?> type) {
        if (type == String.class) return String.valueOf(data);
        if (data instanceof Number) {
            Number number = (Number) data;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
        }
        return data;
    }
}
