/*
 * Uploads the robot's map files to a remote site when the robot reports a map version that differs
 * from the one recorded as last uploaded. Incoming messages drive a state slice,
 * MapUploadSnapshot. A map change requests an upload. Each tick asks mapUploadActionOf whether to
 * start, keep waiting or do nothing. The upload runs in a coroutine that never writes state
 * itself; it sends a MapUploadJobResult through messageSender, which returns through onMessage to
 * record success or failure against a freshly read snapshot.
 */
package com.alrolor.charamelmini.domain.work.map_upload

import android.content.Context
import android.util.Log

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.service.robot.RobotServiceMessage
import com.alrolor.charamelmini.port.file_upload.FileUploadPort
import com.alrolor.charamelmini.port.file_upload.FileUploadResult
import com.alrolor.charamelmini.port.file_upload.FileUploadSite
import com.alrolor.charamelmini.port.robot.cromsMapDir
import com.alrolor.charamelmini.port.robot.cromsMapUploadedFile
import com.alrolor.charamelmini.port.robot.RobotEvent

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 지도 변경 시 업로드. 매 tick 대기 카운트 후 시작하고, 완료는 결과 msg 로 받아 상태 갱신 (피드백 루프).
class MapUploadWork(
    private val appStore: AppStore,
    private val stateWriter: MapUploadStateWriter,
    private val scope: CoroutineScope,                              // 업로드 launch 용 스코프
    private val fileUploadPort: FileUploadPort,
    private val context: Context,
    private val fileUploadSite: FileUploadSite,
    private val config: MapUploadConfig,
    private val messageSender: MessageSender,                       // 업로드 결과(MapUploadJobResult) 보낼 객체
) : MessageReceiver {
    private companion object {
        const val TAG = "MapUploadWork"
    }

    // 최신 슬라이스는 sf 에서 직접
    private fun snapshot(): MapUploadSnapshot = appStore.appSnapshotSf.value.mapUploadSnapshot
    // 로봇 맵 변경 + tick(대기 카운트) + 업로드 결과
    override fun onMessage(message: Message) {
        // Messages of any other type fall through and are ignored.
        when (message) {
            is RobotServiceMessage -> {
                val ev = message.robotEvent
                if (ev is RobotEvent.MapChanged) onMapRead(ev.robotMap.mapVersion)    // 지도 변경 신호
            }
            is AppControlWorkEvent.Tick -> onTick()                            // 대기 후 다시 시도 카운트 (tick)
            is MapUploadJobResult.Uploaded -> stateWriter.updateMapUploadSnapshot(snapshot().onUploadSucceeded())
            is MapUploadJobResult.Failed -> {
                Log.w(TAG, "지도 업로드 실패: ${message.errorMsg}")
                stateWriter.updateMapUploadSnapshot(snapshot().onUploadFailed(message.errorMsg, config))
            }
        }
    }

    private fun onMapRead(mapVersion: String) {
        // The uploaded-version marker file holds the last successfully uploaded version; a missing
        // file is passed on as null.
        val uploaded = cromsMapUploadedFile(context).let { if (it.exists()) it.readText() else null }
        if (mapUploadNeeded(uploaded, mapVersion)) stateWriter.updateMapUploadSnapshot(snapshot().onUploadRequested())   // 올린 버전과 다르면 업로드 요청
    }

    private fun onTick() {
        val sn = snapshot()
        // Both the serial and the map must be present for mapReady. requireNotNull at Start throws
        // if mapUploadActionOf returns Start while either is missing.
        val robotSnapshot = appStore.appSnapshotSf.value.robotServiceSnapshot
        val serial = robotSnapshot.robotSN
        val map = robotSnapshot.robotMap
        val mapReady = !serial.isNullOrBlank() && map != null
        when (mapUploadActionOf(sn, mapReady, config)) {
            MapUploadAction.Start -> start(sn, requireNotNull(serial), requireNotNull(map).mapVersion)
            // Waiting is counted in ticks: three consecutive Wait ticks take waitSec from 0 to 3.
            MapUploadAction.Wait -> stateWriter.updateMapUploadSnapshot(sn.copy(waitSec = sn.waitSec + 1))  // 대기 시간 카운트
            MapUploadAction.None -> Unit
        }
    }

    // 지도 파일 3개를 {remoteDir}/{serial} 로 업로드 → 성공 시 uploaded 파일 기록
    private fun start(sn: MapUploadSnapshot, serial: String, mapVersion: String) {
        // The started state is written synchronously, before the coroutine runs, so later ticks
        // already see it.
        stateWriter.updateMapUploadSnapshot(sn.onUploadStarted())                       // 업로드 시작 상태로
        scope.launch {
            val result = try {
                uploadAll(serial, mapVersion)
            } catch (e: CancellationException) {
                // Rethrowing lets scope cancellation end the coroutine, and in that case no result
                // message is sent.
                throw e                                                // 취소는 삼키지 않음
            } catch (e: Exception) {
                MapUploadJobResult.Failed(e.message)
            }
            messageSender.send(result)                                 // 결과를 메시지로 전달 → 상태 갱신 (피드백 루프)
        }
    }

    private suspend fun uploadAll(serial: String, mapVersion: String): MapUploadJobResult {
        val dir = cromsMapDir(context)
        // For example, remoteDir "maps" and serial "SN1" give the remote directory "maps/SN1".
        val site = fileUploadSite.copy(remoteDir = "${config.remoteDir}/$serial")   // 원격 경로 + 로봇 SN
        // Files go up in this order. If map.json fails, map.pgm is already uploaded, map.hash is
        // not attempted and the version file stays unchanged.
        for (name in listOf("map.pgm", "map.json", "map.hash")) {
            upload(File(dir, name), site)?.let { return it }       // 한 파일이라도 실패 → 즉시 Failed(파일명 포함)
        }
        // This is reached only after all three files succeed, so a failed run leaves the old
        // recorded version in place.
        cromsMapUploadedFile(context).writeText(mapVersion)   // 성공 시에만 올린 버전 기록
        Log.i(TAG, "지도 업로드: ${site.remoteDir} $mapVersion")
        return MapUploadJobResult.Uploaded
    }

    // 한 파일 업로드 — 성공이면 null, 실패면 Failed(파일명 포함)
    private suspend fun upload(file: File, site: FileUploadSite): MapUploadJobResult.Failed? {
        var failed: MapUploadJobResult.Failed? = null
        // The whole flow is collected and non-error results are ignored. If several Errors arrive,
        // the last one is kept.
        fileUploadPort.upload(file, site).collect { res ->
            if (res is FileUploadResult.Error) failed = MapUploadJobResult.Failed("${file.name}: ${res.throwable.message}")   // 실패는 파일명 포함
        }
        return failed
    }
}
