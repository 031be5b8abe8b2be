/*
 * Refresh container that inflates a layout holding a RecyclerView and an empty view, then adds it
 * as its child. The list methods pass straight through to the RecyclerView. showList and the
 * showEmpty overloads switch which of the two is visible. Each shorter showEmpty fills in one
 * default and calls the next: the default text, then the current icon, then no link.
 */
package com.baidu.commonlib.common.widget.refresh.listview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.R;
import com.baidu.commonlib.common.widget.refresh.container.MPtrFrameLayout;

/**
 * A RecyclerView inside the refresh container, with an empty view (icon, text and an optional
 * link) shown in place of the list.
 */
public class MPtrRecyclerView extends MPtrFrameLayout {

    private RecyclerView recyclerView;
    private View emptyView;
    private ImageView emptyIcon;
    private TextView emptyText;
    private TextView emptyLink;

    public MPtrRecyclerView(Context context) {
        this(context, null);
    }

    public MPtrRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MPtrRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with attachToRoot false and then added, so the layout's root becomes the
        // container's child with its own layout params.
        View content = LayoutInflater.from(context).inflate(R.layout.ptr_recycler_view, this, false);
        recyclerView = content.findViewById(R.id.ptr_recycler_view);
        emptyView = content.findViewById(R.id.ptr_empty_view);
        emptyIcon = content.findViewById(R.id.ptr_empty_icon);
        emptyText = content.findViewById(R.id.ptr_empty_text);
        emptyLink = content.findViewById(R.id.ptr_empty_link);
        addView(content);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void changeEmptyIcon(Drawable drawable) {
        emptyIcon.setImageDrawable(drawable);
        // A null drawable hides the icon through GONE, so it takes no space in the layout.
        emptyIcon.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void showList() {
        emptyView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    public void showEmpty() {
        showEmpty(getContext().getString(R.string.base_no_data));
    }

    public void showEmpty(String text) {
        // Reuses whatever icon the image view shows now, so an earlier changeEmptyIcon carries
        // over; with no drawable the icon is hidden.
        showEmpty(text, emptyIcon.getDrawable());
    }

    public void showEmpty(String text, Drawable drawable) {
        showEmpty(text, drawable, null, null);
    }

    /**
     * A click on the link text opens linkUrl; without link text no link is shown.
     */
    public void showEmpty(String text, Drawable drawable, String linkText, final String linkUrl) {
        emptyText.setText(text);
        changeEmptyIcon(drawable);
        // Without link text the old listener is also removed, so an earlier link's URL can no
        // longer be opened.
        if (TextUtils.isEmpty(linkText)) {
            emptyLink.setVisibility(GONE);
            emptyLink.setOnClickListener(null);
        } else {
            emptyLink.setText(linkText);
            emptyLink.setVisibility(VISIBLE);
            emptyLink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NEW_TASK lets the start succeed when the view's context is not an activity,
                    // which requires the flag.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });
        }
        // The list is hidden only after the empty view's text, icon and link are set, so the empty
        // view appears already filled.
        recyclerView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }
}
