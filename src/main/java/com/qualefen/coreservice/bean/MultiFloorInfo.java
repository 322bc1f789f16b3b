/*
 * Holds one floor's settings: its id, index, alias, state, map name, elevator lists, elevator
 * wait-area JSON text and reference poses. clone is shallow, so a copy shares the three lists with
 * the original. toString leaves out the wait-point flag, the wait-point list and the wait-area
 * JSON. The nested constants name the floor kinds 0 and 1.
 */
package com.qualefen.coreservice.bean;

import com.qualefen.coreservice.client.actionbean.Pose;

import java.util.List;

/**
 * 多楼层 实体类
 */

public class MultiFloorInfo implements Cloneable {
    private int floorId; //楼层ID
    private int floorIndex; //楼层索引
    private String floorAlias;
    /**
     * No meaning is documented for this value. It is stored and printed as it is.
     */
    private int floorState;
    private String mapName;
    /**
     * This is an int flag and not a boolean. Any value is accepted, including values other than 0
     * and 1.
     */
    private int isUseElevatorWaitPoint;   //是否使用电梯等待点，0 为默认主楼层，1为启用电梯等待点
    private List<String> availableElevators; //可用电梯列表
    private List<String> elevatorWaitPoints; //电梯等待点列表
    /**
     * This class only stores the text and never parses it.
     */
    private String elevatorWaitAreaJson;  //当值=99时，视为初始化没电梯等待点json

    // 全局参考点位姿，默认都为空
    private List<Pose> poseList;

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public int getFloorIndex() {
        return floorIndex;
    }

    public void setFloorIndex(int floorIndex) {
        this.floorIndex = floorIndex;
    }

    public String getFloorAlias() {
        return floorAlias;
    }

    public void setFloorAlias(String floorAlias) {
        this.floorAlias = floorAlias;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public int getFloorState() {
        return floorState;
    }

    public void setFloorState(int floorState) {
        this.floorState = floorState;
    }

    public List<String> getAvailableElevators() {
        return availableElevators;
    }

    public void setAvailableElevators(List<String> availableElevators) {
        this.availableElevators = availableElevators;
    }

    public int getIsUseElevatorWaitPoint() {
        return isUseElevatorWaitPoint;
    }

    public void setIsUseElevatorWaitPoint(int isUseElevatorWaitPoint) {
        this.isUseElevatorWaitPoint = isUseElevatorWaitPoint;
    }

    public List<String> getElevatorWaitPoints() {
        return elevatorWaitPoints;
    }

    public void setElevatorWaitPoints(List<String> elevatorWaitPoints) {
        this.elevatorWaitPoints = elevatorWaitPoints;
    }

    public String getElevatorWaitAreaJson() {
        return elevatorWaitAreaJson;
    }

    public void setElevatorWaitAreaJson(String elevatorWaitAreaJson) {
        this.elevatorWaitAreaJson = elevatorWaitAreaJson;
    }

    public List<Pose> getPoseList() {
        return poseList;
    }

    public void setPoseList(List<Pose> poseList) {
        this.poseList = poseList;
    }

    /**
     * Seven fields are printed here. isUseElevatorWaitPoint, elevatorWaitPoints and
     * elevatorWaitAreaJson will not appear in logs.
     */
    @Override
    public String toString() {
        return "MultiFloorInfo{" +
                "floorId=" + floorId +
                ", floorIndex=" + floorIndex +
                ", floorAlias='" + floorAlias + '\'' +
                ", floorState=" + floorState +
                ", mapName='" + mapName + '\'' +
                ", availableElevators=" + availableElevators +
                ", poseList=" + poseList +
                '}';
    }

    /**
     * super.clone copies the field references, so the copy and the original share
     * availableElevators, elevatorWaitPoints and poseList. Editing one of those lists through
     * either object affects both.
     */
    @Override
    public Object clone() {
        MultiFloorInfo multiFloorInfo = null;
        try {
            multiFloorInfo = (MultiFloorInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, this branch is not reached in practice. If
            // it were, clone would return null.
            e.printStackTrace();
        }
        return multiFloorInfo;
    }

    /**
     * These are plain int constants and not an enum, so any int can still be stored where a floor
     * type is expected.
     */
    public static class MultiFloorType {
        public static final int DEFAULT_FLOOR = 0;
        public static final int MAIN_FLOOR = 1;
    }
}
