/*
 * A plain data holder with attachment and broadcast strings that default to "0", and signature and
 * user string maps that start empty.
 */
package com.netease.pushservice.core;

import java.util.HashMap;
import java.util.Map;

public class ReconnectData {
    private String attachment = "0";
    private String broadcast = "0";
    private Map<String, String> signatures = new HashMap<>();
    private Map<String, String> users = new HashMap<>();

    public String getAttachment() {
        return this.attachment;
    }

    public String getBroadcast() {
        return this.broadcast;
    }

    /**
     * The getters return the live maps, so changes made through them alter this object.
     */
    public Map<String, String> getSignatures() {
        return this.signatures;
    }

    public Map<String, String> getUsers() {
        return this.users;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    /**
     * The setters store the given map reference as it is, with no copy, and keep null if null is
     * passed.
     */
    public void setSignatures(Map<String, String> signatures) {
        this.signatures = signatures;
    }

    public void setUsers(Map<String, String> users) {
        this.users = users;
    }
}
