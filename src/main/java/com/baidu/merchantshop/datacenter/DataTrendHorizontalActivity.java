/*
 * Shows one chart full screen with the title bar hidden. The extras carry a source page key, a
 * date string, a start position and a serialized CategoryDataMap. onCreate reads them before the
 * base setup. initView then puts the date in the header, makes the close button finish the
 * activity, and hands the map and position to the chart view in horizontal mode. The map reference
 * is dropped in onDestroy.
 */
package com.baidu.merchantshop.datacenter;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.DataTrendHorizontalLayoutBinding;
import com.baidu.merchantshop.datacenter.bean.CategoryDataMap;

import com.baidu.merchantshop.widget.chart.ChartSeries;

import java.util.Map;

public class DataTrendHorizontalActivity extends BaseJmyActivity<DataCenterViewModelFactory, DataTrendHorizontalLayoutBinding> {
    private static final String TAG = "DataTrendHorizontalActi";

    private String mFromPage;

    private String mDate;

    /**
     * Start page of the chart, 0 when the extra is missing.
     */
    private int mPosition;

    private Map<String, ChartSeries> mPropDataMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_trend_horizontal_layout;
    }

    /**
     * Every recognised key returns the same map, so the key only decides between the map and null.
     * An unknown or missing key (equalsIgnoreCase is false for null) gives the chart null.
     */
    private Map<String, ChartSeries> getChartData() {
        if ("data_center_page_order".equalsIgnoreCase(mFromPage)) {
            return mPropDataMap;
        } else if ("data_center_page_goods".equalsIgnoreCase(mFromPage)) {
            return mPropDataMap;
        } else if ("data_center_page_dsr".equalsIgnoreCase(mFromPage)) {
            return mPropDataMap;
        } else if ("data_center_page_express".equalsIgnoreCase(mFromPage)) {
            return mPropDataMap;
        } else if ("data_center_page_evaluate".equalsIgnoreCase(mFromPage)) {
            return mPropDataMap;
        } else if ("data_center_page_after_sale".equalsIgnoreCase(mFromPage)) {
            return mPropDataMap;
        }
        return null;
    }

    @Override
    public boolean isTitleBarHidden() {
        // 当前页面隐藏标题栏
        return true;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            mFromPage = getIntent().getStringExtra("data_center_page_from");
            mDate = getIntent().getStringExtra("date_center_date");
            mPosition = getIntent().getIntExtra("data_center_page_position", 0);

            // The cast and deserialization sit in a try block: a wrong type or failed read is
            // logged and leaves mPropDataMap null instead of ending the activity with an
            // exception.
            try {
                CategoryDataMap categoryDataMap = 
                        (CategoryDataMap) getIntent().getSerializableExtra("data_chart_prop_data");
                if (categoryDataMap != null) {
                    mPropDataMap = categoryDataMap.getDataMap();
                }
                LogUtil.D(TAG, "onCreate: " + mPropDataMap);
            } catch (Exception exception) {
                LogUtil.E(TAG, "onCreate: propDataMap err " + exception.getMessage());
            }
        }

        // The extras are read before super.onCreate so they are already set when initView binds
        // the views.
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar; together with the hidden title bar, this leaves
        // the screen to the chart.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        // Releases the map reference before the base class teardown runs.
        mPropDataMap = null;

        super.onDestroy();
    }

    @Override
    protected void initView() {
        // A missing date extra leaves mDate null, which TextView shows as empty text.
        binding.date.setText(mDate);

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.chartReportView.setHorizontalScreen(true);
        binding.chartReportView.setChartData(getChartData());
        binding.chartReportView.setCurrentPagePosition(mPosition);
    }
}
