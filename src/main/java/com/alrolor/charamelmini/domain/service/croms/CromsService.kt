/*
 * Drives the CROMS connection through a state machine. connect() records the vendor id and asks
 * the port to connect. The listener wraps each port event in a CromsPortMessage, and onMessage
 * feeds it back in, moving the state from Connecting through Resolving and LoadingManifest to
 * Ready. Every transition goes through updateState, so the state writer always mirrors the field.
 * Each event is forwarded unchanged as a CromsServiceMessage once handled, so receivers see it
 * only after the state has changed. Requests and publishes reach the port only in Ready with a
 * resolved robotId.
 */
package com.alrolor.charamelmini.domain.service.croms

import com.alrolor.charamelmini.app.data.domain.AppLogWriter
import com.alrolor.charamelmini.app.data.domain.CromsLog as CromsEventLog
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.port.croms_manifest_checker.CromsManifestCheckerPort
import com.alrolor.charamelmini.port.croms_port.CromsEvent
import com.alrolor.charamelmini.port.croms_port.CromsLog
import com.alrolor.charamelmini.port.croms_port.CromsMissionReport
import com.alrolor.charamelmini.port.croms_port.CromsPort
import com.alrolor.charamelmini.port.croms_port.CromsState

/**
 *  CROMS 전송 계층 관리 객체.
 *
 *  [CromsServiceState] 상태 머신을 관리한다.
 *  CromsPort의 이벤트를 현재 상태에 따라 처리한 뒤
 *  [CromsServiceMessage]로 다른 객체에 그대로 전달한다.
 *  Ready 상태가 아니면 요청 및 publish 호출은 전송하지 않는다.
 */
