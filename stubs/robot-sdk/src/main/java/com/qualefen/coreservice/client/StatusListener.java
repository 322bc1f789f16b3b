/*
 * Stand-in for the robot vendor's SDK class of the same name (a device SDK, served nowhere); only
 * the called member. RobotApi answers status queries and registrations through it.
 */
package com.qualefen.coreservice.client;

public class StatusListener {
    /** type is the status key (e.g. "status_battery"), data its JSON or text value. */
    public void onStatusUpdate(String type, String data) {
    }
}
