/*
 * String keys for passing data between screens; FILTER_DATA_BEAN_KEY names the extra that carries
 * the filter result back to CommentActivity.
 */
package com.baidu.merchantshop.comment;

public class CommentKeys {

    public static final String REPLY_PARAMS_KEY = "comment_reply_params";

    public static final String COMPLAINT_PARAMS_KEY = "comment_complaint_params";

    public static final String FILTER_DATA_BEAN_KEY = "filter_data_bean";

    public static final String PUSH_CALL_KEY = "push_call";

    public static final String PUSH_MSG_KEY = "push_msg";

}
