/*
 * Collects the shared keys for intents and fragment argument bundles across the school screens. It
 * also holds REQUEST_CODE, the request code whose results SchoolActivity passes to its
 * course-center tab.
 */
package com.baidu.merchantshop.school;

public class SchoolIntentKeys {
    public static final int REQUEST_CODE = 1000;

    public static final String COURSE_FILTER_DATA_KEY = "course_filter_data_bean";
    public static final String COURSE_TRADE_TAG_LIST_KEY = "course_trade_tag_list_bean";
    public static final String MAIN_PAGE_KEY = "main_page";
    public static final String LAZY_LOAD_KEY = "lazy_load";

    /**
     * SchoolActivity stores the same id under both directory keys for each of its tabs.
     */
    public static final String DIRECTORY_ID_KEY = "directoryId";
    public static final String ROOT_DIRECTORY_ID_KEY = "rootDirectoryId";

    public static final String WITH_SEARCH_CONTENT_KEY = "withSearchContent";
    public static final String CONTENT_TYPE_KEY = "contentType";
    public static final String LABEL_ID_LIST_KEY = "labelIdList";

    public static final String CONTENT_ID_KEY = "content_id";
    public static final String FROM_PAGE_KEY = "from_page";
}
