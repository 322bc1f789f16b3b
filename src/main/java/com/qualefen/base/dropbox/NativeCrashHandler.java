/*
 * Turns a native crash dropbox entry, from an app or the system, into a DropBoxData report of
 * string fields rather than a Throwable. handleInner gets the entry time and text and calls
 * parseNativeCrash, which walks the text in a fixed order: the ABI line, the thread line, the next
 * line, the block after it, then the block after 'backtrace:'. setOriginBaseAppInfo adds the
 * package label and version for the package name found in the thread line. A null bundle from
 * parsing means no report.
 */
package com.qualefen.base.dropbox;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.qualefen.base.report.DropBoxData;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NativeCrashHandler extends DropBoxHandler {

    @Override
    DropBoxData handleInner(Context context, String fileName) {
        DropBoxData data = null;
        try {
            long fileTime = parseTime(fileName);
            if (fileTime == -1) {
                Log.d("Zip", "data_app_native_crash parseTime error, fileName = " + fileName);
                return null;
            }
            String orionFileName = DropBoxUtil.getFileName(fileName);
            String text = DropBoxUtil.getInstance().getText(fileName);
            Bundle bundle = parseNativeCrash(context, text, fileTime);
            if (bundle != null) {
                String cosUrl = DropBoxUtil.getBucketPath(orionFileName, fileTime);
                bundle.putString("key_cos_log_url", cosUrl);
                data = new DropBoxData();
                data.type = DropBoxData.NATIVE_CRASH;
                data.bundle = bundle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    String[] supportType() {
        return new String[] {"data_app_native_crash", "system_app_native_crash"};
    }

    /**
     * Expects a line starting 'ABI: ', then the thread line, then a line saved as class_name. If
     * no ABI line exists, the loop ends on null, the next call throws, and null is returned.
     */
    private static Bundle parseNativeCrash(Context context, String crashText, long time) {
        BufferedReader reader = null;
        Bundle mInfoTmp = null;
        try {
            reader = new BufferedReader(new StringReader(crashText));
            String line = reader.readLine();
            while (line != null && !line.contains("ABI: ")) {
                line = reader.readLine();
            }
            // For "ABI: 'arm64'" the last quote is at 11 and the start is 5 + 1 = 6, skipping the
            // opening quote, so abi is 'arm64'.
            int flagStart = line.lastIndexOf("'");
            String abi = line.substring("ABI: ".length() + 1, flagStart);

            String threadInfo = reader.readLine();
            String packageName = parsePackageName(threadInfo);
            String className = reader.readLine();
            StringBuilder nativeInfoSb = new StringBuilder();
            String line1 = className;
            // Collects the lines after class_name up to a blank line, and the terminating blank
            // line is appended too, as an empty line.
            while (line1 != null && line1.length() > 0) {
                line1 = reader.readLine();
                if (line1 != null) {
                    nativeInfoSb.append(line1);
                    nativeInfoSb.append("\n");
                }
            }
            String nativeInfo = nativeInfoSb.toString();
            // Skips forward to the 'backtrace:' header, and the block after it is collected the
            // same way as the native info.
            while (line1 != null && !(line1.contains("backtrace:"))) {
                line1 = reader.readLine();
            }
            StringBuilder backtrace = new StringBuilder();
            while (line1 != null && line1.length() > 0) {
                line1 = reader.readLine();
                if (line1 != null) {
                    backtrace.append(line1);
                    backtrace.append("\n");
                }
            }
            Log.w("Zip", "abi = " + abi);
            Log.w("Zip", "thread = " + threadInfo);
            Log.w("Zip", "className = " + className);
            Log.w("Zip", "native info = " + nativeInfo);
            Log.w("Zip", "backtrace = " + backtrace.toString());
            mInfoTmp = new Bundle();
            mInfoTmp.putInt("key_collapse", 2);
            mInfoTmp.putString("key_source", "821");
            mInfoTmp.putInt("key_source_type", 2);
            mInfoTmp.putLong("key_ctime", time);
            mInfoTmp.putString("abi", abi);
            mInfoTmp.putString("thread_info", threadInfo);
            mInfoTmp.putString("class_name", className);
            mInfoTmp.putString("native_info", nativeInfo);
            mInfoTmp.putString("backtrace", backtrace.toString());
            setOriginBaseAppInfo(context, packageName, mInfoTmp);
            return mInfoTmp;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mInfoTmp;
    }

    /**
     * Takes the first token between '>>> ' and ' <<<', so '... name: main  >>> com.example.app
     * <<<' gives 'com.example.app'. Returns an empty string when nothing matches, or when
     * threadInfo is null, because matcher then throws and the exception is caught.
     */
    private static String parsePackageName(String threadInfo) {
        String packageName = "";
        String regEx = ">>> (\\S+) <<<";
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(threadInfo);
            if (m.find()) {
                packageName = m.group(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * Lookup failures, including an empty package name, are silently ignored and leave label and
     * version null, while the package name is stored as given.
     */
    private static void setOriginBaseAppInfo(Context context, String packageName, Bundle mInfoTmp) {
        String appVersion = null, appName = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            appVersion = String.valueOf(pi.versionCode);
            // 获取应用信息
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // 获取应用昵称
            appName = pm.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
        }
        mInfoTmp.putString("key_package_name", packageName);
        mInfoTmp.putString("key_app_name", appName);
        mInfoTmp.putString("key_app_version", appVersion);
    }
}
