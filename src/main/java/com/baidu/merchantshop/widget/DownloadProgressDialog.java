/*
 * Shows a notice at the bottom of the screen with a spinning icon and a percentage for one system
 * DownloadManager download, and polls its progress once a second while visible. show() starts the
 * spinner, installs the dismiss handler and restarts polling. Each tick queries the download by
 * downloadId off the main thread and folds size and status into one long. A main-thread consumer
 * turns that long into text or a dismissal. Dismissing stops polling and, when the paused message
 * is showing, cancels the download through DownloadUtil; setDownloadId must come before show(),
 * since every tick reads the id.
 */
package com.baidu.merchantshop.widget;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.MerchantApplication;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.utils.DownloadUtil;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 保存文件到相册、下载文件通知对话框
 */
public class DownloadProgressDialog extends Dialog {
    private final static String TAG = "ProgressDialog";
    private TextView messageView;
    private ImageView iconView;
    private ImageView closeView;
    /**
     * System DownloadManager id that every poll queries and that a dismissal in the paused state
     * cancels; it stays 0 until setDownloadId is called.
     */
    private long downloadId;
    /**
     * Subscription of the running poll; null before the first show(), disposed on dismiss and
     * before each restart.
     */
    private Disposable progressDisposable;

    public DownloadProgressDialog(@NonNull Context context) {
        this(context, R.style.CustomDialogTheme);
    }

    public DownloadProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.toast_with_img_layout);
        // The window spans the full screen width at the bottom, raised 100dp above the edge; the
        // label starts at 0 percent until the first poll answers.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Width is written straight into the window's attributes object, which the next line
            // fetches again; setAttributes then applies it together with the y offset.
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = DensityUtil.dip2px(context, 100f);
            window.setAttributes(layoutParams);
        }
        messageView = findViewById(R.id.text);
        messageView.setText(context.getString(R.string.save_file_to_album, "0"));
        iconView = findViewById(R.id.icon);

        closeView = findViewById(R.id.close);
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(this::onCloseClick);
    }

    protected DownloadProgressDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Stops the running poll if there is one; does nothing when polling never started or was
     * already stopped.
     */
    private void disposeProgress() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Stops polling first so no later tick rewrites the label. The download is cancelled only when
     * the label still holds the paused message, so a dismissal during normal progress leaves the
     * download running in DownloadManager.
     */
    private void onDismissed(DialogInterface dialog) {
        LogUtil.E(TAG, "dismissListener: " + downloadId + " " + messageView.getText().toString());
        disposeProgress();
        String msg = messageView.getText().toString();
        if ("下载暂停，请连接WLAN下载".equals(msg)) {
            DownloadUtil.INSTANCE.cancelDownload(downloadId);
        }
    }

    private void startProgressPolling() {
        // Emits at once and then every 1000 ms, so the label updates on first show without waiting
        // a full second.
        progressDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@io.reactivex.annotations.NonNull Long cnt) throws Exception {
                        // Returns 0 to 100 as percent done, or the negated DownloadManager status
                        // when the download failed or paused; a missing row or any query exception
                        // yields 0.
                        Cursor cursor = null;
                        long progress = 0;
                        try {
                            DownloadManager.Query query = new DownloadManager.Query();
                            //设置要查询的 id
                            query.setFilterById(downloadId);
                            DownloadManager downloadManager = (DownloadManager) MerchantApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                            cursor = downloadManager.query(query);
                            if (cursor.moveToFirst()) {
                                //已经下载文件大小
                                long downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                long totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                // A negative total size counts as 0 percent; e.g. 512 of 2048
                                // bytes gives 512*100/2048 = 25.
                                progress = totalSize < 0 ? 0 : downloaded * 100 / totalSize;
                                LogUtil.D(TAG, "timeLoop: progress:" + progress + " downloadId:" + downloadId + " status:" + status);
                                // Negating the status keeps it apart from every percentage, so the
                                // consumer can tell failure and pause from progress by sign alone.
                                if (status == DownloadManager.STATUS_FAILED || status == DownloadManager.STATUS_PAUSED) {
                                    progress = -status;
                                }
                            }
                        } catch (Exception ex) {
                            LogUtil.E(TAG, "timeLoop: " + ex.getMessage());
                        } finally {
                            // Closed in finally so an exception mid-read does not leave the cursor
                            // open on any tick.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        return progress;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        // Runs on the main thread through observeOn, so it may touch views. A
                        // paused download swaps in the paused message, which onDismissed checks
                        // later; a failure dismisses the dialog, which in turn stops this poll.
                        if (value < 0) {
                            if (value == -DownloadManager.STATUS_PAUSED) {
                                messageView.setText("下载暂停，请连接WLAN下载");
                            } else {
                                dismiss();
                            }
                        }
                        // Values above 100 match neither branch and leave the last text in place.
                        if (value >= 0 && value <= 100) {
                            messageView.setText(MerchantApplication.getInstance()
                                    .getString(R.string.save_file_to_album, String.valueOf(value)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the interval stream; it is only logged, so the label keeps
                        // its last value.
                        LogUtil.E(TAG, "timeLoop: " + throwable.getMessage());
                    }
                });
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void show() {
        super.show();
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_loading_circle);
        iconView.startAnimation(operatingAnim);
        // The dismiss listener is set after super.show() and replaced on each show.
        setOnDismissListener(dialog -> onDismissed(dialog));
        // Disposing first means a repeated show() leaves only one poll running.
        disposeProgress();
        startProgressPolling();
    }
}
