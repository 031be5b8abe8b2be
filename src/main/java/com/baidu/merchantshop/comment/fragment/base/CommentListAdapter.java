/*
 * RecyclerView adapter that renders buyer evaluations for a merchant. Each row shows the scores,
 * the content, up to four images, the first merchant reply with its audit state, a deleted or
 * complaint tag, and up to two action buttons chosen from the evaluation's delete, complaint,
 * reply and audit states. Rows come from dataList, filled through addData and clearData. Button
 * clicks go through onButtonClick, which starts the complaint or reply screen for a result or
 * opens a bottom dialog, and casts context to Activity to do so. Clicks are reported through
 * EventUtil, and so is the first bind of each evaluateId; reply deletion is handed to an optional
 * OnReplyDeleteListener.
 */
package com.baidu.merchantshop.comment.fragment.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.comment.bean.ComplaintEvaluateParams;
import com.baidu.merchantshop.comment.bean.EvaluateInfo;
import com.baidu.merchantshop.comment.bean.ReplyEvaluateParams;
import com.baidu.merchantshop.comment.bean.ReplyInfo;
import com.baidu.merchantshop.comment.complaint.CommentComplaintActivity;
import com.baidu.merchantshop.comment.reply.CommentReplyActivity;
import com.baidu.merchantshop.databinding.ItemCommentListBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.pagerouter.PageUrls;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.utils.DialogLauncher;
import com.baidu.merchantshop.utils.PicturePreviewLauncher;
import com.baidu.merchantshop.widget.RoundedImageView;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import com.baidu.merchantshop.comment.constants.ProductScoreLevel;

import com.baidu.merchantshop.comment.constants.CommentBtnAction;
import com.baidu.merchantshop.comment.constants.ComplaintStatus;
import com.baidu.merchantshop.comment.constants.ReplyAuditStatus;
import com.baidu.merchantshop.comment.constants.ReplyStatus;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import com.baidu.merchantshop.widget.span.ColorTagSpan;

import org.jetbrains.annotations.NotNull;

