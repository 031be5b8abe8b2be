/*
 * A bottom-sheet picker for a PhoneType. By default it lists mobile, 400, 800, landline and AI
 * phone, with the AI-phone row disabled until enableType turns it on. Tapping an enabled row
 * reports its type to the PhoneTypeListener, unless it is already the selected type, and then
 * closes the dialog. Tapping a disabled row only shows a toast. setSelectedType and enableType
 * change flags on the current items and redraw them; showLimitedTypes swaps in a shorter list, so
 * it must come before those calls and after bindViews.
 */
package com.baidu.merchantshop.shopinfo.widget;

import com.baidu.merchantshop.shopinfo.constants.PhoneType;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.DialogPhoneTypeItemLayoutBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.widget.BaseBottomDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PhoneTypeSelectDialog extends BaseBottomDialog {

    private PhoneTypeAdapter adapter;

    public PhoneTypeSelectDialog(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        super(context);
    }

    protected PhoneTypeSelectDialog(@NonNull @org.jetbrains.annotations.NotNull Context context, boolean cancelable, @Nullable @org.jetbrains.annotations.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PhoneTypeSelectDialog(@NonNull @org.jetbrains.annotations.NotNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_phone_type_select_layout, null);
    }

    @Override
    public void bindViews() {
        final RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Until this runs, adapter is null: enableType and setSelectedType then do nothing, and
        // showLimitedTypes would throw.
        adapter = new PhoneTypeAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getTitleText() {
        return "选择电话类型";
    }

    public interface PhoneTypeListener {
        void onPhoneTypeSelected(PhoneType contactType);
    }

    public PhoneTypeListener listener;

    public void setOnPhoneTypeListener(PhoneTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Only turns a type on, never off, and stops at the first match. For example,
     * enableType(AI_PHONE) makes that row tappable and dark-coloured. A type missing from the
     * current list changes nothing.
     */
    public void enableType(PhoneType contactType) {
        if (adapter != null && adapter.items != null) {

            for (PhoneTypeItem item: adapter.items) {
                if (contactType == item.type) {
                    item.enabled = true;
                    break;
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Remembered apart from the item flags so that the click handler can skip reporting a tap on
     * the type that is already selected.
     */
    private PhoneType selectedType;
    /**
     * The type is stored even when the adapter does not yet exist, but the check mark is applied
     * only to items present at this moment.
     */
    public void setSelectedType(PhoneType selectedType) {
        this.selectedType = selectedType;

        if (adapter != null && adapter.items != null) {
            for (PhoneTypeItem item: adapter.items) {
                item.selected = selectedType == item.type;
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void showLimitedTypes() {
        // The new items start unselected and with the constructor's enabled rule, so earlier
        // enableType or setSelectedType marks are lost and must be applied again.
        adapter.items = new ArrayList<PhoneTypeItem>() {{
            add(new PhoneTypeItem(PhoneType.MOBILE));
            add(new PhoneTypeItem(PhoneType.TEL));
        }};

        adapter.notifyDataSetChanged();
    }

    /**
     * Per-row state: enabled decides whether a tap selects the type or shows a toast, and selected
     * drives the check mark.
     */
    private static class PhoneTypeItem {

        public PhoneType type;
        public String label;
        public boolean enabled;
        public boolean selected;

        public PhoneTypeItem(PhoneType type) {
            this.type = type;
            label = type.label;

            // AI_PHONE is the only type that starts disabled.
            enabled = type != PhoneType.AI_PHONE;
        }
    }
    private class PhoneTypeAdapter extends RecyclerView.Adapter<BindingViewHolder> {

        /**
         * Default rows, in display order.
         */
        private List<PhoneTypeItem> items = new ArrayList<PhoneTypeItem>() {
            {
                add(new PhoneTypeItem(PhoneType.MOBILE));
                add(new PhoneTypeItem(PhoneType.FOUR_00));
                add(new PhoneTypeItem(PhoneType.EIGHT_00));
                add(new PhoneTypeItem(PhoneType.TEL));
                add(new PhoneTypeItem(PhoneType.AI_PHONE));
            }
        };

        public PhoneTypeAdapter() {

        }

        @NonNull
        @org.jetbrains.annotations.NotNull
        @Override
        public BindingViewHolder onCreateViewHolder(@NonNull @org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
            final DialogPhoneTypeItemLayoutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_phone_type_item_layout, parent, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull @org.jetbrains.annotations.NotNull BindingViewHolder holder, int position) {
            final DialogPhoneTypeItemLayoutBinding binding = (DialogPhoneTypeItemLayoutBinding) holder.binding;
            final PhoneTypeItem item = items.get(position);

            binding.title.setText(item.label);
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A disabled row leaves the dialog open and only shows the toast.
                    if (item.enabled) {
                        // Tapping the type already selected closes the dialog without a callback.
                        // For example, with selectedType TEL, a tap on TEL only dismisses.
                        if (listener != null  && selectedType != item.type) {
                            listener.onPhoneTypeSelected(item.type);
                        }

                        PhoneTypeSelectDialog.this.dismiss();
                    } else {
                        Utils.showToast(v.getContext(), "当前暂无智能电话方案，请使用电脑登录平台创建");
                    }
                }
            });
            // A disabled row never shows the check mark, even if it is flagged as selected.
            binding.markSelected.setSelected(item.enabled && item.selected);

            // Disabled rows are drawn in the lighter grey.
            binding.title.setTextColor(Color.parseColor(item.enabled ? "#1f1f1f" : "#B8B8B8"));
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }
}
