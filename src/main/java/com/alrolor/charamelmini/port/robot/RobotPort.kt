/*
 * Base class for a robot driver. Subclasses implement navigation, undocking, charging, pose
 * queries and place editing. Most commands take a caller-chosen reqId and answer with a
 * RobotResult. Asynchronous events reach one registered listener through notify, which subclasses
 * call.
 */
package com.alrolor.charamelmini.port.robot

abstract class RobotPort {

    /**
     * Only one listener is held, so setting another replaces it. Events raised before any listener
     * is set are dropped.
     */
    private var onRobotEvent: ((RobotEvent) -> Unit)? = null

    fun getOnRobotEvent(): ((RobotEvent) -> Unit)? = onRobotEvent

    fun setOnRobotEvent(listener: (RobotEvent) -> Unit) {
        onRobotEvent = listener
    }

    /**
     * Invokes the listener synchronously on the caller's thread.
     */
    protected fun notify(event: RobotEvent) {
        onRobotEvent?.invoke(event)
    }

    abstract fun initialize()

    abstract fun startNavigate(reqId: Int, poi: String): RobotResult
    abstract fun stopNavigate(reqId: Int): RobotResult
    abstract fun startUndock(reqId: Int): RobotResult
    abstract fun stopUndock(reqId: Int): RobotResult
    abstract fun isInPlace(poi: String): Boolean
    abstract fun getCurrentPos(): RobotPose
    abstract fun startCharge(reqId: Int, timeout: Long): RobotResult
    abstract fun stopCharge(reqId: Int): RobotResult

    // ---- 도착지(POI) 편집 ----
    /** 현재 지도의 도착지 목록. 읽지 못하면 null. */
    abstract val places: RobotPlaces?
    abstract fun addPlace(name: String, x: Float, y: Float, theta: Float, type: Int): RobotResult
    abstract fun addPlaceAtCurrentPose(name: String): RobotResult
    abstract fun updatePlace(name: String, newName: String, x: Float, y: Float, theta: Float): RobotResult
    abstract fun removePlace(name: String): RobotResult
    /** 편집한 도착지 목록을 로봇에 반영(동기화)한다. */
    abstract fun uploadPlaces(): RobotResult
    /** 지도와 도착지를 다시 읽어 MapChanged · PoiChanged 를 알린다. */
    abstract fun reloadMap()
}
