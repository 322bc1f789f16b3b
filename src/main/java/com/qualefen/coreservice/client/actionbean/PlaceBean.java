/*
 * Describes one point on a map: its id, icon, type and status codes, position and heading, update
 * time, alias, localized names and parking options. It is built from a Gson JsonObject, where the
 * core keys must be present and of the right kind or an exception is thrown, or from an org.json
 * JSONObject, where missing keys fall back to defaults. Both constructors read the same keys and
 * run the time text through parseDateTimeToTimestamp. getJson writes those keys back in a form the
 * org.json constructor can read again. Names are kept per language in a map created on first use.
 */
package com.qualefen.coreservice.client.actionbean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceBean {

    /**
     * Values for placeType; neither the constructors nor the setter check that a value is one of
     * these.
     */
    public static final int PLACE_TYPE_ORDINARY = 0;  //普通地点
    public static final int PLACE_TYPE_RECEPTION = 1;  //接待点类型
    public static final int PLACE_TYPE_TOILET = 2;  //洗手间
    public static final int PLACE_TYPE_LOUNGE = 3;  //休息室
    public static final int PLACE_TYPE_FINANCE = 4;  //财务室
    public static final int PLACE_TYPE_MEETING = 5;  //会议室
    public static final int PLACE_TYPE_CHARGING_PILE = 6;  //充电桩
    public static final int PLACE_TYPE_CHARGING_POINT = 7;  //充电点

    /**
     * Values for placeStatus, also unchecked.
     */
    public static final int PLACE_STATUS_NORMAL = 0;  //正常
    public static final int PLACE_STATUS_DANGER = 1;  //危险
    public static final int PLACE_STATUS_OBSTACLE = 2;  //障碍
    public static final int PLACE_STATUS_OUTSIDE = 3;  //外部


    /**
     * Empty-string defaults hold when the no-arg constructor is used; the org.json constructor
     * also yields empty strings for missing text keys.
     */
    private String placeId = "";  //点id
    private String iconUrl = ""; //点的图标
    private int placeType; //点的类型
    private int placeStatus; //点的状态 0正常 1危险 2障碍 3外部环境
    /**
     * The org.json constructor leaves these NaN when the key is missing or not numeric, because
     * optDouble returns NaN and the float cast keeps it.
     */
    private float pointTheta; //点的方向
    private float pointX; //x坐标
    private float pointY; //y坐标
    /**
     * Both constructors derive this from updateTimeNew; setUpdateTime and setUpdateTimeNew each
     * change one field without updating the other.
     */
    private long updateTime;  //点更新时间(时间戳ms)
    private String updateTimeNew = "";
    private String mapName = ""; //所属地图名称

    private String alias = ""; //点的别名
    private int typeId;  //点的分类
    private int priority; //点的优先级
    /**
     * Null until the first addPlaceName; keys are language tags such as "zh_CN", matched exactly
     * by getPlaceName.
     */
    private Map<String, String> placeNameList;  //点名称列表，{'Map<语言类型，点名称>'}

    /**
     * createTime, mapId and syncState are set only through setters: neither constructor reads them
     * and getJson does not write them.
     */
    private String createTime = ""; //点创建时间
    private String mapId; //所属地图ID
    private int syncState = 0;  //同步状态
    private boolean ignoreDistance = false;
    private boolean noDirectionalParking = false;
    /**
     * Stays 10 when the safeDistance key is absent, in both constructors.
     */
    private int safeDistance = 10;
    private String metadata = "";

    public PlaceBean() {
    }

    public PlaceBean(JsonObject json, String mapName) {
        // These keys are required: a missing key makes get return null and the call throws
        // NullPointerException, and a value of the wrong kind makes the getAs call throw.
        this.placeId = json.get("id").getAsString();
        this.iconUrl = json.get("icon_url").getAsString();
        this.placeType = json.get("type").getAsInt();
        this.placeStatus = json.get("status").getAsInt();
        this.pointTheta = json.get("theta").getAsFloat();
        this.pointX = json.get("x").getAsFloat();
        this.pointY = json.get("y").getAsFloat();
        // time takes precedence over updateTime; with neither key, updateTimeNew stays "" and
        // updateTime becomes 0.
        if (json.has("time")) {
            this.updateTimeNew = json.get("time").getAsString();
        } else if (json.has("updateTime")) {
            this.updateTimeNew = json.get("updateTime").getAsString();
        }
        this.updateTime = parseDateTimeToTimestamp(this.updateTimeNew);
        // alaias must be a JSON object; its text, such as {"en":"Hall"}, is what gets stored, and
        // getJson parses it back into an object.
        this.alias = json.get("alaias").getAsJsonObject().toString();
        // Optional keys: when absent, each field keeps its initializer (false, false, 10, 0, 0,
        // "").
        if (json.has("ignoreDistance")) {
            this.ignoreDistance = json.get("ignoreDistance").getAsBoolean();
        }
        if (json.has("noDirectionalParking")) {
            this.noDirectionalParking = json.get("noDirectionalParking").getAsBoolean();
        }
        if (json.has("safeDistance")) {
            this.safeDistance = json.get("safeDistance").getAsInt();
        }
        if (json.has("typeId")) {
            this.typeId = json.get("typeId").getAsInt();
        }
        if (json.has("priority")) {
            this.priority = json.get("priority").getAsInt();
        }
        if (json.has("metadata")) {
            this.metadata = json.get("metadata").getAsString();
        }
        // mapName comes from the caller, not from the JSON.
        this.mapName = mapName;

        // name is required and must be an object; each key-value pair becomes a language entry,
        // and a non-primitive value makes getAsString throw.
        JsonObject obj = json.get("name").getAsJsonObject();
        if (obj != null) {
            for (Map.Entry<String, JsonElement> item : obj.entrySet()) {
                this.addPlaceName(item.getKey(),item.getValue().getAsString());
            }
        }
    }

    public PlaceBean(JSONObject json, String mapName) {
        // The opt methods do not throw for a missing key: strings become "", ints 0 and doubles
        // NaN.
        this.placeId = json.optString("id");
        this.iconUrl = json.optString("icon_url");
        this.placeType = json.optInt("type");
        this.placeStatus = json.optInt("status");
        this.pointTheta = (float) json.optDouble("theta");
        this.pointX = (float) json.optDouble("x");
        this.pointY = (float) json.optDouble("y");
        if (json.has("time")) {
            this.updateTimeNew = json.optString("time");
        } else if (json.has("updateTime")) {
            this.updateTimeNew = json.optString("updateTime");
        }
        this.updateTime = parseDateTimeToTimestamp(this.updateTimeNew);
        // If alaias holds an object, optString returns its JSON text, the same form the Gson
        // constructor stores; a missing key gives "".
        this.alias = json.optString("alaias");
        if (json.has("ignoreDistance")) {
            // The has check keeps the initializer when the key is absent; the opt default covers a
            // present value of the wrong type.
            this.ignoreDistance = json.optBoolean("ignoreDistance", false);
        }
        if (json.has("noDirectionalParking")) {
            this.noDirectionalParking = json.optBoolean("noDirectionalParking", false);
        }
        if (json.has("safeDistance")) {
            this.safeDistance = json.optInt("safeDistance", 10);
        }
        if (json.has("typeId")) {
            this.typeId = json.optInt("typeId", 0);
        }
        if (json.has("priority")) {
            this.priority = json.optInt("priority", 0);
        }
        if (json.has("metadata")) {
            this.metadata = json.optString("metadata", "");
        }
        this.mapName = mapName;

        // optJSONObject returns null when name is missing or not an object, so no names are added;
        // optString below turns non-string values into their text.
        JSONObject obj = json.optJSONObject("name");
        if (obj != null) {
            Iterator<String> names = obj.keys();
            while (names.hasNext()) {
                String key = names.next();
                this.addPlaceName(key, obj.optString(key));
            }
        }
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getPlaceType() {
        return placeType;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
    }

    public int getPlaceStatus() {
        return placeStatus;
    }

    public void setPlaceStatus(int placeStatus) {
        this.placeStatus = placeStatus;
    }

    public float getPointTheta() {
        return pointTheta;
    }

    public void setPointTheta(float pointTheta) {
        this.pointTheta = pointTheta;
    }

    public float getPointX() {
        return pointX;
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }

    public float getPointY() {
        return pointY;
    }

    public void setPointY(float pointY) {
        this.pointY = pointY;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setTypeId(int typeId){
        this.typeId = typeId;
    }

    public int getTypeId(){
        return this.typeId;
    }

    public void setPriority(int priority){
        this.priority = priority;
    }

    public int getPriority(){
        return priority;
    }

    /**
     * Returns the internal map itself, or null if no name was ever added; changes made through it
     * affect this bean.
     */
    public Map<String, String> getPlaceNameList() {
        return placeNameList;
    }

    /**
     * Returns "" only when no name was ever added; once the map exists, an unknown language gives
     * null.
     */
    public String getPlaceName(String languageType) {
        if (placeNameList == null) {
            return "";
        }
        return placeNameList.get(languageType);
    }

    public String getPlaceName() {
        if (placeNameList == null) {
            return "";
        }
        // The key is the default locale's language, "_" and country, e.g. "en_US"; a locale with
        // no country gives "en_", which matches only a name stored under that exact key.
        return placeNameList.get(Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());
    }

    public void addPlaceName(String languageType, String placeName) {
        if (placeNameList == null) {
            placeNameList = new HashMap<>();
        }
        // Adding the same language again replaces the earlier name.
        placeNameList.put(languageType, placeName);
    }

    public void removePlaceName(String languageType) {
        if (placeNameList != null) {
            // Removing the last entry leaves an empty map, so getPlaceName then returns null
            // rather than "".
            placeNameList.remove(languageType);
        }
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public int getSyncState(){
        return syncState;
    }
    public void setSyncState(int syncState){
        this.syncState = syncState;
    }
    public boolean getIgnoreDistance(){
        return ignoreDistance;
    }
    public void setIgnoreDistance(boolean ignoreDistance){
        this.ignoreDistance = ignoreDistance;
    }
    public boolean getNoDirectionalParking(){
        return noDirectionalParking;
    }
    public void setNoDirectionalParking(boolean noDirectionalParking){
        this.noDirectionalParking = noDirectionalParking;
    }
    public int getSafeDistance(){
        return safeDistance;
    }
    public void setSafeDistance(int safeDistance){
        this.safeDistance = safeDistance;
    }
    public String getUpdateTimeNew(){
        return updateTimeNew;
    }
    public void setUpdateTimeNew(String updateTime){
        this.updateTimeNew = updateTime;
    }
    public String getMetadata() {
        return metadata;
    }
    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds. Null, empty
     * or whitespace-only text returns 0 without parsing; a new SimpleDateFormat per call avoids
     * sharing an instance, as that class is not thread-safe.
     */
    public static long parseDateTimeToTimestamp(String dateTimeString) {
        if (dateTimeString == null || dateTimeString.trim().isEmpty()) {
            return 0L;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // parse(String) may stop before the end of the text, so characters after the seconds
            // are ignored.
            Date date = sdf.parse(dateTimeString);
            return date.getTime();
        } catch (ParseException e) {
            // Unparsable text also yields 0, so callers cannot tell it apart from a missing time.
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Produces an org.json object with the keys the constructors read. mapName, createTime, mapId,
     * syncState and updateTimeNew are not written; the time key is formatted from updateTime
     * instead, so an updateTime of 0 is written as the epoch instant in the default time zone
     * rather than as empty text.
     */
    public JSONObject getJson() {
        JSONObject place = new JSONObject();
        try {
            place.put("id", placeId);
            place.put("icon_url", iconUrl);
            place.put("type", placeType);
            place.put("status", placeStatus);
            // JSONObject.put rejects NaN. A coordinate left as NaN by the lenient constructor
            // is left out of the output.
            place.put("theta", Float.isNaN(pointTheta) ? null : pointTheta);
            place.put("x", Float.isNaN(pointX) ? null : pointX);
            place.put("y", Float.isNaN(pointY) ? null : pointY);
            // Written in the pattern that both constructors parse back (parseDateTimeToTimestamp).
            place.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(updateTime)));
            JSONObject nameList = new JSONObject();
            if (placeNameList != null) {
                for (Map.Entry<String, String> language : placeNameList.entrySet()) {
                    nameList.put(language.getKey(), language.getValue());
                }
            }
            // Always written, as {} when there are no names.
            place.put("name", nameList);
            // alias must be JSON object text. The default "" leaves alaias out.
            if (alias != null && !alias.isEmpty()) {
                // Throws JSONException for text that is not a JSON object; the catch below then
                // returns the object without the keys after this point, ignoreDistance through
                // metadata.
                place.put("alaias", new JSONObject(alias));
            }
            place.put("ignoreDistance",ignoreDistance);
            place.put("noDirectionalParking", noDirectionalParking);
            place.put("safeDistance", safeDistance);
            place.put("typeId", typeId);
            place.put("priority", priority);
            place.put("metadata", metadata);
        } catch (JSONException e) {
            // Any JSONException is printed and the partly filled object is still returned.
            e.printStackTrace();
        }
        return place;
    }

    @Override
    public String toString() {
        // Lists every field; alias appears as the stored JSON text and placeNameList through the
        // map's own toString.
        return "PlaceBean{" +
                "placeId='" + placeId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", placeType=" + placeType +
                ", placeStatus=" + placeStatus +
                ", pointTheta=" + pointTheta +
                ", pointX=" + pointX +
                ", pointY=" + pointY +
                ", updateTime=" + updateTime +
                ", updateTimeNew='" + updateTimeNew + '\'' +
                ", mapName='" + mapName + '\'' +
                ", alias='" + alias + '\'' +
                ", typeId=" + typeId + "'" +
                ", priority=" + priority + "'" +
                ", placeNameList=" + placeNameList +
                ", createTime='" + createTime + '\'' +
                ", mapId='" + mapId + '\'' +
                ", syncState=" + syncState +
                ", ignoreDistance=" + ignoreDistance +
                ", noDirectionalParking=" + noDirectionalParking +
                ", safeDistance=" + safeDistance +
                ", metadata='" + metadata + '\'' +
                '}';
    }
}
