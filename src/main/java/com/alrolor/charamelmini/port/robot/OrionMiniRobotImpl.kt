/*
 * Adapts RobotApi to the app's RobotPort. Commands such as undocking and navigation are forwarded
 * to the SDK and answered at once with a RobotResult, while their outcomes arrive later through
 * SDK listeners and are turned into RobotEvent notifications. initialize() must run first: only
 * after the service connects are the status listeners registered and the map pipeline started. The
 * map pipeline is a chain of asynchronous callbacks. It reads the current map name, copies the map
 * image through shared memory into a hash-named file, then reads the place list, and ends in
 * PoiChanged, MapChanged and InitializeSuccess events. Charging and place editing calls return an
 * error result.
 */
package com.alrolor.charamelmini.port.robot

import android.content.Context
import android.util.Log
import com.qualefen.coreservice.client.ApiListener
import com.qualefen.coreservice.client.RobotApi
import com.qualefen.coreservice.client.StatusListener
import com.qualefen.coreservice.client.actionbean.PlaceBean
import com.qualefen.coreservice.client.ashmem.ShareMemoryApi
import com.qualefen.coreservice.client.listener.ActionListener
import com.qualefen.coreservice.client.listener.CommandListener
import com.qualefen.coreservice.client.module.ModuleCallbackApi
import com.alrolor.charamelmini.port.robot.maputils.MapUtils
import com.alrolor.charamelmini.port.robot.maputils.Pose2d
import com.alrolor.charamelmini.port.robot.maputils.RoverMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Keeps only the Context as state. The Context supplies the external files directory where map
 * images are written.
 */
class OrionMiniRobotImpl(val context: Context) : RobotPort() {

