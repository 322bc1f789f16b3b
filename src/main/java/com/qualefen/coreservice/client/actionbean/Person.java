/*
 * Represents one registered person: an identity record with role, registration type, remote and
 * local ids and names, plus three inner objects (FaceInfo, BodyInfo, GuestInfo) that the
 * constructor creates once and callers fill through their getters. generateRegisterName first runs
 * personDataCheck, which can throw for a remote registration without a remote id, and then joins a
 * type mark, an id and the name into one string. toGson turns the whole object, inner objects
 * included, into JSON with Gson. The inner classes are non-static, so GuestInfo reads the
 * enclosing person's name when it builds its leading sentence.
 */
package com.qualefen.coreservice.client.actionbean;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

public class Person{

    /**
     * Created in the constructor and never reassigned; there are no setters, so these three are
     * changed only through the objects their getters return.
     */
    private FaceInfo faceInfo;
    private BodyInfo bodyInfo;
    private GuestInfo guestInfo;
    private String remoteId;
    /**
     * Starts as ROLE_GUEST; setRole stores any int without checking it against the ROLE_
     * constants.
     */
    private int role = ROLE_GUEST;
    private String name;
    /**
     * Starts as REGISTER_LOCAL_TEMPORARY and decides which id generateRegisterName uses and
     * whether personDataCheck can throw.
     */
    private int registerType = REGISTER_LOCAL_TEMPORARY;
    private int personId;
    private long registerTime;
    private String registerName;
    private int spec;


    public static final int ROLE_GUEST = 1;
    public static final int ROLE_STAFF = 2;
    public static final int ROLE_ADMIN = 3;

    /**
     * Any registerType outside these three makes generateRegisterName return null and makes
     * personDataCheck do nothing.
     */
    public static final int REGISTER_REMOTE = 1;
    public static final int REGISTER_LOCAL_OFFICIAL = 2;
    public static final int REGISTER_LOCAL_TEMPORARY = 3;

    /**
     * Pieces of a generated register name: a type mark, then MARK_PLUS (a hyphen) as separator.
     * For a remote person with remoteId "a9" and name "Tom" the result is "R-a9-Tom".
     */
    public static final String MARK_LOCAL = "L";
    public static final String MARK_REMOTE = "R";
    public static final String MARK_PLUS = "-";


    public Person(){
        faceInfo = new FaceInfo();
        bodyInfo = new BodyInfo();
        guestInfo = new GuestInfo();
    }

    public FaceInfo getFaceInfo(){
        return faceInfo;
    }

    public BodyInfo getBodyInfo(){
        return bodyInfo;
    }

    public GuestInfo getGuestInfo(){
        return guestInfo;
    }

    public String getRemoteId(){
        return remoteId;
    }

    public void setRemoteId(String remoteId){
        this.remoteId = remoteId;
    }

    public int getRole(){
        return role;
    }

