/*
 * Adapts OpenIdConnector to p5.IdProvider: init creates the connector, stores the callback and
 * starts binding; getId, usable only after init, requests the "OUID" type.
 */
package openid;

import android.content.Context;

public class OpenIdProvider implements p5.IdProvider {
    public OpenIdConnector connector = null;

    @Override
    public void init(Context context, p5.ConnectionCallback callback) {
        this.connector = new OpenIdConnector(context);
        this.connector.callback = callback;
        this.connector.bindService();
    }

    @Override
    public String getId() {
        return this.connector.getId("OUID");
    }
}
