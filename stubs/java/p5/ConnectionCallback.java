package p5;

/**
 * Stand-in for the vendor device-identifier SDK's callback (not served): told when a provider's id
 * service connects or disconnects (openid/OpenIdServiceConnection).
 */
public interface ConnectionCallback {
    void onConnectionChanged();
}
