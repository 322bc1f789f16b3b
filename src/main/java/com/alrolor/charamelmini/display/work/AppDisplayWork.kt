/*
 * Routes messages from the UI to display writers, services and other workers, and keeps the Admin
 * pause reason in step with the admin screen. The admin screen, the developer panel and the patrol
 * schedule end are behind a password popup: the request only opens the popup, and
 * submitAdminPassword carries out the target once the typed password matches the stored one. A
 * manual run from an admin popup closes its confirm popup, closes the admin screen and clears its
 * pause, then sends a user mode switch. Each message reads the display or app snapshot as it is at
 * that moment, and every change goes out through a writer, a service or a sent message.
 */
package com.alrolor.charamelmini.display.work

import android.content.Context
import android.content.Intent
import android.os.Process

import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfigRepository
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.ModeRepository
import com.alrolor.charamelmini.display.admin.AdminDisplayWriter
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.admin.AppContentTab
import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayWriter
import com.alrolor.charamelmini.display.devel.DevelDisplayWriter
import com.alrolor.charamelmini.domain.app_control.AppControlWriter
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.domain.app_phase.contents_update.ContentUpdateWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.AdminEndNext
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.TestMoveCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.adminEndNextOf
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeStateOrNull
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateService
import com.alrolor.charamelmini.domain.service.audio_volume.AudioVolumeService
import com.alrolor.charamelmini.domain.service.language.LanguageService
import com.alrolor.charamelmini.domain.service.language.currentLanguage
import com.alrolor.charamelmini.domain.work.croms_mission.CromsMissionCommand
import com.alrolor.charamelmini.domain.work.croms_mission.manualPatrolModeOf
import com.alrolor.charamelmini.domain.work.croms_mission.manualPromoteModeOf
import com.alrolor.charamelmini.domain.work.croms_mission.modeOfPreset
import com.alrolor.charamelmini.domain.work.schedule.ScheduleWorkCommand
import com.alrolor.charamelmini.port.app_storage.AppStoragePort
import com.alrolor.charamelmini.ui.body.guide.docent.DocentDisplayWriter

import java.time.Duration
import java.time.ZonedDateTime

/**
 * UI コマンドを各 Service/Writer に振り分ける
 * Admin の表示・非表示に合わせて AppPauseReason.Admin による一時停止状態も updateAppControlState で更新する
 */
