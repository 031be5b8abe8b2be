/*
 * Shows a dropdown of three sort options under an anchor view and reports the user's choice.
 * show() stores the account id and calls applySort(), which marks the current option and shows its
 * description with an ascending or descending arrow. A click computes the new type and order,
 * hands them to the option listener and closes the popup. The fields type and order are shared by
 * applySort() and onClick(), so each click reads whatever the last show() or click left there.
 */
package sortpopup

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baidu.commonlib.util.LogUtil
import com.baidu.merchantshop.R
import com.baidu.merchantshop.im.cons.ImSettingStore
import com.baidu.wolf.sdk.common.util.DensityUtil

class SessionSortPopupWindow(val context: Context) : View.OnClickListener {

    /**
     * Type 1, 2 or 3 selects the time, waiting or session option; order 1 picks the ascending
     * strings and ic_sort, and any other value picks the descending ones.
     */
    private var type = 1
    private var order = 2
    /**
     * Stays empty until show() sets it; onClick() passes it with the type to ImSettingStore to
     * read the saved order of the option being switched to.
     */
    private var acId: String = ""
    var contentView: View
    private var optionClickListener: OnOptionClickListener? = null

    private val timeOption: View
    private val durationOption: View
    private val sessionOption: View
    private val timeText: TextView
    private val timeDescText: TextView
    private val waitingText: TextView
    private val waitingDescText: TextView
    private val sessionText: TextView
    private val sessionDescText: TextView

    private val popupWindow: PopupWindow

    private var dismissListener: PopupWindow.OnDismissListener? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_sort_order_layout, null)
        timeOption = contentView.findViewById<View>(R.id.ll_opt1)
        durationOption = contentView.findViewById<View>(R.id.ll_opt2)
        sessionOption = contentView.findViewById<View>(R.id.ll_opt3)

        timeText = contentView.findViewById(R.id.tv_msg_time)
        timeDescText = contentView.findViewById(R.id.tv_msg_time_desc)
        timeOption.setOnClickListener(this)

        waitingText = contentView.findViewById(R.id.tv_waiting_time)
        waitingDescText = contentView.findViewById(R.id.tv_waiting_time_desc)
        durationOption.setOnClickListener(this)

        sessionText = contentView.findViewById(R.id.tv_session_time)
        sessionDescText = contentView.findViewById(R.id.tv_session_time_desc)
        sessionOption.setOnClickListener(this)


        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // The field is read when the popup closes rather than when it is created, so a listener
        // set later through setOnDismissListener() still receives the event.
        popupWindow.setOnDismissListener {
            if (dismissListener != null) {
                dismissListener!!.onDismiss()
            }
        }
    }

    private fun applySort(type: Int, order: Int) {
        this.type = type
        this.order = order
        timeText.isSelected = false
        waitingText.isSelected = false
        sessionText.isSelected = false

        timeOption.isSelected = false
        durationOption.isSelected = false
        sessionOption.isSelected = false

        val drawable = ContextCompat.getDrawable(context, if (this.order == 1) R.drawable.ic_sort else R.drawable.ic_sort_desc)
        if (drawable != null) {
            // setCompoundDrawables() draws with the bounds as they are, so without this the arrow
            // would have zero size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }

        // A type outside 1 to 3 leaves every option unselected and keeps each description's
        // earlier visibility and text.
        when (this.type) {
            1 -> {
                timeOption.isSelected = true
                timeText.isSelected = true
                timeDescText.text = if (this.order == 1) context.getString(R.string.im_sort_order_time_asc) else context.getString(R.string.im_sort_order_time_desc)
                timeDescText.setCompoundDrawables(null, null, drawable, null)
                timeDescText.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the hidden descriptions' space, so the layout
                // does not shift between options.
                waitingDescText.visibility = View.INVISIBLE
                sessionDescText.visibility = View.INVISIBLE
            }

            2 -> {
                durationOption.isSelected = true
                waitingText.isSelected = true
                timeDescText.visibility = View.INVISIBLE
                waitingDescText.visibility = View.VISIBLE
                sessionDescText.visibility = View.INVISIBLE
                waitingDescText.text = if (this.order == 1) context.getString(R.string.im_sort_order_duration_asc) else context.getString(R.string.im_sort_order_duration_desc)
                waitingDescText.setCompoundDrawables(null, null, drawable, null)
            }

            3 -> {
                sessionText.isSelected = true
                sessionOption.isSelected = true
                sessionDescText.text = if (this.order == 1) context.getString(R.string.im_sort_order_time_asc) else context.getString(R.string.im_sort_order_time_desc)
                sessionDescText.setCompoundDrawables(null, null, drawable, null)
                timeDescText.visibility = View.INVISIBLE
                waitingDescText.visibility = View.INVISIBLE
                sessionDescText.visibility = View.VISIBLE
            }
        }
    }

    fun dismissPopup() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Returns null when the popup is not showing; for example, a content view at screen position
     * (100, 300) that is 200 wide and 150 tall gives the Rect (100, 300, 300, 450).
     */
    fun getPopupWindowPositionOnScreen(): Rect? {
        if (popupWindow != null && popupWindow.isShowing) {
            val contentView = popupWindow.contentView ?: return null
            val location = IntArray(2)
            contentView.getLocationOnScreen(location)
            val rect = Rect()
            rect.left = location[0]
            rect.top = location[1]
            rect.right = rect.left + contentView.width
            rect.bottom = rect.top + contentView.height
            return rect
        } else return null
    }

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        this.dismissListener = onDismissListener
    }

    fun show(anchor: View, acID: String, sortType: Int, order: Int) {
        this.acId = acID
        applySort(sortType, order)
        try {
            // applySort() has already run, so calling show() on an open popup refreshes its
            // selection without showing it a second time.
            if (!popupWindow.isShowing) {
                // The margin is in dp and negative, so the popup appears that many pixels higher
                // than the anchor's bottom edge.
                val offset = DensityUtil.dip2px(anchor.context, BG_LAYOUT_TOP_MARGIN.toFloat())
                popupWindow.showAsDropDown(anchor, 0, offset)
            }
        } catch (e: Exception) {
            LogUtil.E(TAG, "show error: $e")
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // An id other than the three options falls back to type 1.
        var type = 1
        when (id) {
            R.id.ll_opt1 -> type = 1
            R.id.ll_opt2 -> type = 2
            R.id.ll_opt3 -> type = 3
        }
        // Same option toggles the order; another option restores its stored order
        var orderTmp = if (order == 1) 2 else 1
        // With type 1 and order 2, clicking the first option again gives order 1; clicking the
        // second option gives whatever ImSettingStore.getFilter(acId, 2) returns.
        if (type != this.type) {
            orderTmp = ImSettingStore.getFilter(acId, type)
        }
        order = orderTmp
        this.type = type
        // The views are not redrawn here; the new selection is only shown the next time show()
        // runs applySort().
        if (optionClickListener != null) {
            optionClickListener!!.onOptionClick(type, order)
        }
        dismissPopup()
    }

    fun setOptionClickListener(optionClickListener: OnOptionClickListener?) {
        this.optionClickListener = optionClickListener
    }

    interface OnOptionClickListener {
        fun onOptionClick(type: Int, order: Int)
    }

    companion object {
        private const val BG_LAYOUT_TOP_MARGIN = -20
        private const val TAG = "SessionSortPopupWindow"
    }
}
