/*
 * Stand-in for the in-app PictureSelector 2.x copy (see picture.lib.PictureSelector): the result of
 * a selection.
 */
package com.baidu.merchantshop.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
