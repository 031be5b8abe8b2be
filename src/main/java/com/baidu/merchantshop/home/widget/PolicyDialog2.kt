/*
 * Shows a popup dialog built from a PopBean. The popup has a title, an HTML body in a WebView, an
 * optional tappable image, an optional agreement checkbox whose protocol name is a link, and up to
 * two buttons. Callers use showPopup, which stores the bean, calls show() and then fills the
 * views. The first show runs onCreate, which finds the views and binds the buttons. Button and
 * image taps go to the ActionListener and are logged through EventUtil, and after the body loads a
 * JavaScript bridge reports the content height so the WebView can be resized.
 */
package com.baidu.merchantshop.home.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.baidu.commonlib.util.HtmlDocUtil
import com.baidu.commonlib.util.LogUtil
import com.baidu.commonlib.util.Utils
import com.baidu.merchantshop.R
import com.baidu.merchantshop.model.pop.PopBean
import com.baidu.merchantshop.pagerouter.PageRouter
import com.baidu.merchantshop.ubc.EventUtil
import com.baidu.wolf.sdk.common.util.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * 政策合规 弹窗
 */
class PolicyDialog2(context: Context) : Dialog(context, R.style.CustomDialog) {
    /**
     * Callbacks for the host. The button callbacks get the data chosen in renderPopup, which is
     * null when the popup defines fewer buttons. onLinkClick fires only from an image tap with a
     * non-empty link.
     */
    interface ActionListener {
        fun onNegativeAction(popBean: PopBean?, button: PopBean.Button?)
        fun onPositiveAction(popBean: PopBean?, button: PopBean.Button?)
        fun onLinkClick(popBean: PopBean, link: String?)
    }

    private lateinit var scrollView: ScrollView

    private lateinit var ivRadio: ImageView
    private lateinit var ivImg: ImageView

    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var tvAgreePolicy: TextView
    private lateinit var btnPositive: Button
    private lateinit var btnNegative: Button
    private lateinit var webContent: WebView

