/*
 * An empty subclass of BaseRepository that adds no members of its own.
 */
package com.baidu.merchantshop.datacenter;

import com.baidu.merchantshop.mvvm.BaseRepository;

public class DataCenterViewModel2 extends BaseRepository
{
}
