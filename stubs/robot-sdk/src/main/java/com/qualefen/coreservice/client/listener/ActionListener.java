/*
 * Stand-in for the robot vendor's SDK class of the same name (a device SDK, served nowhere); only
 * the called members. RobotApi reports long-running actions (navigation) through it.
 */
package com.qualefen.coreservice.client.listener;

public class ActionListener {
    public void onResult(int status, String responseString, String extraData) {
    }

    public void onError(int errorCode, String errorString, String extraData) {
    }

    public void onStatusUpdate(int status, String data, String extraData) {
    }
}
