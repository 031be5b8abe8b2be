/*
 * Edits a shop's pre-sale and after-sale contact settings: for each side, a phone type, either a
 * typed number or a chosen AI phone, and a service start and end time. setData copies a
 * GetContactInfoResponseBean into the ContactDraft field, and refreshViews pushes that draft into
 * the widgets. Text watchers, type dialogs, AI phone dialogs and time pickers write user changes
 * back into the same draft. isReady validates the draft and shows inline errors, and getData
 * writes the draft into a clone of the bound response, or into a fresh one when none was bound.
 * setDataModel fetches the AI phone list, which decides whether the AI type can be picked and lets
 * a single AI phone be selected automatically on refresh.
 */
package com.baidu.merchantshop.shopinfo.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.shopinfo.ContactInfoRequest;
import com.baidu.merchantshop.shopinfo.bean.AfterSalePhoneVo;
import com.baidu.merchantshop.shopinfo.bean.BeforeSalePhoneVo;
import com.baidu.merchantshop.shopinfo.bean.ContactDraft;
import com.baidu.merchantshop.shopinfo.bean.GetAIPhoneResponseBean;
import com.baidu.merchantshop.shopinfo.bean.GetContactInfoResponseBean;
import com.baidu.merchantshop.shopinfo.bean.SaleConsult;
import com.baidu.merchantshop.utils.PhoneValidator;
import com.baidu.merchantshop.widget.TimePickerDialog;

import com.baidu.merchantshop.shopinfo.constants.EditStatus;
import com.baidu.merchantshop.shopinfo.constants.PhoneType;
import androidx.annotation.Nullable;
import com.baidu.merchantshop.network.ApiCallbacks.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The two sides are built the same way: a type selector, a number field or AI phone selector that
 * swap visibility by type, a phone error label, and start and end time labels that share one time
 * error label.
 */
public class PhoneAndServiceTimeView extends BaseShopBasicInfoView {
    private TextViewWithStar beforeSalePhoneTypeTitle;
    private TextViewWithArrow phoneTypeBeforeSale; // 售前电话-电话类型
    private TextViewWithStar phoneTypeTitleBeforeSale;
    private EditText phoneNumberBeforeSale; // 售前电话
    private TextViewWithArrow aiPhoneNumberBeforeSale; // 售前 - ai电话
    private View aiPhoneTipsBeforeSale; // ai使用提示
    private TextView phoneErrorBeforeSale;
    private TextViewWithStar beforeSaleServiceTimeTitle; // 售前服务时间
    private TextView timeStartBeforeSale;
    private TextView timeEndBeforeSale;
    private TextView timeErrorBeforeSale;

    private TextViewWithStar afterSalePhoneTypeTitle;
    private TextViewWithArrow phoneTypeAfterSale; // 售后电话-电话类型
    private TextViewWithStar phoneTypeTitleAfterSale;
    private EditText phoneNumberAfterSale; // 售后电话
    private TextViewWithArrow aiPhoneNumberAfterSale; // 售后 - ai电话
    private View aiPhoneTipsAfterSale; // ai使用提示
    private TextView phoneErrorAfterSale;
    private TextViewWithStar afterSaleServiceTimeTitle;
    private TextView timeStartAfterSale;
    private TextView timeEndAfterSale;
    private TextView timeErrorAfterSaleView;

    /**
     * Passed to each AI phone dialog and used in setDataModel to fetch AI phones; null until
     * setDataModel is called.
     */
    private ContactInfoRequest dataModel;
    /**
     * Holds every edited value. name and city hold the before-sale and after-sale numbers. phone
     * and address hold the before-sale start and end times, and province and area hold the
     * after-sale ones. phoneType and defaultPhoneType hold the two types, and consult and
     * secondConsult hold the chosen AI phones.
     */
    private ContactDraft phoneAndServiceTimeData = new ContactDraft();
    /**
     * Null until the fetch in setDataModel succeeds. While it is null, the AI type is not offered
     * and no AI phone is auto-selected.
     */
    private GetAIPhoneResponseBean aiPhoneResponse; //ai电话接口返回

