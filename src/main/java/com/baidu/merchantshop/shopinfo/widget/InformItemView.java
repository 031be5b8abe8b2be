/*
 * A single row of a shop phone-notification form, holding a title, a phone field, a delete
 * control, an error line and a tips line. setInformType picks the title and tip text for the
 * notice kind. setEditMode switches the row between read-only and editable. validatePhone checks
 * the entered number and shows or hides the error line. Delete clicks go to an optional listener
 * with this row as argument.
 */
package com.baidu.merchantshop.shopinfo.widget;

import com.baidu.merchantshop.shopinfo.constants.EditStatus;
import com.baidu.merchantshop.shopinfo.constants.InformType;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.utils.PhoneValidator;

public class InformItemView extends RelativeLayout {

    private TextViewWithStar mTitle;
    private View mDelete;
    private TextView mError;
    private TextView mTips;
    private EditText mPhone;
    private Context context;
    private OnDeleteClickListener mDeleteListener;
    /**
     * Defaults to UNI, so setEditMode keeps the tips line hidden until setInformType selects
     * another kind.
     */
    private InformType mInformType = InformType.UNI;

    public InformItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public InformItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public InformItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    // Hook called at the end of view setup; does nothing here.
    public void onInit() {

    }

    /**
     * Every constructor calls this, so each child field is assigned before any setter can run.
     * onInit runs after the read-only defaults are applied but before the delete click handler is
     * attached.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.shop_phone_inform_item_layout, this);
        mTitle = findViewById(R.id.inform_notice_title);
        mPhone = findViewById(R.id.inform_notice_edit);
        mDelete = findViewById(R.id.inform_delete);
        mError = findViewById(R.id.inform_notice_error);
        mTips = findViewById(R.id.inform_notice_tips);
        mTitle.setStarVisible(false);
        mPhone.setEnabled(false);
        mError.setVisibility(GONE);
        mTips.setVisibility(GONE);
        onInit();

        mDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, delete clicks are ignored.
                if (mDeleteListener != null)
                    mDeleteListener.onDeleteClick(InformItemView.this);
            }
        });
    }

    /**
     * Any status other than VIEW is treated as editing. Both branches hide the error line, so a
     * stale validation message is cleared on every mode switch.
     */
    public void setEditMode(EditStatus status) {
        if (status == EditStatus.VIEW) {
            mTitle.setStarVisible(false);
            mPhone.setEnabled(false);
            mError.setVisibility(GONE);
            mTips.setVisibility(GONE);
        } else {
            mTitle.setStarVisible(true);
            mPhone.setEnabled(true);
            mError.setVisibility(GONE);
            if (mInformType == InformType.UNI)
                mTips.setVisibility(GONE);
            else
                mTips.setVisibility(VISIBLE);
        }
    }

    public boolean validatePhone() {
        // The check reads the field's current text at call time.
        boolean isValidated = PhoneValidator.isMobilePhone(mPhone.getText().toString());
        if (!isValidated)
            mError.setText("请输入正确的手机号码");
        // Visibility follows the result, so a passing check also hides an error shown earlier,
        // including text set through setError.
        mError.setVisibility(isValidated ? GONE : VISIBLE);
        return isValidated;
    }

    /**
     * Works on any TextView passed in, not just this row's error line.
     */
    public void showError(TextView textView, String error) {
        textView.setText(error);
        textView.setVisibility(VISIBLE);
    }

    public InformType getInformType() {
        return mInformType;
    }

    public String getPhone() {
        return mPhone.getText().toString();
    }

    public void setDeleteVisibility(int visibility) {
        this.mDelete.setVisibility(visibility);
    }

    public void setError(String error) {
        this.mError.setText(error);
    }

    public void setErrorVisibility(int visibility) {
        this.mError.setVisibility(visibility);
    }

    public void setInformType(InformType informType) {
        mInformType = informType;
        // Kinds are matched by their code field. A kind matching none of the four branches is
        // still stored, but the title and tips stay unchanged. For UNI, the empty tip text makes
        // setTips hide the tips line.
        if (mInformType.code == InformType.UNI.code) {
            setTitle("统一提示手机号");
            setTips("");
        } else if (mInformType.code == InformType.ORDER.code) {
            setTitle("订单提示");
            setTips("当有用户提交订单时，会发送短信提醒");
        } else if (mInformType.code == InformType.AFTER_SALE.code) {
            setTitle("售后提示");
            setTips("当有用户提交售后申请时，会发送短信提醒");
        } else if (mInformType.code == InformType.STOCK_WARNING.code) {
            setTitle("库存警报");
            setTips("低库存时会短信提醒补货");
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mDeleteListener = listener;
    }

    public void setPhone(String phone) {
        this.mPhone.setText(phone);
    }

    public void setTips(String tips) {
        this.mTips.setText(tips);
        // Non-empty text does not make the tips visible; that is left to setEditMode or
        // setTipsVisibility. Null or empty text hides them.
        if (TextUtils.isEmpty(tips))
            mTips.setVisibility(GONE);
    }

    public void setTipsVisibility(int visibility) {
        this.mTips.setVisibility(visibility);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Receives the row whose delete control was clicked, so one listener can serve several rows.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(InformItemView v);
    }


}
