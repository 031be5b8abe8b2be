/*
 * Asks a bound system service for an app-scoped identifier. bindService must run first: the
 * ServiceConnection built in the constructor sets service when binding completes and clears it on
 * disconnect, and getId returns "" while service is null. On first use getId caches the app's
 * package name and a lowercase hex SHA-1 of its first signing certificate, then passes both with
 * the requested type to the proxy.
 */
package openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OpenIdConnector {
    public Context context;
    public IOpenID service = null;
    public p5.ConnectionCallback callback;
    public String packageName = null;
    public ServiceConnection connection = null;
    public String signature = null;

    public OpenIdConnector(Context context) {
        this.connection = new OpenIdServiceConnection(this);
        this.context = context;
    }

    public void bindService() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        // Flag 1 is Context.BIND_AUTO_CREATE; the binder arrives asynchronously through
        // connection, not from this call.
        this.context.bindService(intent, this.connection, 1);
    }

    public String getId(String type) {
        if (this.service != null) {
            String result = null;

            try {
                if (TextUtils.isEmpty(this.packageName)) {
                    this.packageName = this.context.getPackageName();
                }

                if (TextUtils.isEmpty(this.signature)) {
                    Signature[] signatures = null;

                    try {
                        // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package leaves
                        // signatures null and the hash step is skipped.
                        PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.packageName, 64);
                        if (packageInfo != null) {
                            signatures = packageInfo.signatures;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }

                    if (signatures != null && signatures.length > 0) {
                        byte[] certificate = signatures[0].toByteArray();

                        try {
                            MessageDigest digest = MessageDigest.getInstance("SHA1");
                            byte[] hash = digest.digest(certificate);
                            StringBuilder builder = new StringBuilder();
                            byte[] bytes = hash;
                            int length = hash.length;

                            for(int i = 0; i < length; ++i) {
                                int value = bytes[i];
                                // OR-ing 256 forces three hex digits so substring(1, 3) yields a
                                // zero-padded byte: 0x0A becomes 0x10A, "10a", "0a"; byte -1 masks
                                // to 255, then 0x1FF, "ff".
                                builder.append(Integer.toHexString(value & 255 | 256).substring(1, 3));
                            }

                            result = builder.toString();
                        } catch (NoSuchAlgorithmException e) {
                        }
                    }

                    // If no certificate was found or hashing failed this stores null, so the
                    // signature is computed again on the next call.
                    this.signature = result;
                }

                // Any failure here, including a RemoteException, is swallowed; a null or empty
                // result makes getId return "".
                result = ((IOpenID.Stub.Proxy) this.service).getOpenId(this.packageName, this.signature, type);
            } catch (Throwable e) {
            }

            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }

        return "";
    }
}
