/*
 * Client-side wrapper that moves byte buffers to a remote service through anonymous shared memory.
 * It fetches an IShareMemoryApi binder from the pool on connect and later passes it file
 * descriptors of MemoryFile regions. writeToMemoryFile queues a copy into a fresh MemoryFile on
 * DelayTask and broadcasts a duplicated descriptor of it. The PGM map methods obtain or push a map
 * descriptor through ShareMemoryFactory and the remote get/set/release calls. The binder field is
 * shared across threads and cleared on disconnect, so most remote calls check it for null first;
 * onConnect must run before any call can reach the service.
 */
package com.qualefen.coreservice.client.ashmem;

import android.content.Context;
import android.os.IBinder;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import com.qualefen.coreservice.IRobotBinderPool;
import com.qualefen.coreservice.IShareMemoryApi;
import com.qualefen.coreservice.IShareMemoryCallback;
import com.qualefen.coreservice.client.BaseSubApi;
import com.qualefen.coreservice.utils.DelayTask;
import com.qualefen.coreservice.utils.ResUtils;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Method;

public class ShareMemoryApi extends BaseSubApi {

    private static ShareMemoryApi instance;
    private static final String MEMORY_FILE_NAME = "Robot_Share_Memory";
    private static final String TAG = ShareMemoryApi.class.getSimpleName();
    /**
     * Volatile because onConnect and onDisconnect write it while the DelayTask worker in
     * writeBytes reads it.
     */
    private volatile IShareMemoryApi iShareMemoryInterface;
    private Context mContext = null;
    /**
     * Holds the descriptor from the latest getMapPgmPFD call until releaseGetMapPgmPFD closes it;
     * each get call replaces it.
     */
    ParcelFileDescriptor mGetMapPgmPfd = null;

    public ShareMemoryApi() {
        Log.i(TAG, "ShareMemoryApi create");
        startNewThread(TAG);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ShareMemoryApi getInstance(){
        if (instance == null) {
            instance = new ShareMemoryApi();
        }
        return instance;
    }

    @Override
    public void onConnect(IRobotBinderPool iRobotBinderPool, Context ctx) {
        mContext = ctx;
        Log.d(TAG, "on connect");
        try {
            // A RemoteException here leaves the previous binder value in place, and later calls
            // behave according to their null checks.
            IBinder iBinder = iRobotBinderPool.queryBinder(12, null);
            iShareMemoryInterface = IShareMemoryApi.Stub.asInterface(iBinder);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisconnect() {
        // Clearing the binder makes every null-checked call below return early or fail until the
        // next onConnect.
        super.onDisconnect();
        Log.d(TAG, "on dis connect");
        iShareMemoryInterface = null;
    }

    /**
     * 写入bytes数据到内存文件,目前只处理长度在当前可用内存的十分之一以内的数据
     *
     * @param bytes 数据源 bytes[]
     */
    public boolean writeToMemoryFile(final byte[] bytes) {
        // Rejects null input and anything larger than a tenth of the memory ResUtils reports. With
        // 800 MB available, for example, the limit is 80 MB. A true result only means the write
        // was queued; the result of writeBytes is not reported back.
        long availableMemory = ResUtils.getAvailableMemory(mContext);
        if (bytes == null || bytes.length > availableMemory / 10) {
            Log.e(TAG, "writeToMemoryFile failed or Memory is not enough, availableMemory : " + availableMemory / 1024 + " KB");
            return false;
        }
        if (iShareMemoryInterface == null) {
            Log.d(TAG, "writeToMemoryFile failed , iShareMemoryInterface is null");
            return false;
        }
        // Copying and broadcasting run on the DelayTask worker, so the caller returns before the
        // data reaches shared memory.
        DelayTask.submit(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "start writeBytes length :" + (bytes.length / 1024) + "KB");
                writeBytes(bytes);
            }
        });
        return true;
    }

    private boolean writeBytes(byte[] bytes) {
        // TAG is a static final String constant, so this lock serializes writes across all
        // instances of the class.
        synchronized (TAG) {
            MemoryFile memoryFile = null;
            ParcelFileDescriptor pfd = null;
            try {
                long time = System.currentTimeMillis();
                memoryFile = new MemoryFile(MEMORY_FILE_NAME, bytes.length);
                // allowPurging(true) lets the system reclaim the region's pages under memory
                // pressure.
                memoryFile.allowPurging(true);
                memoryFile.writeBytes(bytes, 0, 0, bytes.length);
                // getFileDescriptor is not part of MemoryFile's public API, so it is looked up by
                // reflection.
                Method method = MemoryFile.class.getDeclaredMethod("getFileDescriptor");
                FileDescriptor fd = (FileDescriptor) method.invoke(memoryFile);
                // Sends a duplicate rather than the MemoryFile's own descriptor, so both local
                // handles can be closed right after the broadcast.
                pfd = ParcelFileDescriptor.dup(fd);

                if (iShareMemoryInterface != null) {
                    iShareMemoryInterface.broadcastPfd(pfd);
                }
                closeMemoryFile(memoryFile, pfd);
                Log.d(TAG, "writeBytes cost time:" + (System.currentTimeMillis() - time));
            } catch (Exception e) {
                e.printStackTrace();
                // Closes whatever was created before the failure; closeMemoryFile accepts nulls
                // for either argument.
                closeMemoryFile(memoryFile, pfd);
                return false;
            }
        }
        return true;
    }

