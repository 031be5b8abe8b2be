/*
 * Receives a crop outcome: the result Uri with offsets and image size, or the error.
 */
package ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface CropCallback {

    void onCropFinished(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropError(@NonNull Throwable t);

}