class AppDisplayWork(
    private val appDisplayStore: AppDisplayStore,
    private val develDisplayWriter: DevelDisplayWriter,
    private val adminDisplayWriter: AdminDisplayWriter,
    private val docentDisplayWriter: DocentDisplayWriter,
    private val adminPopupDisplayWriter: AdminPopupDisplayWriter,
    private val appControlWriter: AppControlWriter,
    private val messageSender: MessageSender,
    private val appUpdateService: AppUpdateService,
    private val appStore: AppStore,
    private val modeRepository: ModeRepository,
    private val appStorage: AppStoragePort,
    private val appDisplayConfigRepository: AppDisplayConfigRepository,
    private val audioVolumeService: AudioVolumeService,
    private val languageService: LanguageService,
    private val context: Context,
) : MessageReceiver {

    /**
     * AppUiCommand messages are handled, and a schedule change closes the offline schedule popup
     * it came from. Any other message is ignored.
     */
    override fun onMessage(message: Message) {
        // Add and Modify share the offline schedule edit popup, so both close it. Delete has its
        // own confirm popup, so it closes that one.
        when (message) {
            is ScheduleWorkCommand.Add,
            is ScheduleWorkCommand.Modify -> adminPopupDisplayWriter.hideOfflineSchedule()

            is ScheduleWorkCommand.Delete -> adminPopupDisplayWriter.hideDeleteOfflineScheduleConfirm()

            is AppUiCommand -> {
                when (message) {
                    is AppUiCommand.ShowDevel -> {
                        // Devel commands change display state only and do not touch the app
                        // control state. The panel opens once the password is given.
                        showAdminPassword(AdminPasswordTarget.Devel)
                    }

                    is AppUiCommand.ToggleDevel -> {
                        // Only closing happens at once. While the panel is hidden, the toggle
                        // shows the password popup, not the panel.
                        if (appDisplayStore.appDisplaySnapshotSf.value.develDisplayState.visible) {
                            develDisplayWriter.hideDevel()
                        } else {
                            showAdminPassword(AdminPasswordTarget.Devel)
                        }
                    }

                    is AppUiCommand.SetDeveloperMode -> {
                        // The flag is stored in the display config repository only. No display
                        // writer is called here.
                        appDisplayConfigRepository.isDeveloperModeEnabled = message.enabled
                    }

                    is AppUiCommand.SetTestMode -> Unit

                    is AppUiCommand.HideDevel -> {
                        // Closing the developer panel needs no password.
                        develDisplayWriter.hideDevel()
                    }

                    is AppUiCommand.SelectDevelTab -> {
                        // The tab is set whether or not the panel is visible.
                        develDisplayWriter.selectDevelTab(message.tab)
                    }

                    is AppUiCommand.ToggleAdmin -> {
                        // 現在表示中 → 隠す・非表示中 → 表示 のトグル
                        val shown = appDisplayStore.appDisplaySnapshotSf.value.adminDisplayState.visible
                        // Reads the snapshot value current when the message is handled. Opening
                        // goes through the password like ShowAdmin, so closing clears the Admin
                        // pause reason like HideAdmin.
                        if (shown) {
                            hideAdmin()
                        } else {
                            showAdminPassword(AdminPasswordTarget.Admin)
                        }
                    }

                    is AppUiCommand.ShowAdmin -> {
                        // The admin screen opens once the password is given.
                        if (!appDisplayStore.appDisplaySnapshotSf.value.adminDisplayState.visible) {
                            // A ShowAdmin while the admin screen is already open is ignored, so no
                            // password popup appears over it.
                            showAdminPassword(AdminPasswordTarget.Admin)
                        }
                    }

                    is AppUiCommand.HideAdmin -> {
                        hideAdmin()
                    }

                    is AppUiCommand.SelectAdminTab -> {
                        // The tab is selected first, and the checks below may add an extra action
                        // on top of the selection.
                        adminDisplayWriter.selectAdminTab(message.tab)
                        // Only the App sub-tab of the content tab starts an update check.
                        // Selecting it again checks again.
                        if (message.tab == AdminTab.AppContent(AppContentTab.App)) {
                            appUpdateService.check()
                        }
                        // The password tab is the change-password popup.
                        if (message.tab == AdminTab.Password) {
                            adminPopupDisplayWriter.showChangePassword()
                        }
                    }

                    is AppUiCommand.StartContentUpdate,
                    is AppUiCommand.StartContentUpdate.Companion -> {
                        // Closing first means the Admin pause reason is already cleared when
                        // ContentUpdateWorkCommand.Start is sent.
                        hideAdmin()
                        messageSender.send(ContentUpdateWorkCommand.Start)
                    }

                    is AppUiCommand.NavigateToPoi -> {
                        hideAdmin()
                        // The test move to the named POI is also sent with the admin screen closed
                        // and its pause cleared.
                        messageSender.send(TestMoveCommand.Start(message.poiName))
                    }

                    is AppUiCommand.RestartApp -> {
                        // Relaunches the app's own launch activity in a new task.
                        // FLAG_ACTIVITY_CLEAR_TASK clears that task's existing activities first.
                        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            context.startActivity(intent)
                        }
                        // The process is killed whether or not a launch intent was found. If none
                        // was found, nothing is relaunched.
                        Process.killProcess(Process.myPid())
                    }

                    is AppUiCommand.ExitApp -> Process.killProcess(Process.myPid())

                    is AppUiCommand.SelectDocent -> {
                        // The index is passed on as given, with no range check here.
                        docentDisplayWriter.selectDocent(message.index)
                    }

                    is AppUiCommand.IncreaseVolume -> audioVolumeService.increase()
                    is AppUiCommand.DecreaseVolume -> audioVolumeService.decrease()
                    is AppUiCommand.ChangeLanguage -> languageService.toggleLanguage()
                    is AppUiCommand.RequestPatrolScheduleEnd ->
                        showAdminPassword(AdminPasswordTarget.PatrolScheduleEnd)

                    // -- 管理者ポップアップ --
                    is AppUiCommand.ShowChargeConfirm -> adminPopupDisplayWriter.showChargeConfirm()
                    is AppUiCommand.HideChargeConfirm -> adminPopupDisplayWriter.hideChargeConfirm()
                    is AppUiCommand.RunCharge -> {
                        // The confirm popup closes, and ChargeByAdmin is sent before the Rest mode
                        // switch is requested.
                        adminPopupDisplayWriter.hideChargeConfirm()
                        messageSender.send(CromsMissionCommand.ChargeByAdmin)
                        // runMode also closes the admin screen and clears its pause before asking
                        // for Rest.
                        runMode(ModeData.Rest())
                    }

                    is AppUiCommand.ShowPatrolConfirm -> adminPopupDisplayWriter.showPatrolConfirm()
                    is AppUiCommand.HidePatrolConfirm -> adminPopupDisplayWriter.hidePatrolConfirm()
                    is AppUiCommand.RunPatrol -> {
                        // The confirm popup closes before the lookup, so an unknown schedule id
                        // closes it and runs nothing.
                        adminPopupDisplayWriter.hidePatrolConfirm()
                        val schedule = scheduleOf(message.scheduleId) ?: return
                        // The current time and the requested length are handed to
                        // manualPatrolModeOf to build the patrol mode.
                        runMode(manualPatrolModeOf(schedule, ZonedDateTime.now(), message.length))
                    }

                    is AppUiCommand.ShowPromoteConfirm -> adminPopupDisplayWriter.showPromoteConfirm()
                    is AppUiCommand.HidePromoteConfirm -> adminPopupDisplayWriter.hidePromoteConfirm()
                    is AppUiCommand.RunPromote -> {
                        adminPopupDisplayWriter.hidePromoteConfirm()
                        // As with patrol, a missing schedule ends the command after the popup has
                        // closed.
                        val schedule = scheduleOf(message.scheduleId) ?: return
                        // The schedule's preset mission id picks a mode from the mission modes and
                        // the current language's modes. Any result that is not Promote, including
                        // null, stops the command.
                        val promote = modeOfPreset(
                            schedule.presetMissionId,
                            modeRepository.missionModes(),
                            modeRepository.getAll(appStore.currentLanguage()),
                        ) as? ModeData.Promote ?: return
                        runMode(manualPromoteModeOf(promote, schedule, ZonedDateTime.now(), message.length))
                    }

                    is AppUiCommand.ShowGuideConfirm -> adminPopupDisplayWriter.showGuideConfirm()
                    is AppUiCommand.HideGuideConfirm -> adminPopupDisplayWriter.hideGuideConfirm()
                    is AppUiCommand.RunGuide -> {
                        adminPopupDisplayWriter.hideGuideConfirm()
                        // The guide is looked up by id among the modes in the current language. If
                        // none matches, nothing runs.
                        val guide = modeRepository.getAll(appStore.currentLanguage())
                            .filterIsInstance<ModeData.Guide>()
                            .find { it.commonData.id == message.modeDataId } ?: return
                        // manualEndAt is now plus the requested Duration. For example, a 30-minute
                        // length sent at 14:00 gives the instant of 14:30.
                        runMode(guide.copy(manualEndAt = ZonedDateTime.now().plus(message.length).toInstant()))
                    }

                    is AppUiCommand.ShowOfflineSchedule -> adminPopupDisplayWriter.showOfflineSchedule()
                    is AppUiCommand.AddOfflineSchedule ->
                        adminPopupDisplayWriter.showOfflineSchedule(message.scheduleItem, message.defaultDaysOfWeek)
                    is AppUiCommand.ModifyOfflineSchedule ->
                        adminPopupDisplayWriter.showOfflineSchedule(message.scheduleItem)
                    is AppUiCommand.HideOfflineSchedule -> adminPopupDisplayWriter.hideOfflineSchedule()
                    is AppUiCommand.ShowDeleteOfflineScheduleConfirm ->
                        adminPopupDisplayWriter.showDeleteOfflineScheduleConfirm(message.scheduleItem)
                    is AppUiCommand.HideDeleteOfflineScheduleConfirm ->
                        adminPopupDisplayWriter.hideDeleteOfflineScheduleConfirm()

                    is AppUiCommand.HideAdminPassword -> adminPopupDisplayWriter.hideAdminPassword()
                    is AppUiCommand.SubmitAdminPassword -> submitAdminPassword(message.password, message.target)
                    is AppUiCommand.ClearAdminPasswordError -> adminPopupDisplayWriter.updateAdminPasswordError(false)
                    is AppUiCommand.ChangeAdminPassword -> {
                        // The new password is stored as given, under the same section and key that
                        // submitAdminPassword reads.
                        appStorage.putString(ADMIN_PASSWORD_SECTION, ADMIN_PASSWORD_KEY, message.password)
                        adminPopupDisplayWriter.hideChangePassword()
                    }
                    is AppUiCommand.HideChangePassword -> adminPopupDisplayWriter.hideChangePassword()

                    is AppUiCommand.DownloadAppUpdate -> appUpdateService.download(message.info)
                    is AppUiCommand.InstallAppUpdate -> appUpdateService.install()
                }
            }

            else -> Unit
        }
    }

    /**
     * Every path here that leaves the admin screen goes through this, so the screen and the Admin
     * pause reason change together. The pause is cleared even if the screen was not open.
     */
    private fun hideAdmin() {
        adminDisplayWriter.hideAdmin()
        appControlWriter.updateAppControlState(AppPauseReason.Admin, false)
    }

    /**
     * All password requests use the same timeout constant. The target tells submitAdminPassword
     * what to do on success.
     */
    private fun showAdminPassword(target: AdminPasswordTarget) {
        adminPopupDisplayWriter.showAdminPassword(target, ADMIN_PASSWORD_TIMEOUT_SEC)
    }

    /**
     * A wrong password keeps the popup open with its error shown; the right one closes it and runs
     * what the popup was opened for.
     */
    private fun submitAdminPassword(password: String, target: AdminPasswordTarget) {
        // The default password constant is passed as the fallback for reading the stored value.
        val adminPassword = appStorage.getString(ADMIN_PASSWORD_SECTION, ADMIN_PASSWORD_KEY, DEFAULT_ADMIN_PASSWORD)
        // This is a plain string comparison. A miss sets the error flag, which
        // ClearAdminPasswordError resets.
        if (password != adminPassword) {
            adminPopupDisplayWriter.updateAdminPasswordError(true)
            return
        }
        // The popup closes before the target is acted on, so it is gone before the admin screen,
        // the panel or the schedule end starts.
        adminPopupDisplayWriter.hideAdminPassword()
        when (target) {
            AdminPasswordTarget.Admin -> {
                adminDisplayWriter.showAdmin()
                // Opening the admin screen sets the Admin pause reason, and hideAdmin clears it.
                appControlWriter.updateAppControlState(AppPauseReason.Admin, true)
            }

            // No pause reason is set for the developer panel.
            AdminPasswordTarget.Devel -> develDisplayWriter.showDevel()

            AdminPasswordTarget.PatrolScheduleEnd -> endSchedule()
        }
    }

    /**
     * Ends the running schedule by hand. What follows depends on how the mode was started.
     */
    private fun endSchedule() {
        // The execution type is read before EndByAdmin is sent, so the follow-up is chosen from
        // the mode as it was when the end was asked. It is null when there is no mode state.
        val modeExecutionType = appStore.appSnapshotSf.value.modeStateOrNull()?.modeExecutionType
        messageSender.send(CromsMissionCommand.EndByAdmin)
        // adminEndNextOf maps that type, which may be null, to one of three follow-ups: start the
        // schedule again, rest as a Croms mode, or rest as a User mode.
        when (adminEndNextOf(modeExecutionType)) {
            AdminEndNext.ReturnToSchedule -> messageSender.send(ModeWorkCommand.StartSchedule)
            AdminEndNext.RestForNextMission -> messageSender.send(
                ModeWorkCommand.SwitchMode(modeData = ModeData.Rest(), modeExecutionType = ModeExecutionType.Croms)
            )
            AdminEndNext.StopSchedule -> messageSender.send(
                ModeWorkCommand.SwitchMode(modeData = ModeData.Rest(), modeExecutionType = ModeExecutionType.User)
            )
        }
    }

    /**
     * Returns null when no schedule in the current mission snapshot has this id.
     */
    private fun scheduleOf(scheduleId: String) =
        appStore.appSnapshotSf.value.cromsMissionSnapshot.schedules.find { it.scheduleId == scheduleId }

    /**
     * A run from the admin screen closes it first, so the mode does not start under the Admin
     * pause.
     */
    private fun runMode(modeData: ModeData) {
        hideAdmin()
        // Every run started through this method is sent with the User execution type.
        messageSender.send(ModeWorkCommand.SwitchMode(modeData = modeData, modeExecutionType = ModeExecutionType.User))
    }
}
