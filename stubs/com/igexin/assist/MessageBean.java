// Stands in for the Getui assist message: plain, a type, a content and the vendor it came from.
package com.igexin.assist;

import android.content.Context;

public class MessageBean {
    private final Context context;
    private final String messageType;
    private final String stringMessage;
    private String messageSource;

    public MessageBean(Context context, String messageType, String stringMessage) {
        this.context = context;
        this.messageType = messageType;
        this.stringMessage = stringMessage;
    }

    public void setMessageSource(String messageSource) {
        this.messageSource = messageSource;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getStringMessage() {
        return stringMessage;
    }

    public String getMessageSource() {
        return messageSource;
    }
}
