package com.netease.newsreader.framework.event;

import java.util.ArrayList;
import java.util.List;

/**
 * The objects an event carries, looked up by their class.
 */
public class NRDataSet {

    private final List<Object> objs = new ArrayList<>();

    public NRDataSet put(Object obj) {
        if (obj != null) {
            objs.add(obj);
        }
        return this;
    }

    /**
     * The first object that is an instance of the class, or null.
     */
    public Object getObj(Class clazz) {
        for (Object obj : objs) {
            if (clazz.isInstance(obj)) {
                return obj;
            }
        }
        return null;
    }
}
