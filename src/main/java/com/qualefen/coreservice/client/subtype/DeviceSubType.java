/*
 * Reads the device hardware description from device.properties, in a persist directory chosen by
 * SDK level, and answers capability questions from it. The singleton's constructor parses the file
 * twice: once into a NewSubTypeBean of enum-typed entries and once into an OldSubTypeBean of
 * numeric flags. It keeps both in static fields. The query methods use the new bean when it holds
 * any camera or depth entry and otherwise fall back to the old one, returning false (true for
 * isUnSupportD430) when no file was found.
 */
package com.qualefen.coreservice.client.subtype;

import android.os.Build;
import android.util.Log;

import com.qualefen.coreservice.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

/**
 * @description 获取机器硬件属性单例类
 **/
public class DeviceSubType {
    private static final String TAG = "DeviceSubType";
    private static final String DEVICE_PROPERTIES = "device.properties";
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile DeviceSubType sInstance;

    /**
     * These fields are filled only by the constructor and stay null when the properties file does
     * not exist.
     */
    private static NewSubTypeBean sNewDeviceInfo;
    private static OldSubTypeBean sOldDeviceBean;

    /**
     * Each call below opens and parses the same file again. If a numeric key holds non-numeric
     * text, Integer.parseInt in getOldDeviceInfo throws NumberFormatException out of this
     * constructor and out of getInstance.
     */
    private DeviceSubType() {
        sNewDeviceInfo = getNewDeviceInfo();
        sOldDeviceBean = getOldDeviceInfo();
    }

    /**
     * Checks once without locking for the common case, then again under the class lock, so two
     * racing threads create only one instance.
     */
    public static DeviceSubType getInstance() {
        if (sInstance == null) {
            synchronized (DeviceSubType.class) {
                if (sInstance == null) {
                    sInstance = new DeviceSubType();
                }
            }
        }
        return sInstance;
    }

    /**
     * android13(SDK 33)起配置目录由/persist变更为/mnt/vendor/persist
     */
    private static String getDeviceConfigDir() {
        return Build.VERSION.SDK_INT >= 33 ? "/mnt/vendor/persist/orionoem/" : "/persist/orionoem/";
    }

    /**
     * 结构形态是否为 WaiterPro_Carry
     */
    public boolean isWaiterProCarry() {
        // Reads structure directly, so this works even when only Structure was configured and
        // isNewDeviceInfo is false.
        if (sNewDeviceInfo != null) {
            return sNewDeviceInfo.getStructure() == NewSubTypeBean.StructureType.WaiterPro_Carry;
        }
        return false;

    }

    //是否为新属性文件
    public boolean isNewDeviceInfo() {
        // A Structure key alone does not count; at least one camera or depth key must have parsed
        // into its enum.
        return sNewDeviceInfo != null && sNewDeviceInfo.isNewCameraInfo();
    }

    //前置相机是否为 HP_6341_0c45 或 KMJ_2076_0edc 类型
    public boolean hasMono() {
        // New-format data wins whenever it is present, and the old bean is consulted only
        // otherwise; false results when neither exists. hasTopMono, hasTopIr and hasChargeIr
        // follow the same pattern.
        if (isNewDeviceInfo()) {
            return sNewDeviceInfo.hasMono();
        } else {
            if (sOldDeviceBean != null) {
                return sOldDeviceBean.hasMono();
            }
        }
        return false;
    }

    //顶部相机是否为 HP_636d_636c 类型
    public boolean hasTopMono() {
        if (isNewDeviceInfo()) {
            return sNewDeviceInfo.hasTopMono();
        } else {
            if (sOldDeviceBean != null) {
                return sOldDeviceBean.hasTopMono();
            }
        }
        return false;
    }

    //是否有 CX_6369_0c45 HP_6369_0c45 类型 顶部红外
    public boolean hasTopIr() {
        if (isNewDeviceInfo()) {
            return sNewDeviceInfo.hasTopIr();
        } else {
            if (sOldDeviceBean != null) {
                return sOldDeviceBean.hasTopIr();
            }
        }
        return false;
    }

