/*
 * Base for shop info sections. The constructor inflates the subclass layout and then calls
 * initViews. Because this happens inside the super constructor, subclass field initializers have
 * not run yet when initViews is called. setData stores untyped data, refresh passes it back
 * through setData so overrides redraw, and setStatus stores the edit status before calling
 * onStatusChanged.
 */
package com.baidu.merchantshop.shopinfo.widget;

import com.baidu.merchantshop.shopinfo.constants.EditStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseShopBasicInfoView extends FrameLayout {

    public EditStatus status;
    protected Object data;

    public BaseShopBasicInfoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseShopBasicInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseShopBasicInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), getLayoutResource(), this);
        initViews();
    }

    protected abstract int getLayoutResource();

    protected abstract void initViews();

    public void setData(Object data) {
        this.data = data;
    }

    public abstract Object getData();

    /**
     * Re-applies the current data.
     */
    public void refresh() {
        setData(data);
    }

    public void setStatus(EditStatus status) {
        this.status = status;
        onStatusChanged(status);
    }

    protected void onStatusChanged(EditStatus status) {

    }

    //view是否就绪
    public abstract boolean isReady();
}