class CromsService(
	private val cromsPort: CromsPort,
	private val cromsManifestCheckerPort: CromsManifestCheckerPort,
	private val cromsServiceStateWriter: CromsServiceStateWriter,
	private val appLogWriter: AppLogWriter,
	private val messageSender: MessageSender
) : MessageReceiver, CromsRobotIdReader {

	/**
	 * Volatile so that reads through robotId() see the latest value written by the event handler;
	 * it is set on RobotResolved and not cleared by later transitions.
	 */
	@Volatile
	private var robotId: String? = null										// CROMS가 부여한 robot_id. RobotResolved 수신 시 할당

	/**
	 * Only connect() sets it; startResolving returns early while it is null.
	 */
	private var vendorRobotId: String? = null								// 현재 세션 로봇 식별자 (연결 전 null)
	private var state: CromsServiceState = CromsServiceState.Disconnected	// 현재 상태 객체 참조

	init {
		// The listener only wraps the event, so all state handling runs through onMessage instead
		// of inside the port callback.
		cromsPort.setListener { event ->
			messageSender.send(CromsPortMessage(event))
		}
	}

	/**
	 * Message types other than CromsPortMessage are ignored.
	 */
	override fun onMessage(message: Message) {
		when (message) {
			is CromsPortMessage -> {
				onCromsEvent(message.cromsEvent)
			}
		}
	}

	/**
	 *  CROMS가 부여한 현 세션의 로봇 고유 id. 미수령 시 null
	 */
	override fun robotId(): String? {
		return robotId
	}

	/**
	 *  vendorRobotId를 컨텍스트에 저장하고 CROMS 연결을 개시한다.
	 */
	fun connect(vendorRobotId: String) {
		// The id is stored first because startResolving reads it when the Connected event arrives.
		this.vendorRobotId = vendorRobotId
		cromsServiceStateWriter.updateCromsVendorRobotId(vendorRobotId)
		updateState(CromsServiceState.Connecting)
		cromsPort.connect(vendorRobotId)
	}

	/**
	 * The state is left unchanged here; it drops to Disconnected only when the port reports
	 * Disconnected or ConnectError.
	 */
	fun disconnect() {
		cromsPort.disconnect()
	}

	/**
	 * This is the single place where the state changes, which keeps the field and the writer's
	 * copy equal.
	 */
	private fun updateState(newState: CromsServiceState) {
		state = newState
		cromsServiceStateWriter.updateCromsServiceState(newState)
	}

	/** CromsEvent 발생 시 현재 상태에 따라 분기 처리한다. */
	private fun onCromsEvent(event: CromsEvent) {
		// Events that the current state's handler does not match are dropped; for example, a
		// RobotResolved arriving in Connected changes nothing.
		when (state) {
			CromsServiceState.Disconnected -> onDisconnectedEvent(event)
			CromsServiceState.Connecting -> onConnectingEvent(event)
			CromsServiceState.Connected -> onConnectedEvent(event)

			// UnknownRobot reuses the Connected handler, so only a disconnect or a connection
			// error leaves it.
			CromsServiceState.Resolving -> onResolvingEvent(event)
			is CromsServiceState.UnknownRobot -> onConnectedEvent(event)

			CromsServiceState.LoadingManifest -> onLoadingManifestEvent(event)
			is CromsServiceState.ManifestError -> onManifestErrorEvent(event)

			CromsServiceState.Ready -> onReadyEvent(event)
		}
		// Every event is logged and forwarded, whether handled or not, after any transition.
		appLogWriter.addLog(event.logLevel(), CromsEventLog(event))
		messageSender.send(CromsServiceMessage(event))
	}

	private fun onDisconnectedEvent(event: CromsEvent) {
		// A Connected event can arrive without a prior connect(); startResolving then finds no
		// vendor id and the state stays Connected.
		if (event is CromsEvent.Connected) {
			updateState(CromsServiceState.Connected)
			startResolving()
		}
	}

	private fun onConnectingEvent(event: CromsEvent) {
		when (event) {
			is CromsEvent.Connected -> {
				updateState(CromsServiceState.Connected)
				startResolving()
			}

			is CromsEvent.ConnectError -> {
				updateState(CromsServiceState.Disconnected)
			}

			is CromsEvent.Disconnected -> {
				updateState(CromsServiceState.Disconnected)
			}
			else -> {}
		}
	}

	private fun onConnectedEvent(event: CromsEvent) {
		when (event) {
			is CromsEvent.Disconnected, is CromsEvent.ConnectError -> updateState(CromsServiceState.Disconnected)
			else -> {}
		}
	}

	/**
	 *  저장해 둔 vendorRobotId를 기반으로 resolving 요청을 전송한다.
	 */
	private fun startResolving() {
		// Without a vendor id, no resolve request is sent and the state remains Connected.
		val v = vendorRobotId ?: return
		updateState(CromsServiceState.Resolving)
		cromsPort.resolveRobot(v)
	}

	private fun onResolvingEvent(event: CromsEvent) {
		when (event) {
			is CromsEvent.RobotResolved -> {
				// Stored before startLoadingManifest, which reads it, so the state moves straight
				// from Resolving to LoadingManifest.
				robotId = event.robotId
				startLoadingManifest()
			}
			is CromsEvent.RobotUnknown -> {
				updateState(CromsServiceState.UnknownRobot(event.vendorRobotId))
			}
			is CromsEvent.ResolveError, is CromsEvent.ConnectError, is CromsEvent.Disconnected -> {
				updateState(CromsServiceState.Disconnected)
			}
			else -> {}
		}
	}

	/**
	 *  CROMS가 부여한 robotId로 manifest 요청을 전송한다.
	 */
	private fun startLoadingManifest() {
		val r = robotId ?: return
		updateState(CromsServiceState.LoadingManifest)
		cromsPort.requestManifest(r)
	}

	private fun onLoadingManifestEvent(event: CromsEvent) {
		when (event) {
			is CromsEvent.ManifestReceived -> {
				// An empty error list is the only path to Ready; otherwise the errors are held in
				// ManifestError until a disconnect or connection error.
				val errors = cromsManifestCheckerPort.check(event.manifest)
				if (errors.isEmpty()) {
					updateState(CromsServiceState.Ready)
					// The subscriptions are made on reaching Ready, and again each time a changed
					// manifest passes the check.
					robotId?.let { cromsPort.subscribeRobotTopics(it); cromsPort.subscribeLogRequest(it) }
				} else {
					updateState(CromsServiceState.ManifestError(errors))
				}
			}

			is CromsEvent.ManifestError, is CromsEvent.ConnectError, is CromsEvent.Disconnected -> {
				updateState(CromsServiceState.Disconnected)
			}
			else -> {}
		}
	}

	private fun onManifestErrorEvent(event: CromsEvent) {
		when (event) {
			is CromsEvent.Disconnected, is CromsEvent.ConnectError -> updateState(CromsServiceState.Disconnected)
			else -> {}
		}
	}

	/**
	 * ManifestChanged returns the state to LoadingManifest, so publishes are dropped until the new
	 * manifest passes the check.
	 */
	private fun onReadyEvent(event: CromsEvent) {
		when (event) {
			is CromsEvent.Disconnected, is CromsEvent.ConnectError -> {
				updateState(CromsServiceState.Disconnected)
			}

			is CromsEvent.ManifestChanged -> startLoadingManifest()
			else -> {}
		}
	}

	/**
	 *  Ready 상태일 때 schedule list 요청을 전송하고 전송 여부를 반환한다.
	 */
	fun requestScheduleList(): Boolean {
		// For example, during LoadingManifest this returns false and nothing is sent.
		if (state != CromsServiceState.Ready) {
			return false
		}
		val r = robotId ?: return false

		cromsPort.requestScheduleList(r)
		return true
	}

	fun isReady(): Boolean {
		return state == CromsServiceState.Ready
	}

	/** 상태와 데이터가 갖춰진 경우 publish state 전송을 대리 수행한다. */
	fun publishState(cromsState: CromsState) {
		// Both gates fold into one null check: when the state is not Ready or there is no robotId,
		// the state is dropped without any signal.
		val r = if (state == CromsServiceState.Ready) robotId else null

		if (r == null) {
			return
		}
		cromsPort.publishState(r, cromsState)
	}

	/** 상태와 데이터가 갖춰진 경우 publish mission 전송을 대리 수행한다. */
	fun publishMission(report: CromsMissionReport) {
		val r = if (state == CromsServiceState.Ready) robotId else null

		if (r == null) {
			return
		}
		cromsPort.publishMission(r, report)
	}

	/** 상태와 데이터가 갖춰진 경우 publish log 전송을 대리 수행한다. */
	fun publishLog(log: CromsLog) {
		if (state != CromsServiceState.Ready) {
			return
		}
		val r = robotId ?: return

		cromsPort.publishLog(r, log)
	}

	/**
	 *  로그 요청에 대한 응답 전송.
	 */
	fun publishLogResponse(payload: String) {
		if (state != CromsServiceState.Ready) {
			return
		}
		val r = robotId ?: return

		cromsPort.publishLogResponse(r, payload)
	}
}
