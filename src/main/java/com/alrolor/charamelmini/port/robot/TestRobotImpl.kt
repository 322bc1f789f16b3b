/*
 * Simulates a robot for testing: each command answers Success at once and then plays out its
 * outcome as timed RobotEvent notifications on a background coroutine scope. Navigation, undocking
 * and charging each keep one Job, and a new request cancels the previous one of its kind first.
 * Charging can end in a set number of failures, and a successful dock starts a battery climb that
 * undocking stops. The place list lives in memory behind its own lock, can be saved to app storage
 * and is read back at construction.
 */
package com.alrolor.charamelmini.port.robot

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestRobotImpl(private val context: Context) : RobotPort() {
    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings, and Dispatchers.Default
     * keeps the delays and file writes off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Each Job field holds the latest launch of its kind, so a stop call cancels only that launch.
     */
    private var navigateJob: Job? = null
    private var undockJob: Job? = null
    private var chargeJob: Job? = null
    private var batteryJob: Job? = null

    /**
     * 시험 로봇의 배터리 잔량(%). 설정 `charamel.robot.battery` 로 시작 잔량을 정하고(기본 100), 충전대에
     * 있는 동안 200 ms 마다 1 씩 오른다.
     */
    @Volatile
    private var batteryLevel = 100

    /** 앞으로 실패로 끝낼 충전 시도 수. 설정 `charamel.robot.charge.failures` (기본 0). */
    private val chargeFailures = AtomicInteger(0)

    /**
     * 시험 지도의 도착지 목록. POI 편집으로 바뀌고, [uploadPlaces] 가 [placesFile] 에 저장한 목록이 있으면
     * 그것으로 시작한다.
     */
    private val placeList: MutableList<RobotPlace> = loadPlaces() ?: mutableListOf(
        RobotPlace(null, "초기위치", 12200f, 340f, 0f, PLACE_TYPE_ORDINARY, null)
    )

    override fun initialize() {
        // Read from JVM system properties; a set value of 150 becomes 100 and -5 becomes 0.
        batteryLevel = Integer.getInteger("charamel.robot.battery", 100).coerceIn(0, 100)
        chargeFailures.set(Integer.getInteger("charamel.robot.charge.failures", 0))
        // The four timed launches run independently, so events arrive as map (150 ms), serial (300
        // ms), charging, battery, localization and face recognition (500 ms; the stand-in has no
        // camera, so nobody is seen), then InitializeSuccess (1000 ms), last of all.
        scope.launch {
            delay(1000)
            notify(RobotEvent.InitializeSuccess(0))
        }
        scope.launch {
            delay(150)
            notifyMap()
        }
        scope.launch {
            delay(300)
            notify(RobotEvent.RobotSNChanged(0, "1251CT57204CE"))
        }
        scope.launch {
            delay(500)
            notify(RobotEvent.ChargingStateChanged(0, false))
            notify(RobotEvent.BatteryLevelChanged(0, batteryLevel))
            notify(RobotEvent.LocalizationChanged(0, true, null))
            notify(RobotEvent.FaceRecognitionStateChanged(0, false, 0))
        }
    }

    /**
     * 시험 지도(빈 공간 1000 x 1000 픽셀, 0.1 m/px)를 maps/<sha256>.pgm 으로 두고, 관제 지도 파일을 갱신한 뒤
     * PoiChanged 와 MapChanged 를 알린다.
     */
    private fun notifyMap() {
        // The place list is copied under its lock, so later edits do not change the POIs sent in
        // this round.
        val pois = synchronized(placeList) { placeList.map { RobotPoi(it.name, it.x, it.y, it.theta) } }
        val pgm = testMapPgm()
        // The file name is the content hash, and the generated map never changes, so repeat calls
        // find the file and skip the write.
        val hash = sha256Hex(pgm)
        val mapFile = File(cromsMapDir(context).apply { mkdirs() }, "$hash.pgm")
        if (!mapFile.exists()) mapFile.writeBytes(pgm)
        // Passes the 0.1 m/px resolution and the 0,0 origin that the PGM header also states, and
        // uses the returned version in the MapChanged event.
        val version = saveCromsMapFiles(context, mapFile, hash, 0.1, 0.0, 0.0, pois)
        notify(RobotEvent.PoiChanged(0, pois))
        notify(
            RobotEvent.MapChanged(
                0,
                RobotMap(
                    name = TEST_MAP_NAME,
                    filePath = mapFile.absolutePath,
                    hash = hash,
                    fileSize = mapFile.length(),
                    width = 1000,
                    height = 1000,
                    resolution = 0.1f,
                    originX = 0f,
                    originY = 0f,
                    poiList = pois,
                    mapVersion = version,
                )
            )
        )
    }

    private fun testMapPgm(): ByteArray {
        // Binary PGM header giving width, height and a maxval of 255, followed by one byte per
        // pixel, 1,000,000 bytes in all.
        val header = "P5\n# resolution: 0.1\n# origin: 0 0\n1000 1000\n255\n".toByteArray()
        return header + ByteArray(1000 * 1000) { 254.toByte() }
    }

    override fun startUndock(reqId: Int): RobotResult {
        undockJob?.cancel()
        undockJob = scope.launch {
            notify(RobotEvent.UndockStarted(reqId))
            delay(2000)
            // Cancels any battery climb, so leaving the dock freezes the level where it is.
            batteryJob?.cancel()
            notify(RobotEvent.ChargingStateChanged(reqId, false))
            notify(RobotEvent.UndockArrived(reqId))
        }
        return RobotResult.Success()
    }

    override fun startNavigate(reqId: Int, poi: String): RobotResult {
        navigateJob?.cancel()
        navigateJob = scope.launch {
            notify(RobotEvent.NavigateStarted(reqId, poi))
            delay(3000)
            notify(RobotEvent.NavigateArrived(reqId, poi))
        }
        return RobotResult.Success()
    }

    override fun stopNavigate(reqId: Int): RobotResult {
        navigateJob?.cancel()
        navigateJob = null
        return RobotResult.Success()
    }

    override fun stopUndock(reqId: Int): RobotResult {
        undockJob?.cancel()
        undockJob = null
        return RobotResult.Success()
    }

    /**
     * Always false, so callers never see the robot as already at a place.
     */
    override fun isInPlace(poi: String): Boolean = false

    /**
     * Fixed pose; addPlaceAtCurrentPose stores these coordinates.
     */
    override fun getCurrentPos(): RobotPose = RobotPose(100f, 100f, 0.1f)

    override fun startCharge(reqId: Int, timeout: Long): RobotResult {
        // Docking takes 4000 ms, well inside any timeout given; stopCharge cancels before it. A
        // failing attempt ends with ChargeError 1000 ms after it started.
        val fail = chargeFailures.getAndUpdate { (it - 1).coerceAtLeast(0) } > 0
        // A new request cancels the previous attempt, so an earlier attempt's events stop partway.
        chargeJob?.cancel()
        chargeJob = scope.launch {
            notify(RobotEvent.ChargeStarted(reqId))
            if (fail) {
                delay(1000)
                notify(RobotEvent.ChargeError(reqId, CHARGE_FAIL_CODE, "시험 로봇: 충전대를 찾지 못함"))
                return@launch
            }
            delay(3000)
            notify(RobotEvent.ChargeDocking(reqId))
            delay(1000)
            notify(RobotEvent.ChargingStateChanged(reqId, true))
            notify(RobotEvent.ChargeCompleted(reqId))
            // Runs after ChargeCompleted, so the level starts rising only once charging is
            // reported.
            chargeBattery()
        }
        return RobotResult.Success()
    }

    private fun chargeBattery() {
        batteryJob?.cancel()
        batteryJob = scope.launch {
            // Adds one percent every 200 ms, so a climb from 90 takes ten steps, 2000 ms, and
            // stops at 100.
            while (batteryLevel < 100) {
                delay(200)
                batteryLevel += 1
                notify(RobotEvent.BatteryLevelChanged(0, batteryLevel))
            }
        }
    }

    override fun stopCharge(reqId: Int): RobotResult {
        chargeJob?.cancel()
        chargeJob = null
        return RobotResult.Success()
    }

    override val places: RobotPlaces
        get() = synchronized(placeList) { RobotPlaces(TEST_MAP_NAME, placeList.toList()) }

    override fun addPlace(name: String, x: Float, y: Float, theta: Float, type: Int): RobotResult =
        synchronized(placeList) {
            // Names are unique keys here. A second place with the same name is refused, whatever
            // its coordinates.
            if (placeList.any { it.name == name }) return RobotResult.Error(-1, "이미 있는 도착지: $name")
            placeList += RobotPlace(null, name, x, y, theta, type, null)
            RobotResult.Success()
        }

    override fun addPlaceAtCurrentPose(name: String): RobotResult {
        val pose = getCurrentPos()
        return addPlace(name, pose.x, pose.y, pose.theta, PLACE_TYPE_ORDINARY)
    }

    override fun updatePlace(name: String, newName: String, x: Float, y: Float, theta: Float): RobotResult =
        synchronized(placeList) {
            val index = placeList.indexOfFirst { it.name == name }
            if (index < 0) return RobotResult.Error(-1, "없는 도착지: $name")
            // Keeping the same name passes this check, so a place can be moved without being
            // renamed.
            if (newName != name && placeList.any { it.name == newName }) return RobotResult.Error(-1, "이미 있는 도착지: $newName")
            placeList[index] = placeList[index].copy(name = newName, x = x, y = y, theta = theta)
            RobotResult.Success()
        }

    override fun removePlace(name: String): RobotResult =
        synchronized(placeList) {
            // removeAll drops every entry with that name and reports an error only when none
            // matched.
            if (placeList.removeAll { it.name == name }) RobotResult.Success() else RobotResult.Error(-1, "없는 도착지: $name")
        }

    /** 지금의 도착지 목록을 로봇 저장소([placesFile])에 저장한다. 다음 시작 때 이 목록으로 시작한다. */
    override fun uploadPlaces(): RobotResult =
        try {
            // Serializes under the lock but writes outside it, so a slow disk does not block place
            // edits.
            val json = synchronized(placeList) { Gson().toJson(placeList) }
            placesFile().writeText(json)
            RobotResult.Success()
        } catch (e: Exception) {
            RobotResult.Error(-1, "도착지 저장 실패: ${e.message}")
        }

    override fun reloadMap() {
        // Runs on the background scope because notifyMap hashes and may write a map file of about
        // a megabyte.
        scope.launch { notifyMap() }
    }

    private fun placesFile(): File = File(context.filesDir, PLACES_FILE)

    private fun loadPlaces(): MutableList<RobotPlace>? =
        runCatching {
            // A missing file, an unreadable file or bad JSON all yield null, and the caller then
            // falls back to the single default place.
            placesFile().takeIf { it.exists() }?.readText()?.let {
                Gson().fromJson<MutableList<RobotPlace>>(it, object : TypeToken<MutableList<RobotPlace>>() {}.type)
            }
        }.getOrNull()

    private companion object {
        const val TEST_MAP_NAME = "abc"
        const val CHARGE_FAIL_CODE = 2
        const val PLACES_FILE = "test_robot_places.json"
    }
}