    public PhoneAndServiceTimeView(Context context) {
        this(context, null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_phone_and_servicetime_view;
    }

    public PhoneAndServiceTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneAndServiceTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up every widget and wires its listener. refreshViews, isReady and onStatusChanged
     * dereference these fields, so they rely on this having run first.
     */
    @Override
    protected void initViews() {
        beforeSalePhoneTypeTitle = findViewById(R.id.before_sale_phone_type_title);
        phoneTypeBeforeSale = findViewById(R.id.phone_type_before_sale);
        phoneTypeBeforeSale.setOnClickListener(v -> {
            clearInputFocus();
            // 展示电话类型选择弹窗
            PhoneTypeSelectDialog dialog = new PhoneTypeSelectDialog(getContext());
            // The AI type is offered only after the fetch has returned at least one AI phone.
            if (aiPhoneResponse != null && aiPhoneResponse.getTotalCount() > 0) {
                dialog.enableType(PhoneType.AI_PHONE);
            }
            dialog.setSelectedType(phoneAndServiceTimeData.phoneType);
            dialog.setOnPhoneTypeListener(new PhoneTypeSelectDialog.PhoneTypeListener() {
                @Override
                public void onPhoneTypeSelected(PhoneType type) {
                    // Clearing the field first fires the text watcher, which empties the stored
                    // number, so a number typed for the old type does not carry over. The refresh
                    // then shows the empty value.
                    phoneNumberBeforeSale.setText("");
                    phoneAndServiceTimeData.phoneType = type;
                    refreshBeforeSaleViews();
                }
            });
            dialog.show();
        });
        phoneTypeTitleBeforeSale = findViewById(R.id.phone_type_title_before_sale);
        phoneNumberBeforeSale = findViewById(R.id.phone_number_before_sale);
        phoneNumberBeforeSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke is copied straight into the draft. isReady and getData read the
                // draft, not the EditText.
                phoneAndServiceTimeData.name = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        aiPhoneNumberBeforeSale = findViewById(R.id.ai_phone_number_before_sale);
        aiPhoneTipsBeforeSale = findViewById(R.id.ai_phone_tips_before_sale);
        phoneErrorBeforeSale = findViewById(R.id.phone_error_before_sale);
        beforeSaleServiceTimeTitle = findViewById(R.id.before_sale_service_time_title);
        timeStartBeforeSale = findViewById(R.id.time_start_before_sale);
        timeStartBeforeSale.setOnClickListener(v -> {
            clearInputFocus();
            // Opens at the stored before-sale start time or at the current time. The picked value
            // is stored as zero-padded HH:mm in phone.
            showTimePicker("选择起始时间", timeStartBeforeSale, phoneAndServiceTimeData.phone,
                    (dialog, hourOfDay, minute) -> phoneAndServiceTimeData.phone = formatTime(hourOfDay, minute));
        });
        timeEndBeforeSale = findViewById(R.id.time_end_before_sale);
        timeEndBeforeSale.setOnClickListener(v -> {
            // The before-sale end time goes into address.
            showTimePicker("选择结束时间", timeEndBeforeSale, phoneAndServiceTimeData.address,
                    (dialog, hourOfDay, minute) -> phoneAndServiceTimeData.address = formatTime(hourOfDay, minute));
        });
        timeErrorBeforeSale = findViewById(R.id.time_error_before_sale);

        afterSalePhoneTypeTitle = findViewById(R.id.after_sale_phone_type_title);
        phoneTypeAfterSale = findViewById(R.id.phone_type_after_sale);
        phoneTypeAfterSale.setOnClickListener(v -> {
            clearInputFocus();
            // 展示电话类型选择弹窗
            PhoneTypeSelectDialog dialog = new PhoneTypeSelectDialog(getContext());
            if (aiPhoneResponse != null && aiPhoneResponse.getTotalCount() > 0) {
                dialog.enableType(PhoneType.AI_PHONE);
            }
            // The after-sale side keeps its type in defaultPhoneType, separate from the
            // before-sale type.
            dialog.setSelectedType(phoneAndServiceTimeData.defaultPhoneType);
            dialog.setOnPhoneTypeListener(new PhoneTypeSelectDialog.PhoneTypeListener() {
                @Override
                public void onPhoneTypeSelected(PhoneType type) {
                    // Clears the after-sale number through the watcher before the type changes,
                    // mirroring the before-sale selector.
                    phoneNumberAfterSale.setText("");
                    phoneAndServiceTimeData.defaultPhoneType = type;
                    refreshAfterSaleViews();
                }
            });
            dialog.show();
        });
        phoneTypeTitleAfterSale = findViewById(R.id.phone_type_title_after_sale);
        phoneNumberAfterSale = findViewById(R.id.phone_number_after_sale);
        phoneNumberAfterSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The after-sale number is mirrored into city on every edit.
                phoneAndServiceTimeData.city = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        aiPhoneNumberAfterSale = findViewById(R.id.ai_phone_number_after_sale);
        aiPhoneTipsAfterSale = findViewById(R.id.ai_phone_tips_after_sale);
        phoneErrorAfterSale = findViewById(R.id.phone_error_after_sale);
        afterSaleServiceTimeTitle = findViewById(R.id.after_sale_service_time_title);
        timeStartAfterSale = findViewById(R.id.time_start_after_sale);
        timeStartAfterSale.setOnClickListener(v -> {
            // The after-sale start time is stored in province and the end time in area.
            showTimePicker("选择起始时间", timeStartAfterSale, phoneAndServiceTimeData.province,
                    (dialog, hourOfDay, minute) -> phoneAndServiceTimeData.province = formatTime(hourOfDay, minute));
        });
        timeEndAfterSale = findViewById(R.id.time_end_after_sale);
        timeEndAfterSale.setOnClickListener(v -> {
            clearInputFocus();
            showTimePicker("选择结束时间", timeEndAfterSale, phoneAndServiceTimeData.area,
                    (dialog, hourOfDay, minute) -> phoneAndServiceTimeData.area = formatTime(hourOfDay, minute));
        });
        timeErrorAfterSaleView = findViewById(R.id.time_error_after_sale);
    }

    /**
     * Example: formatTime(9, 5) gives "09:05", the HH:mm form that validateTimeRange parses.
     */
    private String formatTime(int hourOfDay, int minute) {
        return String.format("%02d:%02d", hourOfDay, minute);
    }

    @Override
    public boolean isReady() {
        boolean result = true;
        if (phoneAndServiceTimeData.phoneType == PhoneType.AI_PHONE) {
            // An AI phone counts as chosen only when a consult exists with a nonzero solutionId; a
            // name alone is not enough.
            if (phoneAndServiceTimeData.consult == null || phoneAndServiceTimeData.consult.solutionId == 0) {
                showError(phoneErrorBeforeSale, "请选择智能电话");
                result = false;
            }
        } else {
            // Plain assignment is enough here because result is still true at this point.
            result = validatePhone(phoneErrorBeforeSale, phoneAndServiceTimeData.phoneType, phoneAndServiceTimeData.name);
        }
        if (phoneAndServiceTimeData.defaultPhoneType == PhoneType.AI_PHONE) {
            if (phoneAndServiceTimeData.secondConsult == null || phoneAndServiceTimeData.secondConsult.solutionId == 0) {
                showError(phoneErrorAfterSale, "请选择智能电话");
                result = false;
            }
        } else {
            result = validatePhone(phoneErrorAfterSale, phoneAndServiceTimeData.defaultPhoneType, phoneAndServiceTimeData.city) && result;
        }
        // The two time ranges are checked independently, each against its own error label.
        result = validateTimeRange(timeErrorBeforeSale, phoneAndServiceTimeData.phone, phoneAndServiceTimeData.address) && result;
        result = validateTimeRange(timeErrorAfterSaleView, phoneAndServiceTimeData.province, phoneAndServiceTimeData.area) && result;
        return result;
    }

    @Override
    protected void onStatusChanged(EditStatus status) {
        super.onStatusChanged(status);
        if (status == EditStatus.VIEW) {
            beforeSalePhoneTypeTitle.setStarVisible(false);
            phoneTypeBeforeSale.setArrowVisible(false);
            phoneTypeBeforeSale.setClickable(false);
            phoneTypeTitleBeforeSale.setStarVisible(false);
            phoneNumberBeforeSale.setEnabled(false);
            aiPhoneNumberBeforeSale.setArrowVisible(false);
            aiPhoneNumberBeforeSale.setEnabled(false);
            beforeSaleServiceTimeTitle.setStarVisible(false);
            afterSalePhoneTypeTitle.setStarVisible(false);
            phoneTypeAfterSale.setArrowVisible(false);
            phoneTypeAfterSale.setClickable(false);
            phoneTypeTitleAfterSale.setStarVisible(false);
            phoneNumberAfterSale.setEnabled(false);
            aiPhoneNumberAfterSale.setArrowVisible(false);
            aiPhoneNumberAfterSale.setEnabled(false);
            afterSaleServiceTimeTitle.setStarVisible(false);

            // Time labels are plain TextViews opened by click, so only their clickability is
            // toggled.
            timeStartBeforeSale.setClickable(false);
            timeEndBeforeSale.setClickable(false);
            timeStartAfterSale.setClickable(false);
            timeEndAfterSale.setClickable(false);
        } else {
            beforeSalePhoneTypeTitle.setStarVisible(true);
            phoneTypeBeforeSale.setArrowVisible(true);
            phoneTypeBeforeSale.setClickable(true);
            phoneTypeTitleBeforeSale.setStarVisible(true);
            phoneNumberBeforeSale.setEnabled(true);
            aiPhoneNumberBeforeSale.setArrowVisible(true);
            aiPhoneNumberBeforeSale.setEnabled(true);
            beforeSaleServiceTimeTitle.setStarVisible(true);
            afterSalePhoneTypeTitle.setStarVisible(true);
            phoneTypeAfterSale.setArrowVisible(true);
            phoneTypeAfterSale.setClickable(true);
            phoneTypeTitleAfterSale.setStarVisible(true);
            phoneNumberAfterSale.setEnabled(true);
            aiPhoneNumberAfterSale.setArrowVisible(true);
            aiPhoneNumberAfterSale.setEnabled(true);
            afterSaleServiceTimeTitle.setStarVisible(true);

            timeStartBeforeSale.setClickable(true);
            timeEndBeforeSale.setClickable(true);
            timeStartAfterSale.setClickable(true);
            timeEndAfterSale.setClickable(true);
        }
    }

    /**
     * Copies the response into the draft one side at a time; a side whose vo is null keeps its
     * current draft values. Consult fields are copied into the draft's existing consult objects
     * rather than replacing them, so those objects must already exist.
     */
    private void fillPhoneData(ContactDraft phoneAndServiceTimeData, GetContactInfoResponseBean data) {
        if (data.getBeforeSalePhoneVo() != null) {
            BeforeSalePhoneVo beforeSalePhoneVo = data.getBeforeSalePhoneVo();
            // A contact type of "2" yields AI_PHONE; otherwise the phone type code is parsed.
            phoneAndServiceTimeData.phoneType = resolveBeforeSaleType(beforeSalePhoneVo);
            phoneAndServiceTimeData.name = beforeSalePhoneVo.beforeSalePhone;
            phoneAndServiceTimeData.phone = beforeSalePhoneVo.beforeSaleStartTime;
            phoneAndServiceTimeData.address = beforeSalePhoneVo.beforeSaleEndTime;
            SaleConsult beforeSaleConsult = beforeSalePhoneVo.beforeSaleConsult;
            if (beforeSaleConsult != null) {
                SaleConsult consult = phoneAndServiceTimeData.consult;
                consult.solutionId = beforeSaleConsult.solutionId;
                consult.solutionName = beforeSaleConsult.solutionName;
            }
        }
        if (data.getAfterSalePhoneVo() != null) {
            AfterSalePhoneVo afterSalePhoneVo = data.getAfterSalePhoneVo();
            phoneAndServiceTimeData.defaultPhoneType = resolveAfterSaleType(afterSalePhoneVo);
            phoneAndServiceTimeData.city = afterSalePhoneVo.afterSalePhone;
            phoneAndServiceTimeData.province = afterSalePhoneVo.afterSaleStartTime;
            phoneAndServiceTimeData.area = afterSalePhoneVo.afterSaleEndTime;
            SaleConsult afterSaleConsult = afterSalePhoneVo.afterSaleConsult;
            if (afterSaleConsult != null) {
                SaleConsult consult = phoneAndServiceTimeData.secondConsult;
                consult.solutionId = afterSaleConsult.solutionId;
                consult.solutionName = afterSaleConsult.solutionName;
            }
        }
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        if (data instanceof GetContactInfoResponseBean) {
            GetContactInfoResponseBean contactInfoResponseBean = (GetContactInfoResponseBean) data;
            fillPhoneData(phoneAndServiceTimeData, contactInfoResponseBean);
            refreshViews();
        }
    }

    /**
     * A contact type of "2" selects AI_PHONE whatever the phone type says. Any other value,
     * including null, falls back to the phone type code; for example, contact "1" with phone type
     * "4" gives TEL.
     */
    private PhoneType resolveBeforeSaleType(BeforeSalePhoneVo beforeSalePhoneVo) {
        if ("2".equalsIgnoreCase(beforeSalePhoneVo.beforeSaleContactType)) {
            return PhoneType.AI_PHONE;
        } else {
            return parsePhoneType(beforeSalePhoneVo.beforeSalePhoneType);
        }
    }

    private PhoneType resolveAfterSaleType(AfterSalePhoneVo afterSalePhoneVo) {
        if ("2".equalsIgnoreCase(afterSalePhoneVo.afterSaleContactType)) {
            return PhoneType.AI_PHONE;
        } else {
            return parsePhoneType(afterSalePhoneVo.afterSalePhoneType);
        }
    }

    /**
     * Maps codes "1" to "4" to MOBILE, FOUR_00, EIGHT_00 and TEL. A null or any other code yields
     * MOBILE, so an unknown type is shown and validated as a mobile number.
     */
    private PhoneType parsePhoneType(String type) {
        if (type != null) {
            if ("1".equalsIgnoreCase(type)) {
                return PhoneType.MOBILE;
            } else if ("2".equalsIgnoreCase(type)) {
                return PhoneType.FOUR_00;
            } else if ("3".equalsIgnoreCase(type)) {
                return PhoneType.EIGHT_00;
            } else if ("4".equalsIgnoreCase(type)) {
                return PhoneType.TEL;
            }
        }
        return PhoneType.MOBILE;
    }

    @Override
    public Object getData() {
        if (data instanceof GetContactInfoResponseBean) {
            GetContactInfoResponseBean cloned;
            try {
                // The response is cloned so the bound object itself is left unchanged. If cloning
                // throws, execution falls through, and because data is not null the method returns
                // null.
                cloned = ((GetContactInfoResponseBean) data).clone();
                fillBeforeSaleVo(cloned.getBeforeSalePhoneVo());
                fillAfterSaleVo(cloned.getAfterSalePhoneVo());
                return cloned;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        if (data == null) {
            GetContactInfoResponseBean template = new GetContactInfoResponseBean();
            template.data = new GetContactInfoResponseBean.Data();
            template.data.beforeSalePhoneVo = new BeforeSalePhoneVo();
            fillBeforeSaleVo(template.data.beforeSalePhoneVo);
            template.data.afterSalePhoneVo = new AfterSalePhoneVo();
            fillAfterSaleVo(template.data.afterSalePhoneVo);
            return template;
        }
        return null;
    }

    /**
     * The AI type writes contact type "2" and the draft's consult. Other types write "1", drop the
     * consult, and write the phone type code and the number. In the AI branch the vo's phone type
     * and number keep whatever they held. The times are written in both cases.
     */
    private void fillBeforeSaleVo(BeforeSalePhoneVo beforeSalePhoneVo) {
        if (beforeSalePhoneVo != null) {
            if (PhoneType.AI_PHONE == phoneAndServiceTimeData.phoneType) {
                beforeSalePhoneVo.beforeSaleContactType = "2";
                // The consult is assigned by reference, not copied, so clearing localUsingSelected
                // on the next line also clears it on the draft's consult.
                beforeSalePhoneVo.beforeSaleConsult = phoneAndServiceTimeData.consult;
                beforeSalePhoneVo.beforeSaleConsult.localUsingSelected = null;
            } else {
                beforeSalePhoneVo.beforeSaleContactType = "1";
                beforeSalePhoneVo.beforeSaleConsult = null;
                beforeSalePhoneVo.beforeSalePhoneType = phoneAndServiceTimeData.phoneType.value;
                beforeSalePhoneVo.beforeSalePhone = phoneAndServiceTimeData.name;
            }
            beforeSalePhoneVo.beforeSaleStartTime = phoneAndServiceTimeData.phone;
            beforeSalePhoneVo.beforeSaleEndTime = phoneAndServiceTimeData.address;
        }
    }

    /**
     * Same as fillBeforeSaleVo, using defaultPhoneType, secondConsult, city, province and area.
     */
    private void fillAfterSaleVo(AfterSalePhoneVo afterSalePhoneVo) {
        if (afterSalePhoneVo != null) {
            if (PhoneType.AI_PHONE == phoneAndServiceTimeData.defaultPhoneType) {
                afterSalePhoneVo.afterSaleContactType = "2";
                afterSalePhoneVo.afterSaleConsult = phoneAndServiceTimeData.secondConsult;
                afterSalePhoneVo.afterSaleConsult.localUsingSelected = null;
            } else {
                afterSalePhoneVo.afterSaleContactType = "1";
                afterSalePhoneVo.afterSaleConsult = null;
                afterSalePhoneVo.afterSalePhoneType = phoneAndServiceTimeData.defaultPhoneType.value;
                afterSalePhoneVo.afterSalePhone = phoneAndServiceTimeData.city;
            }
            afterSalePhoneVo.afterSaleStartTime = phoneAndServiceTimeData.province;
            afterSalePhoneVo.afterSaleEndTime = phoneAndServiceTimeData.area;
        }
    }

    /**
     * Redraws both sides from the draft; called after setData has filled it.
     */
    private void refreshViews() {
        refreshBeforeSaleViews();
        refreshAfterSaleViews();
    }

    /**
     * Renders the before-sale side from the draft. The type label goes in two places, then either
     * the AI selector with its tips or the number field is shown, then the two time labels.
     */
    private void refreshBeforeSaleViews() {
        PhoneType type = phoneAndServiceTimeData.phoneType;
        phoneTypeBeforeSale.setText(type.label);
        phoneTypeTitleBeforeSale.setText(type.label);
        if (PhoneType.AI_PHONE == type) {
            // a single AI phone is selected automatically, no picker needed
            if (aiPhoneResponse != null && aiPhoneResponse.getTotalCount() == 1) {
                aiPhoneNumberBeforeSale.setArrowVisible(false);
                phoneAndServiceTimeData.consult = aiPhoneResponse.getDataList().get(0);
            } else {
                // The arrow follows the edit status, so read-only mode hides it.
                aiPhoneNumberBeforeSale.setArrowVisible(status == EditStatus.VIEW ? false : true);
                aiPhoneNumberBeforeSale.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBeforeSaleAiPhoneDialog(aiPhoneNumberBeforeSale);
                    }
                });
            }
            // Reads the draft's consult directly, so it must be non-null whenever the AI type is
            // shown.
            String name = phoneAndServiceTimeData.consult.solutionName;
            if (!TextUtils.isEmpty(name)) {
                aiPhoneNumberBeforeSale.setText(name);
                aiPhoneNumberBeforeSale.setTextColor(Color.parseColor("#1f1f1f"));
            } else {
                aiPhoneNumberBeforeSale.setText("请选择");
                aiPhoneNumberBeforeSale.setTextColor(Color.parseColor("#B8B8B8"));
            }
            aiPhoneNumberBeforeSale.setVisibility(VISIBLE);
            aiPhoneTipsBeforeSale.setVisibility(VISIBLE);
            phoneNumberBeforeSale.setVisibility(GONE);
        } else {
            aiPhoneNumberBeforeSale.setVisibility(GONE);
            aiPhoneTipsBeforeSale.setVisibility(GONE);
            phoneNumberBeforeSale.setVisibility(VISIBLE);
            // Setting the text fires the watcher, which writes the same value back into name.
            phoneNumberBeforeSale.setText(phoneAndServiceTimeData.name);
        }

        // An empty start or end time shows its placeholder text in the placeholder color.
        String startTime = phoneAndServiceTimeData.phone;
        String endTime = phoneAndServiceTimeData.address;
        setTimeText(timeStartBeforeSale, startTime, "开始时间");
        setTimeText(timeEndBeforeSale, endTime, "结束时间");
    }

