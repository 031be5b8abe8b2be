/*
 * Empty repository; all of its behavior comes from BaseRepository unchanged.
 */
package com.baidu.merchantshop.shopinfo;

import com.baidu.merchantshop.mvvm.BaseRepository;

public class BlankModel extends BaseRepository {
}
