/*
 * Holds the parameters of an automatic charging request. These are timeouts for the whole task,
 * for obstacle avoidance and for waiting on other robots, plus an avoidance distance and a
 * coordinate tolerance. It also carries charge type, point type and mode, and target details given
 * by type id, priority or place name. Every numeric and boolean field starts with a default, so a
 * caller only sets what differs. toString renders this class's own fields on one line.
 */
package com.qualefen.coreservice.client.actionbean;

public class AutoChargeBean extends BaseBean {
    /**
     * Both operands are int, so 30 * 1000 = 30000 is computed in int arithmetic and then widened
     * to long. A much larger product written this way would overflow int before the widening, so
     * it would need a long operand.
     */
    private long timeout = 30 * 1000;
    private long avoidTimeout = 20 * 1000;
    private double avoidDistance = 0.1;
    private double coordinateDeviation = 0.10f;
    private int chargeType = 0;
    private int chargePointType = 0;
    // 0 正常充电，1 带规划充电，2 规划-回充对桩充电
    private int chargeMode = 0;
    public static final int CHARGE_MODE_NORMAL = 0;
    public static final int CHARGE_MODE_SET_POINT = 1;
    /**
     * Value 2 is the third mode in the list above, even though its name starts like
     * CHARGE_MODE_NORMAL.
     */
    public static final int CHARGE_MODE_NORMAL_SET_POINT = 2;

    private String mapLanguage; //地图当前使用哪国语言
    /**
     * 5 * 60 * 1000 = 300000, also computed in int before being stored as long.
     */
    private long mMultipleWaitTime = 5 * 60 * 1000; // 遇到多机等待超时
    /**
     * Stays null until setSetStartChargePoseType is called.
     */
    private String setStartChargePoseType; // 回充起始点
    /**
     * typeId, priority and placeName have no initializer, so they read as 0, 0 and null until
     * their setters run.
     */
    private int typeId;
    private int priority;
    private String placeName;
    /**
     * Defaults to false; only setReplacePose changes it.
     */
    private boolean isReplacePose = false;

    public double getCoordinateDeviation() {
        return coordinateDeviation;
    }

    public void setCoordinateDeviation(double coordinateDeviation) {
        this.coordinateDeviation = coordinateDeviation;
    }

    public long getAvoidTimeout() {
        return avoidTimeout;
    }

    public void setAvoidTimeout(long avoidTimeout) {
        this.avoidTimeout = avoidTimeout;
    }

    public double getAvoidDistance() {
        return avoidDistance;
    }

    public void setAvoidDistance(double avoidDistance) {
        this.avoidDistance = avoidDistance;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public int getChargePointType() {
        return chargePointType;
    }

    /**
     * This is the only setter for chargePointType. Despite its parameter name, it writes
     * chargePointType and leaves chargeType unchanged.
     */
    public void setChargePintType(int chargeType) {
        this.chargePointType = chargeType;
    }

    public String getMapLanguage() {
        return mapLanguage;
    }

    public void setMapLanguage(String mapLanguage) {
        this.mapLanguage = mapLanguage;
    }

    public long getMultipleWaitTime() {
        return mMultipleWaitTime;
    }

    /**
     * The accessors drop the m prefix but read and write the same mMultipleWaitTime field.
     */
    public void setMultipleWaitTime(long multipleWaitTime) {
        mMultipleWaitTime = multipleWaitTime;
    }

    public String getSetStartChargePoseType() {
        return setStartChargePoseType;
    }

    public void setSetStartChargePoseType(String setStartChargePoseType) {
        this.setStartChargePoseType = setStartChargePoseType;
    }

    public void setTypeId(int id) {
        typeId = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setPlaceName(String name) {
        placeName = name;
    }

    public String getPlaceName() {
        return placeName;
    }

    public boolean isReplacePose() {
        return isReplacePose;
    }

    public void setReplacePose(boolean replacePose) {
        isReplacePose = replacePose;
    }

    /**
     * Covers only fields declared here; reqId, language and needAssistEstimate from BaseBean do
     * not appear. Unset String fields print as null, and mapLanguage and setStartChargePoseType
     * are wrapped in single quotes, giving for example mapLanguage='null'.
     */
    @Override
    public String toString() {
        return "AutoChargeBean{" +
                "timeout=" + timeout +
                ", avoidTimeout=" + avoidTimeout +
                ", avoidDistance=" + avoidDistance +
                ", coordinateDeviation=" + coordinateDeviation +
                ", chargeType=" + chargeType +
                ", chargePointType=" + chargePointType +
                ", chargeMode=" + chargeMode +
                ", mapLanguage='" + mapLanguage + '\'' +
                ", mMultipleWaitTime=" + mMultipleWaitTime +
                ", setStartChargePoseType='" + setStartChargePoseType + '\'' +
                ", typeId=" + typeId +
                ", priority=" + priority +
                ", placeName=" + placeName +
                ", isReplacePose=" + isReplacePose +
                '}';
    }
}
