/*
 * Builds ParcelFileDescriptors backed by freshly written MemoryFile regions for the PGM map get
 * and set types. createPfdFromMemoryFile maps the public type to an internal region name and
 * delegates to getPfdFromMemoryFile. That method does the copy on a DelayTask worker while the
 * caller blocks for at most five seconds on a latch. A lock on a shared one-element array, plus an
 * abandoned flag, hands the descriptor either to the caller or, if the caller already gave up,
 * back to the worker to close. All members are static.
 */
package com.qualefen.coreservice.client.ashmem;

import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.qualefen.coreservice.utils.DelayTask;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ShareMemoryFactory {

    /**
     * ShareMemoryApi passes these strings to the service as the descriptor type keys.
     */
    public final static String TYPE_PFD_MAP_PGM_GET = "type_pfd_map_pgm_get"; // 用于获取pgm地图的pfd的类型
    public final static String TYPE_PFD_MAP_PGM_SET = "type_pfd_map_pgm_set"; // 用于设置pgm地图的pfd的类型

    private static final String TAG = "ShareMemoryFactory";

    // 用于和ROM同步Memory File的类型
    private final static String MAP_PGM_OUTPUT_MEMORY_FILE = "map_pgm_output_memory_file"; // 输出的地图内存文件，即被获取的地图
    private final static String MAP_PGM_INPUT_MEMORY_FILE = "map_pgm_input_memory_file"; // 输入的地图内存文件

    private static CountDownLatch mCreateMemoryFileLatch;

    // 根据传入的参数，创建对应的Parcel File Description
    public static ParcelFileDescriptor createPfdFromMemoryFile(String type, byte[] buffers) {
        Log.d(TAG, "createPfdFromMemoryFile: type=" + type);
        ParcelFileDescriptor pfd = null;
        switch (type) {
            case TYPE_PFD_MAP_PGM_GET:
                // 根据传递到ROM侧Map内存文件，生成pfd文件
                pfd = getPfdFromMemoryFile(MAP_PGM_OUTPUT_MEMORY_FILE, buffers);
                break;
            case TYPE_PFD_MAP_PGM_SET:
                // 根据传递到ROM侧Map内存文件，生成pfd文件
                pfd = getPfdFromMemoryFile(MAP_PGM_INPUT_MEMORY_FILE, buffers);
                break;
            default:
                break;
        }
        return pfd;
    }

    private static ParcelFileDescriptor getPfdFromMemoryFile(final String memoryFileName,
                                                             final byte[] buffers) {
        // One-element arrays let the anonymous Runnable hand results back, since captured locals
        // must be effectively final.
        final CountDownLatch latch = new CountDownLatch(1);
        mCreateMemoryFileLatch = latch;
        final ParcelFileDescriptor[] pfd = {null};
        final boolean[] abandoned = {false};

        try {
            // 在工作线程中创建，调用方最多等待5秒
            DelayTask.submit(new Runnable() {
                @Override public void run() {
                    MemoryFile memoryFile = null;
                    long time = System.currentTimeMillis();
                    try {
                        Log.d(TAG, "getPfdFromMemoryFile: --Start!");
                        memoryFile = new MemoryFile(memoryFileName, buffers.length);
                        memoryFile.allowPurging(true);
                        memoryFile.writeBytes(buffers, 0, 0, buffers.length);

                        // 获取pfd文件
                        ParcelFileDescriptor dup = getParcelFileDescriptor(memoryFile);
                        // The lock orders this check against the caller setting abandoned. If the
                        // caller timed out first, the descriptor is closed here; otherwise it is
                        // published for the caller to return.
                        synchronized (pfd) {
                            if (abandoned[0]) {
                                closeMemoryFile(null, dup);
                            } else {
                                pfd[0] = dup;
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "getPfdFromMemoryFile:Exception: " + e.getMessage());
                        e.printStackTrace();
                    } finally {
                        // 关闭内存文件
                        closeMemoryFile(memoryFile, null);
                        Log.d(TAG, "getPfdFromMemoryFile: "
                                + "--Done! Cost time=" + (System.currentTimeMillis() - time));
                        // Counting down in finally wakes the caller even when creation fails.
                        latch.countDown();
                    }
                }
            });

            // The await result is ignored. On timeout or interruption, execution falls through to
            // the lock below, which returns whatever has been published so far, possibly null.
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.d(TAG, "requestForUploadExtraFile::InterruptedException:");
            e.printStackTrace();
        }

        synchronized (pfd) {
            // Once this is set, any result the worker produces later is closed by the worker, so
            // the value returned here is final.
            abandoned[0] = true;
            return pfd[0];
        }
    }

    /**
     * Needs setAccessible because getFileDescriptor is not public. Any reflection or dup failure
     * is printed and yields null. The dup gives a descriptor independent of memoryFile, so it
     * stays valid after the memory file is closed.
     */
    private static ParcelFileDescriptor getParcelFileDescriptor(MemoryFile memoryFile) {
        try {
            Method method =  MemoryFile.class.getDeclaredMethod("getFileDescriptor");
            method.setAccessible(true);
            FileDescriptor fd = (FileDescriptor)method.invoke(memoryFile);
            ParcelFileDescriptor pfd = ParcelFileDescriptor.dup(fd);
            return pfd;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Closes the descriptor first, then the memory file; either argument may be null.
     */
    private static void closeMemoryFile(MemoryFile memoryFile, ParcelFileDescriptor pfd) {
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
}
