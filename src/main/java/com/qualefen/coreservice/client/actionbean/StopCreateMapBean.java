/*
 * Collects the parameters for ending a map build: map name and language, vision, target and finish
 * codes, and a list of special poses. Every setter returns this, so values can be chained in one
 * expression, e.g. new StopCreateMapBean().setMapName(name).setFinishState(state).
 */
package com.qualefen.coreservice.client.actionbean;

import java.util.List;

public class StopCreateMapBean extends BaseBean {
    private String mapName;
    private String mapLanguage;
    private int visionType;
    private int targetType;
    private int finishState;
    private List<Pose> specialPoseList;

    public String getMapName() {
        return mapName;
    }

    public StopCreateMapBean setMapName(String mapName) {
        this.mapName = mapName;
        return this;
    }

    public String getMapLanguage() {
        return mapLanguage;
    }

    public StopCreateMapBean setMapLanguage(String mapLanguage) {
        this.mapLanguage = mapLanguage;
        return this;
    }


    public int getVisionType() {
        return visionType;
    }

    public StopCreateMapBean setVisionType(int visionType) {
        this.visionType = visionType;
        return this;
    }

    public int getTargetType() {
        return targetType;
    }

    public StopCreateMapBean setTargetType(int targetType) {
        this.targetType = targetType;
        return this;
    }

    public int getFinishState() {
        return finishState;
    }

    public StopCreateMapBean setFinishState(int finishState) {
        this.finishState = finishState;
        return this;
    }

    /**
     * Stores the caller's list itself, and getSpecialPoseList returns that same object, so changes
     * on either side are shared; null is kept as given.
     */
    public StopCreateMapBean setSpecialPoseList(List<Pose> specialPoseList) {
        this.specialPoseList = specialPoseList;
        return this;
    }

    public List<Pose> getSpecialPoseList() {
        return specialPoseList;
    }

    @Override
    public String toString() {
        // Strings are quoted and the pose list is rendered through its own toString, so a null
        // name or list shows as null.
        return "StopCreateMapBean{" +
                "mapName='" + mapName + '\'' +
                ", mapLanguage='" + mapLanguage + '\'' +
                ", visionType=" + visionType +
                ", targetType=" + targetType +
                ", finishState=" + finishState +
                ", specialPoseList" + specialPoseList + '}';
    }
}
