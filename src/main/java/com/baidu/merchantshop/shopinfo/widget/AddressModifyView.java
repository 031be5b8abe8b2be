/*
 * Form view for entering or editing a return address: it fills the name, phone, region and street
 * fields from an address, checks them, and builds a new Address from the input. One working
 * address object is kept. Its phoneType decides which phone inputs show and which checks run, and
 * the region dialog writes into its region fields. Region lists come from RegionListCache and from
 * a network reload. setModel must be called before any reload, since requests go through the
 * repository it stores. validate should run before getAddress, which checks nothing itself.
 */
package com.baidu.merchantshop.shopinfo.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.commonlib.util.DoubleClickUtils;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.baidu.merchantshop.network.HairuoApi;
import com.baidu.merchantshop.network.RetrofitClient2;
import com.baidu.merchantshop.shopinfo.RegionListCache;
import com.baidu.merchantshop.shopinfo.bean.Address;
import com.baidu.merchantshop.shopinfo.bean.GetAllRegionListParams;
import com.baidu.merchantshop.shopinfo.bean.GetAllRegionListResponseBean;
import com.baidu.merchantshop.shopinfo.bean.GetShopAddressListResponseBean;
import com.baidu.merchantshop.shopinfo.bean.Region;
import com.baidu.merchantshop.utils.PhoneValidator;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.network.RequestBuilder;
import com.baidu.merchantshop.shopinfo.constants.PhoneType;

public class AddressModifyView extends LinearLayout {

    /**
     * Repository used for region requests; it stays null until setModel runs.
     */
    BaseRepository viewModel;
    EditText nameEdit;
    TextView nameErrorText;
    TextView phoneTypeText;
    EditText mobileEdit;
    EditText telAreaNumberEdit;      //区号
    EditText telNumberEdit;              //电话号码
    EditText subTelEdit;               //分机号
    TextView telErrorText;
    TextView mobileErrorText;
    TextView areaText;
    TextView areaErrorText;
    EditText addressEdit;
    TextView addressErrorText;
    View mobileInputView;
    View telInputView;
    View subTelInputView;
    View telDivider;

    /**
     * Working address: setAddress and reset replace it, while the region dialog and the phone type
     * choice update it in place.
     */
    GetShopAddressListResponseBean.Address address;
    /**
     * Province list plus two maps of child region lists. All three must be non-null before the
     * region dialog opens.
     */
    public List<Region> level0Regions;
    public Map<String, List<Region>> level1Regions;
    public Map<String, List<Region>> level2Regions;

    /**
     * Last type picked in the dialog. The click handler overwrites it from address.phoneType
     * before showing the dialog, so the address wins whenever its type is 0 or 1.
     */
    PhoneType phoneTypeSelected = PhoneType.MOBILE;

    public AddressModifyView(Context context) {
        super(context);
        initView();
    }


