/*
 * Describes an elevator waiting area as plain data: its id, its alias, and the names of the wait
 * points and elevators it may use. Nothing in this class checks or links those names.
 */
package com.qualefen.coreservice.bean;

import java.util.List;

/**
 * 电梯等待区信息，包括电梯名称和等待点名称
 */
public class ElevatorWaitArea {
    /**
     * This field is public and also has accessors, so it can be written without going through the
     * setter.
     */
    public int areaId;                /* 等待区id */

    private List<String> availableWaitPoints;  /* 可用等待点名称 */

    private List<String> availableElevators;    /* 可用电梯 */

    private String areaAlias;          /* 电梯等待区别名 */

    /**
     * Both lists are null after construction and stay that way until their setters are called.
     */
    public ElevatorWaitArea() {
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public List<String> getAvailableWaitPoints() {
        return availableWaitPoints;
    }

    public void setAvailableWaitPoints(List<String> availableWaitPoints) {
        this.availableWaitPoints = availableWaitPoints;
    }

    public List<String> getAvailableElevators() {
        return availableElevators;
    }

    public void setAvailableElevators(List<String> availableElevators) {
        this.availableElevators = availableElevators;
    }

    public String getAreaAlias() {
        return areaAlias;
    }

    public void setAreaAlias(String areaAlias) {
        this.areaAlias = areaAlias;
    }
}
