/*
 * Shows a bottom-sheet survey. showResearch stores the survey data, fills rateView with the top
 * question, and builds subsByOption, which maps each top option index to the sub questions that
 * list it in getTitleChecked. Tapping a rateView option calls showSubQuestions, which rebuilds
 * contentLayout and questionViews for that option; each answer change recomputes canSubmit through
 * allAnswered. The confirm button gathers every widget's results in buildSubmitParams and hands
 * them to the DialogClickListener, and ResearchSubmitListener sends them through
 * ShopStatRepository and dismisses on success. dispatchTouchEvent hides the keyboard when a tap
 * lands outside the focused EditText.
 */
package com.baidu.merchantshop.ufo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.mvvm.ResultCallback;
import com.baidu.merchantshop.ufo.bean.NpsOption;
import com.baidu.merchantshop.ufo.bean.Subs;
import com.baidu.merchantshop.ufo.bean.TemplateBean;
import com.baidu.merchantshop.ufo.model.GetResearchResponseBean;
import com.baidu.merchantshop.ufo.model.SubmitResearchParamsBean;
import com.baidu.merchantshop.ufo.model.SubmitResearchResponseBean;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.google.gson.Gson;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.ufo.model.ShopStatRepository;
import com.baidu.merchantshop.ufo.question.QuestionWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc   ：示例问答板式
 */
public class ResearchDialog extends Dialog {
    private static final String TAG = "ResearchDialog";
    private View rootView;
    private TextView titleView;
    private ImageView closeButton;
    private TextView confirmButton;
    private RateView rateView;
    private View scrollView;
    private LinearLayout contentLayout;
    private TemplateBean template;
    /**
     * Keyed by top option index; one Subs appears in several lists when its getTitleChecked names
     * several indexes.
     */
    private Map<Integer, List<Subs>> subsByOption;
    private SizeLimitView sizeLimitView;
    private DialogClickListener listener;
    /**
     * Set in showResearch and sent together with the submit time in buildSubmitParams.
     */
    private long startTime;
    private GetResearchResponseBean.Data data;
    private int npsEnum;
    /**
     * Holds rateView first, then one widget per shown choice or text sub question; allAnswered and
     * buildSubmitParams walk it in this order.
     */
    private List<QuestionWidget> questionViews;
    /**
     * Only the confirm click reads this; updateConfirmButton keeps it in step with allAnswered.
     */
    private boolean canSubmit = false;

    public ResearchDialog(@NonNull Context context) {
        // Goes through the themed constructor below, which inflates the layout and runs initViews.
        this(context, R.style.BottomDialogTheme);
    }

    /**
     * Unlike the other constructors, this one sets no content view and does not call initViews, so
     * the view fields stay null.
     */
    protected ResearchDialog(@NonNull Context context, boolean cancelable,
                             @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ResearchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_ufo_question_layout2);
        initViews();

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Asks for the full screen width in pixels so the bottom sheet spans the display.
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    /**
     * Needs showResearch to have set data first. Results are flattened in questionViews order and
     * numbered by position: one rate choice followed by two sub answers get site 0, 1 and 2.
     */
    private SubmitResearchParamsBean buildSubmitParams() {
        List<NpsOption> selectedOptions = new ArrayList<>();
        for (QuestionWidget widget : questionViews) {
            List<NpsOption> results = widget.getResults();
            selectedOptions.addAll(results);
        }

        for (int i = 0; i < selectedOptions.size(); i++) {
            NpsOption npsOption = selectedOptions.get(i);
            npsOption.setSite(i);
        }

        LogUtil.D(TAG, "submitResearch: " + new Gson().toJson(selectedOptions));

        SubmitResearchParamsBean paramsBean = new SubmitResearchParamsBean(npsEnum, data.getTargetTypeId(), selectedOptions, startTime, System.currentTimeMillis());
        return paramsBean;
    }

