/*
 * Stand-in for the robot vendor's SDK binder interface of the same name (a device SDK, served
 * nowhere); only the members ShareMemoryApi calls. Stub.asInterface gives the service only when the
 * binder is a local one implementing it; the stand-in device hands out no binder, so it gives null.
 */
package com.qualefen.coreservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IShareMemoryApi extends IInterface {

    void broadcastPfd(ParcelFileDescriptor pfd) throws RemoteException;

    void registerCallback(IShareMemoryCallback callback) throws RemoteException;

    void unregisterCallback(IShareMemoryCallback callback) throws RemoteException;

    void startShare() throws RemoteException;

    void stopShare() throws RemoteException;

    ParcelFileDescriptor getParcelFileDescriptor(String type, String params) throws RemoteException;

    boolean setParcelFileDescriptor(String type, ParcelFileDescriptor pfd, String params) throws RemoteException;

    void releaseParcelFileDescriptor(String type) throws RemoteException;

    abstract class Stub {
        private static final String DESCRIPTOR = "com.qualefen.coreservice.IShareMemoryApi";

        public static IShareMemoryApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IShareMemoryApi ? (IShareMemoryApi) local : null;
        }
    }
}
