/*
 * Keeps the electric-door status fields under names that match the snake_case and lowercase JSON
 * keys directly, without annotations. Its two predicates reduce the four per-door codes to
 * all-closed and all-open checks. A default-constructed object has every field at 0, so both
 * checks return false for it. Because each check requires the same code on all four doors, a mix
 * of codes makes both checks false. The two checks can never both be true.
 */
package com.qualefen.coreservice.bean;

/**
 * app层上报的电动门当前状态，用于决策判断
 */

public class ElectricDoorStatus {
    private int bootReason;//重启原因
    private int door1;//门1状态
    private int door2;//门2状态
    private int door3;//门3状态
    private int door4;//门4状态
    private int doorstatus;//门状态
    private int down_status;//下方状态
    private int propType;//电动门类型
    private int runMode;//开关门方式
    private int state;//机器人状态
    private int up_status;//上方状态

    public ElectricDoorStatus() {
    }

    /**
     * 判断四个门是否都是关闭状态
     * @return
     */
    public boolean isAllDoorClosed() {
        // True only if all four door fields equal 0x44. For example, door1=0x44, door2=0x44,
        // door3=0x33 and door4=0x44 gives false.
        return door1 == 0x44 && door2 == 0x44 && door3 == 0x44 && door4 == 0x44;
    }

    /**
     * 判断四个门是否都是开启状态
     * @return
     */
    public boolean isAllDoorOpen() {
        // Mirrors the check above but uses 0x33. A door that is partly reported, or has any other
        // code, makes this return false.
        return door1 == 0x33 && door2 == 0x33 && door3 == 0x33 && door4 == 0x33;
    }


    /**
     * The accessors for the underscore fields keep the underscore in their names, such as
     * getDown_status. Renaming a field here does not rename its accessor.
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

    public int getDoorstatus() {
        return doorstatus;
    }

    public void setDoorstatus(int doorstatus) {
        this.doorstatus = doorstatus;
    }

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUp_status() {
        return up_status;
    }

    public void setUp_status(int up_status) {
        this.up_status = up_status;
    }


    /**
     * Prints all eleven fields in declaration order, which is useful when logging the status a
     * decision was based on.
     */
    @Override
    public String toString() {
        return "ElectricDoorStatus{" +
                "bootReason=" + bootReason +
                ", door1=" + door1 +
                ", door2=" + door2 +
                ", door3=" + door3 +
                ", door4=" + door4 +
                ", doorstatus=" + doorstatus +
                ", down_status=" + down_status +
                ", propType=" + propType +
                ", runMode=" + runMode +
                ", state=" + state +
                ", up_status=" + up_status +
                '}';
    }

}