    /**
     * 异常情况：点击编辑框  然后编辑框获取到焦点  但是系统输入法并没有展示出来！键盘外部没有view 处理也会收
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Only the first touch of a gesture is checked, and only when an EditText has focus and
        // the touch falls outside it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final View vFocus = getCurrentFocus();
            if (vFocus != null && vFocus instanceof EditText && !isTouchInside(vFocus, ev)) {
                if (isImeVisible()) {
                    //  点击范围是输入框外  键盘已经弹起 关闭键盘并且处理事件
                    hideKeyboard(vFocus);
                } else {
                    //  点击范围是输入框外  键盘没有弹起  正常处理事件
                    return super.dispatchTouchEvent(ev);
                }
            }
        }
        // Both branches end here, so the keyboard check never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Clears focus first, then asks the input method manager to hide the keyboard for that view's
     * window; HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
     */
    private void hideKeyboard(View vFocus) {
        vFocus.clearFocus();//需要隐藏键盘
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    vFocus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
            );
        }
    }

    /**
     * The rect test and the raw-coordinate test are only logged. The result compares ev.getX/getY
     * with the view's window-space bounds, with left and right inclusive and top and bottom
     * exclusive.
     */
    private boolean isTouchInside(View vFocus, MotionEvent ev) {
        int[] location = new int[2];
        vFocus.getLocationInWindow(location);
        int left = location[0],
                top = location[1],
                right = left + vFocus.getWidth(),
                bottom = top + vFocus.getHeight();
        Rect rect = new Rect();
        vFocus.getGlobalVisibleRect(rect);
        LogUtil.D(TAG, "isInSide: " + rect.contains((int) ev.getRawX(), (int) ev.getRawY()));
        LogUtil.D(TAG, "isInSide2 : " + (ev.getX() >= left && ev.getX() <= right && ev.getY() > top && ev.getY() < bottom));
        LogUtil.D(TAG, "isInSide3 : " + (ev.getRawX() >= left && ev.getRawX() <= right && ev.getRawY() > top && ev.getRawY() < bottom));
        return ev.getX() >= left && ev.getX() <= right && ev.getY() > top && ev.getY() < bottom;
    }

    /**
     * Reads the decor view's root window insets and reports whether the IME inset type is visible.
     */
    private boolean isImeVisible() {
        final WindowInsetsCompat windowInsetsCompat = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
        return windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
    }

    /**
     * Rebuilds the sub-question area for the tapped option. Every old widget is dropped, so
     * earlier sub answers are lost, and questionViews restarts with rateView.
     */
    private void showSubQuestions(int optionIndex) {
        // Options that no sub question points to give null here: they show no sub questions.
        List<Subs> subs = subsByOption.get(optionIndex);
        contentLayout.removeAllViews();
        questionViews.clear();
        //  默认要把第一个交互layout所展示的内容保存起来
        questionViews.add(rateView);

        //  此处应当区分 子问题的类型
        //  1、2 为选择题  3、4 为文本编辑
        for (int i = 0; subs != null && i < subs.size(); i++) {
            Subs subItem = subs.get(i);

            // Choice widgets and text widgets both call updateConfirmButton whenever their answer
            // changes.
            if (subItem.getSubType() == 1 || subItem.getSubType() == 2) {
                SelectedQuestionView selectedQuestionView = new SelectedQuestionView(getContext());
                selectedQuestionView.bindSubs(subItem);
                selectedQuestionView.setOnOptionClickListener(new OnOptionClickListener() {
                    @Override
                    public void onOptionClick(String option, boolean select, int index) {
                        updateConfirmButton();
                    }
                });
                contentLayout.addView(selectedQuestionView);
                questionViews.add(selectedQuestionView);

            } else if (subItem.getSubType() == 3 || subItem.getSubType() == 4) {
                InputView inputView = new InputView(getContext());
                inputView.bindSubs(subItem);
                inputView.setOnInputExistedListener(new OnInputExistedListener() {
                    @Override
                    public void onInputExisted(boolean notEmpty) {
                        updateConfirmButton();
                    }
                });
                contentLayout.addView(inputView);
                questionViews.add(inputView);

            } else {
                // Other types get a notice text but no entry in questionViews, so they neither
                // block allAnswered nor add results.
                TextView textView = new TextView(getContext());
                textView.setText("当前App版本不支持该问答！");
                contentLayout.addView(textView);
            }
        }
        // Shown and scrolled to the top on each call, because showResearch keeps it hidden until
        // an option is picked.
        scrollView.setVisibility(View.VISIBLE);
        scrollView.scrollTo(0, 0);
    }

    /**
     * True only when questionViews is non-empty and every widget passes validate; an empty list
     * counts as unanswered.
     */
    private boolean allAnswered() {
        if (questionViews != null && questionViews.size() > 0) {
            for (int i = 0; i < questionViews.size(); i++) {
                if (!questionViews.get(i).validate()) {
                    return false;
                }
            }
            return true;
        }


        return false;
    }


    /**
     * The button stays clickable either way: alpha 0.5 only marks it, and the click handler checks
     * canSubmit itself.
     */
    private void updateConfirmButton() {
        canSubmit = allAnswered();
        confirmButton.setAlpha(canSubmit ? 1f : 0.5f);
    }


    /**
     * Must run after setContentView because it looks up views in the dialog layout; the themed
     * constructor does both in that order.
     */
    public void initViews() {
        subsByOption = new HashMap<>();
        questionViews = new ArrayList<>();
        getWindow().setWindowAnimations(R.style.dialog_bootm_up_anim);
        setCanceledOnTouchOutside(true);

        rootView = findViewById(R.id.root_container);
        sizeLimitView = findViewById(R.id.vgLimit);
        // Example: a 2000 px screen at density 3 gives 1600 - 600 = 1000 px as the limit for
        // sizeLimitView.
        int maxHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8);
        int height = DensityUtil.dip2px(getContext(), 200);
        sizeLimitView.setMaxHeight(maxHeight - height);
        // Clicks that reach the root container's parent dismiss the dialog.
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            View view = (View) parent;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        confirmButton = findViewById(R.id.tvConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the template feedback, then either passes built params to the listener,
                // which decides when to dismiss, or dismisses directly when there is no listener.
                if (canSubmit) {
                    Utils.showToast(getContext(), template.getFeedback());
                    if (listener != null) {
                        SubmitResearchParamsBean paramsBean= buildSubmitParams();
                        listener.onConfirm(view, paramsBean);
                    } else {
                        dismiss();
                    }
                } else {
                    Utils.showToast(getContext(), getContext().getString(R.string.ufo_validate_input_tips));
                }

            }
        });

        closeButton = findViewById(R.id.ivClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener set, closing is left to it; ResearchSubmitListener just
                // dismisses.
                if (listener != null) {
                    listener.onClose(view);
                } else {
                    dismiss();
                }

            }
        });

        rateView = findViewById(R.id.rateView);
        // index is the key into subsByOption, so picking a top option swaps in its sub questions
        // and rechecks the button.
        rateView.setOnOptionClickListener(new OnOptionClickListener() {
            @Override
            public void onOptionClick(String option, boolean select, int index) {
                showSubQuestions(index);
                updateConfirmButton();
            }
        });

        scrollView = findViewById(R.id.svContent);
        contentLayout = findViewById(R.id.llContent);
    }


    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns early for null data or a null template. For a template type other than 1 it stores
     * data but shows nothing.
     */
    public void showResearch(int npsEnum, GetResearchResponseBean.Data data) {
        if (data == null || data.getTemplate() == null) return;
        this.data = data;
        this.npsEnum = npsEnum;
        template = data.getTemplate();
        if (template.getType() != 1) {
            //  当前版本只支持示例问答问板式
            return;
        }
        startTime = System.currentTimeMillis();

        rateView.setOptions(template.getTitle(), template.getOptions());
        scrollView.setVisibility(View.GONE);
        List<Subs> subs = template.getSubs();
        // Cleared so that a second call does not keep subs from the previous template.
        subsByOption.clear();
        // Inverts each sub's getTitleChecked: a sub A checked for options 0 and 2 gives {0: [A],
        // 2: [A]}. Null subs and subs with a null list are skipped.
        if (subs != null && subs.size() > 0) {
            for (int i = 0; i < subs.size(); i++) {
                Subs subItem = subs.get(i);
                if (subItem == null || subItem.getTitleChecked() == null)
                    continue;
                List<Integer> indexes = subItem.getTitleChecked();
                for (int j = 0; j < indexes.size(); j++) {
                    int index = indexes.get(j);
                    List<Subs> subItems = subsByOption.get(index);
                    if (subItems == null) {
                        subItems = new ArrayList<Subs>();
                        subsByOption.put(index, subItems);
                    }
                    subItems.add(subItem);
                }
            }
        }

        show();
    }


    /**
     * An inner class, so dismiss acts on this dialog. It holds the repository weakly, and
     * onConfirm does nothing once the repository is gone or params are null.
     */
    public class ResearchSubmitListener implements ResearchDialog.DialogClickListener {
        private WeakReference<ShopStatRepository> modelRef;

        public ResearchSubmitListener(ShopStatRepository model) {
            modelRef = new WeakReference<>(model);
        }

        @Override
        public void onClose(View view) {
            dismiss();
        }

        @Override
        public void onConfirm(View view, SubmitResearchParamsBean params) {
            ShopStatRepository model = modelRef.get();
            if (params == null || model == null) {
                return;
            }
            // Only onSuccess dismisses; on failure or an error bean the dialog stays open and the
            // problem is logged after the base handling.
            model.submitResearch(params, new ResultCallback<SubmitResearchResponseBean>() {
                @Override
                public void onSuccess(SubmitResearchResponseBean data) {
                    LogUtil.D(TAG, "showUfoQuestionDialog onSuccess: ");
                    dismiss();
                }

                @Override
                public void onFailure(String error) {
                    super.onFailure(error);
                    LogUtil.E(TAG, "showUfoQuestionDialog onFailure: " + error);

                }

                @Override
                public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {
                    super.onHairuoError(baseHairuoErrorBean);
                    LogUtil.E(TAG, "showUfoQuestionDialog onHairuoError: " + baseHairuoErrorBean);

                }
            });
        }
    }


    /**
     * onConfirm receives params that are already built; each implementation decides whether to
     * dismiss.
     */
    public interface DialogClickListener {
        void onClose(View view);

        void onConfirm(View view, SubmitResearchParamsBean params);
    }
}
