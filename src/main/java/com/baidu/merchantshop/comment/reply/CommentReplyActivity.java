/*
 * Screen for writing and sending a reply to one customer evaluation. parseIntent reads the
 * ReplyEvaluateParams passed in the intent, which can pre-fill the text box. The submit button
 * puts the typed text into those params and sends them through ReplyEvaluateRepository. On success
 * it shows a toast, sets RESULT_OK and closes.
 */
package com.baidu.merchantshop.comment.reply;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.comment.bean.ReplyEvaluateParams;
import com.baidu.merchantshop.comment.bean.ReplyEvaluateResponseBean;
import com.baidu.merchantshop.databinding.ActivityCommentReplyBinding;
import com.baidu.merchantshop.utils.ToastUtil;

/**
 * 回复评价
 */
public class CommentReplyActivity extends BaseJmyActivity<ReplyViewModelFactory, ActivityCommentReplyBinding> {
    /**
     * Read from the intent in parseIntent; if it is null, submitting does nothing.
     */
    ReplyEvaluateParams replyParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_reply;
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each new touch the keyboard is hidden before the event reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Utils.hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initView() {
        StatWrapper.onEvent(this, "evaluateReplyPageStart", "进入回复评价");
        // Must run before the submit listener and the pre-fill below, both of which read
        // replyParams.
        parseIntent();
        binding.commentReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a prompt and sends nothing.
                if (binding.commentReplyContent.length() == 0) {
                    Utils.showToast(CommentReplyActivity.this, "请输入回复内容");
                    return;
                }

                if (replyParams == null) return;

                StatWrapper.onEvent(CommentReplyActivity.this, "evaluate_replySubmit", "回复评价提交");
                replyParams.content = binding.commentReplyContent.getText().toString();
                showLoadingDialog("提交中", false);
                ((ReplyEvaluateRepository)viewModel.getRepository()).replyEvaluate(replyParams, new ActivityCallback<ReplyEvaluateResponseBean>(){
                    @Override
                    public void onSuccess(ReplyEvaluateResponseBean data) {
                        ToastUtil.showSuccessToast(CommentReplyActivity.this, "提交成功");
                        setResult(RESULT_OK);
                        CommentReplyActivity.this.finish();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The "提交中" loading dialog shown before the request is dismissed here, in
                        // onCompleted.
                        dismissLoading();
                    }

                    @Override
                    public void onHairuoError(BaseHairuoErrorBean errorBean) {
                        // A server error shows its message as a toast and keeps the screen open so
                        // the text can be sent again.
                        if (errorBean != null) {
                            Utils.showToast(CommentReplyActivity.this, errorBean.getErrorMessage());
                        }
                    }
                });
            }
        });

        binding.commentReplyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                // Only updates the counter, for example "12/800" after 12 characters; this
                // listener does not limit the length.
                binding.commentReplyNum.setText(String.valueOf(len)+"/800");
            }
        });

        // Setting the text fires the watcher above, so the counter matches the pre-filled reply.
        if (replyParams != null && !TextUtils.isEmpty(replyParams.content))
            binding.commentReplyContent.setText(replyParams.content);
    }

    @Override
    public boolean isDividerHidden() {
        return true;
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        // Read under the key "comment_reply_params"; a missing extra leaves replyParams null.
        replyParams = (ReplyEvaluateParams) intent.getSerializableExtra("comment_reply_params");
    }

    @Override
    public String getTitleText() {
        return "回复评价";
    }
}
