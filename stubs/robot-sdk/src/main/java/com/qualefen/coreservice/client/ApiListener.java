/*
 * Stand-in for the robot vendor's SDK class of the same name. The SDK belongs to the robot device
 * and is served nowhere; this holds only the members the app calls. RobotApi.connectServer reports
 * the connection through these callbacks.
 */
package com.qualefen.coreservice.client;

public class ApiListener {
    public void handleApiDisabled() {
    }

    public void handleApiConnected() {
    }

    public void handleApiDisconnected() {
    }
}
