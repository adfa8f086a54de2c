/*
 * Callbacks for the room's content: newly arrived and history picture-and-text posts, changes in
 * the online count, and the result of sending a post.
 */
package com.netease.luoboapi.listener;

import com.netease.luoboapi.entity.SendTuwenHTTPBean;
import com.netease.luoboapi.socket.entity.ImageTextMsg;

import java.util.List;

public interface MessageListener {

    void onImageTextMessages(List<ImageTextMsg> messages);

    void onHistoryMessages(List<ImageTextMsg> messages);

    void onOnlineCountChange(int totalCount);

    void onTuwenSent(SendTuwenHTTPBean bean);
}
