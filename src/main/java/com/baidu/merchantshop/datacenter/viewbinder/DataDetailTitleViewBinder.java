/*
 * Supplies the multitype list row for the data-detail title: it inflates a data-binding layout and
 * wraps it in a BindingViewHolder, and binding copies nothing from the bean, so each title row
 * shows only what the layout itself defines.
 */
package com.baidu.merchantshop.datacenter.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.DataCenterDetailTitleBinding;
import com.baidu.merchantshop.datacenter.bean.DataDetailTitleBean;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.drakeet.multitype.ItemViewBinder;

import androidx.annotation.NonNull;

public class DataDetailTitleViewBinder extends ItemViewBinder<DataDetailTitleBean, BindingViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, DataDetailTitleBean dataDetailTitleBean) {
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the list adds the row itself; the parent is passed only so
        // the layout params resolve against it.
        DataCenterDetailTitleBinding dataDetailTitleBinding = DataBindingUtil.inflate(layoutInflater, R.layout.data_center_data_detail_title_layout, viewGroup, false);
        return new BindingViewHolder(dataDetailTitleBinding);
    }
}
