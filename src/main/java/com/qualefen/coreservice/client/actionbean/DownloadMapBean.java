/*
 * Carries the parameters of a map or scene download. These are the map's name, download URL,
 * version id and MD5, the extra information's URL, MD5 and id, and flags for a local copy,
 * overwriting local places and old-map handling. Apart from setOldMap, the class declares only
 * getters.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 下载地图或场景
 */
public class DownloadMapBean extends BaseBean {

    /**
     * 地图名称
     */
    private String mapName;

    /**
     * 地图固件地址
     */
    private String mapUrl;

    /**
     * 该地图的固件版本，该参数为请求标识，没有业务含义。
     */
    private String mapUuid;

    /**
     * 地图固件 md5
     */
    private String mapMd5;

    /**
     * 地图是否存在本地
     */
    private boolean hasLocalMap;

    /**
     * 是否覆盖本地地点
     */
    private boolean overwriteLocalPlace;
    /**
     * 地图所在的地点的 Extra 的版本，如果该地图不存在本地，这个参数为null
     */
    private String extraMd5;
    /**
     * 用于地图版本的识别，在本地存储路径会根据这个参数进行区分不同的版本地图，不传的话，会默认通过md5来区分版本
     */
    private String extraId;

    /**
     * 扩展信息下载地址
     */
    private String extraUrl;


    /**
     * 是否需要对就版本地图
     */
    private boolean isOldMap;

    /**
     * 用于修复版本 ， 参数是 fixMap
     */
    private String mapSupportType;

    /**
     * None of these fields is assigned in this class except through setOldMap, so each String
     * reads as null and each boolean as false unless it is set some other way.
     */
    public String getMapName() {
        return mapName;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public String getMapUuid() {
        return mapUuid;
    }

    public String getMapMd5() {
        return mapMd5;
    }

    public boolean isOverwriteLocalPlace() {
        return overwriteLocalPlace;
    }

    public String getExtraMd5() {
        return extraMd5;
    }

    public String getExtraId() {
        return extraId;
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public boolean isOldMap() {
        return isOldMap;
    }

    /**
     * This is the only setter declared here, and it writes isOldMap, which isOldMap() reads back.
     */
    public void setOldMap(boolean oldMap) {
        isOldMap = oldMap;
    }

    public String getMapSupportType() {
        return mapSupportType;
    }

    public boolean hasLocalMap() {
        return hasLocalMap;
    }
}
