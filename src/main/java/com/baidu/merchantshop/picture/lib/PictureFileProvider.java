/*
 * A subclass of AndroidX FileProvider that adds no behaviour of its own.
 */
package com.baidu.merchantshop.picture.lib;

import androidx.core.content.FileProvider;

public class PictureFileProvider extends FileProvider {
}
