/*
 * Shows a bottom dialog with a vertical, divider-separated list of merchants and reports which one
 * the user taps. bindViews builds the list and its adapter. showMerchants then fills the adapter
 * and opens the dialog. A tap passes the item to the optional OnMerchantSelectListener and then
 * closes the dialog.
 */
package com.baidu.merchantshop.home.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.home.adapter.MerchantAdapter;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.widget.BaseBottomDialog;

import java.util.List;

import androidx.recyclerview.widget.DividerItemDecoration;

public class ShopSelectDialog extends BaseBottomDialog {
    /**
     * Stays null until bindViews runs, so showMerchants must not be called before that.
     */
    private MerchantAdapter merchantAdapter;
    private OnMerchantSelectListener merchantSelectListener;

    public ShopSelectDialog(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull Context context) {
        super(context);
    }

    public ShopSelectDialog(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShopSelectDialog(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull Context context, boolean cancelable, @androidx.annotation.Nullable @org.jetbrains.annotations.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public View createContentView() {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shop_select_layout, null);
        return view;
    }

    @Override
    public void bindViews() {
        // Looks up the list inside the view returned by createContentView, so that layout must
        // contain a RecyclerView with this id.
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        merchantAdapter = new MerchantAdapter(getContext());
        recyclerView.setAdapter(merchantAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_gray_ffeeeeeee));
        recyclerView.addItemDecoration(decoration);

        merchantAdapter.setOnItemClickListener(new MerchantAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MerchantItem merchantInfo) {
                // The listener is optional, and the dialog closes after a tap whether or not a
                // listener is set.
                if (merchantSelectListener != null) {
                    merchantSelectListener.onMerchantSelected(merchantInfo);
                }
                dismiss();
            }
        });
    }

    public void setOnMerchantSelectListener(OnMerchantSelectListener listener) {
        merchantSelectListener = listener;
    }

    @Override
    public String getTitleText()
    {
        // Fixed default title, which setTitle can replace at runtime.
        return "店铺切换";
    }

    public void setTitle(String title) {
        // Writes straight to the inherited titleView, so that view must already exist when this is
        // called.
        titleView.setText(title);
    }

    public void showMerchants(List<MerchantItem> dataList, long curShopId) {
        // curShopId goes to the adapter together with the list, and the data is set before the
        // dialog is shown.
        merchantAdapter.setMerchantList(dataList, curShopId);
        show();
    }

    /**
     * Called with the tapped item just before the dialog dismisses itself.
     */
    public interface OnMerchantSelectListener {
        void onMerchantSelected(MerchantItem merchantInfo);
    }
}
