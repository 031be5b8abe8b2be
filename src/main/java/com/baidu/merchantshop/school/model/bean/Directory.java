package com.baidu.merchantshop.school.model.bean;

import com.baidu.commonlib.INonProguard;

/**
 * A directory of the school with its child directories; no screen of this version reads them.
 */
public class Directory implements INonProguard {
}
