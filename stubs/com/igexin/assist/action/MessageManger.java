// Stands in for the Getui assist message manager: plain, it keeps the messages the vendor receivers hand it.
package com.igexin.assist.action;

import com.igexin.assist.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageManger {
    private static final MessageManger instance = new MessageManger();
    private final List<MessageBean> messages = new ArrayList<MessageBean>();

    public static MessageManger getInstance() {
        return instance;
    }

    public synchronized void addMessage(MessageBean message) {
        messages.add(message);
    }

    public synchronized List<MessageBean> takeMessages() {
        List<MessageBean> taken = new ArrayList<MessageBean>(messages);
        messages.clear();
        return taken;
    }
}
