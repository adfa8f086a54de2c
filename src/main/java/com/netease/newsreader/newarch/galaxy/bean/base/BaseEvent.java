package com.netease.newsreader.newarch.galaxy.bean.base;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Hidden;
import com.netease.newsreader.newarch.galaxy.annotation.Named;
import com.netease.newsreader.newarch.galaxy.annotation.Reported;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * An event bean. Its fields, the superclasses' too, are reported under their names (or their
 * Named key): Hidden fields never, empty ones (null, "" or 0) only when Reported.
 */
public abstract class BaseEvent {

    public BaseEvent() {
    }

    /**
     * Sets the fields that are worked out at send time.
     */
    protected void dealField() {
    }

    /**
     * Adds what is not a field to the reported map.
     */
    protected void fillExtraData(Map<String, Object> map) {
    }

    protected abstract String getEventId();

    public boolean isSend() {
        return true;
    }

    public boolean send() {
        if (!isSend()) {
            return false;
        }
        Map<String, Object> map = bean2Map();
        GalaxyTracker.send(getEventId(), map);
        return true;
    }

    protected boolean sendSpecialEvent() {
        if (!isSend()) {
            return false;
        }
        Map<String, Object> map = bean2Map();
        GalaxyTracker.sendSpecialEvent(getEventId(), map);
        return true;
    }

    protected Map<String, Object> bean2Map() {
        dealField();
        Map<String, Object> map = new HashMap<>();
        for (Class<?> clazz = getClass(); clazz != BaseEvent.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(Hidden.class)) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(this);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (!field.isAnnotationPresent(Reported.class) && isEmpty(value)) {
                    continue;
                }
                Named named = field.getAnnotation(Named.class);
                String key = named != null ? named.key() : field.getName();
                // A subclass field hides the superclass field of the same name.
                if (!map.containsKey(key)) {
                    map.put(key, value == null ? "" : value);
                }
            }
        }
        fillExtraData(map);
        return map;
    }

    private static boolean isEmpty(Object value) {
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0D;
        }
        return value == null;
    }
}
