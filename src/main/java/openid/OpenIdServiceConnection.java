/*
 * Keeps the owning connector's service field in step with the binding: set from the binder on
 * connect and cleared on disconnect. The owner's callback, when set, fires after the field
 * changes, so it sees the new state.
 */
package openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class OpenIdServiceConnection implements ServiceConnection {
    public OpenIdConnector owner;

    public OpenIdServiceConnection(OpenIdConnector openIdConnector) {
        this.owner = openIdConnector;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.owner.service = IOpenID.Stub.asInterface(iBinder);
        if (this.owner.callback != null) {
            this.owner.callback.onConnectionChanged();
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        OpenIdConnector connector = this.owner;
        connector.service = null;
        if (connector.callback != null) {
            this.owner.callback.onConnectionChanged();
        }

    }
}
