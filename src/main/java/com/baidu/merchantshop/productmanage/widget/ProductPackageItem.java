/*
 * Displays a single package-name row: construction inflates the package layout, finds its name
 * text view and then calls the onViewInflated hook, after which setPackageText fills in the name.
 */
package com.baidu.merchantshop.productmanage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;

public class ProductPackageItem extends RelativeLayout {

    private Context context;
    private TextView packageNameText;

    public ProductPackageItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ProductPackageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ProductPackageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.product_stock_package_layout, this);
        packageNameText = findViewById(R.id.product_package_name_text);
        // Called from inside the constructor, so an override in a subclass runs before that
        // subclass's own field initializers.
        onViewInflated();
    }

    /**
     * Does nothing in this class; an override can adjust the inflated views here once the name
     * view has been found.
     */
    public void onViewInflated() {

    }

    public void setPackageText(String name) {
        // If the layout lacks the name view, the text is skipped quietly instead of throwing.
        if (packageNameText != null) {
            packageNameText.setText(name);
        }
    }
}
