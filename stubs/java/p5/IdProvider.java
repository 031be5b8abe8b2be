package p5;

import android.content.Context;

/**
 * Stand-in for the vendor device-identifier SDK's provider interface (not served), which the app
 * implements for one phone maker's id service (openid/OpenIdProvider): init binds the service,
 * getId reads the id once it is bound.
 */
public interface IdProvider {
    void init(Context context, ConnectionCallback callback);

    String getId();
}
