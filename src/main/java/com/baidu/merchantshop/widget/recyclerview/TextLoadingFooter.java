/*
 * Text-only loading footer for a list. Each constructor sets the loading, no-more and
 * network-failure hint texts, and setState hides the progress bar view whenever the state becomes
 * Loading.
 */
package com.baidu.merchantshop.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.merchantshop.R;
import com.github.jdsjlzx.view.LoadingFooter;

public class TextLoadingFooter extends LoadingFooter {
    public TextLoadingFooter(Context context) {
        super(context);
        initHints();
    }

    public TextLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHints();
    }

    public TextLoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHints();
    }

    private void initHints()
    {
        setLoadingHint("加载中...");
        setNoMoreHint("没有更多了");
        setNoNetWorkHint("网络不给力，请重试");
    }

    @Override
    public void setState(LoadingFooter.State state) {
        // The hide runs after super.setState, so it overrides whatever visibility the superclass
        // gives the progress bar for Loading. A layout without that view is skipped, and other
        // states keep whatever the superclass sets.
        super.setState(state);

        if (state == LoadingFooter.State.Loading)
        {
            View loadingProgressbar = findViewById(R.id.loading_progressbar);
            if (loadingProgressbar != null)
            {
                loadingProgressbar.setVisibility(GONE);
            }
        }
    }
}
