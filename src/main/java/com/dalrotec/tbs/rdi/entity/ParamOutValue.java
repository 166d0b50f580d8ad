/*
 * Wraps one String-to-String map, null until setAramMap stores the caller's map by reference.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.Map;

public class ParamOutValue {
    private Map<String, String> aramMap;

    public Map<String, String> getAramMap() {
        return aramMap;
    }

    public void setAramMap(Map<String, String> aramMap) {
        this.aramMap = aramMap;
    }
}
