package com.alrolor.charamelmini.ui.admin

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.work.AppUiCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeChangeSource
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.service.cms_content.CmsContentWorkCommand
import com.alrolor.charamelmini.domain.work.croms_mission.CromsMissionCommand
import com.alrolor.charamelmini.domain.work.robot_setting.RobotSettingWorkCommand

/**
 * AdminUiIntent 를 Message 로 변환한다.
 */
internal fun AdminUiIntent.toMessage(): Message = when (this) {
    is AdminUiIntent.Show -> AppUiCommand.ShowAdmin
    is AdminUiIntent.Hide -> AppUiCommand.HideAdmin
    is AdminUiIntent.SelectTab -> AppUiCommand.SelectAdminTab(tab)
    is AdminUiIntent.SelectAppContentTab -> AppUiCommand.SelectAdminTab(AdminTab.AppContent(tab))

    is AdminUiIntent.StartGuideMode -> ModeWorkCommand.Start
    is AdminUiIntent.StartDiagnoseMode -> ModeWorkCommand.RequestModeSwitch(
        modeData = ModeData.Diagnose(ModeCommonData("")),
        source = ModeChangeSource.Remote,
        userConfirm = true,
    )
    is AdminUiIntent.StartContentUpdate -> AppUiCommand.StartContentUpdate()

    is AdminUiIntent.SetNavigationSpeed -> RobotSettingWorkCommand.SetNavigationSpeed(navigationSpeed)
    is AdminUiIntent.SetObstacleTimeoutSec -> RobotSettingWorkCommand.SetObstacleTimeoutSec(obstacleTimeoutSec)
    is AdminUiIntent.SetPatrolMonitorAngle -> RobotSettingWorkCommand.SetPatrolMonitorAngle(patrolMonitorAngle)
    is AdminUiIntent.SetGuideMonitorAngle -> RobotSettingWorkCommand.SetGuideMonitorAngle(guideMonitorAngle)
    is AdminUiIntent.SetForceChargeThreshold -> RobotSettingWorkCommand.SetForceChargeThreshold(forceChargeThreshold)
    is AdminUiIntent.SetForceChargeReleaseThreshold -> RobotSettingWorkCommand.SetForceChargeReleaseThreshold(forceChargeReleaseThreshold)

    is AdminUiIntent.AppUpdateDownload -> AppUiCommand.DownloadAppUpdate(info)
    is AdminUiIntent.AppUpdateInstall -> AppUiCommand.InstallAppUpdate

    is AdminUiIntent.RefreshContents -> CmsContentWorkCommand.RefreshList
    is AdminUiIntent.ApplyContent -> AppUiCommand.StartContentUpdate(contentId)

    is AdminUiIntent.AdminPoiNavigateToPoi -> AppUiCommand.NavigateToPoi(poiName)

    is AdminUiIntent.RestartApp -> AppUiCommand.RestartApp
    is AdminUiIntent.ExitApp -> AppUiCommand.ExitApp

    is AdminUiIntent.StartSchedule -> ModeWorkCommand.StartSchedule
    is AdminUiIntent.RefreshSchedules -> CromsMissionCommand.RefreshSchedules

    is AdminUiIntent.ToggleAdmin -> AppUiCommand.ToggleAdmin
}
