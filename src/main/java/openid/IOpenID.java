/*
 * Binder client for a remote ID service. asInterface returns null for a null binder, the
 * in-process object when the binder's local interface is an IOpenID, and otherwise a Proxy
 * wrapping the binder. Proxy.getOpenId sends the interface token and three strings as transaction
 * 1 and reads back one string.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {
    public abstract class Stub extends Binder implements IOpenID {
        public static IOpenID getDefaultImpl() {
            return Proxy.DEFAULT_IMPL;
        }

        public static IOpenID asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                return (IOpenID)(localInterface != null && localInterface instanceof IOpenID ? (IOpenID)localInterface : new Proxy(binder));
            }
        }

        public static class Proxy implements IOpenID {
            public static IOpenID DEFAULT_IMPL;
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getOpenId(String packageName, String signature, String type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(signature);
                    data.writeString(type);
                    // transact returns false when the remote side does not handle code 1; only
                    // then, and only if a default is set, the call goes to it (cast to Proxy) and
                    // the reply is never read.
                    boolean handled = this.remote.transact(1, data, reply, 0);
                    if (!handled && Stub.getDefaultImpl() != null) {
                        result = ((Proxy) Stub.getDefaultImpl()).getOpenId(packageName, signature, type);
                        return result;
                    }

                    // readException rethrows any exception the service wrote into the reply, so
                    // the string is read only after a normal return.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Both parcels are recycled on every exit, including the delegated early
                    // return and any thrown exception.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
