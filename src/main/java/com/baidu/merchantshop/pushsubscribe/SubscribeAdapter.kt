/*
 * Shows a flat list that mixes MessageCategory headers with MessageCategoryItem switch rows, and
 * the class of each element picks its view type and holder. Toggling a switch writes the new state
 * back into the item and forwards it to onSwitchChangeListener. Because of that write-back,
 * getSubscribedTypeIds reports the user's current choices. Callers replace the contents through
 * setDataList or clearItems.
 */
package com.baidu.merchantshop.pushsubscribe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.merchantshop.R
import com.baidu.merchantshop.message.bean.MessageCategory
import com.baidu.merchantshop.message.bean.MessageCategoryItem
import com.baidu.merchantshop.widget.SettingItemView

class SubscribeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
 /**
  * Elements are expected to be MessageCategory or MessageCategoryItem, because anything else is
  * treated as a switch row and cast to MessageCategoryItem when bound.
  */
 private val dataList = mutableListOf<Any>()

    val TYPE_ITEM_HEADER = 1
    val TYPE_ITEM_ITEM = 2

    fun clearItems() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Skips headers and keeps the typeIds of rows whose isSubscribe is 1; for example, rows with
     * typeIds 5, 6, 7 and isSubscribe 1, 0, 1 give [5, 7].
     */
    fun getSubscribedTypeIds(): List<Int> {
        val subscribedIds = mutableListOf<Int>()
        for (item in dataList) {
            if (item is MessageCategoryItem && item.isSubscribe == 1) {
                subscribedIds.add(item.typeId)
            }
        }
        return subscribedIds
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * show up only after another call; it then redraws every row.
     */
    fun setDataList(messageCategoryItems: List<Any>){
        dataList.clear()
        dataList.addAll(messageCategoryItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Only MessageCategory elements become headers, and every other element is shown as a switch
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        if (dataList[position] is MessageCategory) {
            return TYPE_ITEM_HEADER
        }
        return TYPE_ITEM_ITEM
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With an empty list, binding returns without touching the holder.
        val item = if (dataList.size > 0) {
            dataList[position]
        } else {
            return
        }
        // The listener is read at bind time, so a listener set later reaches only rows that are
        // bound after the change.
        when (holder) {
            is SwitchViewHolder -> {
                holder.bind(item as MessageCategoryItem,onSwitchChangeListener)
            }

            is CategoryViewHolder -> {
                holder.bind(item as MessageCategory)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM_HEADER){
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_msg_subscribe_category, parent, false)

            CategoryViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_msg_subscribe_switch, parent, false)
            SwitchViewHolder(view)
        }
    }

    var onSwitchChangeListener:OnSwitchChangeListener? = null

    // 用于处理开关状态变化的回调接口
    interface OnSwitchChangeListener {
        fun onSwitchChanged(item: MessageCategoryItem, isChecked: Boolean)
    }


    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvCategory : TextView = itemView.findViewById(R.id.tv_category_name)

        fun bind(item: MessageCategory) {
            tvCategory.text = item.typeName
        }
    }


    inner class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val settingItemView:SettingItemView = itemView.findViewById(R.id.set_item_view)

        fun bind(item: MessageCategoryItem, switchListener: OnSwitchChangeListener?) {
            settingItemView.setText(item.typeName)
            // Clearing the old callback first stops the isChecked update on a recycled view from
            // firing the previous row's listener and overwriting that item's isSubscribe.
            settingItemView.setOnCheckedChangeListener(null)
            settingItemView.isChecked = item.isSubscribe == 1

            // Stores the state as 1 or 0 in the item before notifying, which keeps
            // getSubscribedTypeIds in step with the switches.
            settingItemView.setOnCheckedChangeListener { _, isChecked ->
                item.isSubscribe = if (isChecked) 1 else 0
                switchListener?.onSwitchChanged(item, isChecked)
            }
        }
    }
}
