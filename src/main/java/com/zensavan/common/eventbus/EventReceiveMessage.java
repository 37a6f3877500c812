/*
 * Holder for one MessageBean; the no-arg constructor leaves messageBean null, so readers should
 * check it.
 */
package com.zensavan.common.eventbus;

import com.zensavan.common.model.MessageBean;

public class EventReceiveMessage {

    public MessageBean messageBean;

    public EventReceiveMessage(MessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public EventReceiveMessage() {
    }
}
