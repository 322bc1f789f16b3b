/*
 * Stand-in for the robot vendor's SDK binder interface of the same name (a device SDK, served
 * nowhere); only the called member. The device's service hands out its sub-service binders by code.
 */
package com.qualefen.coreservice;

import android.os.IBinder;
import android.os.RemoteException;

public interface IRobotBinderPool {
    IBinder queryBinder(int binderCode, String params) throws RemoteException;
}
