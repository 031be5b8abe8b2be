/*
 * Screen where a merchant looks up a 12-digit coupon code and verifies it. The code comes from
 * typing, from a launch intent extra or from an activity result. A text watcher keeps the field
 * space-formatted and stores the stripped code in code, which the detail query sends. A successful
 * query fills the detail rows and keeps the server's coupon code and order id; the use button then
 * asks for confirmation and sends that kept code. A reusable result dialog reports the outcome,
 * and its buttons either go back to the scanner or query again so the status refreshes.
 */
package com.baidu.merchantshop.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.coupon.bean.QueryCouponDetailResponseBean;
import com.baidu.merchantshop.coupon.bean.UseCouponResponseBean;
import com.baidu.merchantshop.databinding.ActivityCouponVerificationBinding;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.SubShop;
import com.baidu.merchantshop.pagerouter.PageRouter;
import com.baidu.merchantshop.pagerouter.PageUrls;
import com.baidu.merchantshop.utils.CardNumberFormatter;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.utils.StatTrackUtil;
import com.baidu.merchantshop.widget.ConfirmDialog;
import com.baidu.merchantshop.widget.MessageDialog;
import com.baidu.merchantshop.widget.VerifyResultDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class CouponVerificationActivity extends BaseJmyActivity<CouponViewModel, ActivityCouponVerificationBinding> {
    private static final String TAG = "CouponVerificationActiv";
    private String couponCode; //查询到的待核销的门票号
    private String orderId; // 票券所属订单
    private VerifyResultDialog resultDialog;
    private ConfirmDialog confirmDialog;
    //票券code长度为12位
    public static final int CODE_LENGTH = 12;
    /**
     * Set when the launch intent carries a scanned code, and cleared once the input drops below
     * CODE_LENGTH characters; it is passed to the use request to pick its scene value.
     */
    private boolean fromQrCode = false;
    /**
     * Current input with spaces removed and capped at CODE_LENGTH by the text watcher; this is
     * what the detail query sends.
     */
    private String code;
    /**
     * Last input that had exactly CODE_LENGTH characters; over-long input is reverted to it.
     */
    private String lastValidCode;
    public static final int MSG_DISMISS_PROGRESS = 23;
    /**
     * A MSG_DISMISS_PROGRESS message refreshes the coupon and closes the result dialog only while
     * that dialog is still showing, so a message arriving after the user closed it does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_DISMISS_PROGRESS) {
                if (resultDialog != null && resultDialog.isShowing()) {
                    //再执行查询
                    sendQueryCouponDetailRequest();
                    resultDialog.dismiss();
                }
            }
        }
    };



    /*************请求Callback开始****************/
    //点击核销成功
    private class UseCouponCallback extends ActivityCallback<UseCouponResponseBean> {
        @Override
        public void onSuccess(UseCouponResponseBean responseBean) {
            // Builds a Coupon holding only status and use time, so showCouponStatus can refresh
            // the badge, the use-time row and the use button without another query; the other
            // detail rows keep their values.
            if (responseBean != null) {
                QueryCouponDetailResponseBean.Coupon couponInfo = new QueryCouponDetailResponseBean.Coupon();
                couponInfo.status = responseBean.getStatus();
                couponInfo.useTime = responseBean.getUseTime();
                showCouponStatus(couponInfo);
                showUseResult(true,"");

            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Closes the loading dialog opened by the confirm step.
            dismissLoading();


        }

        /**
         * Any transport failure shows a fixed retry message in the result dialog; server-side
         * errors go through onHairuoError and show the server's own text instead.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            //核销接口出现异常
            showUseResult(false,"网络错误，请重试");

        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean httpError) {
            // A null error bean shows no dialog.
            if (httpError != null) {
                //data=null
                showUseResult(false, httpError.getErrorMessage());
            }
        }
    }

    //点击查询
    private class QueryCouponCallback extends ActivityCallback<QueryCouponDetailResponseBean> {
        @Override
        public void onSuccess(QueryCouponDetailResponseBean data) {
            // showContent2 runs before showCouponDetail so the rows it fills sit in a visible
            // container.
            if (data.isEmpty()) {
                //data=null,然后影藏性表界面
                showError(false);
            } else {
                //刷新界面
                showContent2();
                showCouponDetail(data.getCouponInfo());
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            dismissLoading();
            //去掉焦点
            binding.input.clearFocus();

        }

        @Override
        public void onError(Throwable e) {
            // Any failure of the query shows the no-network text, whatever the real cause.
            super.onError(e);
            //查询接口出现服务器时错误
            showError(true);

        }
    }

    /*************请求Callback结束****************/
    /**
     * 展示正常的界面信息
     */
    final void showContent2(){
        // The use button is made visible here, but showCouponStatus hides it again for a coupon
        // that is not unused.
        binding.contentContainer.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.VISIBLE);
        binding.useCoupon.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
    }

    /**
     * 展示错误的页面
     * @param isServiceError
     */
    final void showError(boolean isServiceError) {
        //如果是请求返回的data为null,则是false
        if(isServiceError){
            binding.emptyView.setText("当前没有网络");
        }else {
            binding.emptyView.setText("未找到符合条件的结果");
        }
        // The details and the use button are hidden so a coupon from an earlier lookup cannot be
        // verified after a failed one.
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.contentContainer.setVisibility(View.GONE);
        binding.content.setVisibility(View.GONE);
        binding.useCoupon.setVisibility(View.GONE);
        //优惠详情详情,待确认是否隐藏
    }

    /**
     * 展示核销失败的提示
     * @param errorStr
     */
    private void showWriteOffFailure(String errorStr){
        // Single-button message dialog; its positive button only dismisses it.
        MessageDialog messageDialog=new MessageDialog(this);
        messageDialog.setTitleText("核销失败")
                .setMessageText(errorStr)
                .setSingle(true)
                .setClickListener(new MessageDialog.DialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        messageDialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();




    }

    /**
     * 展示核销的结果
     * @param isSuccess
     */
    final void showUseResult(boolean isSuccess, String failReason) {
        // The dialog and its listener are created once and reused; each call only updates the
        // texts and the success flag, which the listener receives back as success.
        if(resultDialog==null) {
            resultDialog = new VerifyResultDialog(this);
            resultDialog.setDialogClickListener(new VerifyResultDialog.VerifyClickListener() {
                @Override
                public void onConfirmClick(View view, boolean success) {
                    // Cancels a pending auto-dismiss so the handler does not query a second time
                    // after this click.
                    handler.removeMessages(MSG_DISMISS_PROGRESS);

                    //核销成功时点击继续扫码,进行二维码扫码
                    resultDialog.dismiss();
                    if(success){
                        // After a success, the scanner opens for the next code and this page
                        // closes.
                        DataManager.getQRCode(CouponVerificationActivity.this,"use_coupon");
                       finish();
                    }else  {
                        //核销失败则再查询一次
                        sendQueryCouponDetailRequest();

                    }

                }

                @Override
                public void onCloseClick(View view, boolean success) {
                    //点击关闭则把倒计时移除
                    handler.removeMessages(MSG_DISMISS_PROGRESS);
                    // Closing also queries again, so the status row shows the server state after
                    // the attempt.
                    sendQueryCouponDetailRequest();

                    resultDialog.dismiss();
                }
            });
        }
        String title=isSuccess ? "核销成功":"核销失败";
        String message=isSuccess ? "该券码核销成功":"该券码核销失败";
        // On failure the bottom line carries the reason from the callback, such as the fixed
        // network message or the server's error text.
        String bottomLine=isSuccess ? "点击下方按钮可继续扫码":failReason;
        String confirmStr=isSuccess ? "继续扫码":"确定";
        resultDialog.showResult(title,message,bottomLine,confirmStr,isSuccess);

    }


    /**
     * Handles a code passed in the launch intent under "qr_code". Unlike onActivityResult it
     * checks neither length nor digits; the text watcher trims it to CODE_LENGTH.
     */
    private void handleIntentCode() {
        Intent intent = getIntent();
        if (intent != null) {
            String couponId = intent.getStringExtra("qr_code");
            if (!TextUtils.isEmpty(couponId)) {
                //二维码扫码成功
                fromQrCode = true;
                // setText runs the text watcher, which fills code before the query below reads it.
                // Because fromQrCode is set first, a scanned code shorter than 12 characters
                // resets it to false in the watcher.
                binding.input.setText(couponId);
                showLoadingDialog("搜索中", true);
                //去查询
                sendQueryCouponDetailRequest();
                hideKeyboard(binding.input);

            } else {
                //没有二维码扫码成功,输入框获取焦点
                binding.input.requestFocus();
            }
        }


    }

    /**
     * A null coupon leaves the screen unchanged; the couponCode and orderId kept here are what the
     * use request and the order link read later.
     */
    final void showCouponDetail(QueryCouponDetailResponseBean.Coupon couponInfo) {
        if (couponInfo != null) {
            couponCode = couponInfo.code;//后续使用
            orderId = couponInfo.orderId;
            //显示状态
            showCouponStatus(couponInfo);
            // setItem hides any row whose content is empty.
            setItem(binding.coupon, "券码", CardNumberFormatter.formatWithSpaces(couponInfo.code, CODE_LENGTH));
            setItem(binding.goodsName, "商品名称", couponInfo.productName);
            setItem(binding.goodsType, "商品规格", couponInfo.skuDesc);
            setItem(binding.validDate, "有效期", couponInfo.startTime + '\n' + couponInfo.endTime);
            setItem(binding.bearer, "持票人", couponInfo.userName);
            // Card type stays null, which hides its row, when there is no card number or the type
            // is neither 1 nor 2.
            String cardType = null;
            if (!TextUtils.isEmpty(couponInfo.userIdCardNum)) {
                if (couponInfo.idCardType == 1) {
                    cardType = "身份证";
                } else if (couponInfo.idCardType == 2) {
                    cardType = "护照";
                }
            }
            setItem(binding.idNumType, "证件类型", cardType);
            // ID numbers are masked by their type, while the student card always uses type 1
            // masking.
            setItem(binding.idNum, "证件证号", maskIdCard(couponInfo.userIdCardNum, couponInfo.idCardType));
            setItem(binding.studentCard, "学生证", maskIdCard(couponInfo.userStudentCardNum, 1));

            // The shop row shows only with a nonzero shop id and a non-empty name; otherwise null
            // hides it.
            if (0L != couponInfo.subShopId && !TextUtils.isEmpty(couponInfo.subShopName)) {
                setItem(binding.verifyShop, "验证店铺", couponInfo.subShopName);
            } else {
                setItem(binding.verifyShop, "验证店铺", null);
            }
            setItem(binding.receiver, "收件人", couponInfo.receiver);
            setItem(binding.tel, "收件电话", maskPhone(couponInfo.receiverMobile));
            setItem(binding.orderNum, "订单编号", couponInfo.orderId);

        }
    }

    final void showCouponStatus(QueryCouponDetailResponseBean.Coupon couponInfo) {
        // A null pair leaves the status, use time and use button as they were.
        Pair<String, String> statusStr = couponInfo.getStatusNameAndColor();
        if (statusStr != null) {
            binding.couponStatus.setText(statusStr.first);
            binding.couponStatus.setTextColor(Color.parseColor(statusStr.second));
            // Use time shows only for a used coupon; for any other coupon, null hides the row.
            setItem(binding.useTime, "核销时间", (couponInfo.hadUsed()
                    ? couponInfo.useTime : null));
            //只有未使用的状态下才进行显示核销按钮
            binding.useCoupon.setVisibility(couponInfo.isUnUse() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The item must contain TextViews with the ids title and content; null or empty content hides
     * the whole item.
     */
    private void setItem(View item, String title, String content) {
        if (!TextUtils.isEmpty(content)) {
            item.setVisibility(View.VISIBLE);
            ((TextView) item.findViewById(R.id.title)).setText(title);
            ((TextView) item.findViewById(R.id.content)).setText(content);
        } else {
            item.setVisibility(View.GONE);
        }
    }

    /**
     * Created once; later calls only show it again with the same listener.
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmClickListener() {
                @Override
                public void onCancel(View view) {
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirm(View view) {
                    confirmDialog.dismiss();
                    // The loading dialog is dismissed in UseCouponCallback.onCompleted.
                    showLoadingDialog("核销中", true);
                    //开始去核销
                    //因为需要判断来着二维码扫码使用的场景
                    useCoupon(fromQrCode);
                    StatWrapper.onEvent(CouponVerificationActivity.this, "ecard-consume", "券码核销-核销按钮");
                }
            });
        }
        confirmDialog.showWithConfirmText("核销确认"
                , "请仔细核对联系人信息，避免冒领或错误核销；一经核销无法撤回，是否确认核销？"
                , "确定");
    }


    /**
     * Type 1 keeps the first three and last three characters and stars the rest, so an
     * 18-character number becomes 3 characters, 12 stars and 3 characters; six or fewer characters
     * stay unmasked. Type 2 keeps all but the last three and adds three stars, so "AB1234567"
     * becomes "AB1234***". Any other type returns an empty string, and null or empty input is
     * returned unchanged.
     */
    public static String maskIdCard(String idCard, int type) {
        if (TextUtils.isEmpty(idCard)) {
            return idCard;
        }
        StringBuilder stringBuilder = new StringBuilder();

        if (type == 1) {
            if (idCard.length() > 6) {
                stringBuilder.append(idCard, 0, 3);
                for (int i = 0; i < idCard.length() - 3-3; i++) {
                    stringBuilder.append('*');
                }
                stringBuilder.append(idCard, idCard.length() - 3, idCard.length());
            } else {
                stringBuilder.append(idCard);
            }
        } else if (type == 2) {
            if (idCard.length() > 3) {
                stringBuilder.append(idCard, 0, idCard.length() - 3);
                stringBuilder.append("***");
            } else {
                stringBuilder.append(idCard);
            }

        }
        return stringBuilder.toString();
    }

    /**
     * Stars all but the last four characters, so "12345678901" becomes seven stars followed by
     * "8901"; four or fewer characters stay unmasked, and null or empty input is returned
     * unchanged.
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (phone.length() > 4) {
            for (int i = 0; i < phone.length() - 4; i++) {
                stringBuilder.append('*');
            }
            stringBuilder.append(phone, phone.length() - 4, phone.length());
        } else {
            stringBuilder.append(phone);
        }
        return stringBuilder.toString();

    }

    /**
     * Sends the stripped input code rather than couponCode, so a new code typed after an earlier
     * detail can still be looked up.
     */
    private void sendQueryCouponDetailRequest() {
        LogUtil.D(TAG, "sendQueryCouponDetailRequest: " + fromQrCode);
        CouponApi couponApi = (CouponApi) viewModel.getRepository();
        couponApi.queryCouponDetail(code, new QueryCouponCallback());
    }

    /**
     * Sends couponCode from the last detail shown rather than the field text; it stays null until
     * a detail has been displayed.
     */
    private void useCoupon(boolean fromQrCode) {
        CouponApi couponApi = (CouponApi) viewModel.getRepository();
        couponApi.useCoupon(couponCode, fromQrCode, new UseCouponCallback());
    }

    @Override
        protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.D(TAG, "onActivityResult: " + requestCode + ' ' + resultCode);
        // Only request code 1001 is handled; its result must carry a "qr_code" extra of exactly
        // CODE_LENGTH digits, otherwise a toast asks for a valid code.
        if (requestCode == 1001) {
            if (data == null) {
                return;
            }
            String qrCode = data.getStringExtra("qr_code");
            if (!TextUtils.isEmpty(qrCode) && Objects.requireNonNull(qrCode).length() == CODE_LENGTH &&
                    TextUtils.isDigitsOnly(qrCode)) {
                // As in handleIntentCode, setText passes through the text watcher, which updates
                // code before the query.
                binding.input.setText(qrCode);
                showLoadingDialog("搜索中", true);
                //开始去搜索
                sendQueryCouponDetailRequest();
                hideKeyboard(binding.input);
            } else {
                String message = "请扫描有效二维码";
                Utils.showToast(getApplicationContext(), message);
            }

        }
        }

    @Override
    public String getTitleText() {
        return "券码核销";
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_verification;
    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //数据打点
        StatTrackUtil.logPageStart(this, PageRouter.buildRouteUrl("use_coupon"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending MSG_DISMISS_PROGRESS so the handler does not touch the dialog or start
        // a query after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initView() {
        // Registered before handleIntentCode runs at the end of initView, so a code set from the
        // intent already passes through this watcher.
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing a 13th digit after "1234 5678 9012" gives "1234567890123". If
                // lastValidCode holds 12 characters, the code reverts to it and the cursor returns
                // to start; otherwise the first 12 characters are kept.
                code = s.toString().replaceAll(" ", "");
                if (code.length() > CODE_LENGTH) {
                    //如果有最后一个有效的券码,则取有效的券码
                    if(TextUtils.isEmpty(lastValidCode)||(!TextUtils.isEmpty(lastValidCode)&&lastValidCode.length()!=CODE_LENGTH)){
                        code=code.substring(0,CODE_LENGTH);
                    }else {
                        code=lastValidCode;
                        //input的setSelection放在第一次读写后面
                        binding.input.setSelection(start);
                    }
                } else if (code.length() == CODE_LENGTH) {
                    lastValidCode=code;
                } else {
                    // Dropping below CODE_LENGTH means the code was edited, so it is no longer
                    // treated as scanned.
                    fromQrCode = false;
                }
                String formatted = CardNumberFormatter.formatWithSpaces(code, CODE_LENGTH);
                // The field is rewritten only when it differs from the formatted form, so a pass
                // over text that is already formatted changes nothing.
                if (!s.toString().equals(formatted)) {
                    CardNumberFormatter.formatCardNumberInput(binding.input, formatted, start, before, count);
                }
                //控制清除按钮以及加粗,输入完成后的显示
                boolean empty = code.length() <= 0;
                binding.clear.setVisibility(empty ? View.GONE : View.VISIBLE);
                binding.input.setTypeface(Typeface.defaultFromStyle(empty ? Typeface.NORMAL : Typeface.BOLD));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed either way. Because the watcher caps code at
                // CODE_LENGTH, the length check passes only at exactly 12 characters.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //发送查询请求
                    if (!TextUtils.isEmpty(code) && code.length() >= CODE_LENGTH) {
                        showLoadingDialog("搜索中", true);
                        sendQueryCouponDetailRequest();
                        hideKeyboard(binding.input);
                    } else {
                        String message = "请输入12位数字券码";
                        Utils.showToast(getApplicationContext(), message);
                    }
                    return true;
                }
                return false;
            }
        });
        //输入框聚焦时,如果有内容显示清空按钮
        binding.input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (binding.input.length() > 0) {
                        binding.clear.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.clear.setVisibility(View.GONE);
                }
            }
        });
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs the text watcher, which hides the clear button, restores the
                // normal typeface and resets fromQrCode.
                binding.input.getText().clear();
            }
        });
        //点击核销弹出确认框
        binding.useCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
        //点击空白位置,退出键盘
        binding.rootContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a press hides the keyboard and clears focus, and that press is consumed;
                // other actions are left to the view.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideKeyboard(binding.input);
                        binding.input.clearFocus();
                        return true;
                    default:
                        return false;
                }
            }
        });
        //点击订单编号,直接跳转
        binding.orderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Coupon-only permission blocks the order page, and without an order id from a shown
              // coupon the click does nothing.
              if(DataManager.getInstance().hadOnlyCouponPerm()){
                  Utils.showToast(v.getContext(), "暂无权限，请联系管理员");
              }else if(!TextUtils.isEmpty(orderId)){
                  String url = PageUrls.orderDetailsUrl + "?orderId=" + orderId;
                  MerchantShopUtils.openWebViewWithTitleBar(v.getContext(), MerchantShopUtils.appendCurrentShopParams(url), false);

              }
            }
        });
        binding.backHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatWrapper.onEvent(CouponVerificationActivity.this, "useCoupon-mainShop-back2Home", "券码核销-全部店铺-回到首页");
                //其实点击了"返回"按钮
                onBackPressed();
            }
        });

        binding.scanCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //先把光标移除,影藏键盘
                hideKeyboard(binding.input);
                // Opens the scanner through DataManager and then finishes this page.
                DataManager.getQRCode(CouponVerificationActivity.this,"use_coupon");
                CouponVerificationActivity.this.finish();
            }
        });

        /**
         * 判断是否是全部门店,如果是则不显示输入界面,显示"没有权限"
         */
        String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem currentShop = MerchantNewDataManager.getInstance().getMerchantByKey(merchantTypeName);
        SubShop subShop = MerchantNewDataManager.getInstance().getSubShop(merchantTypeName);
        boolean isOneShop= MerchantNewDataManager.getInstance().isOneShop(merchantTypeName);
        // The no-permission view shows only when a current merchant exists, isOneShop is false,
        // and its sub shop exists and is the main shop. With no current merchant, the layout's own
        // visibility stays.
        if(currentShop!=null){
            if(isOneShop|| subShop==null|| !subShop.isMainShop()){
                binding.noRight.setVisibility(View.GONE);
            }else {
                binding.noRight.setVisibility(View.VISIBLE);
                // Removes focus from the input while the no-permission view is shown.
                binding.input.clearFocus();

            }

        }
        //点击扫一扫界面,并在页面中直接进行搜索
        //可以直接接收intent进入
        handleIntentCode();
    }
}
