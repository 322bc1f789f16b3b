package com.alrolor.charamelmini.ui.admin

import com.alrolor.charamelmini.domain.service.app_update.AppUpdateInfo
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateServiceState
import com.alrolor.charamelmini.port.network.NetworkStatus

/**
 * One state per admin tab. AdminVm emits null instead of a state while the admin display is
 * hidden.
 */
sealed interface AdminUiState {

    data object Schedule : AdminUiState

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

    data object Poi : AdminUiState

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

    data object ContentsManagementContent : AdminUiState

    data object Password : AdminUiState
}
