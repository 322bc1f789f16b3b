/*
 * Classifies the running device by comparing one product model string, read once when the class
 * loads, against the codes held in the ProductModel enum, and answers feature questions through
 * static boolean checks. Several checks also require a hardware probe from FileUtils, and some are
 * built by OR-ing other checks, so editing one model list can change several answers. It also
 * loads a device.properties file from a persist directory chosen by Android API level and logs
 * every entry it read. Apart from the model string this class caches nothing: each call recomputes
 * its answer, and each properties call rereads the file.
 */
package com.qualefen.coreservice.client;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.qualefen.coreservice.utils.FileUtils;
import com.qualefen.coreservice.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ProductInfo {

    private static final String TAG = "ProductInfo";
    /**
     * Evaluated once during class initialization and never re-read, so every check below compares
     * against this same value for the life of the process. TextUtils.equals treats two nulls as
     * equal, but every enum code is non-null, so a null model makes every pure model check return
     * false.
     */
    private static final String PRODUCT_MODEL = RobotSettings.getProductModel();

    private static final String DEVICE_PROPERTIES = "device.properties";

    public static final String HEXIN_ID = "1";
    public static final String JUGE_ID = "2";
    public static final String SWIPE_THERMAL_PRODUCT_ID = "\u4ea7\u54c1ID";

    /**
     * Returns the directory that holds device.properties; for example, on API level 34 the file
     * resolves to /mnt/vendor/persist/orionoem/device.properties, and on API level 30 to
     * /persist/orionoem/device.properties.
     */
    private static String getDeviceConfigDir() {
        // API level 33 is Android 13; that level and every later one take the vendor-mounted path.
        if (Build.VERSION.SDK_INT >= 33) {
            return "/mnt/vendor/persist/orionoem/";
        } else {
            return "/persist/orionoem/";
        }
    }

    /**
     * 型号
     */
    public enum ProductModel {

        /**
         * Each constant pairs a name with the exact model code that the checks compare against
         * PRODUCT_MODEL, using case-sensitive string equality; no check uses the enum's order or
         * ordinals, only the model field.
         */
        CM_XIAOMI_BASE("CM-GB01N"),
        CM_XIAOMI_TW("CM-GB01NTW"),
        CM_XIAOMI_SWIPE_CARD("CM-GB02N"),
        CM_XIAOMI_MEIDI("CM-GB01M"),
        CM_XIAOMI_COSTDOWN("CM-GB02C"),
        CM_XIAOMI_HEXIN("CM-GB01R"),
        CM_XIAOMI_JUGE("CM-GB02R"),
        CM_XIAOMI_1p1("CM-GB01C"),

        CM_XIAOMI_MINI("CM-GB01T"),
        CM_XIAOMI_1P5("OS-R-SG02S"),
        CM_XIAOMI_PLUS("OS-R-DP01S"),
        CM_XIAOMI_2("OS-R-SG04B"),
        CM_XIAOMI_2_6490("OS-R-SG14B"),

        CM_VASE_BASE("CM-GB01L"),
        CM_VASE_845("CM-GB02L"),
        CM_VASE_COSTDOWN("OS-R-SA03S"),
        CM_BIGSCREEN_821("CM-GB01D"),
        CM_BIGSCREEN_845("CM-GB02D"),
        CM_BIGSCREEN_COSTDOWN("CM-GB03D"),
        CM_KTV_BASE("CM-GB01K"),
        CM_POSTER_BIGSCREEN("CM-GB02K"),
        CM_KTV_845("OS-R-DG02S"),
        CM_CONVEYING_BASE("CM-GB01J"),
        CM_CONVEYING_HUAZHU("CM-GB02J"),
        CM_DATOU_BASE("CM-GB01H"),

        /* OS赛芙型号 */
        CM_DELIVERY_BASE("OS-R-DR01S"),
        CM_DELIVERY_BASE_LANDSCAPE("OS-R-DR02S"),
        CM_DELIVERY_XD("OS-R-XD01"),
        CM_DELIVERY_BIG_SCREEN("OS-R-AD01S"),
        CM_DELIVERY_MALL("OS-R-DS01S"),
        CM_DELIVERY_DOOR("OS-R-DH02A"),
        CM_DELIVERY_DOOR_HOTEL("OS-R-DH02H"),
        CM_DELIVERY_DOOR_COMMON_HOTEL("OS-R-DH02S"),
        CM_DELIVERY_DOOR_DEVELOPMENT("OS-R-DH02D"),
        CM_DELIVERY_SLIM_DOOR("OS-R-DH03S"),
        CM_DELIVERY_CARRY("OS-R-DR02G"),

        CM_DELIVERY_SLIM("OS-R-DR03S"),
        CM_DELIVERY_6490("Lahaina for arm64"),
        /* OS海外赛芙产品型号 */
        CM_DELIVERY_OVERSEAS("OS-R-DR01"),
        CM_DELIVERY_OVERSEAS_LANDSCAPE("OS-R-DR02"),
        /* OS海外MINI 产品型号*/
        CM_MINI_TOB_OVERSEAS("OS-R-SD03"),
        /* OS海外产品型号*/
        CM_XIAOMI_PLUS_OVERSEAS("OS-R-DP01"),
        CM_XIAOMI_2_OVERSEAS("OS-R-SG04"),
        CM_DELIVERY_CARRY_OVERSEAS("OS-R-DR02C"),

        CM_DELIVERY_SLIM_OVERSEAS("OS-R-DR03"),
        CM_DELIVERY_SLIM_PRO_OVERSEAS("OS-R-DR03P"),

        /*MINI 国内*/

        CM_MINI_TOB("OS-R-SD01B"),
        CM_MINI_TOC("OS-R-SD01S"),
        CM_MINI_TOC_OLD("OS-DB01D"),

        /*
        * Pro型号
        * */
        CM_XIAOMI_PRO_LITE("OS-R-SG05B"),
        CM_XIAOMI_PRO_PLUS("OS-R-SG15B");

        private static String TAG = ProductModel.class.getSimpleName();
        /**
         * Matched exactly, and one code may satisfy several checks: CM_DELIVERY_SLIM_OVERSEAS
         * makes isDeliveryProduct, isOverSea, isDeliveryOverSea, isSlimProduct and, through it,
         * isChargeIrProduct all return true.
         */
        public final String model;

        ProductModel(String model) {
            this.model = model;
        }
    }

    /**
     * @return 判断是否是MINI产品
     */
    public static boolean isMiniProduct() {
        // True for the four MINI codes, the overseas ToB one included; unlike
        // isMiniProductSupportMultiRobot it runs no hardware probe.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_MINI_TOB.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_MINI_TOB_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_MINI_TOC.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_MINI_TOC_OLD.model);

    }

    /**
     * @return 判断是不是赛芙产品
     */
    public static boolean isDeliveryProduct() {
        // Lists every CM_DELIVERY_ code, overseas and 6490 ones included, so a new delivery model
        // must be added here as well as to any narrower check, such as isSlimProduct or isOverSea,
        // that should recognize it.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_BASE.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_BASE_LANDSCAPE.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS_LANDSCAPE.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_XD.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_BIG_SCREEN.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_MALL.model)||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR_HOTEL.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_CARRY.model)||
                TextUtils.equals(PRODUCT_MODEL,ProductModel.CM_DELIVERY_CARRY_OVERSEAS.model)||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR_COMMON_HOTEL.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR_DEVELOPMENT.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM_DOOR.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM_PRO_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_6490.model);
    }

    /**
     * @return 判断是否是海外产品
     */
    public static boolean isOverSea() {
        // Spans several families, namely the delivery overseas codes plus the overseas MINI ToB,
        // PLUS and 2 codes, with no hardware probe; isDeliveryOverSea is exactly its delivery-only
        // subset.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS_LANDSCAPE.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_MINI_TOB_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_PLUS_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_2_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL,ProductModel.CM_DELIVERY_CARRY_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL,ProductModel.CM_DELIVERY_SLIM_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM_PRO_OVERSEAS.model);
    }

    public static boolean isDeliveryOverSea() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS_LANDSCAPE.model) ||
                TextUtils.equals(PRODUCT_MODEL,ProductModel.CM_DELIVERY_CARRY_OVERSEAS.model)||
                TextUtils.equals(PRODUCT_MODEL,ProductModel.CM_DELIVERY_SLIM_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM_PRO_OVERSEAS.model);
    }

    /**
     * Matches only the base overseas delivery code; its landscape, Carry and Slim variants return
     * false here.
     */
    public static boolean isBaseDeliveryOverSea() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS.model);
    }

    /**
     * @return 判断是否是拉拉卖货机
     */
    public static boolean isLaraForSale() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_BIGSCREEN_COSTDOWN.model);
    }

    /**
     * @return 判断是否是Meissa
     */
    public static boolean isMeissa() {
        // Only the base code and the 1p1 code count; the 1P5, PLUS, 2 and Pro models each have
        // their own check and return false here.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_BASE.model)
                || TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_1p1.model);
    }

    /**
     * @return 判断是否是Meissa1p5
     */
    public static boolean isMeissa1P5() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_1P5.model);
    }

    /**
     * @return 判断是否是MeissaPlus
     */
    public static boolean isMeissaPlus() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_PLUS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_PLUS_OVERSEAS.model);
    }

    /**
     * @return 判断是否是Meissa2
     */
    public static boolean isMeissa2() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_2.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_2_OVERSEAS.model);
    }

    /**
     * @return 判断是否是MeissaProLite
     */
    public static boolean isMeissaProLite() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_PRO_LITE.model);
    }

    /**
     * @return 判断是否是MeissaProPlus
     */
    public static boolean isMeissaProPlus() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_XIAOMI_PRO_PLUS.model);
    }

    /**
     * @return 判断是否是Pro系列
     */
    public static boolean isMeissaPro() {
        // The Pro family is exactly the union of the Lite and Plus checks, so a new Pro model
        // needs its own check joined in here.
        return isMeissaProLite() || isMeissaProPlus();
    }

    /**
     * @return 判断是否是赛芙XD
     */
    public static boolean isSaiphXD() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_XD.model);
    }

    /**
     * @return 判断是否是赛芙大屏
     */
    public static boolean isSaiphBigScreen() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_BIG_SCREEN.model);
    }

    /**
     * True for either of the two single-code checks above, with no hardware probe.
     */
    public static boolean isSaiphXdOrBigScreen() {
        return isSaiphXD() || isSaiphBigScreen();
    }

    /**
     * @return 判断是否海外MINI产品
     */
    public static boolean isMiniOverSea() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_MINI_TOB_OVERSEAS.model);
    }

    /**
     * 是否有充电红外
     */
    public static boolean isSaiphChargeIr() {
        // Because && short-circuits, FileUtils.hasChargeIR() is probed only when the model is one
        // of the three listed codes; for any other model the result is false without touching the
        // probe.
        return (TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_BASE.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_MALL.model)) && FileUtils.hasChargeIR();
    }

    /**
     * Same shape as isSaiphChargeIr, but the landscape overseas code replaces the mall code and
     * the probe is FileUtils.hasRgbdFm1().
     */
    public static boolean isSaiphRgbdFm1() {
        return (TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_BASE.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS_LANDSCAPE.model)) && FileUtils.hasRgbdFm1();
    }

    /**
     * @return 判断是否是赛芙基础款
     */
    public static boolean isSaiph() {
        // The same three codes that isSaiphChargeIr gates, answered by model alone.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_BASE.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_MALL.model);
    }

    /**
     * @return 判断是否是赛芙MALL基础款
     */
    public static boolean isSaiphMall() {
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_MALL.model);
    }

    /**
     * @return 判断是否是赛芙Pro(LandScape)
     */
    public static boolean isSaiphPro() {
        // Domestic and overseas landscape codes; both also count as charging-IR products through
        // isChargeIrProduct.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_BASE_LANDSCAPE.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_OVERSEAS_LANDSCAPE.model);
    }

    /**
     * @return 判断是否是Alnilam版本
     */
    public static boolean isAlnilamPro() {
        // The four door codes; CM_DELIVERY_DOOR_HOTEL and CM_DELIVERY_DOOR_COMMON_HOTEL also
        // satisfy isSlimProduct.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR_HOTEL.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR_COMMON_HOTEL.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR_DEVELOPMENT.model);
    }

    /**
     * @return 判断是否是带充电红外的产品
     */
    public static boolean isChargeIrProduct() {
        // Only the isSaiphChargeIr branch depends on hardware, so landscape, door, Carry and Slim
        // models qualify by model alone: for CM_DELIVERY_CARRY the first branch fails on the model
        // without probing, the next two fail, and isCarryProduct returns true.
        return isSaiphChargeIr() || isSaiphPro() || isAlnilamPro() || isCarryProduct() || isSlimProduct();
    }

    /**
     * @return 判断是否有电梯板
     */
    public static boolean isElevatorCtrlProduct() {
        // An OR, unlike the other probe checks: the XD model always qualifies, and any other
        // model, even one outside the delivery family, qualifies when FileUtils.hasElevator() is
        // true; the probe runs only when the model is not XD.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_XD.model) || FileUtils.hasElevator();
    }

    /**
     * @return 判断是否是支持多机的MINI产品
     */
    public static boolean isMiniProductSupportMultiRobot() {
        // The same four codes as isMiniProduct, AND-ed with FileUtils.hasEsp32(), which is probed
        // only when the model matches.
        return (TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_MINI_TOB.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_MINI_TOB_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_MINI_TOC.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_MINI_TOC_OLD.model)) && FileUtils.hasEsp32();
    }

    /**
     * @return 判断是否是Carry产品
     */
    public static boolean isCarryProduct() {
        // Domestic and overseas Carry codes; either makes isChargeIrProduct true.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_CARRY.model)||TextUtils.equals(PRODUCT_MODEL,ProductModel.CM_DELIVERY_CARRY_OVERSEAS.model);
    }

    /**
     * @return 判断是否是Slim产品
     */
    public static boolean isSlimProduct() {
        // Besides the Slim codes, this also takes in two door-hotel codes and the CM_DELIVERY_6490
        // code, so those models count as Slim and, through isChargeIrProduct, as having charging
        // IR.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM_DOOR.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM_PRO_OVERSEAS.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR_HOTEL.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR_COMMON_HOTEL.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR_HOTEL.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_6490.model);
    }

    /**
     * @return 判断是否是Slim Door
     */
    public static boolean isSlimDoor() {
        // Overlaps other checks: CM_DELIVERY_DOOR_HOTEL makes this, isAlnilamPro and isSlimProduct
        // all return true.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM_DOOR.model) ||
                TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_DOOR_HOTEL.model);
    }

    /**
     * @return 判断是不是Slim Pro OS
     */
    public static boolean isSlimProOversea() {
        // Also covered by isDeliveryProduct, isOverSea, isDeliveryOverSea and isSlimProduct.
        return TextUtils.equals(PRODUCT_MODEL, ProductModel.CM_DELIVERY_SLIM_PRO_OVERSEAS.model);
    }

    /**
     * 判断是否有电动门
     */
    public static boolean hasElectricDoor() {
        // Consults only the hardware probe and never the product model, so any model may report a
        // door.
        return FileUtils.hasElectricDoor();
    }

    /**
     * Returns null when the file is missing and the loaded Properties on success. On an
     * IOException it returns the object as far as it was filled, possibly empty, so callers must
     * handle null and empty results separately.
     */
    public static Properties getDeviceProperties() {
        File file = new File(getDeviceConfigDir(), DEVICE_PROPERTIES);
        if (!file.exists()) {
            Log.d(TAG, "getDeviceProperties file is not exists.");
            return null;
        }
        Properties properties = new Properties();
        // Declared outside the try so the finally block can reach it; if the FileInputStream
        // constructor throws, it is still null when handed to IOUtils.close.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            properties.load(fis);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here skips the entry dump below, so a failed read leaves only the stack
            // trace in the log.
            return properties;
        } finally {
            // Runs on both the success and the error path, before either return completes.
            IOUtils.close(fis);
        }
        Log.d(TAG, "getDeviceProperties: start --->>>");
        // Reached only after a successful load; the start and end markers bracket the entries so
        // they are easy to find in the log.
        printProperty(properties);
        Log.d(TAG, "getDeviceProperties: end <<<---");
        return properties;
    }

    /**
     * Writes each key and value at debug level; because Properties is a Hashtable, entries appear
     * in hash iteration order, not in the file's line order.
     */
    private static void printProperty(Properties properties) {
        if (properties == null) {
            Log.d(TAG, "printProperty properties is null");
            return;
        }
        Set<Map.Entry<Object, Object>> entrySet = properties.entrySet();
        for (Map.Entry<Object, Object> entry : entrySet) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            Log.d(TAG, "key=" + key + " value=" + value);
        }
    }
}
