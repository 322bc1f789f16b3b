/*
 * Stand-in for the robot vendor's SDK base class of the same name (a device SDK, served nowhere);
 * only the members its subclass ShareMemoryApi uses. A sub-API is connected by the SDK with the
 * device's binder pool; the stand-in device has none, so onConnect is never called here and the
 * sub-API stays disconnected.
 */
package com.qualefen.coreservice.client;

import android.content.Context;
import android.os.HandlerThread;

import com.qualefen.coreservice.IRobotBinderPool;

public abstract class BaseSubApi {

    private HandlerThread mHandlerThread;

    public abstract void onConnect(IRobotBinderPool iRobotBinderPool, Context ctx);

    public void onDisconnect() {
    }

    /** Starts the sub-API's own handler thread, named after it. */
    protected void startNewThread(String name) {
        mHandlerThread = new HandlerThread(name);
        mHandlerThread.start();
    }
}
