/*
 * Runs the service startup phase as a message receiver. A Start command enters the phase with a
 * countdown taken from the config and starts the local services. Unless the app is offline, it
 * also connects CTM and CROMS with the robot's serial and map, then starts the location and
 * monitoring reports. CTM MQTT events are kept as the latest log, and each tick lowers the
 * countdown; Result is sent when it reaches zero, or at once when offline. State is read from
 * AppProvider's snapshot and written only through ServiceStartupStateWriter.
 */
package com.alrolor.charamelmini.domain.app_phase.service_startup

import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckPolicy
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckWork
import com.alrolor.charamelmini.domain.service.audio_volume.AudioVolumeService
import com.alrolor.charamelmini.domain.service.croms.CromsService
import com.alrolor.charamelmini.domain.service.ctm.CtmService
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceMessage
import com.alrolor.charamelmini.domain.service.language.LanguageService
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.work.location_report.LocationReportWork
import com.alrolor.charamelmini.domain.work.monitoring.MonitoringReportWork
import com.alrolor.charamelmini.port.mqtt.MqttEvent

import kotlinx.coroutines.CoroutineScope

/**
 * サービス起動処理work
 */
class ServiceStartupWork(
    private val messageSender: MessageSender,
    private val serviceStartupStateWriter: ServiceStartupStateWriter,
    private val appScope: CoroutineScope,
    private val ctmService: CtmService,
    private val cromsService: CromsService,
    private val ttsService: TtsService,
    private val languageService: LanguageService,
    private val audioVolumeService: AudioVolumeService,
    private val locationReportWork: LocationReportWork,
    private val monitoringReportWork: MonitoringReportWork,
    private val userCheckWork: UserCheckWork,
    private val offline: Boolean,
    private val config: ServiceStartupWorkConfig,
) : MessageReceiver {

    /**
     * Any other message type matches no branch and is ignored.
     */
    override fun onMessage(message: Message) {
        when(message) {
            is ServiceStartupWorkCommand -> when(message) {
                ServiceStartupWorkCommand.Start -> start()
            }
            is CtmServiceMessage -> onMqttEvent(message.mqttEvent)
            is AppControlWorkEvent.Tick -> onTick()
        }
    }

    private fun start() {
        // Must run first, because the tick and MQTT handlers act only while the phase is
        // ServiceStartup holding an Initializing state.
        serviceStartupStateWriter.transitionServiceStartup(
            ServiceStartupState.Initializing(
                waitCountSec = config.controlConnectionDisplaySec,
            )
        )

        // These start in both online and offline modes, since they run before the offline check.
        ttsService.start(appScope)
        languageService.initialize()
        audioVolumeService.initialize()
        userCheckWork.start(appScope, UserCheckPolicy(11L, null))

        // Offline mode sends Result right away and connects no remote services or reports.
        if(offline) {
            messageSender.send(ServiceStartupWorkEvent.Result)
            return
        }

        // Serial and map come from the current snapshot, and a missing value throws
        // IllegalStateException, so the robot service snapshot must be filled before an online
        // Start.
        val robotId = AppProvider.appStore.appSnapshotSf.value.robotServiceSnapshot.robotSN
            ?: throw IllegalStateException("Robot ID is not available")

        val robotMap = AppProvider.appStore.appSnapshotSf.value.robotServiceSnapshot.robotMap
            ?: throw IllegalStateException("Robot MAP is not available")

        ctmService.connect(robotId, robotMap)
        // CROMS knows the robot by the vendor's serial and resolves its own robot id from it.
        cromsService.connect(robotId)
        // The report works start only after both connections have been requested.
        locationReportWork.start(appScope)
        monitoringReportWork.start(appScope)
    }

    /**
     * MQTTイベント
     */
    private fun onMqttEvent(event: MqttEvent) {
        // Every MQTT event kind is handled the same way: it becomes the latest mqttLog.
        when(event) {
            is MqttEvent.Connected -> updateMqttLog(event)
            is MqttEvent.ConnectError -> updateMqttLog(event)
            is MqttEvent.Disconnected -> updateMqttLog(event)
            is MqttEvent.DisconnectError -> updateMqttLog(event)
            is MqttEvent.Published -> updateMqttLog(event)
            is MqttEvent.PublishError -> updateMqttLog(event)
            is MqttEvent.Subscribed -> updateMqttLog(event)
            is MqttEvent.SubscribeError -> updateMqttLog(event)
            is MqttEvent.MessageReceived -> updateMqttLog(event)
        }
    }

    /**
     * Replaces only mqttLog and keeps the current countdown; events that arrive outside the
     * startup phase or outside Initializing are dropped.
     */
    private fun updateMqttLog(event: MqttEvent) {
        val serviceStartupState= (AppProvider.appStore.appSnapshotSf.value.appPhaseState as? AppPhaseState.ServiceStartup)?.serviceStartupState
            ?: return

        if(serviceStartupState !is ServiceStartupState.Initializing) return

        serviceStartupStateWriter.updateServiceStartupState(serviceStartupState.copy(
            mqttLog =  event
        ))
    }

    /**
     * Lowers waitCountSec by one on each tick while the state is Initializing.
     */
    private fun onTick() {
        val serviceStartupState= (AppProvider.appStore.appSnapshotSf.value.appPhaseState as? AppPhaseState.ServiceStartup)?.serviceStartupState
            ?: return

        if(serviceStartupState !is ServiceStartupState.Initializing) return

        // A count already at zero or below is skipped, so later ticks neither go negative nor send
        // Result again.
        if(serviceStartupState.waitCountSec <= 0) return

        val countDown = serviceStartupState.waitCountSec - 1

        serviceStartupStateWriter.updateServiceStartupState(serviceStartupState.copy(
            waitCountSec = countDown,
        ))

        // Example: with the default of 3, ticks write 2, 1 and then 0, and Result is sent on the
        // third tick, after the state has been written.
        if(countDown == 0) {
            messageSender.send(ServiceStartupWorkEvent.Result)
        }
    }
}
