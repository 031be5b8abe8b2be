/*
 * Serves a school content screen by exposing repository results as LiveData. Each load method
 * starts a coroutine through the launch helper and asks SchoolRepository for one resource. It then
 * writes that response's data field into its own LiveData, or leaves the value untouched when the
 * repository returns null. The detail load also rebuilds the content as a full HTML page on
 * Dispatchers.IO before posting it. Search is the only load that posts a fallback value on a null
 * response.
 */
package com.baidu.merchantshop.school.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baidu.commonlib.util.HtmlDocUtil
import com.baidu.merchantshop.base.launch
import com.baidu.merchantshop.school.model.bean.Content
import com.baidu.merchantshop.school.model.bean.ContentDetail
import com.baidu.merchantshop.school.model.bean.Directory
import com.baidu.merchantshop.school.model.bean.LabelCategory
import com.baidu.merchantshop.school.model.bean.SearchContent
import com.baidu.merchantshop.school.repository.SchoolRepository
import org.json.JSONObject
import org.jsoup.Jsoup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SchoolViewModel : ViewModel() {

    private val repository = SchoolRepository()

    val labelLiveData = MutableLiveData<List<LabelCategory>>()

    /**
     * 列表返回的数据
     */
    val contentLiveData = MutableLiveData<Content>()

    /**
     * 目录
     */
    val dirLiveData = MutableLiveData<Directory>()

    val contentDetailLiveData = MutableLiveData<ContentDetail>()

    val searchContentLiveData = MutableLiveData<SearchContent>()
    /**
     * 查询标签列表
     */
    fun loadLabel(dirId: Int = 2) {
        launch {
            // Setting value rather than calling postValue means this line must run on the main
            // thread.
            repository.getLabel(dirId)?.let {

                labelLiveData.value = it.data

            }
        }
    }

    /**
     * 查询内容列表
     */
    fun loadContentList(
        dirId: Int?,
        pageNum: Int,
        pageSize: Int,
        labelIdList: List<Int>? = null,
        searchContent: String? = null
    ) {
        launch {
            repository.getContentList(dirId, pageNum, pageSize, labelIdList, searchContent)
                ?.let {
                    contentLiveData.value = it.data
                }
        }
    }

    /**
     * 查询目录
     */
    fun loadDirectory(dirId: Int = 2) {
        launch {
            repository.getDirectory(dirId)?.let {
                dirLiveData.value = it.data
            }
        }
    }

    /**
     * 查询内容详情，并把视频或图文内容转换成完整的html
     */
    fun loadContentDetail(contentId: Int) {
        launch {
            repository.getContentDetail(contentId)?.data?.let {
                withContext(Dispatchers.IO) {
                    // For video content, one embed tag is added for each child of every
                    // videoInfoVoList item. Names are shown only when there is more than one
                    // top-level item. For example, 2 items with 3 children each give 6 embeds,
                    // each preceded by a name div. One item with 3 children gives 3 bare embeds.
                    val html = if (it.videoContent != null) {
                        //如果是视频，则会有videoContent，通过videoContent的videoInfoList拿到地址
                        //组装成html
                        val videoList = it.videoContent?.videoInfoVoList

                        var html = ""
                        val title = (videoList?.size ?: 0) > 1

                        videoList?.forEach { item ->

                            item.childList?.forEach { video ->

                                val titleStr = if (title) {
                                    "<div>${video.name}</div>"
                                } else ""

                                html += "${titleStr}<embed src=\"${video.url}\">"
                            }


                        }

                        html
                    } else {
                        //图文的话，会有richTextContent内容
                        val richTextContent = JSONObject(it.richTextContent)
                        richTextContent.optString("html")
                    }

                    html?.let { htmlText ->
                        val document = Jsoup.parse(htmlText)
                        // Zero indentation together with disabling pretty printing stops Jsoup
                        // from re-indenting or adding whitespace when outerHtml is serialized.
                        val body = document.outputSettings().indentAmount(0)
                        body.prettyPrint(false)
                        HtmlDocUtil.fixHtmlContent(document)
                        HtmlDocUtil.fixHtmlStyle(document)
                        // After this, the posted detail carries its content only through targetH5.
                        it.videoContent = null
                        it.richTextContent = null

                        it.targetH5 = """
                            <!DOCTYPE html>
                            ${document.outerHtml()}
                        """.trimIndent()
                    }
                }

                // The detail is mutated in place on the IO dispatcher and published only after
                // withContext returns.
                contentDetailLiveData.value = it
            }
        }
    }

    /**
     * 搜索内容
     */
    fun searchContent(
        queryWord: String,
        sortType: Int,
        queryType: Int,
        directoryIds: List<Int>?,
        page: Int,
        pageSize: Int
    ) {
        launch {
            repository.searchContent(
                queryWord,
                sortType,
                queryType,
                directoryIds,
                page,
                pageSize
            )?.let {
                searchContentLiveData.value = it.data
            } ?: run {
                // When the repository returns null, an empty SearchContent is posted so observers
                // still receive a value.
                searchContentLiveData.value = SearchContent()
            }

        }
    }
}
