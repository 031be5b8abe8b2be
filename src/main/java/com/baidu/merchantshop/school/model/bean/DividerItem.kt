package com.baidu.merchantshop.school.model.bean

/**
 * 总搜索页面，用于分割一个Item
 */
class DividerItem