    private void closeMemoryFile(MemoryFile memoryFile, ParcelFileDescriptor pfd) {
        if (pfd != null) {
            try {
                pfd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (memoryFile != null) {
            memoryFile.close();
        }
    }


    /**
     * 注册对方写完之后的通知监听
     */
    public void registerPfdListener(IShareMemoryCallback shareMemoryCallback) {
        try {
            if(iShareMemoryInterface != null) {
                iShareMemoryInterface.registerCallback(shareMemoryCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterPfdListener(IShareMemoryCallback shareMemoryCallback) {
        try {
            if(iShareMemoryInterface != null) {
                iShareMemoryInterface.unregisterCallback(shareMemoryCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * No null check here: called before onConnect, the NullPointerException is caught and logged
     * like a remote failure.
     */
    public void startShare(){
        try {
            iShareMemoryInterface.startShare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopShare() {
        try {
            iShareMemoryInterface.stopShare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取pgm地图
    public ParcelFileDescriptor getMapPgmPFD(String mapName) {
        Log.d(TAG, "getMapPgmPFD: mapName=" + mapName);
        // Null when not connected or when the remote call fails. A non-null result must later be
        // closed with releaseGetMapPgmPFD, which also tells the service to release its side.
        mGetMapPgmPfd = getParcelFileDescriptor(ShareMemoryFactory.TYPE_PFD_MAP_PGM_GET,
                mapName);
        return mGetMapPgmPfd;
    }

    // 设置pgm地图
    public boolean setMapPgmPFD(String mapName, byte[] bytes) {
        Log.d(TAG, "setMapPgmPFD: mapName=" + mapName + " bytes length=" + bytes.length);
        ParcelFileDescriptor pfd = ShareMemoryFactory.createPfdFromMemoryFile(
                ShareMemoryFactory.TYPE_PFD_MAP_PGM_SET, bytes);
        if (pfd == null) {
            Log.d(TAG, "setMapPgmPFD: Create pfd failed!");
            return false;
        }
        return setParcelFileDescriptor(ShareMemoryFactory.TYPE_PFD_MAP_PGM_SET,
                pfd, mapName);
    }

    // 释放获取pgm地图的资源
    public void releaseGetMapPgmPFD() {
        Log.d(TAG, "releaseGetMapPgmPFD: ");
        // The local descriptor is closed before the service is told to release. If close throws,
        // the field keeps its old value.
        if (mGetMapPgmPfd != null) {
            try {
                mGetMapPgmPfd.close();
                mGetMapPgmPfd = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        releaseParcelFileDescriptor(ShareMemoryFactory.TYPE_PFD_MAP_PGM_GET);
    }

    /**
     * Returns the service's descriptor, or null when the binder is missing or the call throws; the
     * finally block only logs.
     */
    private ParcelFileDescriptor getParcelFileDescriptor(String type,
                                                         String jsonParams) {
        Log.d(TAG, "getParcelFileDescriptor: type=" + type + " params=" + jsonParams);
        try {
            if (iShareMemoryInterface != null) {
                return iShareMemoryInterface.getParcelFileDescriptor(type,
                        jsonParams);
            }
        } catch (Exception e) {
            Log.d(TAG, "getParcelFileDescriptor:Exception: " + e.getMessage());
            e.printStackTrace();
        } finally {
            Log.d(TAG, "getParcelFileDescriptor:finally: ");
        }

        Log.d(TAG, "getParcelFileDescriptor: Failed!");
        return null;
    }

    /**
     * The finally block closes pfd on every path, success included, so callers must not use the
     * descriptor after this returns.
     */
    private boolean setParcelFileDescriptor(String type,
                                            ParcelFileDescriptor pfd,
                                            String jsonParams) {
        Log.d(TAG, "setParcelFileDescriptor: type=" + type
                + " pfd=" + pfd + " params=" + jsonParams);
        try {
            if (iShareMemoryInterface != null) {
                boolean result =  iShareMemoryInterface.setParcelFileDescriptor(type,
                        pfd, jsonParams);
                Log.d(TAG, "setParcelFileDescriptor: result=" + result);
                return result;
            }
        } catch (Exception e) {
            Log.d(TAG, "setParcelFileDescriptor:Exception: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (pfd != null) {
                Log.d(TAG, "setParcelFileDescriptor:finally: Close pfd!");
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Log.d(TAG, "setParcelFileDescriptor: Failed!");
        return false;
    }

    /**
     * Tells the service to drop its descriptor of the given type; does nothing when not connected
     * and only logs failures.
     */
    private void releaseParcelFileDescriptor(String type) {
        Log.d(TAG, "releaseParcelFileDescriptor: type=" + type);
        try {
            if (iShareMemoryInterface != null) {
                iShareMemoryInterface.releaseParcelFileDescriptor(type);
            }
        } catch (Exception e) {
            Log.d(TAG, "releaseParcelFileDescriptor:Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
