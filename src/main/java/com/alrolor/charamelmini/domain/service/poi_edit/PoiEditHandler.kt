/*
 * Serves a localhost-only request API for reading and editing the robot's named places (POIs).
 * `handle` checks the host, resolves the route, checks the content type and refuses changes while
 * the robot is navigating, then dispatches the request. Read routes go to `robotPort.places`.
 * Change routes validate the body and name uniqueness against a freshly read place list, call the
 * robot, and finish in `afterChange`, which logs, optionally reloads the map and returns the
 * re-read list. Every failure is returned as a response carrying an HTTP status and code, never
 * thrown.
 */
package com.alrolor.charamelmini.domain.service.poi_edit

import android.util.Log
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfigRepository
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.domain.work.navigation.navigationWorkStateOrNull
import com.alrolor.charamelmini.port.robot.RobotPort
import com.alrolor.charamelmini.port.robot.RobotResult

private const val TAG = "PoiEdit"

class PoiEditHandler(
    private val appStore: AppStore,
    private val appDisplayConfigRepository: AppDisplayConfigRepository,
    private val robotPort: RobotPort,
) {

    internal fun handle(request: PoiEditRequest): PoiEditResponse {
        // The host check runs first, so a foreign host gets 403 even when the path or method is
        // invalid.
        if (!isLocalHost(request.host)) {
            return poiEditError(
                httpStatus = 403,
                code = "forbidden_host",
                message = "Host는 localhost · 127.0.0.1이어야 합니다: ${request.host}",
            )
        }

        val route = poiEditRouteOf(request.method, request.path, request.query)
        // Invalid routes carry their own prebuilt response; the matching branch in the `when`
        // below only keeps it exhaustive.
        if (route is PoiEditRoute.Invalid) return route.response

        poiEditContentTypeError(route, request.contentType)?.let { return it }

        // Read once so the navigation gate and the status report use the same value; a null state
        // counts as not navigating.
        val navigating = isNavigating(appStore.appSnapshotSf.value.navigationWorkStateOrNull())
        // Only routes for which `isPoiEditChange` is true are blocked, so reads keep working while
        // the robot moves.
        if (route.isPoiEditChange() && navigating) {
            return poiEditError(
                httpStatus = 409,
                code = "navigating",
                message = "이동 중에는 POI를 바꿀 수 없습니다",
            )
        }

        return when (route) {
            PoiEditRoute.Status -> status(navigating)
            PoiEditRoute.ListPois -> pois(withOk = false)
            PoiEditRoute.AddPoi -> add(request.body)
            PoiEditRoute.UpdatePoi -> update(request.body)
            is PoiEditRoute.DeletePoi -> delete(route.name)
            // Sync passes `reload = false`, so no map reload follows a successful upload, but the
            // refreshed list is still returned.
            PoiEditRoute.Sync -> afterChange("sync", robotPort.uploadPlaces(), reload = false)
            is PoiEditRoute.Invalid -> route.response
        }
    }

    // ── READ ───────────────────────────────────────────────────────────────

    private fun status(navigating: Boolean): PoiEditResponse {
        val robot = appStore.appSnapshotSf.value.robotServiceSnapshot
        return statusResponse(
            developerModeEnabled = appDisplayConfigRepository.isDeveloperModeEnabled,
            navigating = navigating,
            mapName = robot.robotMap?.name,
            deviceSn = robot.robotSN,
            currentPlace = robotPort.getCurrentPos(),
        )
    }

    private fun pois(withOk: Boolean): PoiEditResponse {
        // A null place list from the robot becomes a 500 `robot_error` rather than an empty list.
        val write = robotPort.places
            ?: return poiEditError(
                httpStatus = 500,
                code = "robot_error",
                message = "로봇 장소 목록을 읽지 못했습니다",
            )
        return poisResponse(
            mapName = write.mapName,
            currentPlace = robotPort.getCurrentPos(),
            places = write.places,
            withOk = withOk,
        )
    }

    // ── CHANGE ─────────────────────────────────────────────────────────────

    private fun add(rawBody: String): PoiEditResponse {
        val body = when (val parsed = parseAddPoiBody(rawBody)) {
            is PoiEditBody.Bad -> return parsed.response
            is PoiEditBody.Ok -> parsed.value
        }
        val write = robotPort.places
            ?: return poiEditError(
                httpStatus = 500,
                code = "robot_error",
                message = "로봇 장소 목록을 읽지 못했습니다",
            )
        // The robot is never called when the name already exists in the list just read.
        if (write.places.placeNamedOrNull(body.name) != null) {
            return poiEditError(
                httpStatus = 409,
                code = "duplicate_name",
                message = "이미 있는 이름입니다: ${body.name}",
            )
        }
        // Explicit coordinates are used only when both x and y are present, with theta defaulting
        // to 0f and type to 0. With x = 1.5 and y absent, the place is added at the current pose
        // and x, theta and type are ignored.
        val result = if (body.x != null && body.y != null) {
            robotPort.addPlace(body.name, body.x, body.y, body.theta ?: 0f, body.type ?: 0)
        } else {
            robotPort.addPlaceAtCurrentPose(body.name)
        }
        return afterChange("add ${body.name}", result, reload = true)
    }

    private fun update(rawBody: String): PoiEditResponse {
        val body = when (val parsed = parseUpdatePoiBody(rawBody)) {
            is PoiEditBody.Bad -> return parsed.response
            is PoiEditBody.Ok -> parsed.value
        }
        val write = robotPort.places
            ?: return poiEditError(
                httpStatus = 500,
                code = "robot_error",
                message = "로봇 장소 목록을 읽지 못했습니다",
            )
        val original = write.places.placeNamedOrNull(body.name)
            ?: return poiEditError(
                httpStatus = 404,
                code = "not_found",
                message = "없는 POI입니다: ${body.name}",
            )
        // An absent `newName` keeps the old name; that also skips the duplicate check below.
        val newName = body.newName ?: original.name
        if (newName != original.name && write.places.placeNamedOrNull(newName) != null) {
            return poiEditError(
                httpStatus = 409,
                code = "duplicate_name",
                message = "이미 있는 이름입니다: $newName",
            )
        }
        // Any field missing from the body keeps its original value; a body giving only y = 2.0
        // sends the original name, x and theta.
        val result = robotPort.updatePlace(
            name = original.name,
            newName = newName,
            x = body.x ?: original.x,
            y = body.y ?: original.y,
            theta = body.theta ?: original.theta,
        )
        return afterChange("update ${original.name} → $newName", result, reload = true)
    }

    private fun delete(name: String): PoiEditResponse {
        val write = robotPort.places
            ?: return poiEditError(
                httpStatus = 500,
                code = "robot_error",
                message = "로봇 장소 목록을 읽지 못했습니다",
            )
        if (write.places.placeNamedOrNull(name) == null) {
            return poiEditError(
                httpStatus = 404,
                code = "not_found",
                message = "없는 POI입니다: $name",
            )
        }
        return afterChange("delete $name", robotPort.removePlace(name), reload = true)
    }

    private fun afterChange(label: String, result: RobotResult, reload: Boolean): PoiEditResponse =
        when (result) {
            is RobotResult.Success -> {
                Log.i(TAG, "$label 성공")
                // The map is reloaded only after a successful change and only when `reload` is
                // true.
                if (reload) robotPort.reloadMap()
                // The success response is a fresh read of the places; if that read returns null,
                // the caller gets a 500 even though the change went through.
                pois(withOk = true)
            }
            is RobotResult.Error -> {
                Log.w(TAG, "$label 실패 ${result.errorCode} ${result.errorString}")
                // Robot failures always map to 500, with the robot's error code and text carried
                // in the message.
                poiEditError(
                    httpStatus = 500,
                    code = "robot_error",
                    message = "code=${result.errorCode} ${result.errorString}",
                )
            }
        }
}

/**
 * Any navigation state other than `Stopped` counts as moving; null means no navigation work
 * exists.
 */
fun isNavigating(state: NavigationWorkState?): Boolean =
    state != null && state !is NavigationWorkState.Stopped