    public AddressModifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public AddressModifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor. It creates an empty working address, initialises the region
     * cache with the context, inflates the layout, binds the views and attaches the listeners.
     */
    public void initView() {
        address = new GetShopAddressListResponseBean.Address();
        RegionListCache.getInstance().init(getContext());

        LayoutInflater.from(getContext()).inflate(R.layout.shop_address_modify_view, this);
        nameEdit = findViewById(R.id.name_edit);
        nameErrorText = findViewById(R.id.name_error_text);
        mobileInputView = findViewById(R.id.mobile_input_view);
        mobileEdit = findViewById(R.id.mobile_edit);
        mobileErrorText = findViewById(R.id.mobile_error_text);
        areaText = findViewById(R.id.area_text);
        areaErrorText = findViewById(R.id.area_error_text);
        addressEdit = findViewById(R.id.address_edit);
        addressErrorText = findViewById(R.id.address_error_text);

        telInputView = findViewById(R.id.tel_input_view);
        telAreaNumberEdit = findViewById(R.id.tel_area_number_edit);
        telNumberEdit = findViewById(R.id.tel_number_edit);
        telErrorText = findViewById(R.id.tel_error_text);
        subTelInputView = findViewById(R.id.sub_tel_input_view);
        subTelEdit = findViewById(R.id.sub_tel_edit);
        telDivider = findViewById(R.id.tel_divider);
        phoneTypeText = findViewById(R.id.phone_type_text);
        phoneTypeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneTypeSelectDialog addressSelectDialog = new PhoneTypeSelectDialog(getContext());
                addressSelectDialog.showLimitedTypes();
                // Preselects the type stored in the working address; values other than 0 or 1 keep
                // the previous selection.
                if (address != null) {
                    if (address.phoneType == 0) {
                        phoneTypeSelected = PhoneType.MOBILE;
                    } else if (address.phoneType == 1) {
                        phoneTypeSelected = PhoneType.TEL;
                    }
                }
                addressSelectDialog.setSelectedType(phoneTypeSelected);
                addressSelectDialog.setOnPhoneTypeListener(new PhoneTypeSelectDialog.PhoneTypeListener() {
                    @Override
                    public void onPhoneTypeSelected(PhoneType type) {
                        // Records the choice, and through setMobileTelView also writes
                        // address.phoneType and switches the visible inputs.
                        phoneTypeSelected = type;
                        setMobileTelView(type);
                    }
                });
                addressSelectDialog.show();
            }
        });
        addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live length against 100; for example, 12 typed characters show 12/100.
                int textCount = s.length();
                TextView numText = findViewById(R.id.address_detail_num_text);
                numText.setText(textCount + "/100");
            }
        });

        areaText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // All three region levels are required. Otherwise a reload starts and a toast asks
                // the user to try again.
                if (level0Regions != null && level1Regions != null && level2Regions != null) {
                    AddressSelectDialog addressSelectDialog = new AddressSelectDialog(getContext());

                    // cityCode 和 areaCode 相等说明该区县不存在，需要由用户选择，将其置空
                    if (address.cityCode != null && address.cityCode.equals(address.areaCode)) {
                        // Blanking both fields lets the dialog treat the district as unpicked, and
                        // getAreaText then omits it.
                        address.area = "";
                        address.areaCode = "";
                    }

                    addressSelectDialog.setData(address, level0Regions, level1Regions, level2Regions);
                    addressSelectDialog.setOnAddressSelectListener(new AddressSelectDialog.OnAddressSelectListener() {
                        @Override
                        public void onAddressSelected(Address selectedAddress) {
                            // Copies only the six region fields, leaving name and phone in the
                            // working address as they were, then redraws the region label in the
                            // filled text colour.
                            if (selectedAddress != null) {
                                address.province = selectedAddress.province;
                                address.provinceCode = selectedAddress.provinceCode;
                                address.city = selectedAddress.city;
                                address.cityCode = selectedAddress.cityCode;
                                address.area = selectedAddress.area;
                                address.areaCode = selectedAddress.areaCode;

                                areaText.setText(getAreaText());
                                areaText.setTextColor(Color.parseColor("#1F1F1F"));
                            }
                        }
                    });
                    addressSelectDialog.show();
                } else {
                    // Reuses regionCallback, which fills the three lists on success so that a
                    // later tap can open the dialog. This needs viewModel to be set.
                    loadRegions(regionCallback);
                    Utils.showToast(getContext(), "省市列表未获取，请重试");
                }
            }
        });
    }


    /**
     * Keeps address.phoneType in step with the visible inputs: MOBILE writes 0 and shows the
     * mobile field, while TEL writes 1 and shows area code, number and extension. Any other type
     * changes nothing.
     */
    private void setMobileTelView(PhoneType type) {
        if (type == PhoneType.MOBILE) {
            address.phoneType = 0;
            phoneTypeText.setText("手机号");
            mobileInputView.setVisibility(VISIBLE);
            telInputView.setVisibility(GONE);
            telDivider.setVisibility(GONE);
            subTelInputView.setVisibility(GONE);
        } else if (type == PhoneType.TEL) {
            address.phoneType = 1;
            phoneTypeText.setText("固话");
            mobileInputView.setVisibility(GONE);
            telInputView.setVisibility(VISIBLE);
            telDivider.setVisibility(VISIBLE);
            subTelInputView.setVisibility(VISIBLE);
        }
    }

    /**
     * Clears the form for a new entry but keeps the current phone mode. A fresh address has
     * phoneType 0, so the mode is read back from which input group is visible and written into the
     * new address.
     */
    public void reset() {
        address = new GetShopAddressListResponseBean.Address();
        setMobileTelView(telInputView.getVisibility() == VISIBLE ? PhoneType.TEL : PhoneType.MOBILE);
        nameEdit.setText("");
        mobileEdit.setText("");
        areaText.setText("请选择");
        areaText.setTextColor(Color.parseColor("#B8B8B8"));
        addressEdit.setText("");
    }

    /**
     * Runs every check without stopping at the first failure, so all error labels update in one
     * pass. It returns true only when every check passes.
     */
    public boolean validate() {
        boolean isPass = true;

        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            showError(nameErrorText, "请填写收货人姓名");
            isPass = false;
        } else {
            hideError(nameErrorText);
        }

        // In landline mode this branch hides the mobile error label instead of checking the field.
        if (address.phoneType == 0 && !PhoneValidator.isValidMobile(mobileEdit.getText().toString())) {
            showError(mobileErrorText, "请输入正确的手机号");
            isPass = false;
        } else {
            hideError(mobileErrorText);
        }

        String areaNumber = telAreaNumberEdit.getText().toString();
        String telNumber = telNumberEdit.getText().toString();
        // Landline checks run in order: both parts present, area code starts with 0, area code is
        // 3 or 4 characters long, number is 7 or 8 characters long. For example, area 010 with
        // number 1234567 passes, while area 10 fails on the leading zero.
        if (address.phoneType == 1) {
            if (TextUtils.isEmpty(telNumber) || TextUtils.isEmpty(areaNumber)) {
                showError(telErrorText, "请输入固话号码");
                isPass = false;
            } else {
                if (!areaNumber.startsWith("0")) {
                    showError(telErrorText, "区号必须由0开头");
                    isPass = false;
                } else if (areaNumber.length() != 3 && areaNumber.length() != 4) {
                    showError(telErrorText, "区号必须3-4位数字构成");
                    isPass = false;
                } else if (telNumber.length() == 7 || telNumber.length() == 8) {
                    hideError(telErrorText);
                } else {
                    showError(telErrorText, "电话号必须由7-8位数字构成");
                    isPass = false;
                }
            }
        }

        // Only the province and city codes are required. The district may be empty because
        // getAddress falls back to the city.
        if (TextUtils.isEmpty(address.provinceCode) || TextUtils.isEmpty(address.cityCode)) {
            showError(areaErrorText, "请选择收货地区");
            isPass = false;
        } else {
            hideError(areaErrorText);
        }

        if (TextUtils.isEmpty(addressEdit.getText().toString())) {
            showError(addressErrorText, "请填写退换货地址");
            isPass = false;
        } else {
            hideError(addressErrorText);
        }
        return isPass;
    }

    private void hideError(TextView errorText) {
        if (errorText != null) {
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the message before showing the label; a null label is skipped, as in hideError.
     */
    private void showError(TextView errorText, String errorMsg) {
        if (errorText != null) {
            errorText.setText(errorMsg);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    //根据输入构建地址
    public Address getAddress() {
        // Builds a new object from the inputs and the working address's region fields, so the
        // caller can change the result without touching form state.
        Address newAddress = new Address();
        newAddress.name = nameEdit.getText().toString();
        newAddress.phoneType = address.phoneType;
        if (newAddress.phoneType == 0) {
            newAddress.phone = mobileEdit.getText().toString();
        } else {
            // The landline is stored as area-number, with -extension added only when one is typed.
            // For example, 010, 1234567 and 89 give 010-1234567-89.
            String _tel = telAreaNumberEdit.getText().toString() +
                    "-" +
                    telNumberEdit.getText().toString();
            if (!TextUtils.isEmpty(subTelEdit.getText().toString())) {
                _tel += ("-" + subTelEdit.getText().toString());
            }
            newAddress.phone = _tel;
        }
        newAddress.province = address.province;
        newAddress.provinceCode = address.provinceCode;
        newAddress.city = address.city;
        newAddress.cityCode = address.cityCode;
        // 区县为空时直接使用city和cityCode
        if (TextUtils.isEmpty(address.areaCode)) {
            // Puts the city into the district slot. The region click handler later treats an
            // areaCode equal to cityCode as meaning no district.
            newAddress.area = address.city;
            newAddress.areaCode = address.cityCode;
        } else {
            newAddress.area = address.area;
            newAddress.areaCode = address.areaCode;
        }
        newAddress.address = addressEdit.getText().toString();;
        return newAddress;
    }

    //设置地址
    public void setAddress(GetShopAddressListResponseBean.Address myAddress) {
        if (myAddress == null) {
            return;
        }
        // Fills the phone inputs first and then switches the mode. After that, myAddress itself
        // becomes the working address, so later region picks and phone type changes write into the
        // caller's object.
        PhoneType phoneType;
        //手机：0 固话：1
        if (myAddress.phoneType == 0) {
            phoneType = PhoneType.MOBILE;
            mobileEdit.setText(myAddress.phone);
        } else {
            phoneType = PhoneType.TEL;
            if (!TextUtils.isEmpty(myAddress.phone)) {
                // Splits the stored landline on '-'. Two parts fill area and number, and three
                // parts also fill the extension, as with 010-1234567-89. Any other count leaves
                // the landline fields as they were.
                String[] telArr = myAddress.phone.split("-");
                if (telArr != null && telArr.length == 2) {
                    telAreaNumberEdit.setText(telArr[0]);
                    telNumberEdit.setText(telArr[1]);
                } else if(telArr != null && telArr.length == 3){
                    telAreaNumberEdit.setText(telArr[0]);
                    telNumberEdit.setText(telArr[1]);
                    subTelEdit.setText(telArr[2]);
                }
            }
        }
        setMobileTelView(phoneType);
        this.address = myAddress;
        nameEdit.setText(myAddress.name);
        areaText.setText(getAreaText());
        areaText.setTextColor(Color.parseColor("#1F1F1F"));
        addressEdit.setText(myAddress.address);
    }

    /**
     * Joins province, city and district with '-', skipping empty parts and any district equal to
     * the city. For example, province A, city B and district B give A-B. When nothing is set it
     * returns 请选择.
     */
    private String getAreaText() {
        String areaText = "";
        if (!TextUtils.isEmpty(address.province)) {
            areaText = address.province;
        }
        if (!TextUtils.isEmpty(address.city)) {
            areaText += "-";
            areaText += address.city;
        }
        // 区县与城市相同时不重复显示
        if (!TextUtils.isEmpty(address.area) && !address.area.equals(address.city)) {
            areaText += "-";
            areaText += address.area;
        }
        if (TextUtils.isEmpty(areaText)) {
            areaText = "请选择";
        }
        return areaText;
    }

    /**
     * Shows cached region lists at once when the cache holds a non-empty response. A network load
     * is then always started to refresh both the lists and the cache.
     */
    public void setModel(BaseRepository repository) {
        this.viewModel = repository;
        GetAllRegionListResponseBean cacheBean = RegionListCache.getInstance().getRegionList();
        if (cacheBean != null && !cacheBean.isEmpty()) {
            level0Regions = cacheBean.data.level0;
            level1Regions = cacheBean.data.level1;
            level2Regions = cacheBean.data.level2;
        }
        loadRegions(regionCallback);
    }

    /**
     * Serialises a new GetAllRegionListParams to JSON and puts it, with the service path, into a
     * Bundle. RequestBuilder turns that Bundle into the request, which is sent through the
     * repository.
     */
    private <T> void loadRegions(ApiCallbacks.ResponseCallback<T> callBack) {
        GetAllRegionListParams getAllRegionListParams = new GetAllRegionListParams();
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(getAllRegionListParams));
        bundle.putString("path", "pagani/GET/PlatAddressService/getAllRegionList");
        viewModel.requestWithCallback(getHairuoAPiService().getAllRegionListAlt(RequestBuilder.build(bundle)), callBack);
    }

    private HairuoApi getHairuoAPiService() {
        return RetrofitClient2.getCuidInstance().getCuidService();
    }

    /**
     * Only onSuccess does anything: a non-empty response replaces all three region lists and is
     * saved to the cache. Errors and failures are ignored, which leaves any earlier lists in
     * place.
     */
    private ApiCallbacks.ResponseCallback<GetAllRegionListResponseBean> regionCallback = new ApiCallbacks.ResponseCallback<GetAllRegionListResponseBean>() {
        @Override
        public void onProgress(int progress, long current) {

        }

        @Override
        public void onLoading(String tag) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onFailure(String error) {

        }

        @Override
        public void onSuccess(GetAllRegionListResponseBean responseBean) {
            if (responseBean != null && !responseBean.isEmpty()) {
                level0Regions = responseBean.data.level0;
                level1Regions = responseBean.data.level1;
                level2Regions = responseBean.data.level2;
                RegionListCache.getInstance().saveRegionList(responseBean);
            }
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean msg) {

        }

        @Override
        public void onCompleted() {

        }
    };
}
