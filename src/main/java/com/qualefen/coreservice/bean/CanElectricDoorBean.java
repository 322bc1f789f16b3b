/*
 * Holds one electric-door status report whose JSON keys are mapped onto fields by Gson's
 * @SerializedName. A key absent from the JSON leaves its int field at 0. The class stores and
 * returns values only and gives no meaning to any door code. Unlike ElectricDoorStatus, it also
 * carries sensitivity and speed, and it uses camelCase field names for the snake_case keys.
 */
package com.qualefen.coreservice.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 电动门状态上报参数，json实体类
 */
public class CanElectricDoorBean {
    /**
     * Parsing depends on each annotation value matching the incoming key exactly. A field can be
     * renamed freely, but changing an annotation value leaves that field at 0.
     */
    @SerializedName("bootReason")
    private int bootReason;//重启原因
    @SerializedName("door1")
    private int door1;//门1状态
    @SerializedName("door2")
    private int door2;//门2状态
    @SerializedName("door3")
    private int door3;//门3状态
    @SerializedName("door4")
    private int door4;//门4状态
    /**
     * The incoming key is all lowercase (doorstatus), while the field is camelCase. The annotation
     * is what joins the two.
     */
    @SerializedName("doorstatus")
    private int doorStatus;//门状态
    /**
     * The snake_case key down_status lands here. The same pattern applies to up_status further
     * down.
     */
    @SerializedName("down_status")
    private int downStatus;//下方状态
    @SerializedName("propType")
    private int propType;//电动门类型
    @SerializedName("runMode")
    private int runMode;//开关门方式
    @SerializedName("sensitivity")
    private int sensitivity;//灵敏度
    /**
     * No meaning is documented for this value, and nothing in this class reads it.
     */
    @SerializedName("speed")
    private int speed;
    @SerializedName("state")
    private int state;//机器人状态
    @SerializedName("up_status")
    private int upStatus;//上方状态

    /**
     * None of the accessors in this class validate or convert anything. Every setter accepts any
     * int.
     */
    public int getBootReason() {
        return bootReason;
    }

    public void setBootReason(int bootReason) {
        this.bootReason = bootReason;
    }

    public int getDoor1() {
        return door1;
    }

    public void setDoor1(int door1) {
        this.door1 = door1;
    }

    public int getDoor2() {
        return door2;
    }

    public void setDoor2(int door2) {
        this.door2 = door2;
    }

    public int getDoor3() {
        return door3;
    }

    public void setDoor3(int door3) {
        this.door3 = door3;
    }

    public int getDoor4() {
        return door4;
    }

    public void setDoor4(int door4) {
        this.door4 = door4;
    }

    public int getDoorStatus() {
        return doorStatus;
    }

    public void setDoorStatus(int doorStatus) {
        this.doorStatus = doorStatus;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getPropType() {
        return propType;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }

    public int getRunMode() {
        return runMode;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(int upStatus) {
        this.upStatus = upStatus;
    }
}
