/*
 * Stand-in for the robot vendor's SDK settings class of the same name (a device SDK, served
 * nowhere); only the called member. The device keeps its product model in its settings; this
 * machine is no such product, so the model is the one the system reports (android.os.Build.MODEL).
 */
package com.qualefen.coreservice.client;

import android.os.Build;

public class RobotSettings {

    public static String getProductModel() {
        return Build.MODEL;
    }
}
