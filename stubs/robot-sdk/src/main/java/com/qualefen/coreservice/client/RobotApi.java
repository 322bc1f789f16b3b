/*
 * Stand-in for the robot vendor's SDK entry point of the same name. The SDK belongs to the robot
 * device and is served nowhere; this holds only the members the app calls. No robot stands behind
 * it: it connects at once, keeps the status listeners it is given (nothing ever changes, so they
 * are never called back), stands still at the origin with no map loaded, and answers every request
 * through its listener on one worker thread, the way the device answers asynchronously: no map
 * name, no places and no serial number (RESULT_FAILED), emergency stop released, leaving the
 * charging pile succeeds at once (there is none), and navigation fails because no place exists.
 */
package com.qualefen.coreservice.client;

import android.content.Context;

import com.qualefen.coreservice.client.actionbean.Pose;
import com.qualefen.coreservice.client.listener.ActionListener;
import com.qualefen.coreservice.client.listener.CommandListener;
import com.qualefen.coreservice.client.module.ModuleCallbackApi;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RobotApi {

    private static final int RESULT_OK = 1;
    private static final int RESULT_FAILED = -1;
    private static final int ERROR_DESTINATION_NOT_EXIST = -108;

    private static RobotApi instance;

    private final ExecutorService answers = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RobotApi-standin");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, List<StatusListener>> statusListeners = new ConcurrentHashMap<>();
    private volatile boolean active = false;
    private volatile ModuleCallbackApi callback;

    public static synchronized RobotApi getInstance() {
        if (instance == null) {
            instance = new RobotApi();
        }
        return instance;
    }

    public void connectServer(Context context, ApiListener listener) {
        answers.execute(() -> {
            active = true;
            listener.handleApiConnected();
        });
    }

    public boolean isActive() {
        return active;
    }

    public void setCallback(ModuleCallbackApi callback) {
        this.callback = callback;
    }

    /** The stand-in has no battery handling of its own to turn off. */
    public void disableBattery() {
    }

    /** The stand-in has no emergency-stop handling of its own to turn off. */
    public void disableEmergency() {
    }

    public int registerStatusListener(String type, StatusListener listener) {
        statusListeners.computeIfAbsent(type, key -> new CopyOnWriteArrayList<>()).add(listener);
        return 0;
    }

    /** No status value is known for any type, so data is null. */
    public int getRobotStatus(String type, StatusListener listener) {
        answers.execute(() -> listener.onStatusUpdate(type, null));
        return 0;
    }

    public int getEmergencyStatus(int reqId, CommandListener listener) {
        answers.execute(() -> listener.onResult(RESULT_OK, "0", null));
        return 0;
    }

    public int getRobotSn(CommandListener listener) {
        answers.execute(() -> listener.onResult(RESULT_FAILED, null, null));
        return 0;
    }

    public int getMapName(int reqId, CommandListener listener) {
        answers.execute(() -> listener.onResult(RESULT_FAILED, null, null));
        return 0;
    }

    public int getInternationalPlaceList(int reqId, String mapName, CommandListener listener) {
        answers.execute(() -> listener.onResult(RESULT_FAILED, null, null));
        return 0;
    }

    public int leaveChargingPile(int reqId, float speed, float distance, CommandListener listener) {
        answers.execute(() -> listener.onResult(RESULT_OK, "", null));
        return 0;
    }

    public int startNavigation(int reqId, String destName, double coordinateDeviation, long time,
                               double linearSpeed, double angularSpeed, ActionListener listener) {
        answers.execute(() -> listener.onError(ERROR_DESTINATION_NOT_EXIST, "no place: " + destName, null));
        return 0;
    }

    public int stopNavigation(int reqId) {
        return 0;
    }

    public boolean isRobotInlocations(String placeName, double range) {
        return false;
    }

    public Pose getCurrentPose() {
        return new Pose(0f, 0f, 0f);
    }
}
