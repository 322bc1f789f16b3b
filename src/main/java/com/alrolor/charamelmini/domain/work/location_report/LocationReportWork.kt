/*
 * Polls the app snapshot in a loop instead of collecting it, so each pass sees only the state
 * current at that moment, then reads the live position from RobotService and publishes it through
 * CtmService. The loop runs in the caller's scope and stops when that scope is cancelled.
 */
package com.alrolor.charamelmini.domain.work.location_report

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.service.ctm.CtmService
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceState
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.port.mqtt.AppToMonPayload
import com.alrolor.charamelmini.port.mqtt.MqttTopic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 로봇 좌표를 MQTT Location 토픽으로 주기적으로 송출하는 백그라운드 작업.
 *
 * 네비게이션 중에는 0.5 초, 그 외에는 5 초 간격으로 송출한다.
 * CTM 이 Ready 가 아니거나 로봇 SN 이 없으면 송출 없이 5 초 후 다시 확인한다.
 */
class LocationReportWork(
    private val appStore: AppStore,
    private val robotService: RobotService,
    private val ctmService: CtmService
) {
    /**
     * Returns at once; each call launches another independent loop, so calling it twice doubles
     * the reports.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            while (isActive) {
                // Read once per pass; the readiness, SN and navigation checks below all use this
                // one snapshot.
                val appSnapshot = appStore.appSnapshotSf.value

                val ctmReady = appSnapshot.ctmServiceSnapshot.ctmServiceState is CtmServiceState.Ready
                if (!ctmReady) {
                    delay(IDLE_INTERVAL)
                    continue
                }

                val robotSn = appSnapshot.robotServiceSnapshot.robotSN
                if (robotSn == null) {
                    delay(IDLE_INTERVAL)
                    continue
                }

                // 네비게이션 상태가 있으면(이동 중) 짧은 간격으로 송출한다.
                val isNavigating = appSnapshot.robotServiceSnapshot.navigationState != null
                // The position comes from RobotService at publish time, not from the snapshot.
                val currentPos = robotService.getCurrentPos()
                ctmService.publish(
                    MqttTopic.Location(robotSn),
                    AppToMonPayload.Location(
                        x = currentPos.x,
                        y = currentPos.y,
                        theta = currentPos.theta
                    )
                )

                delay(if (isNavigating) MOVING_INTERVAL else IDLE_INTERVAL)
            }
        }
    }

    companion object {
        /**
         * Both intervals are milliseconds passed to delay.
         */
        private const val MOVING_INTERVAL = 500L
        private const val IDLE_INTERVAL = 5000L
    }
}
