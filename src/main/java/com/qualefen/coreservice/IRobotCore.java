/*
 * Defines the Binder contract through which processes talk to a robot core service. It covers
 * registering hardware callbacks, one-way reports of responses, status and exceptions, synchronous
 * requests and commands, status listeners, and status sockets. A caller turns a binder into an
 * IRobotCore with Stub.asInterface. In the same process it gets the implementing object itself;
 * otherwise it gets a Proxy that packs arguments into a Parcel under a numeric transaction code.
 * On the serving side, Stub.onTransact reads the same fields in the same order and calls the
 * methods a subclass implements. A process-wide default implementation can take over calls the
 * remote does not handle, and Default offers a do-nothing one.
 */
package com.qualefen.coreservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.qualefen.coreservice.listener.IActionListener;

/**
 * Every method declares RemoteException because a call may cross a process boundary and the remote
 * side can die or fail mid-call.
 */
public interface IRobotCore extends IInterface {
    /**
     * Stub is both the Binder object handed to other processes and the dispatcher that turns
     * incoming transactions into calls on the twelve abstract methods its subclass implements.
     */
    abstract class Stub extends Binder implements IRobotCore {
        /**
         * Written as the interface token at the start of every outgoing call and checked on every
         * incoming one, so both sides must hold the identical string or enforceInterface rejects
         * the call.
         */
        private static final String DESCRIPTOR = "com.qualefen.coreservice.IRobotCore";

        /**
         * Codes shared by Stub and Proxy; each must map to the same method on both sides and stay
         * distinct. Changing a number on only one side routes the call to another method, whose
         * arguments are then misread.
         */
        static final int TRANSACTION_registerHWCallback = 1;
        static final int TRANSACTION_unregisterHWCallback = 2;
        static final int TRANSACTION_sendAsyncResponse = 3;
        static final int TRANSACTION_sendAsyncStatus = 4;
        static final int TRANSACTION_sendStatusReport = 5;
        static final int TRANSACTION_sendExceptionReport = 6;
        static final int TRANSACTION_sendRequest = 7;
        static final int TRANSACTION_registerStatusListener = 8;
        static final int TRANSACTION_unregisterStatusListener = 9;
        static final int TRANSACTION_startStatusSocket = 10;
        static final int TRANSACTION_closeStatusSocket = 11;
        static final int TRANSACTION_sendCommand = 12;

        /**
         * attachInterface records this object under DESCRIPTOR, so queryLocalInterface in the same
         * process finds it and asInterface can skip Parcel marshalling.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null, so callers must check the result before calling through it.
         */
        public static IRobotCore asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // When the binder is a Stub living in this process, it is returned as is and every
            // call becomes a direct Java call with no Parcel copying.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IRobotCore) {
                return (IRobotCore) iin;
            }

            // Otherwise each call wraps the binder in a new Proxy; proxies are not cached, so two
            // calls with the same binder give two distinct but equivalent objects.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token, reads arguments in exactly the order the matching Proxy
         * method wrote them, and calls the implementation. For two-way calls it then writes a
         * no-exception marker followed by any result. Returning true tells Binder the code was
         * handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answering the system's descriptor query lets a client learn which interface this
                // binder serves without knowing any method code.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }

                case TRANSACTION_registerHWCallback: {
                    // enforceInterface reads the token written by writeInterfaceToken and throws
                    // if it differs from DESCRIPTOR, so a Parcel meant for another interface is
                    // not read as these arguments.
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    // The callback arrives as a raw binder and is wrapped by IHWService's own
                    // asInterface, giving either a local object or a proxy back into the caller's
                    // process.
                    IHWService cb = IHWService.Stub.asInterface(data.readStrongBinder());
                    this.registerHWCallback(name, cb);
                    // The marker must precede any result so that the Proxy's readException
                    // consumes it first; nothing follows here because the method is void.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_unregisterHWCallback: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    this.unregisterHWCallback(name);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_sendAsyncResponse: {
                    data.enforceInterface(descriptor);
                    String cmdType = data.readString();
                    int result = data.readInt();
                    String message = data.readString();
                    this.sendAsyncResponse(cmdType, result, message);
                    // No reply is written here or in the next three cases. The Proxy sends these
                    // one-way with a null reply Parcel, so the caller does not wait for them to
                    // finish.
                    return true;
                }

