package com.alrolor.charamelmini.port.robot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestRobotImpl : RobotPort() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Events are sent from
     * Dispatchers.Default threads, not the caller's.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var navigateJob: Job? = null
    private var undockJob: Job? = null

    override fun initialize() {
        // The four timed launches run independently, so events arrive as map (150 ms), serial (300
        // ms), charging (500 ms), then InitializeSuccess (1000 ms), last of all.
        scope.launch {
            delay(1000)
            notify(RobotEvent.InitializeSuccess(0))
        }
        scope.launch {
            delay(150)
            notify(
                RobotEvent.MapChanged(
                    0,
                    RobotMap(
                        mapName = "abc",
                        mapSrc = "aa.png",
                        hashCode = "123",
                        timestamp = 1000L,
                        width = 1000,
                        height = 1000,
                        resolution = 0.1f,
                        originX = 0f,
                        originY = 0f,
                        pois = listOf(
                            RobotPoi("초기위치", 12200f, 340f, 0f)
                        )
                    )
                )
            )
        }
        scope.launch {
            delay(300)
            notify(RobotEvent.RobotSNChanged(0, "1251CT57204CE"))
        }
        scope.launch {
            delay(500)
            notify(RobotEvent.ChargingStateChanged(0, false))
        }
    }

    override fun startUndock(reqId: Int): RobotResult {
        // UndockStarted is sent at once; UndockArrived follows 2000 ms later unless stopUndock
        // cancels first.
        undockJob = scope.launch {
            notify(RobotEvent.UndockStarted(reqId))
            delay(2000)
            notify(RobotEvent.UndockArrived(reqId))
        }
        return RobotResult.Success()
    }

    override fun startNavigate(reqId: Int, poi: String): RobotResult {
        // The reqId and poi given here are echoed in both events; arrival comes 3000 ms after
        // start.
        navigateJob = scope.launch {
            notify(RobotEvent.NavigateStarted(reqId, poi))
            delay(3000)
            notify(RobotEvent.NavigateArrived(reqId, poi))
        }
        return RobotResult.Success()
    }

    override fun stopNavigate(reqId: Int): RobotResult {
        // Does nothing when no navigation was started; cancelling before arrival means
        // NavigateArrived is never sent.
        navigateJob?.cancel()
        navigateJob = null
        return RobotResult.Success()
    }

    override fun stopUndock(reqId: Int): RobotResult {
        undockJob?.cancel()
        undockJob = null
        return RobotResult.Success()
    }

    override fun isInPlace(poi: String): Boolean = false

    override fun getCurrentPos(): RobotPose = RobotPose(100f, 100f, 0.1f)
}
