/*
 * Defines, as one sealed hierarchy, every command the UI can send, grouped into developer panel,
 * admin screen, guidance and admin popup sections. Most commands are data objects with no payload.
 * Data classes carry only what the handler needs, such as a tab, a schedule id with a run length
 * as a Duration, a schedule item, or a password with its target. Visibility is sent as separate
 * Show and Hide commands, and the devel panel and admin screen also have a Toggle.
 */
package com.alrolor.charamelmini.display.work

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.display.devel.DevelTab
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateInfo
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import java.time.DayOfWeek
import java.time.Duration

/**
 * UI から送られる表示・実行コマンド。[AppDisplayWork] が各 Service/Writer に振り分ける。
 */
sealed interface AppUiCommand : Command {
    // -- 開発者パネル --
    data object ShowDevel : AppUiCommand
    data object HideDevel : AppUiCommand
    data object ToggleDevel : AppUiCommand
    data class SelectDevelTab(val tab: DevelTab) : AppUiCommand
    data class SetDeveloperMode(val enabled: Boolean) : AppUiCommand
    data class SetTestMode(val enabled: Boolean) : AppUiCommand

    // -- 管理者画面 --
    data object ToggleAdmin : AppUiCommand
    data object ShowAdmin : AppUiCommand
    data object HideAdmin : AppUiCommand
    data class SelectAdminTab(val tab: AdminTab) : AppUiCommand

    /**
     * contentId が null なら最新のコンテンツで更新する。引数なしの `StartContentUpdate` は
     * companion で同じ意味になる。
     */
    data class StartContentUpdate(val contentId: String? = null) : AppUiCommand {
        /**
         * Because this companion itself implements AppUiCommand, the bare name StartContentUpdate
         * is a command value of its own. It is not an instance of the StartContentUpdate class, so
         * a `when` that should treat both alike must match the companion and the class separately.
         */
        companion object : AppUiCommand
    }

    data class NavigateToPoi(val poiName: String) : AppUiCommand
    data object RestartApp : AppUiCommand
    data object ExitApp : AppUiCommand

    /**
     * Carries the AppUpdateInfo to download; InstallAppUpdate below carries no info of its own.
     */
    data class DownloadAppUpdate(val info: AppUpdateInfo) : AppUiCommand
    data object InstallAppUpdate : AppUiCommand

    // -- 案内 --
    data class SelectDocent(val index: Int) : AppUiCommand
    data object IncreaseVolume : AppUiCommand
    data object DecreaseVolume : AppUiCommand
    data object ChangeLanguage : AppUiCommand
    data object RequestPatrolScheduleEnd : AppUiCommand

    // -- 管理者ポップアップ --
    data object ShowChargeConfirm : AppUiCommand
    data object HideChargeConfirm : AppUiCommand
    data object RunCharge : AppUiCommand

    data object ShowPatrolConfirm : AppUiCommand
    data object HidePatrolConfirm : AppUiCommand
    data class RunPatrol(val scheduleId: String, val length: Duration) : AppUiCommand

    data object ShowPromoteConfirm : AppUiCommand
    data object HidePromoteConfirm : AppUiCommand
    data class RunPromote(val scheduleId: String, val length: Duration) : AppUiCommand

    data object ShowGuideConfirm : AppUiCommand
    data object HideGuideConfirm : AppUiCommand
    /**
     * Unlike RunPatrol and RunPromote, which name a schedule id, RunGuide names a mode data id.
     */
    data class RunGuide(val modeDataId: String, val length: Duration) : AppUiCommand

    data object ShowOfflineSchedule : AppUiCommand
    /**
     * Unlike ModifyOfflineSchedule, the item here may be null, and the default weekdays are sent
     * along with it.
     */
    data class AddOfflineSchedule(
        val scheduleItem: ScheduleItem?,
        val defaultDaysOfWeek: Set<DayOfWeek>,
    ) : AppUiCommand
    data class ModifyOfflineSchedule(val scheduleItem: ScheduleItem) : AppUiCommand
    data object HideOfflineSchedule : AppUiCommand
    data class ShowDeleteOfflineScheduleConfirm(val scheduleItem: ScheduleItem) : AppUiCommand
    data object HideDeleteOfflineScheduleConfirm : AppUiCommand

    data object HideAdminPassword : AppUiCommand
    /**
     * Carries the AdminPasswordTarget so the handler knows what the password is for;
     * ClearAdminPasswordError takes the same target type.
     */
    data class SubmitAdminPassword(val password: String, val target: AdminPasswordTarget) : AppUiCommand
    data class ClearAdminPasswordError(val target: AdminPasswordTarget) : AppUiCommand
    data class ChangeAdminPassword(val password: String) : AppUiCommand
    data object HideChangePassword : AppUiCommand
}
