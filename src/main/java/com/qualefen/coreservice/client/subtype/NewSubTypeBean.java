/*
 * Holds the new-format hardware description, with one enum-typed field per properties key, filled
 * by fromProperties through reflection on the NewDeviceProperty annotation. A field stays null
 * when its key is absent or its value is not an exact constant name. The has* predicates compare
 * the fields against specific constants, and DeviceSubType calls them once isNewCameraInfo is
 * true.
 */
package com.qualefen.coreservice.client.subtype;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.Properties;

/**
 * @description 新属性封装类
 */
public class NewSubTypeBean {
    /**
     * Not annotated, so fromProperties skips it.
     */
    private static final String TAG = NewSubTypeBean.class.getSimpleName();
    //顶部相机
    @NewDeviceProperty("TopCamera")
    private TopCameraType topCamera;
    //前置相机
    @NewDeviceProperty("FrontCamera")
    private FrontCameraType frontCamera;
    //后部相机
    @NewDeviceProperty("BackCamera")
    private BackCameraType backCamera;
    //主深度相机
    @NewDeviceProperty("MajorDepth")
    private MajorDepthType majorDepth;
    //底部深度相机
    @NewDeviceProperty("DownDepth")
    private DownDepthType downDepth;
    //结构形态
    @NewDeviceProperty("Structure")
    private StructureType structure;

    /**
     * Property values must match these constant names exactly, case included, because Enum.valueOf
     * does the lookup.
     */
    public enum TopCameraType {
        HP_636d_636c,
        CX_6369_0c45,
        HP_6369_0c45;

    }

    public enum FrontCameraType {
        HP_6341_0c45,
        KMJ_2076_0edc,
        HY_0b15_1bcf,
    }

    public enum BackCameraType {
        HP_6340_0c45,
    }

    public enum MajorDepthType {
        YXSK_WF,
        ASJ_XB40,
        ASJ_XB100,
        INTEL_RS430,
    }

    /**
     * ASJ_XB100 also exists in MajorDepthType, but the two are distinct types, and each field
     * accepts only constants of its own enum.
     */
    public enum DownDepthType {
        ASJ_XB100,
        SY_HST007,
    }

    //结构
    public enum StructureType {
        //Waiter
        Waiter,
        Waiter_SA,
        Waiter_SA_H,
        Waiter_SA_H_LW,
        Waiter_SA_LW,
        //WaiterPro
        WaiterPro,
        Meissa2,
        WaiterPro_EGate,
        WaiterPro_TopMono,
        WaiterPro_Carry,
        WaiterPro_Carry_HS,
        //Mini2
        Mini2,
        Mini2_SSMono,
        Mini2_TopMono,
        //Slim
        Slim,
        Slim_EGate,
        //MeissaPro_845
        MeissaPro_845,
        //MeissaProMajor
        MeissaProMajor,
    }

    public TopCameraType getTopCamera() {
        return topCamera;
    }

    public void setTopCamera(TopCameraType topCamera) {
        this.topCamera = topCamera;
    }

    public FrontCameraType getFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(FrontCameraType frontCamera) {
        this.frontCamera = frontCamera;
    }

    public BackCameraType getBackCamera() {
        return backCamera;
    }

    public void setBackCamera(BackCameraType backCamera) {
        this.backCamera = backCamera;
    }

    public MajorDepthType getMajorDepth() {
        return majorDepth;
    }

    public void setMajorDepth(MajorDepthType majorDepth) {
        this.majorDepth = majorDepth;
    }

    public DownDepthType getDownDepth() {
        return downDepth;
    }

    public void setDownDepth(DownDepthType downDepth) {
        this.downDepth = downDepth;
    }

    public StructureType getStructure() {
        return structure;
    }

    public void setStructure(StructureType structure) {
        this.structure = structure;
    }

    /**
     * Structure is not checked here, so a file that sets only Structure counts as not new;
     * hasStructureType reports that field on its own.
     */
    public boolean isNewCameraInfo() {
        return topCamera != null
                || frontCamera != null
                || backCamera != null
                || majorDepth != null
                || downDepth != null;
    }

    public boolean hasStructureType() {
        return structure != null;
    }

    public static NewSubTypeBean fromProperties(Properties properties) {
        NewSubTypeBean cameraInfo = new NewSubTypeBean();
        // getDeclaredFields also returns TAG; the annotation and isEnum checks below keep only the
        // six device fields.
        Field[] fields = NewSubTypeBean.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(NewDeviceProperty.class) && field.getType().isEnum()) {
                NewDeviceProperty deviceProperty = field.getAnnotation(NewDeviceProperty.class);
                // The annotation value is the key looked up, not the Java field name: for example,
                // field topCamera reads key "TopCamera".
                String fieldName = deviceProperty.value();
                String value = properties.getProperty(fieldName);
                Log.d(TAG, "fieldName:" + fieldName + ", value:" + value);
                if (value != null) {
                    try {
                        // The raw Class cast lets valueOf accept the field's enum type. An unknown
                        // name such as "hp_636d_636c" throws IllegalArgumentException, which is
                        // caught and logged, so that field stays null while the other keys still
                        // load.
                        @SuppressWarnings({"unchecked", "rawtypes"})
                        Enum<?> type = Enum.valueOf((Class) field.getType(), value);
                        // Setting a private field works here without setAccessible, because the
                        // calling code is in the declaring class itself.
                        field.set(cameraInfo, type);
                    } catch (IllegalAccessException | IllegalArgumentException | NullPointerException e) {
                        Log.e(TAG, "fieldName:" + fieldName + ", value:" + value + "  is not an enum type.");
                    }
                }
            }
        }
        return cameraInfo;
    }

    //前置相机是否为 HP_6341_0c45 或 KMJ_2076_0edc 类型
    public boolean hasMono() {
        // Either front camera constant counts as mono, and a null field gives false.
        return frontCamera == FrontCameraType.HP_6341_0c45
                || frontCamera == FrontCameraType.KMJ_2076_0edc;
    }

    //顶部相机是否为 HP_636d_636c 类型
    public boolean hasTopMono() {
        return topCamera == TopCameraType.HP_636d_636c;
    }

    //是否有 CX_6369_0c45 HP_6369_0c45 类型 顶部红外
    public boolean hasTopIr() {
        return topCamera == TopCameraType.CX_6369_0c45
                || topCamera == TopCameraType.HP_6369_0c45;
    }

    //是否有 HP_6340_0c45 类型 后置充电红外
    public boolean hasChargeIr() {
        return backCamera == BackCameraType.HP_6340_0c45;
    }

    //是否有 HY_0b15_1bcf 类型 前置充电摄像头
    public boolean hasFrontChargeCamera() {
        // Reads the same field as hasMono, so HY_0b15_1bcf gives false there and true here.
        return frontCamera == FrontCameraType.HY_0b15_1bcf;
    }

    /**
     * Lists all six fields, nulls included; DeviceSubType logs this after parsing.
     */
    @Override
    public String toString() {
        return "DeviceInfo:{" +
                "topCamera=" + topCamera +
                ", frontCamera=" + frontCamera +
                ", backCamera=" + backCamera +
                ", majorDepth=" + majorDepth +
                ", downDepth=" + downDepth +
                ", structure=" + structure +
                "}";
    }
}
