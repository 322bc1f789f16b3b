/*
 * Defines a Binder IPC interface with six calls, plus the Stub that receives them and the Proxy
 * that sends them. A caller turns an IBinder into an IDumpRegistry with Stub.asInterface. Each
 * Proxy method writes the interface token and its arguments into a Parcel and calls transact with
 * a fixed transaction code. On the receiving side, Stub.onTransact checks the token, reads the
 * arguments back in the same order and calls the matching method of the concrete subclass.
 * registerHWCallback and unregisterHWCallback wait for a reply that can carry a remote exception,
 * while the other four are one-way. A process-wide default implementation, set once, takes calls
 * whose transact returns false.
 */
package com.qualefen.coreservice;

public interface IDumpRegistry extends android.os.IInterface {
    /**
     * The callback travels as a strong binder, so the receiver gets its own handle through which
     * it can call back into cb.
     */
    public void registerHWCallback(java.lang.String name, IHWService cb) throws android.os.RemoteException;

    public void unregisterHWCallback(java.lang.String name) throws android.os.RemoteException;

    /**
     * The proxy sends this and the three methods below as one-way calls: they return without
     * waiting for the receiver and cannot bring its exceptions back.
     */
    public void sendAsyncResponse(java.lang.String cmdType, int result, java.lang.String message) throws android.os.RemoteException;

    public void sendAsyncStatus(java.lang.String cmdType, java.lang.String status) throws android.os.RemoteException;

    public void sendStatusReport(java.lang.String serviceName, java.lang.String type, java.lang.String param) throws android.os.RemoteException;

    public void sendExceptionReport(java.lang.String serviceName, java.lang.String type, java.lang.String params) throws android.os.RemoteException;

    /**
     * Subclasses implement the six methods; the constructor attaches the object under DESCRIPTOR
     * so that queryLocalInterface finds it inside the same process.
     */
    abstract class Stub extends android.os.Binder implements IDumpRegistry {
        /**
         * Must be identical on both sides: the proxy writes it as the interface token and
         * onTransact checks it with enforceInterface, which throws SecurityException on a
         * mismatch.
         */
        private static final java.lang.String DESCRIPTOR = "com.qualefen.coreservice.IDumpRegistry";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself when it lives in this process, so
         * those calls run directly without parceling. Otherwise it returns a new Proxy wrapping
         * the remote binder.
         */
        public static IDumpRegistry asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDumpRegistry))) {
                return ((IDumpRegistry) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is its own binder, so this object can be handed to other processes as is.
            return this;
        }

        /**
         * Dispatches an incoming transaction by code; codes not listed go to Binder.onTransact,
         * and a false result there reaches the sender's transact call.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the descriptor query without enforceInterface and without reading any
                // arguments.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // Reads the name and then the binder, in the order the proxy wrote them; reading
                // in another order would misparse the parcel.
                case TRANSACTION_registerHWCallback: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    IHWService _arg1;
                    _arg1 = IHWService.Stub.asInterface(data.readStrongBinder());
                    this.registerHWCallback(_arg0, _arg1);
                    // Marks success so the proxy's readException finds no exception; the proxy is
                    // blocked waiting for this reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterHWCallback: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.unregisterHWCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // One-way call: no reply is written, matching the proxy, which passes no reply
                // parcel. The arguments are read as String, int, String, mirroring the proxy's
                // writes.
                case TRANSACTION_sendAsyncResponse: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.sendAsyncResponse(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_sendAsyncStatus: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.sendAsyncStatus(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_sendStatusReport: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.sendStatusReport(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_sendExceptionReport: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.sendExceptionReport(_arg0, _arg1, _arg2);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The codes are FIRST_CALL_TRANSACTION plus 0 through 5 in declaration order. Both sides
         * must use the same numbering, so inserting or reordering methods changes the codes that a
         * peer built with the old list expects.
         */
        static final int TRANSACTION_registerHWCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterHWCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_sendAsyncResponse = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_sendAsyncStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_sendStatusReport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_sendExceptionReport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);

        /**
         * Stores the fallback once per process. A second call after a non-null impl was stored
         * throws IllegalStateException. A null impl stores nothing and returns false, so a real
         * call can still follow.
         */
        public static boolean setDefaultImpl(IDumpRegistry impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IDumpRegistry getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Client-side implementation that marshals each call into a Parcel and sends it to
         * mRemote; it holds no state besides that binder.
         */
        private static class Proxy implements IDumpRegistry {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerHWCallback(java.lang.String name, IHWService cb) throws android.os.RemoteException {
                // Both parcels come from a shared pool and are recycled in finally, so neither may
                // be used after the method returns, even when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    // A null callback is sent as a null binder.
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    // Flags 0 make this a synchronous call that blocks until the remote onTransact
                    // has filled _reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerHWCallback, _data, _reply, 0);
                    // When transact returns false, the call is rerouted to the default
                    // implementation if one is set; without one, the reply is still read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerHWCallback(name, cb);
                        return;
                    }
                    // Rethrows an exception the remote side recorded in the reply; a reply holding
                    // only writeNoException passes silently.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterHWCallback(java.lang.String name) throws android.os.RemoteException {
                // Same synchronous pattern as registerHWCallback, with the name as the only
                // argument.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterHWCallback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterHWCallback(name);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendAsyncResponse(java.lang.String cmdType, int result, java.lang.String message) throws android.os.RemoteException {
                // Only a data parcel is obtained, because a one-way call gets no reply.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cmdType);
                    _data.writeInt(result);
                    _data.writeString(message);
                    // FLAG_ONEWAY queues the call and returns without waiting, so remote
                    // exceptions never come back here.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendAsyncResponse, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendAsyncResponse(cmdType, result, message);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void sendAsyncStatus(java.lang.String cmdType, java.lang.String status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cmdType);
                    _data.writeString(status);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendAsyncStatus, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendAsyncStatus(cmdType, status);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void sendStatusReport(java.lang.String serviceName, java.lang.String type, java.lang.String param) throws android.os.RemoteException {
                // Same one-way pattern as sendAsyncResponse, with three strings written in the
                // order the stub reads them.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(serviceName);
                    _data.writeString(type);
                    _data.writeString(param);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendStatusReport, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendStatusReport(serviceName, type, param);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void sendExceptionReport(java.lang.String serviceName, java.lang.String type, java.lang.String params) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(serviceName);
                    _data.writeString(type);
                    _data.writeString(params);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendExceptionReport, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendExceptionReport(serviceName, type, params);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Shared by every Proxy in the process and written only through Stub.setDefaultImpl.
             */
            public static IDumpRegistry sDefaultImpl;
        }
    }

    /**
     * No-op implementation of all six methods that can be passed to Stub.setDefaultImpl; asBinder
     * returns null because no Binder backs it.
     */
    class Default implements IDumpRegistry {
        @Override
        public void registerHWCallback(java.lang.String name, IHWService cb) throws android.os.RemoteException {
        }

        @Override
        public void unregisterHWCallback(java.lang.String name) throws android.os.RemoteException {
        }

        @Override
        public void sendAsyncResponse(java.lang.String cmdType, int result, java.lang.String message) throws android.os.RemoteException {
        }

        @Override
        public void sendAsyncStatus(java.lang.String cmdType, java.lang.String status) throws android.os.RemoteException {
        }

        @Override
        public void sendStatusReport(java.lang.String serviceName, java.lang.String type, java.lang.String param) throws android.os.RemoteException {
        }

        @Override
        public void sendExceptionReport(java.lang.String serviceName, java.lang.String type, java.lang.String params) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
