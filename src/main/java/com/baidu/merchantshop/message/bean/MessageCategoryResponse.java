package com.baidu.merchantshop.message.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The message types and their subscription settings.
 */
public class MessageCategoryResponse extends BaseHairuoBean {
    public List<MessageCategory> data;

    /**
     * Null when the reply carried no data.
     */
    public List<MessageCategory> getMessageCategoryList() {
        return data;
    }

    /**
     * One flat list for the settings page: each category header followed by its types.
     */
    public List<Object> getSubscribeSettings() {
        List<Object> settings = new ArrayList<>();
        // Null data gives an empty list, never null.
        if (data != null) {
            for (MessageCategory category : data) {
                // The header goes first, so each type follows its own category; a category without
                // types still shows its header.
                settings.add(category);
                if (category.getSubTypes() != null) {
                    settings.addAll(category.getSubTypes());
                }
            }
        }
        return settings;
    }
}