    /**
     * Mirrors refreshBeforeSaleViews for the after-sale side, reading defaultPhoneType,
     * secondConsult, city, province and area.
     */
    private void refreshAfterSaleViews() {
        PhoneType type = phoneAndServiceTimeData.defaultPhoneType;
        phoneTypeAfterSale.setText(type.label);
        phoneTypeTitleAfterSale.setText(type.label);
        if (PhoneType.AI_PHONE == type) {
            // a single AI phone is selected automatically, no picker needed
            if (aiPhoneResponse != null && aiPhoneResponse.getTotalCount() == 1) {
                aiPhoneNumberAfterSale.setArrowVisible(false);
                // Replaces secondConsult with the only AI phone, so getData sends it without the
                // user picking.
                phoneAndServiceTimeData.secondConsult = aiPhoneResponse.getDataList().get(0);
            } else {
                aiPhoneNumberAfterSale.setArrowVisible(status == EditStatus.VIEW ? false : true);
                aiPhoneNumberAfterSale.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAfterSaleAiPhoneDialog(aiPhoneNumberAfterSale);
                    }
                });
            }
            String name = phoneAndServiceTimeData.secondConsult.solutionName;
            if (!TextUtils.isEmpty(name)) {
                aiPhoneNumberAfterSale.setText(name);
                aiPhoneNumberAfterSale.setTextColor(Color.parseColor("#1f1f1f"));
            } else {
                aiPhoneNumberAfterSale.setText("请选择");
                aiPhoneNumberAfterSale.setTextColor(Color.parseColor("#B8B8B8"));
            }
            aiPhoneNumberAfterSale.setVisibility(VISIBLE);
            aiPhoneTipsAfterSale.setVisibility(VISIBLE);
            phoneNumberAfterSale.setVisibility(GONE);
        } else {
            aiPhoneNumberAfterSale.setVisibility(GONE);
            aiPhoneTipsAfterSale.setVisibility(GONE);
            phoneNumberAfterSale.setVisibility(VISIBLE);
            phoneNumberAfterSale.setText(phoneAndServiceTimeData.city);
        }

        String startTime = phoneAndServiceTimeData.province;
        String endTime = phoneAndServiceTimeData.area;
        setTimeText(timeStartAfterSale, startTime, "开始时间");
        setTimeText(timeEndAfterSale, endTime, "结束时间");
    }

    /**
     * Without a fetched response, the dialog opens with no list passed to it. A tap stores the
     * chosen consult in the draft and updates only this label's text and color.
     */
    private void showBeforeSaleAiPhoneDialog(TextViewWithArrow view) {
        AiPhoneSelectDialog dialog = new AiPhoneSelectDialog(getContext(), dataModel);
        if (aiPhoneResponse != null) {
            dialog.showSaleConsults(aiPhoneResponse.getDataList());
            dialog.markSelected(phoneAndServiceTimeData.consult);
        }
        dialog.setOnItemClickListener(new AiPhoneSelectDialog.AiPhoneClickListener() {
            @Override
            public void onItemClick(SaleConsult data) {
                phoneAndServiceTimeData.consult = data;
                view.setText(phoneAndServiceTimeData.consult.solutionName);
                view.setTextColor(Color.parseColor("#1f1f1f"));
            }
        });
        dialog.show();
    }

    /**
     * Same as the before-sale dialog, but reads and writes secondConsult.
     */
    private void showAfterSaleAiPhoneDialog(TextViewWithArrow view) {
        AiPhoneSelectDialog dialog = new AiPhoneSelectDialog(getContext(), dataModel);
        if (aiPhoneResponse != null) {
            dialog.showSaleConsults(aiPhoneResponse.getDataList());
            dialog.markSelected(phoneAndServiceTimeData.secondConsult);
        }
        dialog.setOnItemClickListener(new AiPhoneSelectDialog.AiPhoneClickListener() {
            @Override
            public void onItemClick(SaleConsult data) {
                phoneAndServiceTimeData.secondConsult = data;
                view.setText(phoneAndServiceTimeData.secondConsult.solutionName);
                view.setTextColor(Color.parseColor("#1f1f1f"));
            }
        });
        dialog.show();
    }

    /**
     * Stores the request and starts the AI phone fetch. Only onSuccess is handled, and it just
     * stores the response without refreshing any view. The single-phone auto-select therefore
     * happens on the next refresh, for example after setData or a type change. A failed fetch
     * leaves the AI type unavailable.
     */
    public void setDataModel(ContactInfoRequest dataModel) {
        this.dataModel = dataModel;
        if (this.dataModel != null) {
            this.dataModel.fetchAiPhone(new ResponseCallback<GetAIPhoneResponseBean>() {
                @Override
                public void onLoading(String message) {
                }

                @Override
                public void onProgress(int previousIndex, long total) {
                }

                @Override
                public void onSuccess(GetAIPhoneResponseBean data) {
                    aiPhoneResponse = data;
                }

                @Override
                public void onFailure(String message) {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onHairuoError(BaseHairuoErrorBean bean) {
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }

    /**
     * Splits "HH:mm" into {hour, minute}, leaving zeros for parts that are missing or unparsable.
     * Examples: "08:30" gives {8, 30}; "" or "0830" gives {0, 0}; "8:xx" gives {8, 0}, because the
     * hour is stored before the minute parse throws.
     */
    public int[] parseTime(String timeStr) {
        int[] time = new int[2];
        if (!TextUtils.isEmpty(timeStr)) {
            if (timeStr.contains(":")) {
                String[] split = timeStr.split(":");
                if (split != null && split.length >= 2) {
                    try {
                        time[0] = Integer.parseInt(split[0]);
                        time[1] = Integer.parseInt(split[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return time;
    }

    /**
     * Starts the picker at initialTime, or at the current time formatted as HH:mm when that is
     * empty. On selection the label is updated first with the zero-padded time, and then the
     * caller's listener stores the value into the draft.
     */
    private void showTimePicker(String title, TextView timeView, String initialTime, TimePickerDialog.OnTimeSelectedListener listener) {
        int[] time = parseTime(TextUtils.isEmpty(initialTime) ?
                new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()) : initialTime);
        int hour = time[0];
        int minute = time[1];
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(TimePickerDialog dialog, int hourOfDay, int minute) {
                String formattedTime = String.format("%02d:%02d", hourOfDay, minute);
                setTimeText(timeView, formattedTime, "设置时间");
                if (listener != null) {
                    listener.onTimeSelected(dialog, hourOfDay, minute);
                }
            }
        });
        timePickerDialog.setSelectedTime(hour, minute);
        timePickerDialog.setTitleText(title);
        timePickerDialog.show();
    }

    /**
     * Hides the soft keyboard using the field's window token; a null field is skipped.
     */
    private void hideKeyboard(EditText input) {
        if (input != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * An empty number fails for every type. MOBILE, FOUR_00 and EIGHT_00 are checked with
     * PhoneValidator, while TEL and any other type pass once non-empty. The label text is set only
     * on failure, and its visibility always follows the result.
     */
    private boolean validatePhone(TextView errorView, PhoneType type, String phone) {
        boolean valid = true;
        if (TextUtils.isEmpty(phone)) {
            errorView.setText("请填写电话号码");
            valid = false;
        } else if (PhoneType.MOBILE == type) {
            if (!(valid = PhoneValidator.isMobile(phone))) {
                errorView.setText("您填写的电话格式有误，请重新输入");
            }
        } else if (PhoneType.TEL == type) {
            // landline numbers are not format-checked
        } else if (PhoneType.FOUR_00 == type) {
            if (!(valid = PhoneValidator.is400(phone))) {
                errorView.setText("您填写的电话格式有误，请重新输入");
            }
        } else if (PhoneType.EIGHT_00 == type) {
            if (!(valid = PhoneValidator.is800(phone))) {
                errorView.setText("您填写的电话格式有误，请重新输入入");
            }
        }
        errorView.setVisibility(valid ? GONE : VISIBLE);
        return valid;
    }

    /**
     * Only shows a message; callers are responsible for hiding the label when a later check
     * passes.
     */
    private void showError(TextView timeErrorView, String message) {
        timeErrorView.setText(message);
        timeErrorView.setVisibility(VISIBLE);
    }

    /**
     * Both times must be present, parse as HH:mm, and the end must be strictly later. For example,
     * "09:00" to "09:00" fails, as does "18:00" to "09:00", while "09:00" to "18:00" passes and
     * hides the label. A parse error is logged and returns true, leaving the label as it was.
     */
    private boolean validateTimeRange(TextView timeErrorView, String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            showError(timeErrorView, "请选择营业时间");
            return false;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            if (start != null && end != null && start.getTime() >= end.getTime()) {
                showError(timeErrorView, "截止时间不能等于或早于开始时间");
                return false;
            } else {
                timeErrorView.setVisibility(GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * An empty time shows defaultText in the placeholder color; otherwise the time appears in the
     * normal text color.
     */
    private void setTimeText(TextView timeView, String time, String defaultText) {
        if (TextUtils.isEmpty(time)) {
            timeView.setText(defaultText);
            timeView.setTextColor(Color.parseColor("#B8B8B8"));
        } else {
            timeView.setText(time);
            timeView.setTextColor(Color.parseColor("#1f1f1f"));
        }
    }

    /**
     * Runs before the type and time dialogs open, so neither number field keeps focus and the
     * keyboard is hidden.
     */
    private void clearInputFocus() {
        phoneNumberBeforeSale.clearFocus();
        phoneNumberAfterSale.clearFocus();
        hideKeyboard(phoneNumberBeforeSale);
        hideKeyboard(phoneNumberAfterSale);
    }
}
