/*
 * Receives the outcome of loading a bitmap: the bitmap with its EXIF info, input path and optional
 * output path, or the exception that stopped the load.
 */
package ucrop.callback;

import android.graphics.Bitmap;

import com.baidu.merchantshop.ucrop.model.ExifInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BitmapLoadCallback {

    void onLoadSuccess(@NonNull Bitmap loadedBitmap, @NonNull ExifInfo exifInfo, @NonNull String imageInputPath, @Nullable String imageOutputPath);

    void onLoadFailure(@NonNull Exception bitmapWorkerException);

}
