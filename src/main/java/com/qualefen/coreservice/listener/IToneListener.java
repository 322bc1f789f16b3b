/*
 * Defines a Binder callback with four argument-less events (start, stop, error, complete) passed
 * between processes. Stub is the receiving side: a subclass implements the four methods, and
 * onTransact turns each incoming transaction code into the matching call. Proxy is the sending
 * side: each method sends only the interface token as a one-way transaction, so the caller never
 * waits for the receiver. asInterface picks between the two. A process-wide default
 * implementation, set once through setDefaultImpl, handles a call locally when a Proxy transaction
 * reports failure.
 */
package com.qualefen.coreservice.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IToneListener extends IInterface {
    abstract class Stub extends Binder implements IToneListener {
        /**
         * Interface token that Proxy writes and onTransact checks; both sides must use the same
         * string or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.qualefen.coreservice.listener.IToneListener";
        /**
         * onTransact's case labels and Proxy's transact calls repeat these numbers as literals, so
         * renumbering an event means changing all three places.
         */
        static final int TRANSACTION_onComplete = 4;
        static final int TRANSACTION_onError = 3;
        static final int TRANSACTION_onStart = 1;
        static final int TRANSACTION_onStop = 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and implementation share a process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IToneListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from the same process returns the Stub itself, so calls go straight to its
            // methods; a remote binder gives null here and is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IToneListener) {
                return (IToneListener) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Each event case checks the caller's token first and writes no reply, matching
                // the one-way sends in Proxy.
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    onStart();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onStop();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    onError();
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    onComplete();
                    return true;
                case IBinder.INTERFACE_TRANSACTION /* 1598968902 */:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IToneListener {
            /**
             * Fallback shared by every Proxy; it is written only through setDefaultImpl.
             */
            public static IToneListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.qualefen.coreservice.listener.IToneListener
            public void onStart() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel and transact does
                    // not wait for the remote onStart. Only a false result, with a default
                    // installed, runs onStart locally instead.
                    boolean _status = this.mRemote.transact(1, _data, null, 1);
                    if (_status || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onStart();
                } finally {
                    // Returns the parcel to the pool on every path, including when transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override // com.qualefen.coreservice.listener.IToneListener
            public void onStop() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status = this.mRemote.transact(2, _data, null, 1);
                    if (_status || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onStop();
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.qualefen.coreservice.listener.IToneListener
            public void onError() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status = this.mRemote.transact(3, _data, null, 1);
                    if (_status || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onError();
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.qualefen.coreservice.listener.IToneListener
            public void onComplete() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status = this.mRemote.transact(4, _data, null, 1);
                    if (_status || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onComplete();
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Installs the fallback at most once. Any call after one is installed throws, even with
         * null; null before that returns false and sets nothing.
         */
        public static boolean setDefaultImpl(IToneListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static IToneListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    void onComplete() throws RemoteException;

    void onError() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    /**
     * No-op implementation whose asBinder returns null; a subclass can override only the events it
     * needs.
     */
    class Default implements IToneListener {
        @Override // com.qualefen.coreservice.listener.IToneListener
        public void onStart() throws RemoteException {
        }

        @Override // com.qualefen.coreservice.listener.IToneListener
        public void onStop() throws RemoteException {
        }

        @Override // com.qualefen.coreservice.listener.IToneListener
        public void onError() throws RemoteException {
        }

        @Override // com.qualefen.coreservice.listener.IToneListener
        public void onComplete() throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
