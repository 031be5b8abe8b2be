/*
 * Shows the REFUSE product list, plus a tappable hint line above it for the auto-reform service.
 * When the view is set up, the current status is fetched from the repository. The result rewrites
 * the hint and, on that first fetch only, runs a guide check kept in key-value settings, which
 * shows the guide dialog at most once per day within a 30-day window. Tapping the hint opens the
 * guide dialog to switch the service on, or a confirm dialog followed by a reason questionnaire to
 * switch it off. Each submission calls operateAutoReformStatus and then refetches the status
 * without the guide check. The three dialogs are created lazily on first use and reused.
 */
package com.baidu.merchantshop.productmanage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.commonlib.util.DateUtil;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.databinding.ItemProductListBinding;
import com.baidu.merchantshop.databinding.FragmentBaseProductManageBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.mvvm.ResultCallback;
import com.baidu.merchantshop.productmanage.ProductListAdapter;
import com.baidu.merchantshop.productmanage.ProductListType;
import com.baidu.merchantshop.productmanage.ProductManageModel;
import com.baidu.merchantshop.productmanage.bean.GetAutoReformResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetProductListRequest;
import com.baidu.merchantshop.productmanage.bean.GetProductListResponseBean;
import com.baidu.merchantshop.productmanage.ProductListViewModel;
import com.baidu.merchantshop.productmanage.widget.AutoReformGuideDialog;
import com.baidu.merchantshop.productmanage.widget.QuestionnaireDialog;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.utils.SettingKVUtils;
import com.baidu.merchantshop.widget.MessageDialog;

import java.util.List;

public class RefuseProductFragment extends BaseProductFragment<ProductListViewModel, FragmentBaseProductManageBinding> {

    private static final String TAG = "ProductRefuseFragment";

    /**
     * Each dialog is null until first shown, then reused, so its listener is attached only once.
     */
    private AutoReformGuideDialog reformGuideDialog;
    private MessageDialog confirmDialog;
    private QuestionnaireDialog reformReasonDialog;

    @Override
    public GetProductListRequest createRequest() {
        GetProductListRequest request = new GetProductListRequest();
        request.spuState = ProductListType.REFUSE;
        return request;
    }

    @Override
    public ProductListAdapter createAdapter() {
        return new RefuseProductAdapter(getContext());
    }

    /**
     * Decides whether to show the guide dialog, using two stored dates: the guide's first date (or
     * "-1" once the guide is finished) and the date it was last shown. opened is true only when
     * the fetched autoReformStatus is 1.
     */
    private void refreshAutoReformGuide(boolean opened) {
        String firstDate = SettingKVUtils.INSTANCE.decodeString("key_auto_reform_guide_first_date", null);
        LogUtil.D(TAG, "checkAutoReformGuide: " + firstDate + "  opened: " + opened);
        // "-1" is a sentinel that ends the guide for good; it is written by both the opened branch
        // and the over-30-days branch.
        if ("-1".equals(firstDate)) {
            // 引导已结束
            return;
        }
        if (opened) {
            // 已开启自动整改，不再引导
            SettingKVUtils.INSTANCE.encode("key_auto_reform_guide_first_date",
                    "-1");
            return;
        }

        // On the first run, today is stored as the start of the 30-day window, so later calls
        // measure from that day.
        if (TextUtils.isEmpty(firstDate)) {
            firstDate = DateUtil.toDayFormat();
            SettingKVUtils.INSTANCE.encode("key_auto_reform_guide_first_date",
                    firstDate);
        }
        long diffFirstDate = DateUtil.diffDays(firstDate);
        // For example, if diffDays(firstDate) returns 10, the daily check below runs; if it
        // returns 31, the else branch writes "-1" and the guide never shows again.
        if (diffFirstDate <= 30L) {
            String lastDate = SettingKVUtils.INSTANCE.decodeString("key_auto_reform_guide_date", null);
            // The guide appears at most once per day. If lastDate gives a diff of 1, today is
            // stored and the dialog shows; if the diff is 0, it was already shown today and
            // nothing happens.
            if (DateUtil.diffDays(lastDate) > 0) {
                SettingKVUtils.INSTANCE.encode("key_auto_reform_guide_date",
                        DateUtil.toDayFormat());
                showReformGuideDialog();
            }
        } else {
            // 超过最大天数
            SettingKVUtils.INSTANCE.encode("key_auto_reform_guide_first_date",
                    "-1");
        }
    }

    private static class RefuseProductAdapter extends ProductListAdapter {