                case TRANSACTION_sendAsyncStatus: {
                    data.enforceInterface(descriptor);
                    String cmdType = data.readString();
                    String status = data.readString();
                    this.sendAsyncStatus(cmdType, status);
                    return true;
                }

                case TRANSACTION_sendStatusReport: {
                    data.enforceInterface(descriptor);
                    String serviceName = data.readString();
                    String type = data.readString();
                    String param = data.readString();
                    this.sendStatusReport(serviceName, type, param);
                    return true;
                }

                case TRANSACTION_sendExceptionReport: {
                    data.enforceInterface(descriptor);
                    String serviceName = data.readString();
                    String type = data.readString();
                    String params = data.readString();
                    this.sendExceptionReport(serviceName, type, params);
                    return true;
                }

                case TRANSACTION_sendRequest: {
                    data.enforceInterface(descriptor);
                    String reqType = data.readString();
                    String requestText = data.readString();
                    String reqParam = data.readString();
                    // The int result goes after the no-exception marker, matching the Proxy, which
                    // calls readException before readInt.
                    int result = this.sendRequest(reqType, requestText, reqParam);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_registerStatusListener: {
                    data.enforceInterface(descriptor);
                    String reqType = data.readString();
                    IStatusListener listener = IStatusListener.Stub.asInterface(data.readStrongBinder());
                    // The String result may be null; Parcel carries null as distinct from an empty
                    // string, so the caller sees exactly what the implementation returned.
                    String result = this.registerStatusListener(reqType, listener);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }

                case TRANSACTION_unregisterStatusListener: {
                    data.enforceInterface(descriptor);
                    String id = data.readString();
                    boolean result = this.unregisterStatusListener(id);
                    reply.writeNoException();
                    // Booleans travel as ints: true becomes 1 and false 0, and the Proxy turns any
                    // nonzero value back into true. For example, a successful unregister writes 1,
                    // and the caller's readInt() != 0 yields true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                case TRANSACTION_startStatusSocket: {
                    data.enforceInterface(descriptor);
                    String type = data.readString();
                    int socketPort = data.readInt();
                    boolean result = this.startStatusSocket(type, socketPort);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                case TRANSACTION_closeStatusSocket: {
                    data.enforceInterface(descriptor);
                    String type = data.readString();
                    int socketPort = data.readInt();
                    boolean result = this.closeStatusSocket(type, socketPort);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                case TRANSACTION_sendCommand: {
                    data.enforceInterface(descriptor);
                    String cmdType = data.readString();
                    String params = data.readString();
                    // isContinue is read as an int, so 0 arrives as false and 1 as true. It is
                    // read before the listener binder because the Proxy writes it before the
                    // listener.
                    boolean isContinue = data.readInt() != 0;
                    IActionListener listener = IActionListener.Stub.asInterface(data.readStrongBinder());
                    int result = this.sendCommand(cmdType, params, isContinue, listener);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
            }
            // Codes not listed above go to Binder.onTransact, which handles system codes and
            // otherwise returns false. The caller's transact then returns false, which is the case
            // that sends the call to the default implementation in Proxy.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRobotCore {
            /**
             * Static, so one value is shared by every Proxy in the process. It is set at most once
             * through setDefaultImpl and consulted only when a transaction returns false.
             */
            public static IRobotCore sDefaultImpl;
            /**
             * Set only in the constructor, so a Proxy stays tied to one remote binder for its
             * whole life.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answered from the constant without contacting the remote.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 注册硬件服务回调
             */
            @Override
            public void registerHWCallback(String name, IHWService cb) throws RemoteException {
                // _data carries the arguments out and _reply receives what the Stub writes back;
                // both come from Parcel's pool and must be recycled.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first, because the Stub's enforceInterface reads
                    // it before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    // A null callback is written as a null binder instead of calling asBinder on
                    // null.
                    _data.writeStrongBinder((cb != null) ? cb.asBinder() : null);
                    // Flag 0 makes the call synchronous: the calling thread blocks until the Stub
                    // has run registerHWCallback and filled _reply.
                    boolean _status = mRemote.transact(TRANSACTION_registerHWCallback, _data, _reply, 0);
                    // transact returns false when the remote did not handle the code. If a default
                    // implementation is installed, the call is forwarded to it locally and the
                    // reply is left unread.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerHWCallback(name, cb);
                        return;
                    }
                    // readException rethrows any exception the Stub wrote into the reply;
                    // returning normally means the remote reported none.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool on every path,
                    // including the early default-implementation return and a thrown
                    // RemoteException; neither may be touched afterwards.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 反注册硬件服务回调
             */
            @Override
            public void unregisterHWCallback(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    boolean _status = mRemote.transact(TRANSACTION_unregisterHWCallback, _data, _reply, 0);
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

            /**
             * 异步回复执行结果（单向调用）
             */
            @Override
            public void sendAsyncResponse(String cmdType, int result, String message) throws RemoteException {
                // Only a data Parcel is obtained, because a one-way call has no reply to read.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cmdType);
                    _data.writeInt(result);
                    _data.writeString(message);
                    // Flag 1 is IBinder.FLAG_ONEWAY. transact queues the call and returns at once,
                    // so the caller learns nothing about the outcome, and exceptions thrown by the
                    // implementation never reach it.
                    boolean _status = mRemote.transact(TRANSACTION_sendAsyncResponse, _data, null, 1);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendAsyncResponse(cmdType, result, message);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * 异步控制请求运行期上报
             */
            @Override
            public void sendAsyncStatus(String cmdType, String status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cmdType);
                    _data.writeString(status);
                    // Also one-way, so a stream of status updates never blocks the sender while
                    // the remote processes earlier ones.
                    boolean _status = mRemote.transact(TRANSACTION_sendAsyncStatus, _data, null, 1);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendAsyncStatus(cmdType, status);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * 上报服务状态报告
             */
            @Override
            public void sendStatusReport(String serviceName, String type, String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(serviceName);
                    _data.writeString(type);
                    _data.writeString(param);
                    // Arguments go out as serviceName, type, param, the same order the Stub reads
                    // them; reordering writes here without changing the reads would swap the
                    // fields on arrival.
                    boolean _status = mRemote.transact(TRANSACTION_sendStatusReport, _data, null, 1);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendStatusReport(serviceName, type, param);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * 上报异常事件
             */
            @Override
            public void sendExceptionReport(String serviceName, String type, String params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(serviceName);
                    _data.writeString(type);
                    _data.writeString(params);
                    // Sent one-way like the status report, so an exception report costs the caller
                    // no round trip and gets no acknowledgement.
                    boolean _status = mRemote.transact(TRANSACTION_sendExceptionReport, _data, null, 1);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendExceptionReport(serviceName, type, params);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * 发送获取请求，同步请求
             */
            @Override
            public int sendRequest(String reqType, String requestText, String reqParam) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(reqType);
                    _data.writeString(requestText);
                    _data.writeString(reqParam);
                    // Synchronous: the returned int is read only after readException has confirmed
                    // the remote did not throw.
                    boolean _status = mRemote.transact(TRANSACTION_sendRequest, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().sendRequest(reqType, requestText, reqParam);
                    }
                    _reply.readException();
                    // The value is whatever int the Stub wrote after the marker; if it wrote 5,
                    // this returns 5.
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 注册状态监听
             */
            @Override
            public String registerStatusListener(String reqType, IStatusListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(reqType);
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    boolean _status = mRemote.transact(TRANSACTION_registerStatusListener, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().registerStatusListener(reqType, listener);
                    }
                    _reply.readException();
                    // May return null when the implementation returned null; no default is
                    // substituted here.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 注销状态监听
             */
            @Override
            public boolean unregisterStatusListener(String id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(id);
                    boolean _status = mRemote.transact(TRANSACTION_unregisterStatusListener, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().unregisterStatusListener(id);
                    }
                    _reply.readException();
                    // Decodes the Stub's 1 or 0 back into true or false; any nonzero value counts
                    // as true.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 建立状态监听socket
             */
            @Override
            public boolean startStatusSocket(String type, int socketPort) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(type);
                    // socketPort travels as a plain int with no range check on either side of the
                    // transport; the implementation alone decides what ports it accepts.
                    _data.writeInt(socketPort);
                    boolean _status = mRemote.transact(TRANSACTION_startStatusSocket, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().startStatusSocket(type, socketPort);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 关闭状态监听socket
             */
            @Override
            public boolean closeStatusSocket(String type, int socketPort) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(type);
                    _data.writeInt(socketPort);
                    // Same encoding as startStatusSocket: type then port out, and a 1 or 0 back
                    // decoded as a boolean.
                    boolean _status = mRemote.transact(TRANSACTION_closeStatusSocket, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().closeStatusSocket(type, socketPort);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 发送控制命令
             */
            @Override
            public int sendCommand(String cmdType, String params, boolean isContinue, IActionListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cmdType);
                    _data.writeString(params);
                    // Encodes the flag as 1 or 0, written between params and the listener to match
                    // the Stub's read order.
                    _data.writeInt((isContinue) ? 1 : 0);
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // Blocks until the remote returns its int, even though a listener is passed
                    // along as a binder the remote side can hold and use independently of this
                    // reply.
                    boolean _status = mRemote.transact(TRANSACTION_sendCommand, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().sendCommand(cmdType, params, isContinue, listener);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Installs the fallback that every Proxy uses when transact returns false. Any call made
         * after one has been installed throws IllegalStateException, even one passing null. A
         * first call with null changes nothing, returns false and leaves the slot open.
         */
        public static boolean setDefaultImpl(IRobotCore impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has succeeded; Proxy methods check for that before
         * forwarding.
         */
        public static IRobotCore getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    void registerHWCallback(String name, IHWService cb) throws RemoteException;

    void unregisterHWCallback(String name) throws RemoteException;

    /**
     * In the Proxy this and the next three void methods are sent one-way; all other methods wait
     * for a reply carrying either an exception or a result.
     */
    void sendAsyncResponse(String cmdType, int result, String message) throws RemoteException;

    void sendAsyncStatus(String cmdType, String status) throws RemoteException;

    void sendStatusReport(String serviceName, String type, String param) throws RemoteException;

    void sendExceptionReport(String serviceName, String type, String params) throws RemoteException;

    int sendRequest(String reqType, String requestText, String reqParam) throws RemoteException;

    /**
     * The returned String is passed back unchanged from the implementation and may be null.
     */
    String registerStatusListener(String reqType, IStatusListener listener) throws RemoteException;

    boolean unregisterStatusListener(String id) throws RemoteException;

    boolean startStatusSocket(String type, int socketPort) throws RemoteException;

    boolean closeStatusSocket(String type, int socketPort) throws RemoteException;

    /**
     * The call carries four values: the command type, its parameters, the continue flag and an
     * optional listener binder; all four must be written and read in that order.
     */
    int sendCommand(String cmdType, String params, boolean isContinue, IActionListener listener) throws RemoteException;

    /**
     * 空实现，所有方法返回默认值
     */
    class Default implements IRobotCore {
        /**
         * Every method here ignores its arguments. Such an object can be handed to setDefaultImpl
         * so that calls the remote does not handle complete quietly, returning 0, null or false.
         */
        @Override
        public void registerHWCallback(String name, IHWService cb) throws RemoteException {
        }

        @Override
        public void unregisterHWCallback(String name) throws RemoteException {
        }

        @Override
        public void sendAsyncResponse(String cmdType, int result, String message) throws RemoteException {
        }

        @Override
        public void sendAsyncStatus(String cmdType, String status) throws RemoteException {
        }

        @Override
        public void sendStatusReport(String serviceName, String type, String param) throws RemoteException {
        }

        @Override
        public void sendExceptionReport(String serviceName, String type, String params) throws RemoteException {
        }

        @Override
        public int sendRequest(String reqType, String requestText, String reqParam) throws RemoteException {
            // Returns 0 without contacting anything, so a caller cannot tell this apart from a
            // remote that really returned 0.
            return 0;
        }

        @Override
        public String registerStatusListener(String reqType, IStatusListener listener) throws RemoteException {
            // Returns null, the same value a remote implementation could legitimately send, so
            // callers must treat null as a possible result either way.
            return null;
        }

        @Override
        public boolean unregisterStatusListener(String id) throws RemoteException {
            return false;
        }

        @Override
        public boolean startStatusSocket(String type, int socketPort) throws RemoteException {
            return false;
        }

        @Override
        public boolean closeStatusSocket(String type, int socketPort) throws RemoteException {
            return false;
        }

        @Override
        public int sendCommand(String cmdType, String params, boolean isContinue, IActionListener listener) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // With no binder, a Default exists only inside its own process; writeStrongBinder on
            // its asBinder() would send a null binder.
            return null;
        }
    }
}
