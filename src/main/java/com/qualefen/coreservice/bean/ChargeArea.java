/*
 * Describes one parking area as plain data: its id, the map it belongs to, its alias, and the
 * names of the wait points and charge piles it may use. The sample JSON in the class comment has
 * the same key names as the fields. useState does not appear in that sample, so an object built
 * from such data keeps the default 0.
 */
package com.qualefen.coreservice.bean;

import java.util.List;

/**
 * 停车点信息
 * {"areaId":7,"mapName":"shop_food","availableWaitPoints":["2GY-dianti","test11","test11-1","test11-2","test-2","test-3"],"availableChargePiles":[],"areaAlias":"电梯前停车点1"}
 */
public class ChargeArea {
    /**
     * 对应停车点id
     */
    public int areaId;
    /**
     * 地图名称
     */
    private String mapName;
    /**
     * 可用等待点名称
     */
    private List<String> availableWaitPoints;
    /**
     * 可用充电点名称
     */
    private List<String> availableChargePiles;
    /**
     * 属于当前停车点别名
     */
    private String areaAlias;
    /**
     * 当前停车点使用状态 0 可用
     */
    private int useState;

    /**
     * Both lists stay null until they are set, so callers have to tell a null list apart from an
     * empty one.
     */
    public ChargeArea() {
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }


    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    /**
     * Returns the stored list itself, so changes made to it by a caller change this area.
     */
    public List<String> getAvailableWaitPoints() {
        return availableWaitPoints;
    }

    public void setAvailableWaitPoints(List<String> availableWaitPoints) {
        this.availableWaitPoints = availableWaitPoints;
    }

    /**
     * The sample data shows [] for this key, so an empty list is an ordinary value and does not
     * mean the data is missing.
     */
    public List<String> getAvailableChargePiles() {
        return availableChargePiles;
    }

    public void setAvailableChargePiles(List<String> availableChargePiles) {
        this.availableChargePiles = availableChargePiles;
    }

    public String getAreaAlias() {
        return areaAlias;
    }

    public void setAreaAlias(String areaAlias) {
        this.areaAlias = areaAlias;
    }

    public int getUseState() {
        return useState;
    }

    /**
     * Any int is accepted. Only 0 has a meaning given in the field comment.
     */
    public void setUseState(int useState) {
        this.useState = useState;

    }
}
