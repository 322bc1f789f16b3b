/*
 * Stand-in for the robot vendor's SDK bean of the same name (a device SDK, served nowhere): a map
 * pose in metres and radians, as RobotApi.getCurrentPose returns it and the SDK beans hold it.
 */
package com.qualefen.coreservice.client.actionbean;

public class Pose {
    private float x;
    private float y;
    private float theta;

    public Pose(float x, float y, float theta) {
        this.x = x;
        this.y = y;
        this.theta = theta;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getTheta() {
        return theta;
    }

    @Override
    public String toString() {
        return "Pose{x=" + x + ", y=" + y + ", theta=" + theta + '}';
    }
}
