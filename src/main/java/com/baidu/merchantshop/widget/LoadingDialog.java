/*
 * Builds a loading dialog from the dialog_loading layout and the LoadingDialogStyle theme, with an
 * optional message line and configurable cancel behaviour. Builder setters only record choices and
 * return the builder for chaining; no view is touched until create().
 */
package com.baidu.merchantshop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.merchantshop.R;

public class LoadingDialog extends Dialog{
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Defaults: message visible, not cancelable by back press, not cancelled by an outside touch.
     */
    public static class Builder {
        private Context context;
        private String message;
        private boolean showMessage = true;
        private boolean cancelable = false;
        private boolean cancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call inflates fresh views and returns a new dialog, so one builder can make
         * several; the layout is inflated without a parent and then set as the content view.
         */
        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_loading, null);
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.LoadingDialogStyle);
            TextView msgText = view.findViewById(R.id.loading_message);
            // When the message is shown but was never set, setText receives null and the text view
            // shows nothing; hiding uses GONE so the line takes no space.
            if (showMessage) {
                msgText.setText(message);
            } else {
                msgText.setVisibility(View.GONE);
            }
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(cancelOutside);
            return loadingDialog;
        }

        public LoadingDialog.Builder setCanceledOnTouchOutside(boolean cancel) {
            this.cancelOutside = cancel;
            return this;
        }

        public LoadingDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog.Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }
    }
}
