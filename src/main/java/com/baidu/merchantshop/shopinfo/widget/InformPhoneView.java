/*
 * Edits the phone numbers that receive order, after-sale and stock-warning notices, either as one
 * shared list or as three separate lists chosen by a toggle. setData takes the three Inform
 * objects out of the response, checks whether their phone lists match element by element, sets the
 * toggle to match and builds rows from them. Each list holds InformItemView rows kept in step with
 * a LinearLayout container, capped at five, and the first row of a list never offers a delete
 * button. getData writes the active rows' phones back into the Inform objects and returns them in
 * a bean, while isReady validates only the active rows. The inherited status decides whether add
 * and delete controls show.
 */
package com.baidu.merchantshop.shopinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.shopinfo.bean.GetInformPhoneResponseBean;
import com.baidu.merchantshop.shopinfo.bean.Inform;

import com.baidu.merchantshop.shopinfo.constants.EditStatus;
import com.baidu.merchantshop.shopinfo.constants.InformType;

import java.util.ArrayList;
import java.util.List;

public class InformPhoneView extends BaseShopBasicInfoView {

    /**
     * Row cap per group; add buttons are hidden once a group reaches it, and addItemView attaches
     * no row beyond it.
     */
    private static final int MAX_ITEMS = 5;

    private TextViewWithStar useSamePhoneTitle;

    private ToggleButton useSamePhoneToggle;

    private TextView useSamePhoneText;

    private TextView useSamePhoneTips;

    /**
     * Each container is cast to LinearLayout wherever rows are added or removed, so the layout
     * must use that type for these ids.
     */
    private View uniContainer, uniAddButton;

    private View orderContainer, orderAddButton;

    private View afterSaleContainer, afterSaleAddButton;

    private View stockContainer, stockAddButton;

    /**
     * Holds the three separate groups and is shown or hidden opposite to the shared container as
     * the toggle changes.
     */
    private View separateInformView;

    /**
     * Rows of the shared group, in the same order as the children of uniContainer; null until the
     * toggle is first checked or shared data is loaded.
     */
    private List<InformItemView> uniItems;

    /**
     * The separate lists are created in initViews only for an empty or null status, otherwise by
     * fillPhoneViews when loaded data has phones for them.
     */
    private List<InformItemView> orderItems;

    private List<InformItemView> afterSaleItems;

    private List<InformItemView> stockItems;

    /**
     * Last bean passed to setData; getData fills it and returns it when the inherited data is such
     * a bean.
     */
    private GetInformPhoneResponseBean responseBean;

    /**
     * Taken by reference from the response data when present, so saveInformPhones rewrites the
     * phone lists inside that response.
     */
    private Inform orderInform;

    private Inform afterSaleInform;

    private Inform stockInform;

    public InformPhoneView(Context context) {
        this(context, null);
    }