    private fun registerBatteryStatus() {
        RobotApi.getInstance().registerStatusListener("status_battery", object : StatusListener() {
            override fun onStatusUpdate(type: String?, data: String?) {
                if (data != null) {
                    try {
                        val jsonObject = JSONObject(data)
                        val isCharging = jsonObject.optBoolean("isCharging", false)
                        notify(RobotEvent.ChargingStateChanged(0, isCharging))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Only starts the connection. All setup happens in handleApiConnected, so the port is not
     * ready when this returns. An exception thrown by connectServer is only logged and produces no
     * RobotEvent.
     */
    override fun initialize() {
        val robotApi = RobotApi.getInstance()
        try {
            robotApi.connectServer(context, object : ApiListener() {
                override fun handleApiDisabled() {
                    Timber.d("initRobotApi::handleApiDisabled")
                    // Reported as InitializeError with code 0, and no listeners are registered in
                    // this case.
                    notify(RobotEvent.InitializeError(0, "handleApiDisabled"))

                }

                override fun handleApiConnected() {
                    // If the API connects but is not active, setup stops here with an
                    // InitializeError and none of the listeners below are registered.
                    if (!robotApi.isActive) {
                        notify(RobotEvent.InitializeError(0, "isActive"))
                        return
                    }

                    robotApi.setCallback(object : ModuleCallbackApi() {
                        override fun onSuspend() {
                            Timber.d("ModuleCallback::onSuspend — listeners released by system")
                        }

                        override fun onRecovery() {
                            Timber.d("ModuleCallback::onRecovery — re-registering listeners")
                            // On recovery this only reruns the map pipeline. A successful run
                            // therefore sends fresh PoiChanged, MapChanged and InitializeSuccess
                            // events.
                            getMap()
                        }

                        override fun onSendRequest(
                            reqId: Int,
                            reqType: String?,
                            reqText: String?,
                            reqParam: String?
                        ): Boolean {
                            return true
                        }

                        override fun onHWReport(
                            function: Int,
                            cmdType: String?,
                            hwReport: String?
                        ) {
                        }
                    })

                    Timber.d("initRobotApi::handleApiConnected")

                    // 베터리 자동 처리 막고
                    robotApi.disableBattery()

                     robotApi.disableEmergency()

                    // 충전, 비상정지 콜백 등록
                    registerEmergencyCallback()
                    // These listeners do not depend on the map, so they are already active even if
                    // the getMap chain below fails partway.
                    registerChargingAndBatteryLevelCallback()

                    // 지도 로드 완료 콜백 등록
                    registerMapReloadCallback()

                    // robot serial number
                    getRobotSN()

                    // map 로드
                    getMap()

                    // Queries the emergency-stop state once, so an EmergencyStopChanged event is
                    // sent at start-up without waiting for the status listener.
                    getEmergencyStatus()
                }

                override fun handleApiDisconnected() {
                    Timber.d("initRobotApi::handleApiDisconnected")
                }
            })
        } catch (e: Exception) {
            Timber.d("initRobotApi::catch (${e.message})")
            e.printStackTrace()
        }
    }

    /**
     * UndockStarted is sent before the SDK call. A caller can therefore see UndockStarted and
     * still get an Error result when leaveChargingPile returns nonzero.
     */
    override fun startUndock(reqId: Int): RobotResult {
        notify(RobotEvent.UndockStarted(reqId))
        val robotApi = RobotApi.getInstance()

        val leavePile = robotApi.leaveChargingPile(
            reqId,
            0.2f,
            0.3f,
            object : CommandListener() {
                // Only result 1 maps to UndockArrived. Any other result becomes UndockError with
                // error code 0 and the result value in the message.
                override fun onResult(result: Int, message: String?, extraData: String?) {
                    when (result) {
                        1 -> {
                            notify(RobotEvent.UndockArrived(reqId))
                        }

                        else -> notify(
                            RobotEvent.UndockError(
                                reqId, 0, "not Definition.RESULT_OK: result=${result}"
                            )
                        )
                    }
                }

                // The SDK error code is passed through. A null errorString becomes "unknown".
                override fun onError(errorCode: Int, errorString: String?, extraData: String?) {
                    notify(RobotEvent.UndockError(reqId, errorCode, errorString ?: "unknown"))
                }

                override fun onStatusUpdate(
                    status: Int,
                    data: String?,
                    extraData: String?
                ) {
                }
            }, // Action callback listener
        )

        // Any nonzero return is treated as a failure to start. The code appears only in the
        // message, because the error code is fixed at 0.
        if (leavePile != 0) {
            return RobotResult.Error(0, "not Definition.RESULT_STOP: result=${leavePile})")
        }
        return RobotResult.Success()
    }

    override fun stopUndock(reqId: Int): RobotResult {
        return RobotResult.Success()
    }

    /**
     * Returns as soon as the SDK accepts or rejects the request. Arrival or failure is reported
     * later by the ActionListener as NavigateArrived or NavigateError for the same reqId and poi.
     */
    override fun startNavigate(reqId: Int, poi: String): RobotResult {
        val TAG = "OrionMiniRobotImpl.kt"

        Log.d(TAG, "startNavigate: reqId=${reqId}, poi=${poi}")
        val errorCode = RobotApi.getInstance().startNavigation(
            reqId,
            poi,
            0.2,
            20000,
            0.8,
            1.0,
            object : ActionListener() {
                override fun onResult(
                    status: Int, responseString: String?, extraData: String?
                ) {
                    Log.d(
                        TAG,
                        "startNavigation.onResult: reqId=${reqId}, poi=${poi}, status=${status}, responseString=${responseString}, extraData=${extraData}"
                    )
                    /** Action 실행 종료 콜백 */
                    if (status == 1) {
                        Log.d(TAG, "NavigateArrived: reqId=${reqId}, poi=${poi}")
                        notify(RobotEvent.NavigateArrived(reqId, poi))
                    } else {
                        notify(RobotEvent.NavigateError(reqId, 0, "not Definition.RESULT_OK: status=${status}"))
                        return
                    }
                }

                override fun onError(errorCode: Int, errorString: String?, extraData: String?) {
                    Log.e(
                        TAG,
                        "startNavigation.onError: reqId=${reqId}, poi=${poi}, errorCode=${errorCode}, errorString=${errorString}, extraData=${extraData}"
                    )
                    /** Action 실행 실패 콜백 */
                    if (errorCode == -113) {
                        notify(RobotEvent.NavigateArrived(reqId, poi))
                    } else {
                        notify(RobotEvent.NavigateError(reqId, errorCode, errorString ?: "unknown"))
                    }
                }

                override fun onStatusUpdate(
                    status: Int, data: String?, extraData: String?
                ) {
                    /** Action 실행 상태 반복 콜백 */
                    Log.d(
                        TAG,
                        "startNavigation.onStatusUpdate: reqId=${reqId}, poi=${poi}, status=${status}, data=${data}, extraData=${extraData}"
                    )
                }
            },
        )
        Log.d(TAG, "startNavigation returned: reqId=${reqId}, poi=${poi}, errorCode=${errorCode}")

        // Only errorCode 0 emits NavigateStarted. For any other value no event is sent, and the
        // SDK code survives only in the message of an Error with code 0.
        val result = when (errorCode) {
            0 -> {
                Log.d(TAG, "NavigateStarted: reqId=${reqId}, poi=${poi}")
                notify(RobotEvent.NavigateStarted(reqId, poi))
                RobotResult.Success()
            }

            else -> {
                Log.e(TAG, "NavigateStart failed: reqId=${reqId}, poi=${poi}, errorCode=${errorCode}")
                return RobotResult.Error(0, "response error: errorCode=${errorCode}")
            }
        }

        return result
    }

    override fun stopNavigate(reqId: Int): RobotResult {
        val errorCode = RobotApi.getInstance().stopNavigation(reqId)
        // Unlike startNavigate, the SDK's nonzero code is returned as the error code itself, with
        // an empty message.
        return when (errorCode) {
            0 -> RobotResult.Success()
            else -> RobotResult.Error(errorCode, "")
        }
    }

    override fun isInPlace(poi: String): Boolean {
         // The answer comes synchronously from RobotApi, with a fixed 0.2 passed along with the
         // POI name.
         return RobotApi.getInstance().isRobotInlocations(poi, 0.2)
    }

    override fun getCurrentPos(): RobotPose {
        val pos = RobotApi.getInstance().currentPose
        // Reads currentPose directly and copies x, y and theta into a RobotPose in the same order.
        return RobotPose(pos.x, pos.y, pos.theta)
    }

    // 충전과 도착지 편집은 이 포트가 부르는 SDK 호출이 없어 지원하지 않는다.
    override fun startCharge(reqId: Int, timeout: Long): RobotResult = unsupported("startCharge")

    override fun stopCharge(reqId: Int): RobotResult = unsupported("stopCharge")

    override fun addPlace(name: String, x: Float, y: Float, theta: Float, type: Int): RobotResult =
        unsupported("addPlace")

    override fun addPlaceAtCurrentPose(name: String): RobotResult = unsupported("addPlaceAtCurrentPose")

    override fun updatePlace(name: String, newName: String, x: Float, y: Float, theta: Float): RobotResult =
        unsupported("updatePlace")

    override fun removePlace(name: String): RobotResult = unsupported("removePlace")

    override fun uploadPlaces(): RobotResult = unsupported("uploadPlaces")

    /**
     * All unsupported operations share error code -2. The operation name in the message identifies
     * which call was rejected.
     */
    private fun unsupported(label: String): RobotResult = RobotResult.Error(-2, "$label: 지원하지 않음")

    /**
     * 현재 지도의 도착지 목록. getMapName → getInternationalPlaceList 응답을 최대 [PLACES_TIMEOUT_SEC] 초
     * 기다리고, 실패하면 null.
     */
    override val places: RobotPlaces?
        get() {
            // The value is written inside the SDK listener and read by the waiting caller. The
            // AtomicReference makes that write visible, and the latch lets the getter block until
            // the listener finishes.
            val read = AtomicReference<RobotPlaces?>(null)
            val done = CountDownLatch(1)
            // If getMapName gets a non-OK result or a blank name, it never invokes this lambda.
            // The latch is then never counted down, and the getter blocks for the full timeout
            // before returning null.
            getMapName { mapName ->
                RobotApi.getInstance().getInternationalPlaceList(
                    0,
                    mapName,
                    object : CommandListener() {
                        override fun onResult(result: Int, message: String?, extraData: String?) {
                            // Every reply counts the latch down, even a failed one. For example, a
                            // non-OK result or the literal message "timeout" returns null at once
                            // rather than after 10 seconds. A parse failure inside runCatching
                            // also leaves read null.
                            if (result == SDK_RESULT_OK && !message.isNullOrEmpty() && message != "timeout") {
                                runCatching {
                                    val type = object : TypeToken<List<PlaceBean>>() {}.type
                                    val placeList: List<PlaceBean> = Gson().fromJson(message, type)
                                    RobotPlaces(
                                        mapName,
                                        placeList.map {
                                            // A null placeName becomes an empty string. The other
                                            // PlaceBean fields are copied as they are.
                                            RobotPlace(it.placeId, it.placeName ?: "", it.pointX, it.pointY, it.pointTheta, it.placeType, it.alias)
                                        },
                                    )
                                }.onSuccess { read.set(it) }
                            }
                            done.countDown()
                        }
                    },
                )
            }
            // The await result is ignored. After 10 seconds the getter returns whatever read
            // holds, usually null, and a reply that arrives later does not change this call's
            // answer.
            done.await(PLACES_TIMEOUT_SEC, TimeUnit.SECONDS)
            return read.get()
        }

    override fun reloadMap() {
        // Runs the same asynchronous pipeline as start-up. The result arrives as events, including
        // another InitializeSuccess, not as a return value.
        getMap()
    }

    private fun registerEmergencyCallback() {
        RobotApi.getInstance().registerStatusListener("status_emergency", object : StatusListener() {
            override fun onStatusUpdate(type: String?, data: String?) {
                super.onStatusUpdate(type, data)
                // Only the exact string "1" reports an active emergency stop. Any other data,
                // including null, reports false.
                notify(RobotEvent.EmergencyStopChanged(0, data == "1"))
            }
        })
    }

    private fun getEmergencyStatus() {
        RobotApi.getInstance().getEmergencyStatus(
            0, object : CommandListener() {
                override fun onResult(result: Int, message: String?, extraData: String?) {
                    // Uses the same "1" rule as the status listener, applied to the reply message
                    // and ignoring the result code.
                    notify(RobotEvent.EmergencyStopChanged(0, message == "1"))
                }
            }
        )
    }

    /**
     * Each update yields two events. A missing isCharging key reports false and a missing level
     * reports 0. Malformed JSON fails in the JSONObject constructor, so it is printed and produces
     * neither event.
     */
    private fun registerChargingAndBatteryLevelCallback() {
        RobotApi.getInstance().registerStatusListener("status_battery", object : StatusListener() {
            override fun onStatusUpdate(type: String?, data: String?) {
                if (data != null) {
                    try {
                        val jsonObject = JSONObject(data)
                        notify(RobotEvent.ChargingStateChanged(0, jsonObject.optBoolean("isCharging", false)))
                        notify(RobotEvent.BatteryLevelChanged(0, jsonObject.optInt("level", 0)))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun getChargingAndBatteryLevelStatus() {
        RobotApi.getInstance().getRobotStatus("status_battery", object : StatusListener() {
            override fun onStatusUpdate(type: String?, data: String?) {
                if (data != null) {
                    try {
                        val jsonObject = JSONObject(data)
                        notify(RobotEvent.ChargingStateChanged(0, jsonObject.optBoolean("isCharging", false)))
                        notify(RobotEvent.BatteryLevelChanged(0, jsonObject.optInt("level", 0)))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun registerMapReloadCallback() {
        RobotApi.getInstance().registerStatusListener("status_reload_map", object : StatusListener() {
            override fun onStatusUpdate(type: String?, data: String?) {
                // ❯ 맵이 새로 로드되었을 때 후처리 작업이 필요한 경우 사용
                super.onStatusUpdate(type, data)
                Timber.d("STATUS_RELOAD_MAP: type=${type}, data=${data}")
                // Every map reload status reruns the whole getMap pipeline, whatever type and data
                // carry.
                getMap()
            }
        })
    }

    private fun getRobotSN() {
        val commandListener: CommandListener = object : CommandListener() {
            override fun onResult(result: Int, message: String?, extraData: String?) {
                super.onResult(result, message, extraData)
                Timber.d("onResult(${result}, ${message}, ${extraData})")
                // Only result 1 emits RobotSNChanged. A null message is sent as an empty string.
                if (1 == result) {
                    Timber.i("Robot Serial Number: ${message}")
                    notify(RobotEvent.RobotSNChanged(0, message ?: ""))
                }
            }
        }
        RobotApi.getInstance().getRobotSn(commandListener)
    }

    /**
     * The callback runs only for an OK result with a non-blank name. Otherwise nothing is called,
     * so getMap and the places getter get no signal that the lookup failed.
     */
    private fun getMapName(callback: (String) -> Unit) {
        val listener = object : CommandListener() {
            override fun onResult(result: Int, message: String?, extraData: String?) {
                super.onResult(result, message, extraData)

                Timber.d("getMapName: result=${result}, message=${message}, extraData=${extraData}")
                if (result != SDK_RESULT_OK) return
                val mapName = message
                if (mapName.isNullOrBlank()) {
                    return
                }

                Timber.i("Current map name: ${mapName}")
                callback(mapName)
            }
        }
        RobotApi.getInstance().getMapName(0, listener)
    }

    fun getMap() {
        // getMap()
        //          -> getMapName()
        //          -> getMap(mapName)
        //          -> getPoi(mapName)
        //          -> notify(PoiChanged)
        //          -> notify(MapChanged)
        getMapName { mapName ->
            Timber.i("Current map name: $mapName")
            getMap(mapName) { mapFile, roverMap, mapHash ->
                getPoi(mapName, roverMap) { poiList ->
                    notify(RobotEvent.PoiChanged(0, poiList))
                    // Receives the hash, resolution and origin along with the POIs. Its return
                    // value becomes mapVersion in the RobotMap.
                    val mapVersion = saveCromsMapFiles(
                        context, mapFile, mapHash, roverMap.res, roverMap.x, roverMap.y, poiList,
                    )
                    // res, x and y are converted to Float, and fileSize is read from the
                    // hash-named file, not the temp copy.
                    val robotMap = RobotMap(
                        name = mapName,
                        filePath = mapFile.absolutePath,
                        hash = mapHash,
                        fileSize = mapFile.length(),
                        width = roverMap.width,
                        height = roverMap.height,
                        resolution = roverMap.res.toFloat(),
                        originX = roverMap.x.toFloat(),
                        originY = roverMap.y.toFloat(),
                        poiList = poiList,
                        mapVersion = mapVersion,
                    )
                    notify(RobotEvent.MapChanged(0, robotMap))
                    // Sent after each completed map load, so it can arrive more than once, for
                    // example after onRecovery or a map reload status.
                    notify(RobotEvent.InitializeSuccess(0))
                }
            }
        }
    }

    /**
     * Load map PGM from system
     * Then invoke the callback
     *
     * 1. load PGM from system
     * 2. store PGM to a local temp file
     * 3. checksum (SHA-256), keep it as <hash>.pgm
     * 4. parse it into a RoverMap
     * */
    private fun getMap(mapName: String, callback: (File, RoverMap, String) -> Unit) {
        val messengerClient = ShareMemoryApi.getInstance()
        // A null descriptor ends the load before any file is touched, and the callback is not
        // called.
        val pfd = messengerClient.getMapPgmPFD(mapName) ?: return

        val mapDir = File(context.getExternalFilesDir(null), "maps")

        if (!mapDir.exists()) {
            mapDir.mkdirs()
        }

        // The copy is first written under the map name, because the content hash is not known
        // until all bytes have been read.
        val tempFile = File(mapDir, "$mapName.tmp")

        try {
            FileInputStream(pfd.fileDescriptor).use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }

            // SHA-256 checksum
            val digest = MessageDigest.getInstance("SHA-256")
            // The whole file is read into memory to hash it.
            val hashBytes = digest.digest(tempFile.readBytes())
            // Each byte becomes two lowercase hex digits, so the 32-byte SHA-256 digest gives a
            // 64-character file name.
            val mapHash = hashBytes.joinToString("") { "%02x".format(it) }

            val mapFile = File(mapDir, "$mapHash.pgm")

            // Because files are named by content, an unchanged map reuses the existing .pgm and
            // the new copy is deleted. A changed map gets a new file, and older hash files stay in
            // the folder.
            if (mapFile.exists()) {
                tempFile.delete()
            } else {
                // A failed rename is turned into an exception so that the catch below deletes the
                // temp file.
                if (!tempFile.renameTo(mapFile)) {
                    throw IllegalStateException(
                        "Failed to rename map file: ${tempFile.absolutePath} -> ${mapFile.absolutePath}"
                    )
                }
            }

            // If parsing yields null, the method returns without calling back. The finally block
            // still closes the descriptor, and the hash file stays on disk.
            val roverMap = FileInputStream(mapFile).use { input ->
                MapUtils.loadPFD2RoverMap(input)
            } ?: return

            callback(mapFile, roverMap, mapHash)
        } catch (e: Exception) {
            // Any exception, including the rename failure, is logged and the temp file deleted.
            // The callback is not called, so getMap stops here.
            Timber.e(e, "MAP SAVE FAILED")
            tempFile.delete()
        } finally {
            // runCatching keeps a failing close from throwing out of finally after the load has
            // already finished or failed.
            runCatching { pfd.close() }
        }
    }

    /**
     * Calls back only for an OK, non-empty reply that is not "timeout" and that parses. The
     * callback receives one RobotPoi per PlaceBean, in the same order.
     */
    private fun getPoi(
        mapName: String,
        roverMap: RoverMap,
        callback: (List<RobotPoi>) -> Unit,
    ) {
        RobotApi.getInstance().getInternationalPlaceList(
            0,
            mapName,
            object : CommandListener() {
                override fun onResult(result: Int, message: String?, extraData: String?) {
                    super.onResult(result, message, extraData)

                    Timber.i("getInternationalPlaceList: result=${result}, message=${message}")
                    // The literal "timeout" message is treated as a failure, just like a non-OK
                    // result, so getMap stops before PoiChanged.
                    if (result != SDK_RESULT_OK || message.isNullOrEmpty() || message == "timeout") {
                        Timber.e("POI load failed: result=${result}")
                        return
                    }

                    try {
                        val type = object : TypeToken<List<PlaceBean>>() {}.type
                        val placeList: List<PlaceBean> = Gson().fromJson(message, type)

                        Timber.i("POI count = ${placeList.size}")

                        val poiList = placeList.map { place ->
                            Timber.i(
                                "POI: name=${place.placeName}, " +
                                        "x=${place.pointX}, y=${place.pointY}, theta=${place.pointTheta}"
                            )

                            val pose = Pose2d(
                                place.pointX,
                                place.pointY,
                                place.pointTheta,
                                place.placeStatus
                            )
                            val px = MapUtils.pose2PixelByRoverMap(roverMap, pose)
                            Timber.i("POI pixel: name=${place.placeName}, x=${px.x}, y=${px.y}, theta=${px.t}")

                            // The pixel position is only logged; the POI keeps map coordinates.
                            RobotPoi(
                                name = place.placeName,
                                x = place.pointX,
                                y = place.pointY,
                                theta = place.pointTheta
                            )
                        }

                        callback(poiList)
                    } catch (e: Exception) {
                        // An exception from parsing or from the pixel conversion abandons the
                        // whole list, and no partial list is delivered.
                        Timber.e(e, "POI parse failed")
                    }
                }
            },
        )
    }

    private companion object {
        /**
         * The number of seconds the places getter waits on its latch before returning what it has.
         */
        const val PLACES_TIMEOUT_SEC = 10L
    }
}