    //是否有 HP_6340_0c45 类型 后置充电红外
    public boolean hasChargeIr() {
        if (isNewDeviceInfo()) {
            return sNewDeviceInfo.hasChargeIr();
        } else {
            if (sOldDeviceBean != null) {
                return sOldDeviceBean.hasChargeIr();
            }
        }
        return false;
    }

    // 是否有 HY_0b15_1bcf 类型 前置充电摄像头
    public boolean hasFrontChargeCamera() {
        // There is no old-format fallback, so this is false whenever isNewDeviceInfo is false.
        if (isNewDeviceInfo()) {
            return sNewDeviceInfo.hasFrontChargeCamera();
        }
        return false;
    }

    //是否不支持d430，新属性未配置主深度相机时按老属性判断
    public boolean isUnSupportD430() {
        if (isNewDeviceInfo()) {
            NewSubTypeBean.MajorDepthType majorDepth = sNewDeviceInfo.getMajorDepth();
            // The four values listed below are every constant of MajorDepthType, so any configured
            // major depth camera gives true. A null majorDepth falls through to the old-format
            // checks.
            if (majorDepth != null) {
                Log.d(TAG, "isUnSupportD430: majorDepth=" + majorDepth);
                return majorDepth == NewSubTypeBean.MajorDepthType.YXSK_WF
                        || majorDepth == NewSubTypeBean.MajorDepthType.ASJ_XB40
                        || majorDepth == NewSubTypeBean.MajorDepthType.ASJ_XB100
                        || majorDepth == NewSubTypeBean.MajorDepthType.INTEL_RS430;
            }
        }
        if (sOldDeviceBean != null) {
            // RGBD_D430 defaults to 1, so a missing key alone does not give true. For example,
            // RGBD_D430 absent with RGBD_WF=1 gives true through rgbdWf, and DEPTH=x100 gives true
            // through the case-insensitive depth match.
            int rgbdD430 = sOldDeviceBean.getRgbdD430();
            int rgbdFm1 = sOldDeviceBean.getRgbdFm1();
            int rgbdWf = sOldDeviceBean.getRgbdWf();
            String depthType = sOldDeviceBean.getDepthType();
            boolean isProDepthType = false;
            if ("2XB40_X100".equalsIgnoreCase(depthType)
                    || "3X100".equalsIgnoreCase(depthType)
                    || "X100".equalsIgnoreCase(depthType)) {
                isProDepthType = true;
            }
            Log.d(TAG, "isUnSupportD430 rgbd_d430:" + rgbdD430
                    + ", rgbd_fm1:" + rgbdFm1
                    + ", rgbd_wf:" + rgbdWf + ", type:" + depthType);
            return rgbdD430 == 0 || rgbdFm1 == 1
                    || rgbdWf == 1 || isProDepthType;
        }

        // Reached only when no properties file was found; D430 is then reported as unsupported.
        return true;
    }