    public InformPhoneView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_inform_phone_view;
    }

    /**
     * The toggle listener reads container fields assigned further down; it only runs on a later
     * check change, by which time they are set.
     */
    @Override
    protected void initViews() {
        useSamePhoneTitle = findViewById(R.id.use_same_phone_title);
        useSamePhoneToggle = findViewById(R.id.use_same_phone_toggle);
        useSamePhoneText = findViewById(R.id.use_same_phone_text);
        useSamePhoneTips = findViewById(R.id.use_same_phone_tips);
        // With no status yet the tips are shown up front; onStatusChanged shows them for every
        // status except VIEW.
        if (status == null) {
            useSamePhoneTips.setVisibility(VISIBLE);
        }
        useSamePhoneToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking switches to the shared group; its list is created with one blank row
                // only the first time, so rows entered earlier survive toggling off and on.
                if (isChecked) {
                    uniContainer.setVisibility(VISIBLE);
                    uniAddButton.setVisibility(VISIBLE);
                    separateInformView.setVisibility(GONE);
                    useSamePhoneText.setText("是");
                    if (uniItems == null) {
                        ((LinearLayout) uniContainer).removeAllViews();
                        uniItems = new ArrayList<>();
                        uniItems.clear();
                        addItemView(InformType.UNI);
                    }
                } else {
                    uniContainer.setVisibility(GONE);
                    uniAddButton.setVisibility(GONE);
                    separateInformView.setVisibility(VISIBLE);
                    useSamePhoneText.setText("否");
                }
                // Re-running onStatusChanged resets which add buttons are visible for the new
                // toggle state and re-applies the status to every row.
                onStatusChanged(status);
            }
        });
        uniContainer = findViewById(R.id.uni_container);
        orderContainer = findViewById(R.id.order_container);
        afterSaleContainer = findViewById(R.id.after_sale_container);
        stockContainer = findViewById(R.id.stock_container);
        uniAddButton = findViewById(R.id.uni_add);
        orderAddButton = findViewById(R.id.order_add);
        afterSaleAddButton = findViewById(R.id.after_sale_add);
        stockAddButton = findViewById(R.id.stock_add);
        separateInformView = findViewById(R.id.separate_inform_view);
        // Each add button appends one row, renumbers the group and hides itself on reaching
        // MAX_ITEMS; for a group starting with one row, the fourth click makes five rows and hides
        // the button.
        uniAddButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addItemView(InformType.UNI);
                refreshItemsByType(InformType.UNI);
                if (uniItems.size() == MAX_ITEMS) {
                    uniAddButton.setVisibility(GONE);
                }
            }
        });
        orderAddButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addItemView(InformType.ORDER);
                refreshItemsByType(InformType.ORDER);
                if (orderItems.size() == MAX_ITEMS) {
                    orderAddButton.setVisibility(GONE);
                }
            }
        });
        afterSaleAddButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addItemView(InformType.AFTER_SALE);
                refreshItemsByType(InformType.AFTER_SALE);
                if (afterSaleItems.size() == MAX_ITEMS) {
                    afterSaleAddButton.setVisibility(GONE);
                }
            }
        });
        stockAddButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addItemView(InformType.STOCK_WARNING);
                refreshItemsByType(InformType.STOCK_WARNING);
                if (stockItems.size() == MAX_ITEMS) {
                    stockAddButton.setVisibility(GONE);
                }
            }
        });
        // Each separate group gets one blank row and the shared add button stays hidden; for other
        // statuses the separate lists stay null until loaded data fills them.
        if (status == EditStatus.EMPTY || status == null) {
            // 为空的时候, 单独填写
            orderItems = new ArrayList<>();
            afterSaleItems = new ArrayList<>();
            stockItems = new ArrayList<>();
            uniAddButton.setVisibility(GONE);
            addItemView(InformType.ORDER);
            addItemView(InformType.AFTER_SALE);
            addItemView(InformType.STOCK_WARNING);
        }
    }

    /**
     * Collects validatePhone results from the active group only: the shared rows when the toggle
     * is on, otherwise all three separate groups in order. Every row is validated before the
     * check. No rows gives false; otherwise it is true only if all pass, e.g. separate groups of
     * 1, 2 and 1 rows give four results and one failure makes it false.
     */
    @Override
    public boolean isReady() {
        List<Boolean> results = new ArrayList<>();
        if (useSamePhoneToggle.isChecked()) {
            for (int i = 0; i < uniItems.size(); i++) {
                results.add(uniItems.get(i).validatePhone());
            }
        } else {
            for (int i = 0; i < orderItems.size(); i++) {
                results.add(orderItems.get(i).validatePhone());
            }
            for (int i = 0; i < afterSaleItems.size(); i++) {
                results.add(afterSaleItems.get(i).validatePhone());
            }
            for (int i = 0; i < stockItems.size(); i++) {
                results.add(stockItems.get(i).validatePhone());
            }
        }
        if (results.size() == 0) {
            return false;
        }
        for (boolean s : results) {
            if (!s) {
                return false;
            }
        }
        return true;
    }

    /**
     * VIEW hides the toggle, tips and all add buttons and shows the yes/no text instead; any other
     * status shows the toggle and tips and only the add buttons of the active group. Afterwards
     * the status is pushed to each existing row and all four groups are renumbered, which may hide
     * an add button again for a full group.
     */
    @Override
    protected void onStatusChanged(EditStatus status) {
        super.onStatusChanged(status);
        if (status == EditStatus.VIEW) {
            useSamePhoneTitle.setStarVisible(false);
            useSamePhoneToggle.setVisibility(GONE);
            useSamePhoneText.setVisibility(VISIBLE);
            useSamePhoneTips.setVisibility(GONE);
            uniAddButton.setVisibility(GONE);
            orderAddButton.setVisibility(GONE);
            afterSaleAddButton.setVisibility(GONE);
            stockAddButton.setVisibility(GONE);
        } else {
            useSamePhoneTitle.setStarVisible(true);
            useSamePhoneToggle.setVisibility(VISIBLE);
            useSamePhoneText.setVisibility(GONE);
            useSamePhoneTips.setVisibility(VISIBLE);
            if (useSamePhoneToggle.isChecked()) {
                uniAddButton.setVisibility(VISIBLE);
                orderAddButton.setVisibility(GONE);
                afterSaleAddButton.setVisibility(GONE);
                stockAddButton.setVisibility(GONE);
            } else {
                uniAddButton.setVisibility(GONE);
                orderAddButton.setVisibility(VISIBLE);
                afterSaleAddButton.setVisibility(VISIBLE);
                stockAddButton.setVisibility(VISIBLE);
            }
        }
        // Lists may still be null here, for example the shared list before the toggle is first
        // checked.
        if (uniItems != null) {
            for (InformItemView i : uniItems) {
                i.setEditMode(status);
            }
        }
        if (orderItems != null) {
            for (InformItemView i : orderItems) {
                i.setEditMode(status);
            }
        }
        if (afterSaleItems != null) {
            for (InformItemView i : afterSaleItems) {
                i.setEditMode(status);
            }
        }
        if (stockItems != null) {
            for (InformItemView i : stockItems) {
                i.setEditMode(status);
            }
        }
        refreshItemsByType(InformType.UNI);
        refreshItemsByType(InformType.ORDER);
        refreshItemsByType(InformType.AFTER_SALE);
        refreshItemsByType(InformType.STOCK_WARNING);
    }

    /**
     * Only a GetInformPhoneResponseBean is applied here; other data reaches only the base class.
     * The Informs are taken before refreshViews because refreshSameState decides the toggle from
     * them.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
        if (data instanceof GetInformPhoneResponseBean) {
            responseBean = (GetInformPhoneResponseBean) data;
            applyResponse(responseBean);
            refreshViews();
        }
    }

    /**
     * Phones are saved from the active group first; then the unused group is reset to a single
     * blank row.
     */
    @Override
    public Object getData() {
        saveInformPhones();
        // 清空未使用的一组输入
        if (useSamePhoneToggle != null) {
            if (useSamePhoneToggle.isChecked()) {
                // The separate groups are reset only if all three lists exist.
                if (orderItems != null && afterSaleItems != null && stockItems != null) {
                    orderItems.clear();
                    ((LinearLayout) orderContainer).removeAllViews();
                    afterSaleItems.clear();
                    ((LinearLayout) afterSaleContainer).removeAllViews();
                    stockItems.clear();
                    ((LinearLayout) stockContainer).removeAllViews();
                    InformItemView orderItem = new InformItemView(getContext());
                    InformItemView afterSaleItem = new InformItemView(getContext());
                    InformItemView stockItem = new InformItemView(getContext());
                    orderItems.add(orderItem);
                    afterSaleItems.add(afterSaleItem);
                    stockItems.add(stockItem);
                    ((LinearLayout) orderContainer).addView(orderItem);
                    ((LinearLayout) afterSaleContainer).addView(afterSaleItem);
                    ((LinearLayout) stockContainer).addView(stockItem);
                }
            } else {
                if (uniItems != null) {
                    uniItems.clear();
                    ((LinearLayout) uniContainer).removeAllViews();
                    InformItemView uniItem = new InformItemView(getContext());
                    uniItems.add(uniItem);
                    ((LinearLayout) uniContainer).addView(uniItem);
                }
            }
        }
        // With a response bean as the inherited data, the Informs are set on it and the stored
        // responseBean is returned; otherwise a new bean carrying just the three Informs is
        // returned.
        if (data instanceof GetInformPhoneResponseBean) {
            ((GetInformPhoneResponseBean) data).setOrderInform(orderInform);
            ((GetInformPhoneResponseBean) data).setAfterSaleInform(afterSaleInform);
            ((GetInformPhoneResponseBean) data).setStockInform(stockInform);
        } else {
            GetInformPhoneResponseBean bean = new GetInformPhoneResponseBean();
            bean.setOrderInform(orderInform);
            bean.setAfterSaleInform(afterSaleInform);
            bean.setStockInform(stockInform);
            return bean;
        }
        return responseBean;
    }

    private void refreshViews() {
        refreshSameState();
    }

    /**
     * If isSamePhones holds, the toggle is checked and the shared rows are rebuilt from the order
     * phones, which equal the other two lists. Otherwise the toggle is cleared and fillPhoneViews
     * fills the separate groups. setChecked calls the toggle listener only when the state actually
     * changes, so the listener's side effects, such as creating a blank shared row, happen only
     * then.
     */
    private void refreshSameState() {
        boolean isSameStatus = isSamePhones();
        if (isSameStatus) {
            useSamePhoneToggle.setChecked(true);
            useSamePhoneText.setText("是");
            // Set after setChecked, this hides the shared add button even if the toggle listener
            // and onStatusChanged just showed it.
            uniAddButton.setVisibility(GONE);
            uniContainer.setVisibility(VISIBLE);
            // When all three lists are empty isSamePhones still holds, so the toggle turns on but
            // no rows are rebuilt here.
            if (orderInform != null && orderInform.phone != null && orderInform.phone.size() > 0) {
                if (uniItems == null) {
                    uniItems = new ArrayList<>();
                }
                uniItems.clear();
                ((LinearLayout) uniContainer).removeAllViews();
                int size = orderInform.phone.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        addItemView(InformType.UNI);
                        // addItemView appends at the end, so index i is the row just added.
                        uniItems.get(i).setPhone(orderInform.phone.get(i));
                    }
                } else {
                    addItemView(InformType.UNI);
                }
            }
            separateInformView.setVisibility(GONE);
            refreshItemsByType(InformType.UNI);
        } else {
            useSamePhoneToggle.setChecked(false);
            useSamePhoneText.setText("否");
            uniAddButton.setVisibility(GONE);
            uniContainer.setVisibility(GONE);
            separateInformView.setVisibility(VISIBLE);
            fillPhoneViews();
            refreshItemsByType(InformType.ORDER);
            refreshItemsByType(InformType.AFTER_SALE);
            refreshItemsByType(InformType.STOCK_WARNING);
        }
    }

    /**
     * A list is replaced only when the loaded data for it is non-empty. Otherwise its current
     * rows, such as the initial blank one, stay. A separate list that does not exist yet is created.
     */
    private void fillPhoneViews() {
        if (orderInform != null && orderInform.phone != null && orderInform.phone.size() > 0) {
            if (orderItems == null) {
                orderItems = new ArrayList<>();
            }
            // Clearing both list and container first restarts the indices at zero so row i
            // receives phone i.
            orderItems.clear();
            ((LinearLayout) orderContainer).removeAllViews();
            int size = orderInform.phone.size();
            for (int i = 0; i < size; i++) {
                addItemView(InformType.ORDER);
                orderItems.get(i).setPhone(orderInform.phone.get(i));
            }
        }
        if (afterSaleInform != null && afterSaleInform.phone != null && afterSaleInform.phone.size() > 0) {
            if (afterSaleItems == null) {
                afterSaleItems = new ArrayList<>();
            }
            afterSaleItems.clear();
            ((LinearLayout) afterSaleContainer).removeAllViews();
            int size = afterSaleInform.phone.size();
            for (int i = 0; i < size; i++) {
                addItemView(InformType.AFTER_SALE);
                afterSaleItems.get(i).setPhone(afterSaleInform.phone.get(i));
            }
        }
        if (stockInform != null && stockInform.phone != null && stockInform.phone.size() > 0) {
            if (stockItems == null) {
                stockItems = new ArrayList<>();
            }
            stockItems.clear();
            ((LinearLayout) stockContainer).removeAllViews();
            int size = stockInform.phone.size();
            for (int i = 0; i < size; i++) {
                addItemView(InformType.STOCK_WARNING);
                stockItems.get(i).setPhone(stockInform.phone.get(i));
            }
        }
    }

    /**
     * Renumbers one group after a change: row 0 never shows a delete button, and each later row
     * gets a title with its 1-based position, e.g. index 2 is titled with (3), its tips hidden and
     * a delete button only in EDIT or null status. A type whose list is null is skipped.
     */
    private void refreshItemsByType(InformType type) {
        if (type.type == InformType.UNI.type && uniItems != null) {
            for (int i = 0; i < uniItems.size(); i++) {
                if (i == 0) {
                    uniItems.get(i).setDeleteVisibility(GONE);
                } else {
                    uniItems.get(i).setTitle("统一提示手机号(" + (i + 1) + ")");
                    uniItems.get(i).setTipsVisibility(GONE);
                    if (this.status == EditStatus.EDIT || this.status == null) {
                        uniItems.get(i).setDeleteVisibility(VISIBLE);
                    } else {
                        uniItems.get(i).setDeleteVisibility(GONE);
                    }
                }
            }
            // The shared add button is only hidden here at five rows, never shown; showing it is
            // left to the toggle listener, onStatusChanged and the delete listener.
            if ((this.status == EditStatus.EDIT || this.status == null) && uniItems.size() == MAX_ITEMS) {
                uniAddButton.setVisibility(GONE);
            }
        } else if (type.type == InformType.ORDER.type && orderItems != null) {
            for (int i = 0; i < orderItems.size(); i++) {
                if (i == 0) {
                    // The first separate row's tips show only in EDIT, not for a null status.
                    if (status == EditStatus.EDIT) {
                        orderItems.get(i).setTipsVisibility(VISIBLE);
                    }
                    orderItems.get(i).setDeleteVisibility(GONE);
                } else {
                    orderItems.get(i).setTitle("订单提示(" + (i + 1) + ")");
                    orderItems.get(i).setTipsVisibility(GONE);
                    if (this.status == EditStatus.EDIT || this.status == null) {
                        orderItems.get(i).setDeleteVisibility(VISIBLE);
                    } else {
                        orderItems.get(i).setDeleteVisibility(GONE);
                    }
                }
            }
            // Below the cap a separate add button is shown again only while the toggle is off, so
            // a delete can bring it back without it appearing in shared mode.
            if (this.status == EditStatus.EDIT || this.status == null) {
                if (orderItems.size() == MAX_ITEMS) {
                    orderAddButton.setVisibility(GONE);
                } else {
                    if (!useSamePhoneToggle.isChecked()) {
                        orderAddButton.setVisibility(VISIBLE);
                    }
                }
            }
        } else if (type.type == InformType.AFTER_SALE.type && afterSaleItems != null) {
            for (int i = 0; i < afterSaleItems.size(); i++) {
                if (i == 0) {
                    if (status == EditStatus.EDIT) {
                        afterSaleItems.get(i).setTipsVisibility(VISIBLE);
                    }
                    afterSaleItems.get(i).setDeleteVisibility(GONE);
                } else {
                    afterSaleItems.get(i).setTitle("售后提示(" + (i + 1) + ")");
                    afterSaleItems.get(i).setTipsVisibility(GONE);
                    if (this.status == EditStatus.EDIT || this.status == null) {
                        afterSaleItems.get(i).setDeleteVisibility(VISIBLE);
                    } else {
                        afterSaleItems.get(i).setDeleteVisibility(GONE);
                    }
                }
            }
            if (this.status == EditStatus.EDIT || this.status == null) {
                if (afterSaleItems.size() == MAX_ITEMS) {
                    afterSaleAddButton.setVisibility(GONE);
                } else {
                    if (!useSamePhoneToggle.isChecked()) {
                        afterSaleAddButton.setVisibility(VISIBLE);
                    }
                }
            }
        } else if (type.type == InformType.STOCK_WARNING.type && stockItems != null) {
            for (int i = 0; i < stockItems.size(); i++) {
                if (i == 0) {
                    if (status == EditStatus.EDIT) {
                        stockItems.get(i).setTipsVisibility(VISIBLE);
                    }
                    stockItems.get(i).setDeleteVisibility(GONE);
                } else {
                    stockItems.get(i).setTitle("库存警报(" + (i + 1) + ")");
                    stockItems.get(i).setTipsVisibility(GONE);
                    if (this.status == EditStatus.EDIT || this.status == null) {
                        stockItems.get(i).setDeleteVisibility(VISIBLE);
                    } else {
                        stockItems.get(i).setDeleteVisibility(GONE);
                    }
                }
            }
            if (this.status == EditStatus.EDIT || this.status == null) {
                if (stockItems.size() == MAX_ITEMS) {
                    stockAddButton.setVisibility(GONE);
                } else {
                    if (!useSamePhoneToggle.isChecked()) {
                        stockAddButton.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Creates any missing Inform with an empty list and switcher 1, then clears all three phone
     * lists and refills them from the active rows. With the toggle on, every shared phone is
     * copied into all three lists in order; otherwise each separate group feeds only its own
     * Inform. Rows of the inactive group are ignored, and an empty active group leaves all three
     * lists empty.
     */
    private void saveInformPhones() {
        if (orderInform == null) {
            orderInform = new Inform();
            orderInform.phone = new ArrayList<>();
            orderInform.switcher = 1;
        }
        if (afterSaleInform == null) {
            afterSaleInform = new Inform();
            afterSaleInform.phone = new ArrayList<>();
            afterSaleInform.switcher = 1;
        }
        if (stockInform == null) {
            stockInform = new Inform();
            stockInform.phone = new ArrayList<>();
            stockInform.switcher = 1;
        }
        orderInform.phone.clear();
        afterSaleInform.phone.clear();
        stockInform.phone.clear();
        if (useSamePhoneToggle.isChecked()) {
            if (uniItems != null && uniItems.size() > 0) {
                for (int i = 0; i < uniItems.size(); i++) {
                    orderInform.phone.add(uniItems.get(i).getPhone());
                    afterSaleInform.phone.add(uniItems.get(i).getPhone());
                    stockInform.phone.add(uniItems.get(i).getPhone());
                }
            }
        } else {
            if (orderItems != null && orderItems.size() > 0) {
                for (int i = 0; i < orderItems.size(); i++) {
                    orderInform.phone.add(orderItems.get(i).getPhone());
                }
            }
            if (afterSaleItems != null && afterSaleItems.size() > 0) {
                for (int i = 0; i < afterSaleItems.size(); i++) {
                    afterSaleInform.phone.add(afterSaleItems.get(i).getPhone());
                }
            }
            if (stockItems != null && stockItems.size() > 0) {
                for (int i = 0; i < stockItems.size(); i++) {
                    stockInform.phone.add(stockItems.get(i).getPhone());
                }
            }
        }
    }

    /**
     * Builds one row wired for deletion and appends it to the group of the given type if that
     * group has fewer than MAX_ITEMS rows; past the cap the row is still created and returned but
     * never attached. The current status is applied to the row either way.
     */
    private InformItemView addItemView(InformType type) {
        InformItemView item = new InformItemView(getContext());
        item.setOnDeleteClickListener(new InformItemView.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(InformItemView view) {
                // After a delete, the shared add button is shown again below the cap only when the
                // toggle is on, and the separate groups are renumbered so their titles and add
                // buttons follow the new count.
                removeItemView(view);
                if (uniItems != null) {
                    if (uniItems.size() == MAX_ITEMS) {
                        uniAddButton.setVisibility(GONE);
                    } else {
                        if (useSamePhoneToggle.isChecked()) {
                            uniAddButton.setVisibility(VISIBLE);
                        }
                    }
                }
                refreshItemsByType(InformType.ORDER);
                refreshItemsByType(InformType.AFTER_SALE);
                refreshItemsByType(InformType.STOCK_WARNING);
            }
        });
        if (type.type == InformType.UNI.type && uniItems.size() < MAX_ITEMS) {
            item.setInformType(InformType.UNI);
            if (uniItems == null) {
                uniItems = new ArrayList<>();
                ((LinearLayout) uniContainer).removeAllViews();
            }
            ((LinearLayout) uniContainer).addView(item);
            uniItems.add(item);
        } else if (type.type == InformType.ORDER.type && orderItems.size() < MAX_ITEMS) {
            item.setInformType(InformType.ORDER);
            if (orderItems == null) {
                orderItems = new ArrayList<>();
                ((LinearLayout) orderContainer).removeAllViews();
            }
            ((LinearLayout) orderContainer).addView(item);
            orderItems.add(item);
        } else if (type.type == InformType.AFTER_SALE.type &&
                afterSaleItems.size() < MAX_ITEMS) {
            item.setInformType(InformType.AFTER_SALE);
            if (afterSaleItems == null) {
                afterSaleItems = new ArrayList<>();
                ((LinearLayout) afterSaleContainer).removeAllViews();
            }
            ((LinearLayout) afterSaleContainer).addView(item);
            afterSaleItems.add(item);
        } else if (type.type == InformType.STOCK_WARNING.type &&
                stockItems.size() < MAX_ITEMS) {
            item.setInformType(InformType.STOCK_WARNING);
            if (stockItems == null) {
                stockItems = new ArrayList<>();
                ((LinearLayout) stockContainer).removeAllViews();
            }
            ((LinearLayout) stockContainer).addView(item);
            stockItems.add(item);
        }
        item.setEditMode(this.status);
        return item;
    }

    /**
     * Picks the group by the row's own type and removes the row from both list and container only
     * when the group has more than one row, so every group keeps at least one row and a delete on
     * the last row does nothing.
     */
    private void removeItemView(InformItemView item) {
        if (item.getInformType().type == InformType.UNI.type) {
            if (uniItems != null && uniItems.size() > 1) {
                uniItems.remove(item);
                ((LinearLayout) uniContainer).removeView(item);
            }
        } else if (item.getInformType().type == InformType.ORDER.type) {
            if (orderItems != null && orderItems.size() > 1) {
                orderItems.remove(item);
                ((LinearLayout) orderContainer).removeView(item);
            }
        } else if (item.getInformType().type == InformType.AFTER_SALE.type) {
            if (afterSaleItems != null && afterSaleItems.size() > 1) {
                afterSaleItems.remove(item);
                ((LinearLayout) afterSaleContainer).removeView(item);
            }
        } else if (item.getInformType().type == InformType.STOCK_WARNING.type) {
            if (stockItems != null && stockItems.size() > 1) {
                stockItems.remove(item);
                ((LinearLayout) stockContainer).removeView(item);
            }
        }
    }

    /**
     * Leaves the current Informs untouched when the bean or its data is null; otherwise replaces
     * all three, possibly with nulls.
     */
    private void applyResponse(GetInformPhoneResponseBean responseBean) {
        if (responseBean != null) {
            GetInformPhoneResponseBean.Data data = responseBean.data;
            if (data != null) {
                orderInform = data.orderInform;
                afterSaleInform = data.afterSaleInform;
                stockInform = data.stockInform;
            }
        }
    }

    /**
     * True only when all three Informs and their phone lists exist, have equal sizes and match
     * element by element with equals. For example order [a, b], after-sale [a, b] and stock [a, b]
     * give true, while stock [b, a] or [a] gives false; three empty lists also give true.
     */
    private boolean isSamePhones() {
        if (orderInform != null && afterSaleInform != null && stockInform != null) {
            if (orderInform.phone != null && afterSaleInform.phone != null && stockInform.phone != null) {
                if (orderInform.phone.size() == afterSaleInform.phone.size() &&
                        orderInform.phone.size() == stockInform.phone.size()) {
                    int size = orderInform.phone.size();
                    for (int i = 0; i < size; i++) {
                        if (!orderInform.phone.get(i).equals(afterSaleInform.phone.get(i)) ||
                                !orderInform.phone.get(i).equals(stockInform.phone.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

}
