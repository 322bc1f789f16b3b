/*
 * Stand-in for the robot vendor's SDK class of the same name (a device SDK, served nowhere); only
 * the called members. RobotApi answers one-shot commands through it.
 */
package com.qualefen.coreservice.client.listener;

public class CommandListener {
    public void onResult(int result, String message, String extraData) {
    }

    public void onError(int errorCode, String errorString, String extraData) {
    }

    public void onStatusUpdate(int status, String data, String extraData) {
    }
}
