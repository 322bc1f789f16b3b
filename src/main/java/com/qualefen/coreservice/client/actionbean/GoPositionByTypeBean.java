/*
 * Holds the parameters for moving to a target chosen by a type id instead of a fixed pose. It
 * keeps the speed, acceleration, timing, retry, wait, start and brake, run/stop and
 * destination-range settings. Unlike the pose-based request, it has no tolerances, road mode or
 * estimate flag. It also carries two separate priorities, priority and taskPriority. toString
 * renders every field declared here on one line.
 */
package com.qualefen.coreservice.client.actionbean;

public class GoPositionByTypeBean extends BaseBean {

    /**
     * typeId starts at 0 until setTypeId is called.
     */
    private int typeId;
    /**
     * priority and taskPriority are independent fields. setPriority writes only the first, and
     * setTaskPriority writes only the second.
     */
    private int priority;
    private long time;
    private double coordinateDeviation;
    private boolean isAdjustAngle;
    /**
     * Same defaults as the pose-based request: 0.7 linear and 1.2 angular, both float literals
     * widened to double.
     */
    private double linear_speed = 0.7f;
    private double angular_speed = 1.2f;
    private double mObsDistance = 0.0;
    private int wheelOverCurrentRetryCount;
    /**
     * mMultipleWaitTime has no initializer here and starts at 0.
     */
    private long mMultipleWaitTime;
    private int taskPriority;
    private double linearAcceleration;
    private double angularAcceleration;
    private int startModeLevel;
    private int brakeModeLevel;
    private int mRunStopCmdParam = 0; //<0：朝当前方向后退 =0：保持当前方向移动 >0：朝当前方向前进
    /**
     * Defaults to 0.0F, widened to the double 0.0.
     */
    private double destinationRange = 0.0F;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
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
     * getIsAdjustAngle, isAdjustAngle and both setters share the isAdjustAngle field.
     */
    public boolean getIsAdjustAngle() {
        return isAdjustAngle;
    }

    public void setIsAdjustAngle(boolean isAdjustAngle) {
        this.isAdjustAngle = isAdjustAngle;
    }

    /**
     * getLinearSpeed and getLinear_speed read the same field. A value set through setLinearSpeed
     * is returned by both, and the same holds for the angular pair.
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

    public int getTaskPriority() {
        return taskPriority;
    }

    /**
     * The parameter is named priority but it writes taskPriority, leaving the priority field
     * unchanged.
     */
    public void setTaskPriority(int priority) {
        taskPriority = priority;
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

    public double getDestinationRange() {
        return destinationRange;
    }

    /**
     * The parameter name params is a single double that replaces destinationRange.
     */
    public void setDestinationRange(double params) {
        this.destinationRange = params;
    }

    /**
     * Prints every field declared in this class, including both priority and taskPriority under
     * their own names. It leaves out reqId, language and needAssistEstimate inherited from
     * BaseBean.
     */
    @Override
    public String toString() {
        return "GoPositionByTypeBean{" +
                "typeId=" + typeId +
                ", priority=" + priority +
                ", time=" + time +
                ", coordinateDeviation=" + coordinateDeviation +
                ", isAdjustAngle=" + isAdjustAngle +
                ", linear_speed=" + linear_speed +
                ", angular_speed=" + angular_speed +
                ", mObsDistance=" + mObsDistance +
                ", wheelOverCurrentRetryCount=" + wheelOverCurrentRetryCount +
                ", mMultipleWaitTime=" + mMultipleWaitTime +
                ", taskPriority=" + taskPriority +
                ", linearAcceleration=" + linearAcceleration +
                ", angularAcceleration=" + angularAcceleration +
                ", startModeLevel=" + startModeLevel +
                ", brakeModeLevel=" + brakeModeLevel +
                ", mRunStopCmdParam=" + mRunStopCmdParam +
                ", destinationRange=" + destinationRange +
                '}';
    }
}
