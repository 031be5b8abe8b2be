/*
 * Holds one search response and reshapes its ContentList for display: getSearchAllContent builds a
 * flat mixed list for the overall page, getSearchList picks out one category's items, and getTotal
 * reports a count for a category code. The category codes are those in the class comment. A null
 * contentList or a missing list adds nothing, and a missing count gives zero.
 */
package com.baidu.merchantshop.school.model.bean

/**
 * 这个类的作用有2个：
 * 1、将搜索结果与搜索接口联系在一起
 * 2、搜索总接口、搜索一级页面、搜索二级页面之间的适配器，用于区分ContentList，而ContentList将进一步解析内容
 *
 * 分类：1 规则，2 课程，3 功能，4 案例，5 资讯，6 帮助
 */
class SearchContent {
    var contentList: ContentList? = null

    var reqId: String? = null

    /**
     * 将AllContent中的不同类別的列表汇总成一个大的AllSearchAllContentList，加入了分类信息
     */
    fun getSearchAllContent(): List<Any> {
        // Each present list becomes a header, its items, then a divider. A null list is skipped
        // entirely, but an empty list still gets a header and a divider. The order is fixed as
        // function, rule, help, course, news. Each header's last argument equals the code that
        // getSearchList uses for the same list.
        var content = ArrayList<Any>()
        contentList?.run {
            funcList?.let {
                content.add(CategoryHeader("功能", 1, 3))
                content.addAll(it)
                content.add(DividerItem())
            }
            ruleList?.let {
                content.add(CategoryHeader("规则", 2, 1))
                content.addAll(it)
                content.add(DividerItem())
            }
            questionList?.let {
                content.add(CategoryHeader("帮助", 3, 6))
                content.addAll(it)
                content.add(DividerItem())
            }
            studyList?.let {
                content.add(CategoryHeader("课程", 4, 2))
                content.addAll(it)
                content.add(DividerItem())
            }
            newsList?.let {
                content.add(CategoryHeader("资讯", 5, 5))
                content.addAll(it)
                content.add(DividerItem())
            }
        }
        return content
    }


    fun getSearchList(category: Int): List<ContentItem> {
        val contentList = ArrayList<ContentItem>()
        // Codes 3, 1, 6, 2 and 5 map to their lists; code 4 and any other value return an empty
        // list.
        when (category) {
            3 -> {
                this.contentList?.run {
                    funcList?.let { contentList.addAll(it) }

                }
            }
            1 -> {
                this.contentList?.run {
                    ruleList?.let { contentList.addAll(it) }

                }
            }
            6 -> {
                this.contentList?.run {
                    questionList?.let { contentList.addAll(it) }

                }
            }
            2 -> {
                this.contentList?.run {
                    studyList?.let { contentList.addAll(it) }

                }
            }
            5 -> {
                this.contentList?.run {
                    newsList?.let { contentList.addAll(it) }
                }
            }
            else -> {
            }
        }

        return contentList
    }

    //TODO 不一致
    fun getTotal(category: Int): Int {
        // Unlike getSearchList, code 4 here reads caseTotal, and an unknown code falls back to
        // allTotal. A null contentList or a null count gives 0.
        return when (category) {
            3 -> contentList?.funcTotal
            1 -> contentList?.ruleTotal
            2 -> contentList?.studyTotal
            4 -> contentList?.caseTotal
            5 -> contentList?.newsTotal
            6 -> contentList?.questionTotal
            else -> contentList?.allTotal
        } ?: 0
    }


}
