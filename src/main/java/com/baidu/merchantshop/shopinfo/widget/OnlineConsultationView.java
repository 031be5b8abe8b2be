/*
 * A shop-info section with an on/off toggle for online consultation and, under it, a container
 * showing the consultation name; the toggle shows or hides that container. setData reads the
 * CommonConsultVo from a GetContactInfoResponseBean, and loadContactInfo fetches that bean and
 * passes it to setData. getData turns the toggle back into a CommonConsultVo whose switcher is 1
 * or 0. onStatusChanged locks the toggle and hides the required-field stars in the VIEW status.
 */
package com.baidu.merchantshop.shopinfo.widget;

import com.baidu.merchantshop.shopinfo.constants.EditStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.shopinfo.ContactInfoRequest;
import com.baidu.merchantshop.shopinfo.bean.CommonConsultVo;
import com.baidu.merchantshop.shopinfo.bean.GetContactInfoResponseBean;

import com.baidu.merchantshop.network.ApiCallbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnlineConsultationView extends BaseShopBasicInfoView {

    private TextViewWithStar switchTitle;
    private TextViewWithStar consultationTitle;

    private TextView consultationName;
    private View container;

    private ToggleButton toggle;

    public OnlineConsultationView(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        super(context);
    }

    public OnlineConsultationView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnlineConsultationView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_shopinfo_online_consultation;
    }

    @Override
    protected void initViews() {
        switchTitle = findViewById(R.id.consultation_switch_title);
        toggle = findViewById(R.id.toggle_btn);
        container = findViewById(R.id.consultation_container);
        consultationTitle = findViewById(R.id.consultation_title);
        consultationName = findViewById(R.id.consultation_name);
    }

    /**
     * Reports ready unconditionally, whatever the toggle or data state.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    protected void onStatusChanged(EditStatus status) {
        super.onStatusChanged(status);
        // Every status other than VIEW counts as editable.
        final boolean editable = EditStatus.VIEW != status;
        toggle.setEnabled(editable);
        // The lock drawable marks the toggle as read-only while it is disabled.
        toggle.setBackgroundResource(editable ?
                R.drawable.toggle_drawable_selector :
                R.drawable.toggle_drawable_selector_lock);


        switchTitle.setStarVisible(editable);
        consultationTitle.setStarVisible(editable);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);

        if (data instanceof GetContactInfoResponseBean) {
            final CommonConsultVo commonConsultVo = ((GetContactInfoResponseBean) data).getCommonConsultVo();

            // The listener is set before setChecked so that the initial value also drives the
            // container's visibility. CompoundButton fires only on an actual change, so setting
            // the value it already has leaves the visibility untouched.
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    container.setVisibility(isChecked ? VISIBLE : GONE);
                }
            });

            // Without a CommonConsultVo the toggle is forced off and the name text keeps whatever
            // it showed before.
            if (commonConsultVo != null) {
                toggle.setChecked(commonConsultVo.switchOn());
                consultationName.setText(commonConsultVo.getConsultationName());
            } else {
                toggle.setChecked(false);
            }
        }
    }

    /**
     * model is dereferenced directly and must not be null. A successful non-null response goes
     * through setData; every other outcome is ignored.
     */
    public void loadContactInfo(ContactInfoRequest model) {
        model.fetchContactInfo(new ApiCallbacks.ResponseCallback<GetContactInfoResponseBean>() {
            @Override
            public void onSuccess(GetContactInfoResponseBean data) {
                if (data != null) {
                    setData(data);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onHairuoError(BaseHairuoErrorBean errorBean) {
            }

            @Override
            public void onLoading(String msg) {
            }

            @Override
            public void onProgress(int percent, long total) {
            }
        });
    }

    /**
     * Falls back to a default CommonConsultVo in three cases: when the stored data is not a
     * GetContactInfoResponseBean, when its vo is null, or when clone throws. Otherwise the vo
     * taken from the clone gets switcher 1 if the toggle is checked and 0 if not.
     */
    @Override
    public Object getData() {
        Object obj = this.data;

        if (obj instanceof GetContactInfoResponseBean) {
            try {
                final CommonConsultVo commonConsultVo = ((GetContactInfoResponseBean) obj).clone().getCommonConsultVo();

                if (commonConsultVo != null) {

                    commonConsultVo.switcher = toggle.isChecked() ? 1 : 0;
                    return commonConsultVo;
                } else {
                    return getDefaultCommonConsultVo();
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return getDefaultCommonConsultVo();
    }

    @org.jetbrains.annotations.NotNull
    private CommonConsultVo getDefaultCommonConsultVo() {
        final CommonConsultVo commonConsultVo = new CommonConsultVo();
        commonConsultVo.switcher = toggle.isChecked() ? 1 : 0;

        return commonConsultVo;
    }
}
