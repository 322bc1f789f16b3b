/*
 * Holds the settings of a follow action: a lost timer, a maximum distance, a person id, whether
 * the body may move, and an init mode chosen from the InitMode constants.
 */
package com.qualefen.coreservice.client.actionbean;

import com.qualefen.coreservice.test.TestModule;

public class SmartFocusFollowBean extends BaseBean{

    private long lostTimer;
    private float maxDistance;

    /**
     * Used only as a holder of int constants; setInitMode accepts any int, not just these three.
     */
    public @interface InitMode{
        int TRACK = 0;
        // 只初始化一次专注跟随
        int MULTI_STATION = 1;
        // 每次到工位内都会初始化专注跟随
        int MULTI_STATION_ALWAYS = 2;
    }

    private int personId;
    /**
     * Body movement is allowed and init mode is TRACK (0) unless set otherwise; lostTimer and
     * maxDistance start at 0.
     */
    private boolean isAllowMoveBody = true;
    private int initMode = InitMode.TRACK;

    public int getInitMode() {
        return initMode;
    }

    public void setInitMode(int initMode) {
        this.initMode = initMode;
    }

    public long getLostTimer() {
        return lostTimer;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setLostTimer(long lostTimer) {
        this.lostTimer = lostTimer;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public boolean isAllowMoveBody() {
        return isAllowMoveBody;
    }

    public void setAllowMoveBody(boolean allowMoveBody) {
        this.isAllowMoveBody = allowMoveBody;
    }

}