        public RefuseProductAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ItemProductListBinding itemBinding = (ItemProductListBinding) holder.binding;
            GetProductListResponseBean.Product product = products.get(position);
        }
    }

    /**
     * super.initView runs first so the binding and list exist before the status callback touches
     * binding.tipLayout. Passing true enables the guide check only for this initial fetch.
     */
    @Override
    protected void initView() {
        super.initView();
        requestAutoReformStatus(true);
    }

    /**
     * The hint is always refreshed from the result. The guide logic runs only when checkGuide is
     * true, so refetches after a user submission do not pop the guide again.
     */
    private void requestAutoReformStatus(boolean checkGuide) {
        ProductManageModel productManageModel = viewModel.getRepository();
        productManageModel.getAutoReformStatus(new ResultCallback<GetAutoReformResponseBean>() {
            @Override
            public void onSuccess(GetAutoReformResponseBean result) {
                // If the response or its data is null, nothing is done, which leaves the hint
                // layout in whatever state it was in before.
                if (result == null || result.data ==null) {
                    return;
                }

                // Status 0 shows the "turn on" prompt, and only status 1 counts as opened for the
                // guide. With any other value, such as 2, the hint shows the "close service" text
                // while the guide still treats the service as not opened.
                updateReformHint(result.data.autoReformStatus == 0);
                if (checkGuide) {
                    refreshAutoReformGuide(result.data.autoReformStatus == 1);
                }
            }
        });
    }

    /**
     * Sends the new on/off state with optional reasons. On success it shows a toast chosen by
     * isOpened, then refetches with checkGuide false so the hint switches to the new state.
     */
    private void submitAutoReform(boolean isOpened, List<String> reasons, String otherReason) {
        ProductManageModel productManageModel = viewModel.getRepository();
        productManageModel.operateAutoReformStatus(isOpened, reasons, otherReason, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                Utils.showToast(requireContext(), isOpened ? "自动整改已开启" : "自动整改功能已关闭");
                requestAutoReformStatus(false);
            }
        });
    }

    /**
     * Opening the service from this dialog submits true with null reasons and otherReason; only
     * the switch-off path supplies them.
     */
    private void showReformGuideDialog() {
        if (reformGuideDialog == null) {
            reformGuideDialog = new AutoReformGuideDialog(requireContext());
            reformGuideDialog.setConfirmListener(new AutoReformGuideDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    submitAutoReform(true, null, null);
                    reformGuideDialog.dismiss();
                    EventUtil.onEvent("6955",
                            "4029__",
                            "click",
                            "click",
                            "spu_manage",
                            "correction_popup",
                            "experience");
                }
            });
        }
        reformGuideDialog.show();
    }

    /**
     * Confirming here does not switch the service off. The positive button dismisses and opens the
     * reason questionnaire, and only its confirm calls submitAutoReform(false, ...).
     */
    private void showCloseConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new MessageDialog(requireContext())
                    .setPositiveText("确认关闭")
                    .setNegativeText("取消")
                    .setTitleText("关闭自动整改")
                    .setMessageText("关闭后，若因名人无授权、违规营销、标题和属性材质不一致、标题与主图主体不一致等问题被审核驳回时，此类问题后续平台将无法帮您处理，需商家手动修改后再次发布商品。")
                    .setClickListener(new MessageDialog.DialogClickListener() {
                        @Override
                        public void onNegativeClick() {
                           confirmDialog.dismiss();
                            EventUtil.onEvent("6955",
                                    "4029__",
                                    "click",
                                    "click",
                                    "spu_manage",
                                    "correction_popup",
                                    "cancel");
                        }

                        @Override
                        public void onPositiveClick() {
                            confirmDialog.dismiss();
                            showReformReasonDialog();
                            EventUtil.onEvent("6955",
                                    "4029__",
                                    "click",
                                    "click",
                                    "spu_manage",
                                    "correction_popup",
                                    "close");
                        }
                    });
        }
        confirmDialog.show();
    }

    /**
     * The reasons and otherReason chosen in the questionnaire are passed straight to
     * submitAutoReform with false, which is the only place the service is switched off.
     */
    private void showReformReasonDialog() {
        if (reformReasonDialog == null) {
            reformReasonDialog = new QuestionnaireDialog(getContext());
            reformReasonDialog.setConfirmListener(new QuestionnaireDialog.OnConfirmListener() {
                @Override
                public void onConfirm(List<String> reasons, String otherReason) {
                    submitAutoReform(false, reasons, otherReason);
                    reformReasonDialog.dismiss();
                    EventUtil.onEvent("6955",
                            "4029__",
                            "click",
                            "click",
                            "spu_manage",
                            "correction_popup",
                            "submit");
                }
            });
        }
        reformReasonDialog.show();
    }

    /**
     * isEnabled true means the service is off and the hint offers to enable it. In both cases the
     * highlighted phrase is the final part of the text, so indexOf finds it and the span covers it
     * up to the end of the string.
     */
    private void updateReformHint(boolean isEnabled) {
        String text = isEnabled ? "商品被驳回？平台帮您自动整改，高效解决！一键开启" : "已开启自动整改。关闭服务";
        String highlightPart = isEnabled ? "一键开启" : "关闭服务";

        SpannableString spannable = new SpannableString(text);
        // The tip layout is made visible only here, so it becomes visible once a non-null status
        // response has arrived.
        binding.tipLayout.setVisibility(View.VISIBLE);
        int startIndex = text.indexOf(highlightPart);
        int endIndex = startIndex + highlightPart.length();

        // A single span routes the tap by isEnabled: the guide dialog when the service is off, the
        // close-confirm dialog when it is on. Each branch logs a click event with its own final
        // tag.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (isEnabled) {
                    showReformGuideDialog();
                    EventUtil.onEvent("6955",
                            "4029__",
                            "click",
                            "click",
                            "spu_manage",
                            "spucard",
                            "on_correction");
                } else {
                    showCloseConfirmDialog();
                    EventUtil.onEvent("6955",
                            "4029__",
                            "click",
                            "click",
                            "spu_manage",
                            "spucard",
                            "close_correction");
                }
            }

            // Overriding without calling super drops the default link styling, so the colour comes
            // only from the ForegroundColorSpan below.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2D55FF")),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvAutomaticRectification.setText(spannable);
        // LinkMovementMethod is needed for the TextView to pass touches to the ClickableSpan;
        // without it the highlighted phrase would not respond.
        binding.tvAutomaticRectification.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public ProductListType getListType() {
        return ProductListType.REFUSE;
    }
}
