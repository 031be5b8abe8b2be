/*
 * Turns a list of products into list rows. Each row shows a thumbnail, a copyable ID, the name, a
 * status coloured by its display name, sales, stock and price, plus an audit/reform section for
 * rejected items. It also holds a row of action buttons chosen from onShelf and spuState. Every
 * button, the pop-up "more" entry and the SKU dialog report back through one ActionClickListener
 * with an ACTION_* code and the product. Rows are filled from the shared public products list,
 * which addProducts and clearProducts change and then refresh.
 */
package com.baidu.merchantshop.productmanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.ItemProductListBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.productmanage.bean.GetProductListResponseBean;
import com.baidu.merchantshop.productmanage.widget.ProductSkuDialog;
import com.baidu.merchantshop.utils.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.baidu.merchantshop.ubc.EventUtil;

/**
 * 商品列表适配器
 */

public abstract class ProductListAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;
    private static final int TYPE_FOUR = 4;
    private static final int TYPE_FIVE = 5;
    private static final int TYPE_SIX = 6;
    private static final int TYPE_SEVEN = 7;
    private static final int TYPE_TEN = 10;
    /**
     * Action codes passed to ActionClickListener.onActionClick. createActionView gives every one
     * of them a label, while showActionPopup labels only DELETE, APPLY_SHOP and CHANGE_PRICE.
     */
    public static final int ACTION_DELETE = 0;
    public static final int ACTION_REVOKE = 1;
    public static final int ACTION_APPLY_SHOP = 2;
    public static final int ACTION_UPDATE_STOCK = 3;
    public static final int ACTION_EDIT = 4;
    public static final int ACTION_OFF_SHELF = 5;
    public static final int ACTION_ON_SHELF = 6;
    public static final int ACTION_CHANGE_PRICE = 7;
    public static final int ACTION_APPEAL = 8;
    private Context context;
    private RequestOptions imageOptions;
    private ActionClickListener actionClickListener;
    /**
     * Holds the most recently created pop-up so dismissActionPopup can close it; each
     * showActionPopup call replaces it with a new window.
     */
    private PopupWindow actionPopup;
    /**
     * Created on first use by showSkuDialog and reused for later taps.
     */
    private ProductSkuDialog skuDialog;
    /**
     * Starts true; onBindViewHolder combines it with isSupportedProduct to decide whether the edit
     * button appears.
     */
    private boolean showActions = true;

    /**
     * Backing data for every row; it is public, but only addProducts and clearProducts also call
     * notifyDataSetChanged after changing it.
     */
    public List<GetProductListResponseBean.Product> products = new ArrayList<>();

    public ProductListAdapter(Context context) {
        this.context = context;
        // Thumbnails get 9dp rounded corners and high load priority, and are not written to
        // Glide's disk cache, so every bind that misses memory loads the image again.
        imageOptions = new RequestOptions()
                .transform(new RoundedCorners(Utils.dp2px(context, 9)))
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Builds one action button 83dp wide, full row height, with a 7dp start margin, labelled from
     * the action code; an unknown code leaves the text empty but still attaches the click handler.
     */
    private TextView createActionView(int type, GetProductListResponseBean.Product product) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.bg_blue_rounded_stroke_transparent_rectangle);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(Utils.dp2px(context, 83), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginStart(Utils.dp2px(context, 7));
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(context.getResources().getColor(R.color.color_negative_text_color));
        textView.setTextSize(13);
        switch (type) {
            case ACTION_DELETE:
                textView.setText("删除");
                break;
            case ACTION_REVOKE:
                textView.setText("撤回");
                break;
            case ACTION_APPLY_SHOP:
                textView.setText("适用店铺");
                break;
            case ACTION_UPDATE_STOCK:
                textView.setText("改库存");
                break;
            case ACTION_EDIT:
                textView.setText("编辑");
                break;
            case ACTION_OFF_SHELF:
                textView.setText("下架");
                break;
            case ACTION_ON_SHELF:
                textView.setText("上架");
                break;
            case ACTION_APPEAL:
                textView.setText("申诉");
                break;
            case ACTION_CHANGE_PRICE:
                textView.setText("改价格");
                break;
            default:
                break;
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks; a click before any listener is set does nothing.
                if (product != null && actionClickListener != null) {
                    actionClickListener.onActionClick(type, product);
                }
            }
        });
        return textView;
    }

    // 排除特定场景及特定服务标签的商品
    private boolean isSupportedProduct(GetProductListResponseBean.Product product) {
        // Any of these three scene values marks the product unsupported before its service labels
        // are looked at.
        if (product.scene == 1
                || product.scene == 2
                || product.scene == 3) {
            return false;
        }

        // A null or empty label array counts as supported; otherwise a single matching label id
        // anywhere in the array is enough to exclude the product.
        if (product.serviceLabels != null && product.serviceLabels.length > 0) {
            for (GetProductListResponseBean.ServiceLabels label : product.serviceLabels) {
                if (label.id == 6385881L || label.id == 6385880L) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * True only when the product is supported and is not type 2 with sendExchangeCode 1. For
     * example, type 2 with sendExchangeCode 1 and scene 0 gives false even though
     * isSupportedProduct would return true.
     */
    private boolean isOperable(GetProductListResponseBean.Product product) {
        boolean isOperable = isSupportedProduct(product);
        // 类型为2且sendExchangeCode为1的商品不能改库存和改价格
        if (product.type == 2 && 1 == product.sendExchangeCode) {
            return false;
        }
        return isOperable;
    }

    /**
     * True only when the merchant has a sub shop, is not a one-shop merchant, has a type name
     * other than the three listed (compared ignoring case), and a product is given.
     */
    private boolean canShowActions(GetProductListResponseBean.Product product) {
        String merchantType = MerchantNewDataManager.getInstance().getMerchantTypeName();
        boolean isOneShop = MerchantNewDataManager.getInstance().isOneShop(merchantType);
        boolean isMultiShop = MerchantNewDataManager.getInstance().getSubShop(merchantType) != null;

        if (isMultiShop && !isOneShop
                && !"5_1".equalsIgnoreCase(merchantType)
                && !"5_2".equalsIgnoreCase(merchantType)
                && !"100012_1".equalsIgnoreCase(merchantType)) {
            if (product != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inflates a one-entry menu and shows it under the anchor, shifted 20dp left and 6dp up. The
     * entry's label follows actionType; any other code keeps the layout's own text, but a click
     * still forwards that code.
     */
    private void showActionPopup(View anchorView, int actionType, GetProductListResponseBean.Product product) {
        View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.product_action_select_layout, null);

        TextView actionView1 = contentView.findViewById(R.id.action_1);
        if (actionType == ACTION_DELETE) {
            actionView1.setText("删除");
        } else if (actionType == ACTION_APPLY_SHOP) {
            actionView1.setText("适用店铺");
        } else if (actionType == ACTION_CHANGE_PRICE) {
            actionView1.setText("改价格");
        }
        actionView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up closes only after the event is forwarded; with no listener or product
                // the click does nothing and the pop-up stays open.
                if (product != null && actionClickListener != null) {
                    actionClickListener.onActionClick(actionType, product);
                    dismissActionPopup();
                }
            }
        });

        // Focusable and outside-touchable, so a tap elsewhere closes the pop-up instead of
        // reaching the list.
        actionPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionPopup.setFocusable(true);
        // A background drawable is set so outside touches can dismiss the window on older Android
        // versions; being fully transparent, it adds nothing visible.
        actionPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        actionPopup.setOutsideTouchable(true);
        actionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Any exception from showing, for example when the anchor's window is gone, is printed and
        // the pop-up is simply not shown.
        try {
            if (!actionPopup.isShowing()) {
                int xOff = Utils.dp2px(anchorView.getContext(), -20);
                int yOff = Utils.dp2px(anchorView.getContext(), -6);
                actionPopup.showAsDropDown(anchorView, xOff, yOff);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The select listener is replaced on every call. Its parameter shadows the outer product, so
     * the product forwarded as ACTION_EDIT is the one the dialog hands back, not the row's
     * product.
     */
    private void showSkuDialog(GetProductListResponseBean.Product product) {
        if (skuDialog == null) {
            skuDialog = new ProductSkuDialog(context);
        }
        skuDialog.setSkuSelectListener(new ProductSkuDialog.SkuSelectListener() {
            @Override
            public void onSkuSelected(@NonNull GetProductListResponseBean.Product product) {
                skuDialog.dismiss();
                actionClickListener.onActionClick(ACTION_EDIT, product);
            }
        });
        skuDialog.show(product);
    }

    /**
     * Appends to the end of the existing list and redraws every row; a null list is ignored and
     * triggers no refresh.
     */
    public void addProducts(List<GetProductListResponseBean.Product> dataList) {
        if (dataList != null) {
            products.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and redraws, leaving getItemCount at 0.
     */
    public void clearProducts() {
        products.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    /**
     * Does nothing when no pop-up has been created or it is already closed.
     */
    public void dismissActionPopup() {
        if (actionPopup != null && actionPopup.isShowing()) {
            actionPopup.dismiss();
        }
    }

    /**
     * Fills every view of a row on each bind, because holders are recycled and otherwise keep a
     * previous product's text, listeners and buttons.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(@NonNull @NotNull BindingViewHolder holder, final int position) {
        ItemProductListBinding binding = (ItemProductListBinding) holder.binding;
        // A null entry returns before any view is touched.
        if (products.isEmpty() || products.get(position) == null) {
            return;
        }
        final GetProductListResponseBean.Product product = products.get(position);
        // An empty or null thumbnail URL loads the bundled default image, so a recycled row never
        // keeps the previous product's picture.
        if (!TextUtils.isEmpty(product.thumbnail)) {
            Glide.with(context)
                    .load(product.thumbnail)
                    .apply(imageOptions)
                    .into(binding.productThumbnail);
        } else {
            Glide.with(context)
                    .load(R.drawable.default_avatar)
                    .apply(imageOptions)
                    .into(binding.productThumbnail);
        }
        binding.tvId.setText("商品ID：" + product.spuId);
        binding.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the bare spuId, without the label prefix shown in the text view.
                ClipboardUtils.INSTANCE.copyText(context, product.spuId, "复制成功");
            }
        });

        binding.productName.setText(product.name);
        binding.productStatus.setText(product.getStateName());
        // Formatted with the default locale; the price gets two decimals, so 12.5 shows as
        // "￥12.50".
        binding.productSale.setText(String.format("销量 %d", product.realSale));
        binding.productStock.setText(String.format("库存 %d", product.restStock));
        binding.productPrice.setText(String.format("￥%.2f", product.price)); // 字符串格式化

        // 根据商品状态设置对应的颜色
        if (product.getStateName().equals("已上架")) {
            binding.productStatus.setTextColor(Color.parseColor("#2D55FF"));
        } else if (product.getStateName().equals("已下架")) {
            binding.productStatus.setTextColor(Color.parseColor("#858585"));
        } else if (product.getStateName().equals("审核中")) {
            binding.productStatus.setTextColor(Color.parseColor("#FD771E"));
        } else if (product.getStateName().equals("审核拒绝")) {
            binding.productStatus.setTextColor(Color.parseColor("#FF274B"));
        } else if (product.getStateName().equals("审核通过")) {
            binding.productStatus.setTextColor(Color.parseColor("#2D55FF"));
        } else if (product.getStateName().equals("待发布")) {
            binding.productStatus.setTextColor(Color.parseColor("#FD771E"));
        }
        if (product.isOnlineByAutoReform) {
            binding.tvOnlineByAutoReform.setVisibility(View.VISIBLE);
        } else {
            binding.tvOnlineByAutoReform.setVisibility(View.GONE);
        }


        // 展示审核理由
        if (product.spuState == 4 && product.auditReason != null) {
            binding.clAuditReason.setVisibility(View.VISIBLE);
            binding.tvAutoReformStatus.setVisibility(View.VISIBLE);
            StringBuilder statusText = new StringBuilder();
            Drawable drawable = null;
            switch (product.productAutoReformStatus) {
                case 1:
                    statusText.append("整改中");
                    drawable = context.getResources().getDrawable(R.drawable.circle_2368f2);
                    break;
                case 2:
                    statusText.append("已整改");
                    drawable = context.getResources().getDrawable(R.drawable.circle_1eb488);
                    break;
                case 3:
                    statusText.append("整改失败");
                    drawable = context.getResources().getDrawable(R.drawable.circle_ff3939);
                    break;
            }

            // setCompoundDrawables draws using the drawable's own bounds, so the dot must be sized
            // here (8dp square); a null drawable clears the left icon.
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtil.dip2px(context, 8), DensityUtil.dip2px(context, 8));
            }
            binding.tvAutoReformStatus.setCompoundDrawables(drawable, null, null, null);
            binding.tvAutoReformStatus.setCompoundDrawablePadding(DensityUtil.dip2px(context, 4));

            // The suffix is added only when items are waiting and reform is not in progress. For
            // example, status 2 with rejectNeedOperate 3 gives "已整改：3项驳回待手动修改".
            if (product.rejectNeedOperate > 0 && product.productAutoReformStatus != 1) {
                statusText.append("：" + product.rejectNeedOperate + "项驳回待手动修改");
            }
            String status = statusText.toString();
            SpannableString spannableString = new SpannableString(status);

            // 有待手动修改的项时，高亮其数量并展示箭头
            if (!TextUtils.isEmpty(status) && product.rejectNeedOperate > 0 && product.productAutoReformStatus != 1) {

                // Finds the first occurrence of the count's digits, which follows the full-width
                // colon. In "已整改：3项…" that is index 4, so the span covers index 4 to 5. The > 0
                // check skips highlighting if the digits are not found or start the text.
                int indexOfHandCheck = status.indexOf(String.valueOf(product.rejectNeedOperate));
                if (indexOfHandCheck > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD771E")), indexOfHandCheck,
                            indexOfHandCheck + String.valueOf(product.rejectNeedOperate).length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                binding.ivArrow.setVisibility(View.VISIBLE);
                androidx.core.widget.ImageViewCompat.setImageTintList(binding.ivArrow, ColorStateList.valueOf(Color.parseColor("#282C33")));

                // One listener serves both the arrow and the status text. It opens the SKU dialog
                // first, then logs a click tagged done_correction for status 2 and fail_correction
                // otherwise.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSkuDialog(product);
                        // A JSONException while building the event extras only skips logging; the
                        // dialog has already been shown.
                        try {
                            String preEvent = "";
                            if (product.productAutoReformStatus == 2) {
                                preEvent = "done_correction";
                            } else {
                                preEvent = "fail_correction";
                            }
                            JSONObject ext = new JSONObject();
                            ext.put("spu_shopid", product.shopId + "");
                            ext.put("spuid", product.spuId);
                            ext.put("spuname", product.name);
                            ext.put("spu_rankNo", "-2");
                            ext.put("spu_url", "-2");
                            EventUtil.onEventWithKeys("6955", "4029__", "click"
                                    , "click", "spu_manage", "spucard"
                                    , preEvent, new String[]{"spuid"}, new String[]{product.spuId}, "spucard_info", ext);

                        } catch (JSONException e) {
                            // 捕获异常，但是不做处理
                        }
                    }
                };

                binding.ivArrow.setOnClickListener(listener);
                binding.tvAutoReformStatus.setOnClickListener(listener);
            } else {
                binding.ivArrow.setVisibility(View.GONE);
                binding.tvAutoReformStatus.setOnClickListener(null);
            }
            binding.tvAutoReformStatus.setCompoundDrawables(drawable, null, null, null);
            binding.tvAutoReformStatus.setText(spannableString);

            // Shows the reason text that getReasonsStr builds from the product's audit reason.
            binding.tvAuditReason.setText(product.auditReason.getReasonsStr());
        } else {
            // Only the outer container is hidden; the status text inside keeps its previous
            // settings until a later bind shows the section again.
            binding.clAuditReason.setVisibility(View.GONE);
        }

        // showEdit controls the edit button and whether "change price" moves into the more menu;
        // isOperable controls whether price and stock actions are offered.
        boolean showEdit = isSupportedProduct(product) && showActions;
        boolean isOperable = isOperable(product);

        // Recycled rows still hold the previous product's buttons, which must be cleared before
        // new ones are added.
        binding.itemActionView.removeAllViews();
        int menuType = 0;
        boolean showMore = false;

        // Buttons appear left to right in the order added. For onShelf 0 and spuState 1 with an
        // operable product and showEdit true, the row reads stock, edit, off-shelf, with change
        // price in the more menu. With showEdit false it reads change price, stock, off-shelf and
        // there is no more button.
        if (product.onShelf == 0) {
            switch (product.spuState) {
                case 1:
                    if (isOperable) {
                        if (!showEdit) {
                            // 改价格
                            binding.itemActionView.addView(createActionView(ACTION_CHANGE_PRICE, product));
                        } else {
                            // 改价格放入更多菜单
                            showMore = true;
                            menuType = ACTION_CHANGE_PRICE;
                        }

                        // 改库存
                        binding.itemActionView.addView(createActionView(ACTION_UPDATE_STOCK, product));
                    }

                    // 可编辑，则显示编辑按钮
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }


                    // 下架
                    binding.itemActionView.addView(createActionView(ACTION_OFF_SHELF, product));
                    break;
                case 2:
                    // 删除
                    binding.itemActionView.addView(createActionView(ACTION_DELETE, product));

                    // 编辑
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }

                    // 上架
                    binding.itemActionView.addView(createActionView(ACTION_ON_SHELF, product));
                    break;
                case 3:
                    // 删除
                    binding.itemActionView.addView(createActionView(ACTION_DELETE, product));

                    // 编辑
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }
                    break;
                case 4:
                    // 申诉
                    if (product.productAutoReformStatus != 1) {
                        binding.itemActionView.addView(createActionView(ACTION_APPEAL, product));
                    }

                    // 删除
                    binding.itemActionView.addView(createActionView(ACTION_DELETE, product));

                    // 编辑
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }
                    break;
                case 5:
                    // 撤回
                    binding.itemActionView.addView(createActionView(ACTION_REVOKE, product));
                    break;
                case 6:
                    // 删除
                    binding.itemActionView.addView(createActionView(ACTION_DELETE, product));

                    // 编辑
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }

                    // 上架
                    binding.itemActionView.addView(createActionView(ACTION_ON_SHELF, product));
                    break;
                case 7:
                    // 删除
                    binding.itemActionView.addView(createActionView(ACTION_DELETE, product));

                    // 编辑
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }
                    break;
                case 10:
                    // 编辑
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }

                    // 下架
                    binding.itemActionView.addView(createActionView(ACTION_OFF_SHELF, product));
                    break;
                default:
                    break;
            }
        } else if (product.onShelf == 1) {
            switch (product.spuState) {
                case 3:
                    // 编辑
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }

                    // 下架
                    binding.itemActionView.addView(createActionView(ACTION_OFF_SHELF, product));
                    break;
                case 4:
                    // 申诉
                    binding.itemActionView.addView(createActionView(ACTION_APPEAL, product));

                    // 编辑
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }

                    // 下架
                    binding.itemActionView.addView(createActionView(ACTION_OFF_SHELF, product));
                    break;
                case 5:
                    // 撤回
                    binding.itemActionView.addView(createActionView(ACTION_REVOKE, product));

                    // 下架
                    binding.itemActionView.addView(createActionView(ACTION_OFF_SHELF, product));
                    break;
                case 6:
                    // 编辑
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }

                    // 下架
                    binding.itemActionView.addView(createActionView(ACTION_OFF_SHELF, product));
                    break;
                case 7:
                    // 编辑
                    if (showEdit) {
                        binding.itemActionView.addView(createActionView(ACTION_EDIT, product));
                    }

                    // 下架
                    binding.itemActionView.addView(createActionView(ACTION_OFF_SHELF, product));
                    break;
                default:
                    break;
            }
        }


        // Copied into a final local for the click listener. It stays 0 (ACTION_DELETE) unless the
        // change-price branch set it, but in that case the more button is hidden.
        final int popupMenuType = menuType;
        binding.itemActionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionPopup(v, popupMenuType, product);
            }
        });
        // The more button is visible only in the onShelf 0, spuState 1 branch when the product is
        // operable and showEdit is true.
        if (showMore) {
            binding.itemActionMore.setVisibility(View.VISIBLE);
        } else {
            binding.itemActionMore.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for correct layout params but not attached, since
        // RecyclerView attaches item views itself.
        ItemProductListBinding itemProductListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product_list, parent, false);
        return new BindingViewHolder(itemProductListBinding);
    }

    /**
     * Receives one of the ACTION_* codes together with the product the tapped row or dialog refers
     * to.
     */
    public interface ActionClickListener {
        void onActionClick(int actionType, GetProductListResponseBean.Product data);
    }

    /**
     * Can be set or replaced at any time; buttons, the pop-up and the SKU dialog all read the
     * field when clicked.
     */
    public void setActionClickListener(ActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
