package com.alrolor.charamelmini.ui.admin

import com.alrolor.charamelmini.data.content_delivery.ContentSummaryDto
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateInfo
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateServiceState
import com.alrolor.charamelmini.port.croms_port.CromsSchedule
import com.alrolor.charamelmini.port.network.NetworkStatus
import com.alrolor.charamelmini.port.robot.RobotPoi

/**
 * One state per admin tab. AdminVm emits null instead of a state while the admin display is
 * hidden.
 */
sealed interface AdminUiState {

    /**
     * The control server's schedules, the one running now if any, and which run cards apply.
     */
    data class Schedule(
        val scheduleList: List<CromsSchedule>,
        val runningScheduleId: String?,
        val hasGuide: Boolean,
        val hasPatrol: Boolean,
        val hasPromote: Boolean,
    ) : AdminUiState

    /**
     * Network fields are read once when the state is built. ipAddress may be null.
     */
    data class RobotSystem(
        val availableTimeMinutes: Int,
        val ipAddress: String?,
        val networkStatus: NetworkStatus,
        val navigationSpeed: Float,
        val obstacleTimeoutSec: Int,
        val patrolMonitorAngle: Float,
        val guideMonitorAngle: Float,
        val forceChargeThreshold: Int,
        val forceChargeReleaseThreshold: Int,
    ) : AdminUiState

    /**
     * The places the robot service holds for its map.
     */
    data class Poi(
        val poiList: List<RobotPoi>,
    ) : AdminUiState

    data object OfflineSchedule : AdminUiState

    /**
     * currentVersion is a literal set in toAdminUiState, not read from the installed package.
     */
    data class AppManagementContent(
        val currentVersion: String,
        val updateInfoList: List<AppUpdateInfo>,
        val updateState: AppUpdateServiceState,
        val downloadedApk: AppUpdateInfo?,
    ) : AdminUiState

    /**
     * From the CMS sync's last loaded list: the applied content's version and its time (null when
     * not known) and the CMS's contents.
     */
    data class ContentsManagementContent(
        val appliedVersion: Int?,
        val appliedUpdatedAt: String?,
        val contentList: List<ContentSummaryDto>,
    ) : AdminUiState

    data object Password : AdminUiState
}
