/*
 * Holds the parameters for moving to one given Pose. These include the time value, coordinate
 * deviation, angle adjustment, linear and angular speed and acceleration, and destination range.
 * It also holds obstacle distance, priority, wheel over-current retry count, multi-robot wait
 * time, start and brake levels, the run/stop command, position and angle tolerances, road mode and
 * an estimate flag. The class only stores values and sets defaults.
 */
package com.qualefen.coreservice.client.actionbean;

public class GoPositionBean extends BaseBean {

    /**
     * pose stays null until setPose is called.
     */
    private Pose pose;
    private long time;
    private double coordinateDeviation;
    private boolean isAdjustAngle;
    /**
     * Default speeds are 0.7 linear and 1.2 angular. They are written as float literals and
     * widened to double, so the stored values are the float approximations of 0.7 and 1.2.
     */
    private double linear_speed = 0.7f;
    private double angular_speed = 1.2f;
    /**
     * Defaults to 0.0, as do mObsDistance and coordinateDeviation; unset int and long fields such
     * as priority, time and mMultipleWaitTime read as 0.
     */
    private double mDestinationRange = 0.0f;
    private double mObsDistance = 0.0;
    private int priority;
    private int wheelOverCurrentRetryCount;
    private long mMultipleWaitTime;
    private double linearAcceleration;
    private double angularAcceleration;
    private int startModeLevel;
    private int brakeModeLevel;
    private int mRunStopCmdParam = 0; //<0：朝当前方向后退 =0：保持当前方向移动 >0：朝当前方向前进
    private double posTolerance;
    private double angleTolerance;
    /**
     * Starts at -1, unlike the other int fields, which start at 0.
     */
    private int roadMode = -1;
    /**
     * This flag is separate from needAssistEstimate in BaseBean. Changing one through its setter
     * does not change the other.
     */
    private boolean isNeedEstimate = true;

    public Pose getPose() {
        return pose;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getCoordinateDeviation() {
        return coordinateDeviation;
    }

    public void setCoordinateDeviation(double coordinateDeviation) {
        this.coordinateDeviation = coordinateDeviation;
    }

    /**
     * getIsAdjustAngle and isAdjustAngle return the same field, and setIsAdjustAngle and
     * setAdjustAngle write it, so either pair can be used interchangeably.
     */
    public boolean getIsAdjustAngle() {
        return isAdjustAngle;
    }

    public void setIsAdjustAngle(boolean isAdjustAngle) {
        this.isAdjustAngle = isAdjustAngle;
    }

    /**
     * getLinearSpeed and getLinear_speed both read linear_speed. Likewise getAngularSpeed and
     * getAngular_speed share angular_speed, and the matching setters overwrite each other.
     */
    public double getLinearSpeed() {
        return linear_speed;
    }

    public void setLinearSpeed(double linearSpeed) {
        this.linear_speed = linearSpeed;
    }

    public double getAngularSpeed() {
        return angular_speed;
    }

    public void setAngularSpeed(double angularSpeed) {
        this.angular_speed = angularSpeed;
    }

    public double getDestinationRange() {
        return mDestinationRange;
    }

    public void setDestinationRange(double destinationRange) {
        this.mDestinationRange = destinationRange;
    }

    public double getObsDistance() {
        return mObsDistance;
    }

    public void setObsDistance(double obsDistance) {
        mObsDistance = obsDistance;
    }

    public int getWheelOverCurrentRetryCount() {
        return wheelOverCurrentRetryCount;
    }

    public void setWheelOverCurrentRetryCount(int count) {
        wheelOverCurrentRetryCount = count;
    }

    public long getMultipleWaitTime() {
        return mMultipleWaitTime;
    }

    public void setMultipleWaitTime(long multipleWaitTime) {
        mMultipleWaitTime = multipleWaitTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isAdjustAngle() {
        return isAdjustAngle;
    }

    public void setAdjustAngle(boolean adjustAngle) {
        isAdjustAngle = adjustAngle;
    }

    public double getLinear_speed() {
        return linear_speed;
    }

    public void setLinear_speed(double linear_speed) {
        this.linear_speed = linear_speed;
    }

    public double getAngular_speed() {
        return angular_speed;
    }

    public void setAngular_speed(double angular_speed) {
        this.angular_speed = angular_speed;
    }

    public double getLinearAcceleration() {
        return linearAcceleration;
    }

    public void setLinearAcceleration(double linearAcceleration) {
        this.linearAcceleration = linearAcceleration;
    }

    public double getAngularAcceleration() {
        return angularAcceleration;
    }

    public void setAngularAcceleration(double angularAcceleration) {
        this.angularAcceleration = angularAcceleration;
    }

    public int getStartModeLevel() {
        return startModeLevel;
    }

    public void setStartModeLevel(int level) {
        this.startModeLevel = level;
    }

    public int getBrakeModeLevel() {
        return brakeModeLevel;
    }

    public void setBrakeModeLevel(int level) {
        this.brakeModeLevel = level;
    }

    public int getRunStopCmdParam() {
        return mRunStopCmdParam;
    }

    public void setRunStopCmdParam(int param) {
        this.mRunStopCmdParam = param;
    }

    public double getPosTolerance() {
        return posTolerance;
    }

    public void setPosTolerance(double posTolerance) {
        this.posTolerance = posTolerance;
    }

    public double getAngleTolerance() {
        return angleTolerance;
    }

    public void setAngleTolerance(double angleTolerance) {
        this.angleTolerance = angleTolerance;
    }

    public int getRoadMode() {
        return roadMode;
    }

    public void setRoadMode(int mode) {
        this.roadMode = mode;
    }

    /**
     * Read with getIsNeedEstimate and written with setNeedEstimate; the names of this pair do not
     * match each other.
     */
    public boolean getIsNeedEstimate() {
        return isNeedEstimate;
    }

    public void setNeedEstimate(boolean needEstimate) {
        isNeedEstimate = needEstimate;
    }
}
