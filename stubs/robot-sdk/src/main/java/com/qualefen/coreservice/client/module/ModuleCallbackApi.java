/*
 * Stand-in for the robot vendor's SDK class of the same name (a device SDK, served nowhere); only
 * the called members. RobotApi.setCallback keeps it; the stand-in device never suspends, recovers,
 * sends requests or hardware reports, so these are never called here.
 */
package com.qualefen.coreservice.client.module;

public class ModuleCallbackApi {
    public void onSuspend() {
    }

    public void onRecovery() {
    }

    public boolean onSendRequest(int reqId, String reqType, String reqText, String reqParam) {
        return false;
    }

    public void onHWReport(int function, String cmdType, String hwReport) {
    }
}
