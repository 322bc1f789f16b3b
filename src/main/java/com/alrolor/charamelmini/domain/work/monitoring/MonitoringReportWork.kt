package com.alrolor.charamelmini.domain.work.monitoring

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.service.ctm.CtmService
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceState
import com.alrolor.charamelmini.port.mqtt.AppToMonPayload
import com.alrolor.charamelmini.port.mqtt.MqttTopic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * 배터리 잔량/충전 상태를 MQTT Monitoring 토픽으로 송출하는 백그라운드 작업이다.
 *
 * CTM 이 Ready 인 스냅샷만 [filter]로 통과시키고, [distinctUntilChanged]로
 * 배터리 잔량 또는 충전 상태가 바뀐 경우에만 전송한다.
 * 로봇 SN, 배터리 잔량, 충전 상태 중 하나라도 없으면 전송을 건너뛴다.
 */
class MonitoringReportWork(
    private val appStore: AppStore,
    private val ctmService: CtmService
) {
    fun start(scope: CoroutineScope) {
        scope.launch {
            // Snapshots taken while CTM is not Ready never reach the comparison. After CTM returns
            // to Ready, nothing is sent unless battery level or charging differs from the last
            // snapshot passed on.
            appStore.appSnapshotSf
                .filter { it.ctmServiceSnapshot.ctmServiceState is CtmServiceState.Ready }
                .distinctUntilChanged { old, new ->
                    old.robotServiceSnapshot.batteryLevel == new.robotServiceSnapshot.batteryLevel &&
                        old.robotServiceSnapshot.charging == new.robotServiceSnapshot.charging
                }
                .collect { appSnapshot ->
                    val snapshot = appSnapshot.robotServiceSnapshot
                    // A missing value skips only this snapshot. Only battery fields are compared,
                    // so an SN arriving alone does not trigger a send.
                    val robotSn = snapshot.robotSN ?: return@collect
                    val batteryLevel = snapshot.batteryLevel ?: return@collect
                    val charging = snapshot.charging ?: return@collect

                    ctmService.publish(
                        MqttTopic.Monitoring(robotSn),
                        AppToMonPayload.Monitoring(
                            batteryLevel = batteryLevel,
                            chargeState = charging
                        )
                    )
                }
        }
    }
}
