/*
 * Static helpers for file checks and device feature queries. The feature checks read a Properties
 * object loaded once from ProductInfo and compare one or two keys against fixed strings; they
 * report false when no properties were loaded. The file helpers test or create paths, read a test
 * switch from a JSON file on external storage, and read a version file.
 */
package com.qualefen.coreservice.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.qualefen.coreservice.client.ProductInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {
    private static final String TAG = "FileUtils:Core";
    private static final String LXC_VERSION_FILE_PATH = "/data/lxc/rootfs/etc/VERSION";
    /**
     * Loaded once when the class initialises and shared by every has* check and isD150; null makes
     * all of them return false.
     */
    private static final Properties sProperties = ProductInfo.getDeviceProperties();

    /**
     * Returns true only when enableRecord.json in the external storage root is a regular file
     * whose JSON sets enable to true. A missing file, a failed read or malformed JSON all give
     * false.
     */
    public static boolean isEnableVisionRecordForTest(){
        String file = Environment.getExternalStorageDirectory() + File.separator +
                "enableRecord.json";
        File open = new File(file);
        if(open.isFile() && open.exists()){
            final String config = loadConfig(open);
            Log.d(TAG, "isEnableVisionRecordForTest string=" + config);
            boolean enable = false;
            try {
                JSONObject jsonObject = new JSONObject(config);
                enable = jsonObject.optBoolean("enable", false);
                Log.d(TAG, "isEnableVisionRecordForTest enable=" + enable);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return enable;
        }
        return false;
    }


    private static String loadConfig(File src) {
        InputStream is = null;
        try {
            is = new FileInputStream(src);
            // The buffer is sized from available(); a single read returning a different count is
            // treated as a failure.
            int total = is.available();
            byte[] buffer = new byte[total];
            int len = is.read(buffer);
            if(total != len){
                Log.e(TAG, "config read err");
                return "";
            }
            return new String(buffer);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception gives an empty string, which the caller's JSON parse rejects, leaving
            // enable false.
            return "";
        } finally {
            IOUtils.close(is);
        }
    }

    public static boolean isFileExists(String path, String relative) {
        File open = new File(path, relative);
        return open.isFile() && open.exists();
    }

    public static boolean isFileExists(String fullPath) {
        File open = new File(fullPath);
        return open.isFile() && open.exists();
    }

    /**
     * When nothing exists at the path, creates the folder with any missing parents; returns false
     * only if that creation fails.
     */
    public static boolean isFolderExists(String strFolder) {
        File file = new File(strFolder);
        if (!file.exists()) {
            if (file.mkdirs()) {
                return true;
            } else
                return false;
        }
        return true;
    }

    /**
     * Builds the path only and creates nothing; the result ends in a separator, e.g. uuid abc
     * gives a path ending snapshot/abc/.
     */
    public static String getVisionSnapshotCachePath(String uuid) {
        String file = Environment.getExternalStorageDirectory() + File.separator +
                "/ninjia/log/vision/snapshot/" + uuid + File.separator;
        return file;
    }

    public static boolean hasTopIR(){
        // A missing key defaults to "0", so only an explicit "1" counts.
        return (sProperties != null) && "1".equals(sProperties.getProperty("TOPIR_mini2", "0"));
    }

    public static boolean hasEsp32(){
        return (sProperties != null) && "1".equals(sProperties.getProperty("esp32", "0"));
    }

    public static boolean hasChargeIR(){
        // True when CHGIR is "1" or BackCamera has any non-empty value.
        return (sProperties != null)
                && ("1".equals(sProperties.getProperty("CHGIR", "0"))
                    || !TextUtils.isEmpty(sProperties.getProperty("BackCamera")));
    }

    public static boolean hasRgbdFm1(){
        return (sProperties != null) && "1".equals(sProperties.getProperty("RGBD_FM1", "0"));
    }
    public static boolean hasElevator(){
        // Any value other than "0" counts, and a missing key counts as "0".
        return (sProperties != null) && !"0".equals(sProperties.getProperty("elevator_type", "0"));
    }

    public static boolean hasElectricDoor() {
        if (sProperties == null) return false;

        // Properties keys are case-sensitive, so both spellings are read; either one set to "1" is
        // enough.
        String autodoor_4 = sProperties.getProperty("autodoor_4", "0");
        String AUTODOOR_4 = sProperties.getProperty("AUTODOOR_4", "0");

        Log.d(TAG, "hasElectricDoor autodoor_4:" + autodoor_4 + ",large case AUTODOOR_4:" + AUTODOOR_4);
        return "1".equals(autodoor_4) || "1".equals(AUTODOOR_4);
    }

    public static boolean hasKKCamera(){
        if (sProperties == null) return false;

        String smartCam = sProperties.getProperty("SMARTCAM", "");

        Log.d(TAG, "hasKKCamera smartCam:" + smartCam);
        // Case-insensitive match against one fixed value; a missing key reads as "" and gives
        // false.
        return "T1CAM_T2T3LASER".equalsIgnoreCase(smartCam);
    }

    public static boolean hasHeightLimitCamera(){
        if (sProperties == null) return false;

        String smartCam = sProperties.getProperty("Carryheight", "");

        Log.d(TAG, "hasHeightLimitCamera smartCam:" + smartCam);
        return "T1LASER".equalsIgnoreCase(smartCam);
    }

    public static boolean isD150() {
        if (sProperties == null) return false;

        String motors = sProperties.getProperty("Motors", "");

        Log.d(TAG, "isD150 motors:" + motors);
        return "LZ65_ABHALL".equalsIgnoreCase(motors);
    }

    public static String getLxcVersion() {
        String res = "";
        File file = new File(LXC_VERSION_FILE_PATH);
        // When the file is absent the result stays "".
        if (file.exists()) {
            res = Utils.getFileContent(LXC_VERSION_FILE_PATH);
        }

        Log.d(TAG, "getLXCVersion: " + res);
        return res;
    }
}