    /**
     * ivRadio flips this on each tap, and renderPopup resets it to true for every type 2 popup
     * with a protocol name; the button guards read it.
     */
    private var agreeChecked = false
    var listener: ActionListener? = null
    private var hasClickAgree = false
    /**
     * renderPopup fills these from content.button; a null value makes the click get logged with
     * button type 0.
     */
    private var btnPositiveData: PopBean.Button? = null
    private var btnNegativeData: PopBean.Button? = null
    /**
     * Holds an empty bean until showPopup replaces it, so the click handlers always have a
     * non-null bean to read.
     */
    private var popBean = PopBean()
    private var glideOptions: RequestOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once and reused by loadImage; the placeholder also shows on load failure, and disk
        // caching is off, so images are fetched again each time.
        glideOptions = RequestOptions()
                .placeholder(R.drawable.ic_img_placeholder)
                .error(R.drawable.ic_img_placeholder)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        setContentView(R.layout.dialog_policy_warning)
        // Neither an outside tap nor back closes the dialog, so it stays open until code dismisses
        // it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // initViews must run first because bindButtonListeners uses the lateinit buttons it
        // assigns.
        initViews()
        bindButtonListeners()
    }

    private fun bindButtonListeners() {
        // For a type 2 popup with a protocol name, a tap while the agreement is unchecked shows a
        // toast and stops, unless this button's buttonType is 0. Example: negative buttonType 1
        // and box unchecked gives a toast, with no callback and no logging.
        btnNegative.setOnClickListener { v: View? ->
            if (popBean.type == 2 && !TextUtils.isEmpty(popBean.protocolName) && !(btnNegativeData != null && btnNegativeData!!.buttonType == 0)) {
                if (!agreeChecked) {
                    Utils.showToast(
                        context,
                        context.getString(R.string.policy_agree_first)
                    )
                    return@setOnClickListener
                }
            }
            if (listener != null) {
                listener!!.onNegativeAction(popBean, btnNegativeData)
            }
            // Logs the button's type as the click code, or 0 when the button has no data.
            trackPopupClick(
                popBean.id, popBean.type, if (btnNegativeData != null) btnNegativeData!!.buttonType else 0
            )
        }
        btnPositive.setOnClickListener { v: View? ->
            if (popBean.type == 2 && !TextUtils.isEmpty(popBean.protocolName) && !(btnPositiveData != null && btnPositiveData!!.buttonType == 0)) {
                if (!agreeChecked) {
                    Utils.showToast(
                        context,
                        context.getString(R.string.policy_agree_first)
                    )
                    return@setOnClickListener
                }
            }
            listener?.onPositiveAction(popBean, btnPositiveData)

            trackPopupClick(
                popBean.id, popBean.type, if (btnPositiveData != null) btnPositiveData!!.buttonType else 0
            )
        }
    }

    private fun initViews() {
        scrollView = findViewById(R.id.sv_content)
        tvTitle = findViewById(R.id.title)
        ivImg = findViewById(R.id.iv_image)

        tvAgreePolicy = findViewById(R.id.tv_agree_policy)
        btnPositive = findViewById(R.id.positive)
        btnNegative = findViewById(R.id.negative)
        ivRadio = findViewById(R.id.iv_radio)
        // Each tap swaps the icon to the opposite state and then flips agreeChecked, so the icon
        // and the flag stay in step.
        ivRadio.setOnClickListener {
            if (agreeChecked) {
                ivRadio.setImageResource(R.drawable.home_policy_dialog_agree_off)
            } else {
                ivRadio.setImageResource(R.drawable.home_policy_dialog_agree_on)
            }
            agreeChecked = !agreeChecked
        }

        // 初始化 WebView
        webContent = findViewById(R.id.webview)
        setupWebView(webContent)
    }

    /**
     * Sends a click event with fixed keys and three values: popup id, popup type and a click code.
     * The code is the button type for buttons and 4 for the image.
     */
    private fun trackPopupClick(id: Long, type: Int, buttonType: Int) {
        EventUtil.onEventWithOthers(
            "7428",
            "4319__",
            "click",
            "click",
            "home",
            "all_popups",
            "popups_click",
            "popups_id",
            id.toString(),
            "click_pation",
            buttonType.toString(),
            "popups_species",
            type.toString()
        )
    }

    /**
     * A bean with no content, title or body is ignored and the dialog is not shown. show() comes
     * before renderPopup because the views are only found in onCreate, which the first show
     * triggers.
     */
    fun showPopup(popBean: PopBean) {
        if (popBean.content == null || popBean.title == null || popBean.content?.body == null) {
            return
        }
        this.popBean = popBean
        show()
        renderPopup()
    }

    private fun renderPopup() {
        tvTitle.setText(popBean.title)
        // Resets the scroll so a reused dialog starts at the top for each new bean.
        scrollView.scrollTo(0, 0)
        // showPopup already rejected a null body, so only an empty body reaches the else branch.
        if (!TextUtils.isEmpty(popBean.content!!.body)) {
            webContent.visibility = View.VISIBLE
            webContent.visibility = View.VISIBLE
            // 富文本内容处理
            val html = popBean.content?.body?.let { org.jsoup.Jsoup.parse(it) }
            // 使用 HtmlDocUtil 处理 HTML
            HtmlDocUtil.fixHtmlContent(html)
            // Wraps the parsed and fixed body in a viewport page and adds an empty div of class
            // bottom after it. onPageFinished reads that div's offsetTop to measure the content
            // height.
            val data = """
                    <!DOCTYPE html>
                    <html><head><meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no"> <style></style></head><body>${html}<div class='bottom'></div></body></html>
                    """.trimIndent()
            webContent.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        } else {
            webContent.visibility = View.GONE
        }

        // ====== 隐私协议（type == 2）处理 ======
        if (popBean.type == 2 && !TextUtils.isEmpty(popBean.protocolName)) {
            // The agreement is pre-checked each time such a popup is rendered, whatever the user
            // toggled on an earlier popup.
            agreeChecked = true
            ivRadio.setImageResource(R.drawable.home_policy_dialog_agree_on)

            setAgreementText(
                popBean.protocolName, popBean.protocolLinkUrl
            )
            tvAgreePolicy.visibility = View.VISIBLE
            ivRadio.visibility = View.VISIBLE
        } else {
            tvAgreePolicy.visibility = View.GONE
            ivRadio.visibility = View.GONE
        }

        // ====== 图片处理 ======
        if (!(popBean.content != null && popBean.content!!.type == 3 && !TextUtils.isEmpty(popBean.content!!.singleImageUrl))) {
            ivImg.visibility = View.GONE
        } else {
            ivImg.visibility = View.VISIBLE
            loadImage(
                ivImg, popBean.content!!.singleImageUrl, popBean.content!!.singleImageLinkUrl
            )
        }

        // ====== 按钮区域 ======
        if (popBean.content != null && popBean.content!!.button != null && popBean.content!!.button!!.size >= 2) {
            val b = popBean.content!!.button
            btnNegativeData = b!![0]
            btnPositiveData = b[1]

            btnNegative!!.text = b[0].name
            btnPositive!!.text = b[1].name

            btnNegative!!.visibility = View.VISIBLE
            btnPositive!!.visibility = View.VISIBLE
        } else if (popBean.content != null && popBean.content!!.button != null && popBean.content!!.button!!.size == 1) {
            val b = popBean.content!!.button
            btnNegativeData = null
            btnNegative!!.visibility = View.GONE

            btnPositiveData = b!![0]
            btnPositive!!.text = b[0].name
            btnPositive!!.visibility = View.VISIBLE
        } else if (popBean.content != null && popBean.content!!.button != null) {
            btnNegativeData = null
            btnPositiveData = null

            btnPositive!!.setTextColor(context.resources.getColor(R.color.color_2D55FF))
            btnNegative!!.visibility = View.GONE
            btnPositive!!.text = "确认"
            btnPositive!!.visibility = View.VISIBLE
        } else {
            btnNegativeData = null
            btnPositiveData = null

            btnNegative!!.visibility = View.GONE
            btnPositive!!.text = "确认"
            btnPositive!!.visibility = View.VISIBLE
        }
    }

    /**
     * Loads url into view with the shared options, then routes taps on ivImg with linkUrl through
     * onImageClick.
     */
    private fun loadImage(view: ImageView, url: String?, linkUrl: String?) {
        Glide.with(context).load(url).apply(glideOptions!!).into(view)

        // 点击跳转
        ivImg.setOnClickListener {
            onImageClick(
                linkUrl, it
            )
        }
    }

    /**
     * Taps with an empty link are ignored. Otherwise the listener gets the link and the click is
     * logged with code 4.
     */
    private fun onImageClick(url: String?, view: View?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        listener?.onLinkClick(popBean, url)

        trackPopupClick(popBean.id, popBean.type, 4)
    }

    /**
     * Formats the string resource with the protocol name, finds the name's first occurrence, and
     * makes that range a link coloured blue. Example: name at index 5 with length 4 gives spans
     * over 5 to 9. The caller has already checked the name is non-empty.
     */
    private fun setAgreementText(protocolName: String?, protocolLinkUrl: String?) {
        val fullText = context.getString(R.string.policy_agree_with, protocolName)

        val spannable = SpannableString(fullText)
        val start = fullText.indexOf(protocolName!!)
        val end = start + protocolName.length
        spannable.setSpan(
            AgreementSpan(
                protocolLinkUrl, this
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#2D55FF")),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A link movement method is needed for the ClickableSpan to receive taps at all.
        tvAgreePolicy.movementMethod = NoSelectionLinkMovementMethod()
        tvAgreePolicy.text = spannable
    }


    /**
     * Opens the link directly through PageRouter when it is non-empty, without going through
     * ActionListener or click logging.
     */
    inner class AgreementSpan(
        private val linkUrl: String?, private val dialog: PolicyDialog2
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!TextUtils.isEmpty(linkUrl)) {
                PageRouter.route(dialog.context, linkUrl)
            }
        }

        /**
         * Left empty so the span adds no underline or default link colour; the blue comes from the
         * ForegroundColorSpan set over the same range.
         */
        override fun updateDrawState(ds: TextPaint) {}
    }

    // 去掉链接点击后的高亮背景
    class NoSelectionLinkMovementMethod : LinkMovementMethod() {
        /**
         * LinkMovementMethod handles the tap first. On finger up the selection it set is then
         * cleared, so the link keeps no highlight, and the parent's result is returned unchanged.
         */
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            val result = super.onTouchEvent(widget, buffer, event)
            if (action == MotionEvent.ACTION_UP) {
                Selection.removeSelection(buffer)
            }
            return result
        }
    }

    /**
     * Narrows start..end by skipping whitespace from both ends; a range of only whitespace yields
     * an empty sequence. Example: "  ab " with 0..5 moves start to 2 and end to 4, giving "ab".
     */
    private fun trimSequence(sequence: CharSequence, start: Int, end: Int): CharSequence {
        var startIndex = start
        var endIndex = end

        // 去除开头空白字符
        while (startIndex < endIndex && Character.isWhitespace(sequence[startIndex])) {
            startIndex++
        }

        // 去除结尾空白字符
        while (endIndex > startIndex && Character.isWhitespace(sequence[endIndex - 1])) {
            endIndex--
        }

        return sequence.subSequence(startIndex, endIndex)
    }

    /**
     * JavaScript must be on, because onPageFinished runs script in the page and the page calls
     * back through the bridge registered as "mobile".
     */
    private fun setupWebView(webView: WebView) {
        // 设置 WebView 自带的垂直滚动条风格
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
        val settings = webView.settings
        settings.javaScriptEnabled = true // 开启 JavaScript
        settings.setSupportZoom(true) // 支持缩放
        settings.builtInZoomControls = false // 隐藏缩放控件
        webView.webChromeClient = WebChromeClient() // JS interface：在页面中回调高度信息
        webView.addJavascriptInterface(WebJsBridge(), "mobile")
        webView.webViewClient = object : WebViewClient() { // 拦截 URL 加载
            // Always returns true, so the WebView never navigates itself. Only http links
            // containing the fixed domain string go to PageRouter, and all others are dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!TextUtils.isEmpty(url) && url.startsWith("http") && url.contains("baidu.com")) {
                    PageRouter.route(context, url)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After loading, passes the bottom marker's offsetTop to the bridge; this is the
                // height of the body content above it.
                view?.loadUrl("javascript:mobile.onGetWebContentHeight(document.querySelector('.bottom').offsetTop)")
            }
        }
    }

    private inner class WebJsBridge {
        @JavascriptInterface
        fun onGetWebContentHeight(height: Int) {
            // JavaScript interface calls do not arrive on the UI thread, so the resize is posted
            // to the view. The reported height is treated as dp and converted before it becomes
            // the layout height.
            webContent.post {  // 将 dp 转换成 px
                val layoutParams: ViewGroup.LayoutParams = webContent.layoutParams
                layoutParams.height = DensityUtil.dip2px(context, height.toFloat())
                webContent.layoutParams = layoutParams
                LogUtil.D("PolicyDialog", "onGetWebContentHeight: height=$height")
            }
        }
    }
}
