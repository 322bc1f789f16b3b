/*
 * Stand-in for the robot vendor's SDK utility of the same name (a device SDK, served nowhere); only
 * the called member: the memory the system reports as available, in bytes.
 */
package com.qualefen.coreservice.utils;

import android.app.ActivityManager;
import android.content.Context;

public class ResUtils {

    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }
}
