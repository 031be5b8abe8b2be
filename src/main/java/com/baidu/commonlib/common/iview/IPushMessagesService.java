package com.baidu.commonlib.common.iview;

import android.content.Context;

/**
 * Handles what the push service delivers: a notification that arrived or was clicked, and a
 * pass-through message.
 */
public interface IPushMessagesService {
    Context getApplicationContext();

    /**
     * customContentString is the push's custom content as text. Parsing it is up to the handler.
     */
    void handleNotificationArrived(Context context, String customContentString);

    void handleNotificationClicked(Context context, String title, String description, String customContent);

    void handleOnMessage(Context context, String message);
}
