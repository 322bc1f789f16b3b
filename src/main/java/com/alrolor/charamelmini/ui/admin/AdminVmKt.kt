/*
 * Maps the selected admin tab to its screen state, reading only the parts of the app snapshot,
 * network port, robot setting, mode list and content sync state that each tab needs. AdminVm calls
 * it on every recompute, so each call reads the current time and network values afresh.
 */
@file:JvmName("AdminVmKt")

package com.alrolor.charamelmini.ui.admin

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.robot_setting.RobotSetting
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.admin.AppContentTab
import com.alrolor.charamelmini.domain.service.cms_content.ContentsSyncState
import com.alrolor.charamelmini.domain.work.croms_mission.AI_PATROL_ACTION
import com.alrolor.charamelmini.domain.work.croms_mission.PATROL_ACTION
import com.alrolor.charamelmini.domain.work.croms_mission.PROMOTE_ACTION
import com.alrolor.charamelmini.domain.work.croms_mission.runningScheduleIdOf
import com.alrolor.charamelmini.port.network.NetworkPort
import java.time.Instant

internal fun AdminTab.toAdminUiState(
    appSnapshot: AppSnapshot, networkPort: NetworkPort, robotSetting: RobotSetting,
    modeDataList: List<ModeData>, contentsSyncState: ContentsSyncState,
): AdminUiState = when (this) {
    AdminTab.Schedule -> {
        val schedules = appSnapshot.cromsMissionSnapshot.schedules
        // Only the first task of each schedule counts, and a schedule with no tasks adds nothing.
        // Two schedules whose first actions are patrol and promote give a set of just those two.
        val actions = schedules.mapNotNull { it.tasks.firstOrNull()?.action }.toSet()
        // hasGuide comes from the mode list, not from schedule actions. Patrol is set by either
        // the plain or the AI patrol action.
        AdminUiState.Schedule(
            scheduleList = schedules,
            runningScheduleId = runningScheduleIdOf(
                appSnapshot.cromsMissionSnapshot.running,
                schedules,
                Instant.now(),
            ),
            hasGuide = modeDataList.any { it is ModeData.Guide },
            hasPatrol = PATROL_ACTION in actions || AI_PATROL_ACTION in actions,
            hasPromote = PROMOTE_ACTION in actions,
        )
    }
    AdminTab.RobotSystem -> AdminUiState.RobotSystem(
        availableTimeMinutes = 300, // fixed value
        ipAddress = networkPort.ipAddress,
        networkStatus = networkPort.networkStatus,

        navigationSpeed = robotSetting.navigationSpeed,
        obstacleTimeoutSec = robotSetting.obstacleTimeoutSec,
        patrolMonitorAngle = robotSetting.patrolMonitorAngle,
        guideMonitorAngle = robotSetting.guideMonitorAngle,
        forceChargeThreshold = robotSetting.forceChargeThreshold,
        forceChargeReleaseThreshold = robotSetting.forceChargeReleaseThreshold,
    )

    AdminTab.Poi -> AdminUiState.Poi(
        poiList = appSnapshot.robotServiceSnapshot.poiList,
    )
    AdminTab.Offline -> AdminUiState.OfflineSchedule
    is AdminTab.AppContent -> when (state) {
        AppContentTab.App -> AdminUiState.AppManagementContent(
            currentVersion = "0.02.003",
            updateInfoList = appSnapshot.appUpdateServiceSnapshot.updateInfoList,
            updateState = appSnapshot.appUpdateServiceSnapshot.appUpdateServiceState,
            downloadedApk = appSnapshot.appUpdateServiceSnapshot.downloadedApk,
        )

        AppContentTab.Contents -> {
            // Any state other than Loaded yields a null version and time and an empty list.
            val loaded = contentsSyncState as? ContentsSyncState.Loaded
            // Lists at most the first five contents, so seven loaded contents show five.
            AdminUiState.ContentsManagementContent(
                appliedVersion = loaded?.appliedVersion,
                appliedUpdatedAt = loaded?.contents?.firstOrNull {
                    it.contentId == loaded.appliedContentId && it.version == loaded.appliedVersion
                }?.updatedAt,
                contentList = loaded?.contents.orEmpty().take(5),
            )
        }
    }

    AdminTab.Password -> AdminUiState.Password
}