    /**
     * Returns the file text decoded as UTF-8, with a buffer sized from file.length(). It returns
     * "" when the file is missing or reading throws.
     */
    public String readFile() {
        File file = new File(getDeviceConfigDir(), DEVICE_PROPERTIES);
        if (!file.exists()) {
            return "";
        }
        FileInputStream fis = null;
        String content = "";
        try {
            fis = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            fis.read(data);
            content = new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fis);
        }
        return content;
    }

    /**
     * Returns null only when the file is missing. An unreadable file still yields a possibly empty
     * Properties, and fromProperties then leaves the missing fields null.
     */
    private NewSubTypeBean getNewDeviceInfo() {
        Properties properties = getDeviceProperties();
        if (properties == null) {
            Log.d(TAG, "getNewDeviceInfo properties is null.");
            return null;
        }
        NewSubTypeBean newSubTypeBean = NewSubTypeBean.fromProperties(properties);
        Log.d(TAG, "getNewDeviceInfo:" + newSubTypeBean);
        return newSubTypeBean;
    }

    private OldSubTypeBean getOldDeviceInfo() {
        Properties properties = getDeviceProperties();
        if (properties == null) {
            Log.d(TAG, "getOldDeviceInfo properties is null.");
            return null;
        }
        OldSubTypeBean deviceBean = new OldSubTypeBean();

        // lora, and esp32 further down, become -1 when the key is absent and their parsed value
        // otherwise. The "0" default passed to getProperty never applies, because the key is known
        // to exist at that point.
        String getLora = properties.getProperty("lora");
        deviceBean.setLora(Integer.parseInt(getLora == null ? "-1" : properties.getProperty("lora", "0")));

        // The other numeric keys default to 0 when absent, except RGBD_D430, which defaults to 1.
        // DEPTH is kept as a string and defaults to "".
        deviceBean.setLightFilter(Integer.parseInt(properties.getProperty("light_filter", "0")));

        deviceBean.setDampener(Integer.parseInt(properties.getProperty("dampener", "0")));

        deviceBean.setLidarEai(Integer.parseInt(properties.getProperty("lidar_EAI", "0")));

        deviceBean.setCplFilter(Integer.parseInt(properties.getProperty("CPL_filter", "0")));

        deviceBean.setTopIr(Integer.parseInt(properties.getProperty("TOPIR_mini2", "0")));

        deviceBean.setRgbdD430(Integer.parseInt(properties.getProperty("RGBD_D430", "1")));

        String isEsp32 = properties.getProperty("esp32");
        deviceBean.setEsp32(Integer.parseInt(isEsp32 == null ? "-1" : properties.getProperty("esp32", "0")));

        deviceBean.setHeightBody(Integer.parseInt(properties.getProperty("ZCB_G10CM", "0")));

        deviceBean.setLidarFov(Integer.parseInt(properties.getProperty("LIDAR_FOV", "0")));

        deviceBean.setChargeIr(Integer.parseInt(properties.getProperty("CHGIR", "0")));

        deviceBean.setRgbdFm1(Integer.parseInt(properties.getProperty("RGBD_FM1", "0")));

        deviceBean.setRgbdWf(Integer.parseInt(properties.getProperty("RGBD_WF", "0")));

        deviceBean.setDepthType(properties.getProperty("DEPTH", ""));

        deviceBean.setAutoDoor(Integer.parseInt(properties.getProperty("autodoor_4", "0")));

        deviceBean.setSsMono(Integer.parseInt(properties.getProperty("SS_MONO", "0")));

        deviceBean.setTopMono(Integer.parseInt(properties.getProperty("TOP_MONO", "0")));

        Log.d(TAG, "getOldDeviceInfo end:" + deviceBean.toString());
        return deviceBean;
    }

    /**
     * Returns null for a missing file. When load throws IOException, the partly filled Properties
     * is returned from the catch block without the dump below, while finally still closes the
     * stream. Loading from a stream decodes the file as ISO 8859-1.
     */
    private Properties getDeviceProperties() {
        File file = new File(getDeviceConfigDir(), DEVICE_PROPERTIES);
        if (!file.exists()) {
            Log.d(TAG, "getDeviceProperties file is not exists.");
            return null;
        }
        Properties properties = new Properties();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            properties.load(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return properties;
        } finally {
            IOUtils.close(fis);
        }

        Log.d(TAG, "getDeviceProperties: start --->>>");
        printProperty(properties);
        Log.d(TAG, "getDeviceProperties: end <<<---");

        return properties;
    }

    /**
     * Logs each key and value at debug level, one line per entry.
     */
    private void printProperty(Properties properties) {
        if (properties == null) {
            Log.d(TAG, "printProperty properties is null");
            return;
        }
        for (Map.Entry<Object, Object> objectObjectEntry : properties.entrySet()) {
            Object key = objectObjectEntry.getKey();
            Object value = objectObjectEntry.getValue();
            Log.d(TAG, "printProperty:key=" + key + " value=" + value);
        }
    }
}
