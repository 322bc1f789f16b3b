package com.alrolor.charamelmini.port.robot

abstract class RobotPort {

    /**
     * Only one listener is held, so setting a new one replaces the previous one.
     */
    private var onRobotEvent: ((RobotEvent) -> Unit)? = null

    fun getOnRobotEvent(): ((RobotEvent) -> Unit)? = onRobotEvent

    fun setOnRobotEvent(listener: (RobotEvent) -> Unit) {
        onRobotEvent = listener
    }

    /**
     * Events are dropped while no listener is set, and run on the caller's thread.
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
    abstract val currentPos: RobotPose
}
