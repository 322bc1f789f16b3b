@file:JvmName("AdminVmKt")

package com.alrolor.charamelmini.ui.admin

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.robot_setting.RobotSetting
import com.alrolor.charamelmini.port.network.NetworkPort

internal fun AdminTab.toAdminUiState(
    appSnapshot: AppSnapshot, networkPort: NetworkPort, robotSetting: RobotSetting
): AdminUiState = when (this) {
    AdminTab.Schedule -> AdminUiState.Schedule
    // The networkPort values are a snapshot and go stale until the next remap.
    AdminTab.RobotSystem -> AdminUiState.RobotSystem(
        availableTimeMinutes = 300, // fixed value
        ipAddress = networkPort.getIpAddress(),
        networkStatus = networkPort.getNetworkStatus(),

        navigationSpeed = robotSetting.navigationSpeed,
        obstacleTimeoutSec = robotSetting.obstacleTimeoutSec,
        patrolMonitorAngle = robotSetting.patrolMonitorAngle,
        guideMonitorAngle = robotSetting.guideMonitorAngle,
        forceChargeThreshold = robotSetting.forceChargeThreshold,
        forceChargeReleaseThreshold = robotSetting.forceChargeReleaseThreshold,
    )

    AdminTab.Poi -> AdminUiState.Poi
    AdminTab.Offline -> AdminUiState.OfflineSchedule
    is AdminTab.AppContent -> when (state) {
        // The version string is hard-coded and must be edited by hand on each release.
        AppContentTab.App -> AdminUiState.AppManagementContent(
            currentVersion = "0.02.003",
            updateInfoList = appSnapshot.appUpdateServiceSnapshot.updateInfoList,
            updateState = appSnapshot.appUpdateServiceSnapshot.appUpdateServiceState,
            downloadedApk = appSnapshot.appUpdateServiceSnapshot.downloadedApk,
        )

        AppContentTab.Contents -> AdminUiState.ContentsManagementContent
    }

    AdminTab.Password -> AdminUiState.Password
}