public abstract class CommentListAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * Number of image slots per row. It sets the divisor for imageSize and bounds the slot loop in
     * onBindViewHolder, so the image container layout needs a RoundedImageView child at each index
     * up to the number of images shown.
     */
    private static final int MAX_IMAGE_COUNT = 4;


    /**
     * Used for toasts, spans, stats and activity launches; those launches cast it to Activity, so
     * it must be one.
     */
    private Context context;
    /**
     * Public and mutated in place by addData and clearData; getItemCount still guards against it
     * being null.
     */
    public List<EvaluateInfo> dataList = new ArrayList<>();
    /**
     * Side length in pixels of each square image slot, computed once in the constructor and
     * applied in onCreateViewHolder.
     */
    private int imageSize;

    public CommentListAdapter(Context context) {
        this.context = context;
        // Screen width minus three 7dp gaps between four images and two 20dp side margins, split
        // four ways with integer division. Example: 1080px wide at density 3 gives (1080 - 63 -
        // 120) / 4 = 224px.
        imageSize = (context.getResources().getDisplayMetrics().widthPixels
                        - DensityUtil.dip2px(context, 7) * 3
                        - DensityUtil.dip2px(context, 20) * 2)
                        / MAX_IMAGE_COUNT;
        // Backs reportModuleShow's once-per-evaluation reporting; it is declared further down but
        // must exist before the first bind.
        reportedEvaluateIds = new HashSet<>();
    }

    /**
     * A null list is ignored. Items are appended without dedupe, and the whole list is refreshed.
     */
    public void addData(List<EvaluateInfo> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the rows are cleared; reportedEvaluateIds keeps its ids, so evaluations loaded again
     * are not reported as shown a second time.
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull BindingViewHolder holder, int position) {
        // Views come only from onCreateViewHolder, which always inflates ItemCommentListBinding,
        // so this cast holds.
        ItemCommentListBinding viewBinding = (ItemCommentListBinding) holder.binding;
        final EvaluateInfo evaluateInfo = dataList.get(position);
        viewBinding.time.setText(evaluateInfo.createTime);

        setCommentLevel(viewBinding.commentLevel, evaluateInfo.productScore);

        // Concatenating with an empty string turns each score into text, so setText never takes it
        // as a resource id.
        viewBinding.productScore.setText(evaluateInfo.productScore + "");
        viewBinding.serviceScore.setText(evaluateInfo.shopServiceScore + "");
        viewBinding.logisticsScore.setText(evaluateInfo.shopLogisticsScore + "");
        // Empty or null content shows a placeholder; otherwise the content is parsed as HTML.
        viewBinding.content.setText(TextUtils.isEmpty(evaluateInfo.content) ? "暂无评价内容～" : Html.fromHtml(evaluateInfo.content));

        // Slots below the image count show an image, and later slots become INVISIBLE rather than
        // GONE, so the grid keeps its four columns. Example: two images leave slots 0 and 1
        // visible and slots 2 and 3 invisible.
        if (evaluateInfo.images != null && evaluateInfo.images.length != 0) {
            viewBinding.commentImageContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < MAX_IMAGE_COUNT; i++) {
                if (i < evaluateInfo.images.length) {
                    RoundedImageView imageView = (RoundedImageView) viewBinding.commentImageContainer.getChildAt(i);
                    imageView.setImageUrl(evaluateInfo.images[i]);
                    imageView.setVisibility(View.VISIBLE);
                    // The index is stored on the view, and the listener reads it back, so a
                    // preview opens the full images array at the tapped position. Images past the
                    // fourth are not in the grid but can still be reached in the preview.
                    imageView.setIndex(i);
                    imageView.setOnClickListener(v -> {
                        if (v instanceof RoundedImageView) {
                            PicturePreviewLauncher.previewImages(v.getContext(),
                                    ((RoundedImageView) v).getIndex(), evaluateInfo.images);
                        }
                    });
                } else {
                    // getChildAt returns null past the container's last child, hence the check on
                    // the hiding path.
                    final View v = viewBinding.commentImageContainer.getChildAt(i);
                    if (v != null) {
                        v.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            viewBinding.commentImageContainer.setVisibility(View.GONE);
        }

        // Only the first entry of replyInfoList is shown.
        if (evaluateInfo.isReplyInfoEmpty()) {
            viewBinding.replyContainer.setVisibility(View.GONE);
        } else {
            viewBinding.replyContainer.setVisibility(View.VISIBLE);
            ReplyInfo replyInfo = evaluateInfo.replyInfoList.get(0);
            viewBinding.replyTime.setText(replyInfo.replyTime);
            viewBinding.replyContent.setText(Html.fromHtml(replyInfo.content));

            // The audit label's color, background, size and text are set in full in each branch
            // because recycled rows carry the previous item's styling.
            if (evaluateInfo.getReplyAuditStatus() == ReplyAuditStatus.AUDIT_SUC.value) {
                viewBinding.replayAudit.setVisibility(View.GONE);
            } else if (evaluateInfo.getReplyAuditStatus() == ReplyAuditStatus.AUDIT_ING.value) {
                /*审核中*/
                viewBinding.replayAudit.setTextColor(Color.parseColor("#FD771E"));
                viewBinding.replayAudit.setVisibility(View.VISIBLE);
                viewBinding.replayAudit.setBackgroundResource(R.drawable.selector_comment_auditing);
                viewBinding.replayAudit.setTextSize(10);
                viewBinding.replayAudit.setText(replyInfo.auditStatusValue);
            } else if (evaluateInfo.getReplyAuditStatus() == ReplyAuditStatus.AUDIT_FAIL.value) {
                /*审核失败*/
                int parseColor = Color.parseColor("#FF1919");
                viewBinding.replayAudit.setTextColor(parseColor);
                viewBinding.replayAudit.setVisibility(View.VISIBLE);
                viewBinding.replayAudit.setBackground(null);
                viewBinding.replayAudit.setTextSize(11);

                // An empty reason gets a space appended, so text always follows the tagged status.
                // This changes the shared ReplyInfo, but only once, because " " is no longer empty
                // on later binds.
                if (TextUtils.isEmpty(replyInfo.auditReason)) {
                    replyInfo.auditReason += " ";
                }

                // The colored tag spans only the status value. Example: a 4-character status with
                // reason "abc" gives a 7-character string spanned over [0, 4). A null or empty
                // status gives a zero-length span.
                int auditLength = TextUtils.isEmpty(replyInfo.auditStatusValue) ? 0 : replyInfo.auditStatusValue.length();
                SpannableString spannableString = new SpannableString(replyInfo.auditStatusValue + replyInfo.auditReason);
                spannableString.setSpan(new ColorTagSpan(context, parseColor, parseColor),
                        0, auditLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                viewBinding.replayAudit.setText(spannableString);
            }
        }

        viewBinding.productImage.setImageUrl(evaluateInfo.getProductImage());
        viewBinding.productName.setText(evaluateInfo.getProductName());
        viewBinding.productSku.setText(evaluateInfo.getProductSku());

        // Both views are reset to visible first, since the branches below may hide them and the
        // row may be recycled.
        viewBinding.commentTag.setVisibility(View.VISIBLE);
        viewBinding.commentLevel.setVisibility(View.VISIBLE);
        // A deleted evaluation hides the good/middle/bad level and shows a grey deleted tag
        // instead of any complaint tag.
        if (evaluateInfo.deleteTag == 1) {//0-未删除；1-已删除
            int parseColor = Color.parseColor("#858585");
            viewBinding.commentLevel.setVisibility(View.GONE);
            viewBinding.commentTag.setText("买家已删除");
            viewBinding.commentTag.setTextColor(parseColor);
            viewBinding.commentTag.setBackgroundResource(R.drawable.selector_comment_audit_hide);
        } else {
            // Each complaint outcome has its own text, color and background; any other status
            // hides the tag.
            if (evaluateInfo.complaintStatus == ComplaintStatus.COMPLAINT_SUC.value) {
                /*申诉成功 - 已隐藏*/
                int parseColor = Color.parseColor("#858585");

                viewBinding.commentTag.setText("已隐藏");
                viewBinding.commentTag.setTextColor(parseColor);
                viewBinding.commentTag.setBackgroundResource(R.drawable.selector_comment_audit_hide);
            } else if (evaluateInfo.complaintStatus == ComplaintStatus.COMPLAINT_ING.value) {
                /*申诉中 - 申诉审核中*/
                int parseColor = Color.parseColor("#FD771E");

                viewBinding.commentTag.setText("申诉审核中");
                viewBinding.commentTag.setTextColor(parseColor);
                viewBinding.commentTag.setBackgroundResource(R.drawable.selector_comment_auditing);
            } else if (evaluateInfo.complaintStatus == ComplaintStatus.COMPLAINT_FAIL.value) {
                /*申诉失败 - 申诉失败*/
                int parseColor = Color.parseColor("#FF1919");

                viewBinding.commentTag.setText("申诉失败");
                viewBinding.commentTag.setTextColor(parseColor);
                viewBinding.commentTag.setBackgroundResource(R.drawable.selector_comment_audit_fail);
            } else {
                viewBinding.commentTag.setVisibility(View.GONE);
            }
        }
        // Deletion is offered only for an approved reply. The stat event fires even when no
        // listener is set.
        if (evaluateInfo.getReplyAuditStatus() == ReplyAuditStatus.AUDIT_SUC.value) {//审核通过，可删除
            viewBinding.replyDel.setVisibility(View.VISIBLE);
            viewBinding.replyDel.setOnClickListener(v -> {
                if (replyDeleteListener != null)
                    replyDeleteListener.onDelete(evaluateInfo);
                StatWrapper.onEvent(v.getContext(), "evaluate_delete", "评价列表-删除评论");
            });
        } else {
            viewBinding.replyDel.setVisibility(View.GONE);
        }

        // The left button always opens the order detail and reports as the view-order action.
        viewBinding.buttonLeft.setOnClickListener(v -> {
            openOrder(v.getContext(), evaluateInfo);
            reportButtonClick(CommentBtnAction.VIEW_ORDER, evaluateInfo.orderId);
            StatWrapper.onEvent(v.getContext(), "evaluate_checkOrder", "评价列表-查看订单");
        });

        // The order of insertion decides placement: appeal first, then reply or modify, then fail
        // reason. Only the first two entries are ever shown. Deleted evaluations get no actions.
        List<CommentBtnAction> list = new ArrayList<>();
        if (evaluateInfo.deleteTag == 0) {//0-未删除；1-已删除
            if (evaluateInfo.complaintStatus == ComplaintStatus.DEFAULT.value) {
                list.add(CommentBtnAction.COMMENT_APPEAL);
            }
            // A reply that was deleted can be written again like an unreplied one. An existing
            // reply can be modified only after its audit failed.
            if (evaluateInfo.replyStatus == ReplyStatus.UN_REPLY.value || evaluateInfo.replyStatus == ReplyStatus.REPLIED_DEL.value) {
                list.add(CommentBtnAction.REPLY_COMMENT);
            } else if (evaluateInfo.replyStatus == ReplyStatus.REPLIED.value) {
                if (evaluateInfo.getReplyAuditStatus() == ReplyAuditStatus.AUDIT_FAIL.value) {
                    list.add(CommentBtnAction.MOD_COMMENT);
                }
            }

            if (evaluateInfo.complaintStatus == ComplaintStatus.COMPLAINT_FAIL.value) {
                list.add(CommentBtnAction.FAIL_REASON);
            }
        }

        // One reply, modify or fail-reason action goes to the right button, and a lone appeal goes
        // to the middle. Two actions fill middle then right. Example: default complaint status and
        // no reply gives [COMMENT_APPEAL, REPLY_COMMENT], so the middle button is appeal and the
        // right is reply.
        if (list.size() == 0) {
            viewBinding.buttonMiddle.setVisibility(View.GONE);
            viewBinding.buttonRight.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            if (list.get(0) == CommentBtnAction.REPLY_COMMENT
                    || list.get(0) == CommentBtnAction.MOD_COMMENT
                    || list.get(0) == CommentBtnAction.FAIL_REASON) {
                viewBinding.buttonMiddle.setVisibility(View.GONE);
                viewBinding.buttonRight.setVisibility(View.VISIBLE);
                viewBinding.buttonRight.setText(list.get(0).text);
                viewBinding.buttonRight.setOnClickListener(v -> {
                    onButtonClick(list.get(0), evaluateInfo);
                });
            } else {
                viewBinding.buttonRight.setVisibility(View.GONE);
                viewBinding.buttonMiddle.setVisibility(View.VISIBLE);
                viewBinding.buttonMiddle.setText(list.get(0).text);
                viewBinding.buttonMiddle.setOnClickListener(v -> {
                    onButtonClick(list.get(0), evaluateInfo);
                });
            }
        } else {
            viewBinding.buttonMiddle.setVisibility(View.VISIBLE);
            viewBinding.buttonRight.setVisibility(View.VISIBLE);
            viewBinding.buttonMiddle.setText(list.get(0).text);
            viewBinding.buttonMiddle.setOnClickListener(v -> {
                onButtonClick(list.get(0), evaluateInfo);
            });
            viewBinding.buttonRight.setText(list.get(1).text);
            viewBinding.buttonRight.setOnClickListener(v -> {
                onButtonClick(list.get(1), evaluateInfo);
            });
        }

        // Runs on every bind, but reportModuleShow sends at most one show event per evaluateId.
        reportModuleShow(evaluateInfo, list);
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCommentListBinding viewBinding = (ItemCommentListBinding) DataBindingUtil.inflate(
                inflater, R.layout.item_comment_list, parent, false);

        // Image slots are sized once here when the row is created, so binds only change their
        // content and visibility.
        for (int i = 0; i < viewBinding.commentImageContainer.getChildCount(); i++) {
            View view = viewBinding.commentImageContainer.getChildAt(i);
            if (view != null) {
                ViewGroup.LayoutParams param = view.getLayoutParams();
                param.width = param.height = imageSize;
                view.setLayoutParams(param);
            }
        }

        return new BindingViewHolder(viewBinding);
    }

    private void showComplaint(EvaluateInfo evaluateInfo) {
        // When the complaint status is still default but status info is present, that info is
        // shown as a toast instead of opening the complaint screen.
        if (evaluateInfo.complaintStatus == ComplaintStatus.DEFAULT.value
                && !TextUtils.isEmpty(evaluateInfo.complaintStatusInfo)) {
            Utils.showToast(context, evaluateInfo.complaintStatusInfo);
        } else {
            ComplaintEvaluateParams params = new ComplaintEvaluateParams();
            params.evaluateId = evaluateInfo.evaluateId;
            Intent intent = new Intent(context, CommentComplaintActivity.class);
            // Request code 2001 lets the host Activity's onActivityResult tell a complaint result
            // apart from a reply result.
            intent.putExtra("comment_complaint_params", params);
            ((Activity) context).startActivityForResult(intent, 2001);
        }
    }

    /**
     * Prefills the reply screen with the existing reply id and content, so the same screen serves
     * both new replies and edits; the result returns under request code 2000.
     */
    private void openReply(EvaluateInfo evaluateInfo) {
        ReplyEvaluateParams params = new ReplyEvaluateParams();
        params.evaluateId = evaluateInfo.evaluateId;
        params.replyId = evaluateInfo.getReplyId();
        params.content = evaluateInfo.getReplyContent();
        Intent intent = new Intent(context, CommentReplyActivity.class);
        intent.putExtra("comment_reply_params", params);
        ((Activity) context).startActivityForResult(intent, 2000);
    }

    private void openOrder(Context context, EvaluateInfo evaluateInfo) {
        // Example: orderId 123 gives orderDetailsUrl + "?orderId=123", and the current shop
        // parameters are then appended before the web view opens it.
        final StringBuilder uri = new StringBuilder(
                PageUrls.orderDetailsUrl).append("?orderId=").append(evaluateInfo.orderId);
        MerchantShopUtils.openWebViewWithTitleBar(context,
                MerchantShopUtils.appendCurrentShopParams(uri.toString()), false);
    }

    private void onButtonClick(CommentBtnAction buttonItem, EvaluateInfo evaluateInfo) {
        // The click is reported before the action runs, whichever action it is.
        reportButtonClick(buttonItem, evaluateInfo.orderId);
        if (buttonItem == CommentBtnAction.COMMENT_APPEAL) {
            showComplaint(evaluateInfo);
            StatWrapper.onEvent(context, "evaluate_complaint", "评价列表-评价申诉");
        } else if (buttonItem == CommentBtnAction.MOD_COMMENT || buttonItem == CommentBtnAction.REPLY_COMMENT) {
            openReply(evaluateInfo);
            if (buttonItem == CommentBtnAction.MOD_COMMENT)
                StatWrapper.onEvent(context, "evaluate_modReply", "评价列表-修改回复");
            else
                StatWrapper.onEvent(context, "evaluate_reply", "评价列表-回复评价");
        } else if (buttonItem == CommentBtnAction.FAIL_REASON) {
            DialogLauncher.startBottomDialog((Activity) context,
                    "申诉失败原因", evaluateInfo.complaintStatusInfo);
            StatWrapper.onEvent(context, "evaluate_failReason", "评价列表-失败原因");
        }
    }


    /**
     * Maps the action to an event value; any action not listed, such as VIEW_ORDER, is reported as
     * "check_order".
     */
    private void reportButtonClick(CommentBtnAction buttonItem, long orderId) {
        EventUtil.onEventWithOthers("7483", "4633__",
                "click", "click", "b_evaluation_manage",
                "order_card", buttonItem == CommentBtnAction.COMMENT_APPEAL ? "evaluation_appeal"
                        : buttonItem == CommentBtnAction.REPLY_COMMENT ? "reply_evaluation"
                        : buttonItem == CommentBtnAction.FAIL_REASON ? "failure_reasons"
                        : buttonItem == CommentBtnAction.MOD_COMMENT ? "modify_reply"
                        : "check_order", "order_id", String.valueOf(orderId));
    }

    /**
     * Evaluation ids already reported as shown, kept for the adapter's lifetime.
     */
    private Set<Long> reportedEvaluateIds;

    @SuppressLint("CheckResult")
    private void reportModuleShow(final EvaluateInfo info, final List<CommentBtnAction> btns) {
        if (info == null) {
            return;
        }
        // The id is recorded on the calling thread right after subscribing, so binding the same
        // row again before the background job runs schedules no second report.
        if (!reportedEvaluateIds.contains(info.evaluateId)) {
            Single.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    StringBuilder index = new StringBuilder();
                    // The button_type list always starts with 1, and each action then adds its
                    // ordinal plus one. Example: one action with ordinal 2 gives "1,3"; no actions
                    // give just "1" once the trailing comma is removed.
                    index.append("1,");
                    if (btns != null && btns.size() > 0) {
                        for (CommentBtnAction btn :
                                btns) {
                            index.append(btn.ordinal() + 1).append(",");
                        }
                    }
                    // Removes the trailing comma; a comma is always present here because "1," was
                    // appended first.
                    index.deleteCharAt(index.length() - 1);
                    return index.toString();
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String btns) throws Exception {
                    // Runs on the io scheduler. The error consumer below does nothing, so
                    // reporting failures are dropped without a crash.
                    EventUtil.onEventWithOthers("7482",
                            "4633__",
                            "show", "show", "b_evaluation_manage", "order_card", "module_show",
                            "order_id", String.valueOf(info.orderId), "button_type", btns);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
            reportedEvaluateIds.add(info.evaluateId);
        }
    }

    /**
     * Scores above the middle level show as good and scores equal to it show as middle; anything
     * lower, including zero, shows as bad. Each branch sets the view visible again, and the
     * deleted branch in onBindViewHolder may hide it afterwards.
     */
    private void setCommentLevel(TextView commentLevel, int score) {
        if (score > ProductScoreLevel.PRODUCT_MIDDLE.score) {
            commentLevel.setVisibility(View.VISIBLE);
            commentLevel.setText(ProductScoreLevel.PRODUCT_GOOD.text);
            commentLevel.setTextColor(Color.parseColor("#2D55FF"));
        } else if (score == ProductScoreLevel.PRODUCT_MIDDLE.score) {
            commentLevel.setVisibility(View.VISIBLE);
            commentLevel.setText(ProductScoreLevel.PRODUCT_MIDDLE.text);
            commentLevel.setTextColor(Color.parseColor("#FD771E"));
        } else {
            commentLevel.setVisibility(View.VISIBLE);
            commentLevel.setText(ProductScoreLevel.PRODUCT_BAD.text);
            commentLevel.setTextColor(Color.parseColor("#FF1919"));
        }
    }

    /**
     * May stay null; the delete click checks for that before calling it.
     */
    private OnReplyDeleteListener replyDeleteListener;

    /**
     * Called from an approved reply's delete button with the row's evaluation, leaving the actual
     * deletion to the host.
     */
    public interface OnReplyDeleteListener {
        void onDelete(EvaluateInfo info);
    }

    /**
     * Can be replaced at any time; rows bound earlier read the field when clicked, so they use the
     * latest listener.
     */
    public void setReplyDeleteListener(OnReplyDeleteListener replyDeleteListener) {
        this.replyDeleteListener = replyDeleteListener;
    }
}