    public void setRole(int role){
        this.role = role;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public int getRegisterType(){
        return registerType;
    }

    public void setRegisterType(int registerType){
        this.registerType = registerType;
    }

    public int getPersonId(){
        return personId;
    }

    public void setPersonId(int personId){
        this.personId = personId;
    }

    public long getRegisterTime(){
        return registerTime;
    }

    public void setRegisterTime(long registerTime){
        this.registerTime = registerTime;
    }

    /**
     * True whenever name is non-null and non-empty; registerType and the ids are not consulted.
     */
    public boolean isLocalRegister(){
        return (!TextUtils.isEmpty(name));
    }

    /**
     * generateRegisterName returns its string without storing it here, so this stays null until
     * setRegisterName is called.
     */
    public String getRegisterName(){
        return registerName;
    }

    public void setRegisterName(String registerName){
        this.registerName = registerName;
    }

    public int getSpec(){
        return spec;
    }

    public void setSpec(int spec){
        this.spec = spec;
    }

    /**
     * For local types the numeric personId is used, so personId 7 and name "Ann" give "L-7-Ann"; a
     * null name becomes the text "null" through string concatenation.
     */
    public String generateRegisterName(){
        String registerName = null;
        // Runs first so a remote registration with an empty remoteId throws before any name is
        // built.
        personDataCheck();

        if (registerType == REGISTER_REMOTE) {
            registerName = MARK_REMOTE + MARK_PLUS + remoteId + MARK_PLUS + getName();
        } else if (registerType == REGISTER_LOCAL_OFFICIAL || registerType == REGISTER_LOCAL_TEMPORARY) {
            registerName = MARK_LOCAL + MARK_PLUS + getPersonId() + MARK_PLUS + getName();
        }

        // Still null here when registerType matches none of the REGISTER_ constants.
        return registerName;
    }

    /**
     * Only the remote case is enforced: a null or empty remoteId throws. Local types only log the
     * ids, and other values pass without any action.
     */
    public void personDataCheck(){
        if (registerType == REGISTER_REMOTE) {
            if (TextUtils.isEmpty(remoteId)) {
                // The trailing braces make this an anonymous RuntimeException subclass; it is
                // unchecked, so callers are not forced to catch it.
                throw new RuntimeException("person data error:register type is remote, remote id can not be null") {
                };
            }
        } else if (registerType == REGISTER_LOCAL_OFFICIAL || registerType == REGISTER_LOCAL_TEMPORARY) {
            // Logging only; personId is not validated, so 0 is accepted.
            Log.d("Person", "insertPerson remoteId: " + remoteId + ", personId: " + personId);
        }
    }

    /**
     * Builds a new Gson on each call and serializes every field, including the three inner objects
     * as nested JSON objects and the stored registerName.
     */
    public String toGson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    //面部数据
    public class FaceInfo{
        /**
         * Public as well as having accessors, so code can set these either way with the same
         * effect.
         */
        public float distance;
        public int  angle;
        public int headSpeed;
        public int latency;
        public int pictruePath;
        public double angleInView;
        public double faceAngleX;
        public double faceAngleY;
        public int noseHorizontal;
        public int noseVertical;
        public int facewidth;
        public int faceheight;
        /**
         * Package-private, unlike its neighbours; outside the package it is reachable only through
         * getFaceId and setFaceId.
         */
        int faceId;
        public int associateId;

        public int getFaceWidth() {
            return facewidth;
        }
        public int getFaceHeight() {
            return faceheight;
        }
        public double getFaceAngleX() {
            return faceAngleX;
        }
        public double getFaceAngleY() {
            return faceAngleY;
        }
        public int getNoseHorizontal(){
            return noseHorizontal;
        }
        public int getNoseVertical(){
            return noseVertical;
        }
        public void setFaceWidth(int facewidth) {
            this.facewidth = facewidth;
        }
        public void setFaceHeight(int faceheight) {
            this.faceheight = faceheight;
        }
        public void setFaceAngleX(double faceAngleX){
            this.faceAngleX = faceAngleX;
        }
        public void setFaceAngleY(double faceAngleY){
            this.faceAngleY = faceAngleY;
        }
        public void setNoseHorizontal(int nh){
            this.noseHorizontal = nh;
        }
        public void setNoseVertical(int nv){
            this.noseVertical = nv;
        }
        public int getFaceId(){
            return faceId;
        }
        public void setFaceId(int faceId){
            this.faceId = faceId;
        }
        public int getAssociateId(){
            return associateId;
        }
        public void setAssociateId(int associateId){
            this.associateId = associateId;
        }
        public int getAngle(){
            return angle;
        }
        /**
         * The parameter name differs, but the value goes into angle, the field getAngle returns.
         */
        public void setAngle(int hAngle){
            this.angle = hAngle;
        }
        public float getDistance(){
            return distance;
        }
        public void setDistance(float distance){
            this.distance = distance;
        }
        public int getHeadSpeed(){
            return headSpeed;
        }
        public void setHeadSpeed(int headSpeed){
            this.headSpeed = headSpeed;
        }
        public int getLatency(){
            return latency;
        }
        public void setLatency(int latency){
            this.latency = latency;
        }
        public int getPictruePath(){
            return pictruePath;
        }
        public void setPictruePath(int pictruePath){
            this.pictruePath = pictruePath;
        }
        public double getAngleInView(){
            return angleInView;
        }
        public void setAngleInView(double angleInView){
            this.angleInView = angleInView;
        }
    }

    //人体数据
    public class BodyInfo{
    }

    //导宾信息
    public class GuestInfo{

        String location;
        String guestName;
        private long bookTime; //预定时间
        private long invitationTime; //接待时间
        private long leaveTime; //离开时间

        public long getBookTime(){
            return bookTime;
        }

        public void setBookTime(long time){
            bookTime = time;
        }

        public long getInvitationTime(){
            return invitationTime;
        }

        public void setInvitationTime(long time){
            invitationTime = time;
        }

        public long getLeaveTime(){
            return leaveTime;
        }

        public void setLeaveTime(long time){
            leaveTime = time;
        }

        public String getLocation(){
            return location;
        }

        public void setLocation(String location){
            this.location = location;
        }

        public String getGuestName(){
            return guestName;
        }
        public void setGuestName(String guestName){
            this.guestName = guestName;
        }

        /**
         * Uses the enclosing Person's name, not guestName. With name "Li" and location "Room 3"
         * the result is "带Li去Room 3"; a null in either place becomes "null".
         */
        public String toLeadingString() {
            return "带"+ name +"去"+ location;
        }

    }
}
