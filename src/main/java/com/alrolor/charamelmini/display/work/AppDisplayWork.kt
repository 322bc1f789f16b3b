package com.alrolor.charamelmini.display.work

import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.display.admin.AdminDisplayWriter
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayWriter
import com.alrolor.charamelmini.display.devel.DevelDisplayWriter
import com.alrolor.charamelmini.domain.app_control.AppControlWriter
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.domain.app_phase.contents_update.ContentUpdateWorkCommand
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateService
import com.alrolor.charamelmini.ui.admin.AdminTab
import com.alrolor.charamelmini.ui.admin.AppContentTab
import com.alrolor.charamelmini.ui.body.guide.docent.DocentDisplayWriter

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
) : MessageReceiver {

    /**
     * Only AppUiCommand messages are handled. Any other message is ignored.
     */
    override fun onMessage(message: Message) {
        when (message) {
            is AppUiCommand -> {
                when (message) {
                    is AppUiCommand.ShowDevel -> {
                        // Devel commands change display state only and do not touch the app
                        // control state.
                        develDisplayWriter.showDevel()
                    }

                    is AppUiCommand.HideDevel -> {
                        develDisplayWriter.hideDevel()
                    }

                    is AppUiCommand.SelectDevelTab -> {
                        develDisplayWriter.selectDevelTab(message.tab)
                    }

                    is AppUiCommand.ToggleAdmin -> {
                        // 現在表示中 → 隠す・非表示中 → 表示 のトグル
                        val shown = appDisplayStore.appDisplaySnapshotSf.value.adminDisplayState.visible
                        // Reads the snapshot value current when the message is handled. This
                        // branch changes admin visibility only and leaves the Admin pause reason
                        // as it is.
                        if (shown) {
                            adminDisplayWriter.hideAdmin()
                        } else {
                            adminDisplayWriter.showAdmin()
                        }
                    }

                    is AppUiCommand.ShowAdmin -> {
                        adminDisplayWriter.showAdmin()
                        // Showing admin sets the Admin pause reason. HideAdmin and
                        // StartContentUpdate clear it.
                        appControlWriter.updateAppControlState(AppPauseReason.Admin, true)
                    }

                    is AppUiCommand.HideAdmin -> {
                        adminDisplayWriter.hideAdmin()
                        appControlWriter.updateAppControlState(AppPauseReason.Admin, false)
                    }

                    is AppUiCommand.SelectAdminTab -> {
                        adminDisplayWriter.selectAdminTab(message.tab)
                        // Only the App tab under AppContent triggers an update check, and each
                        // selection of it checks again.
                        if (message.tab == AdminTab.AppContent(AppContentTab.App)) {
                            appUpdateService.check()
                        }
                    }

                    is AppUiCommand.StartContentUpdate -> {
                        // Admin is hidden and its pause reason cleared before Start is sent, so
                        // the content update does not begin with the Admin pause still set.
                        adminDisplayWriter.hideAdmin()
                        appControlWriter.updateAppControlState(AppPauseReason.Admin, false)
                        messageSender.send(ContentUpdateWorkCommand.Start)
                    }

                    is AppUiCommand.SelectDocent -> {
                        docentDisplayWriter.selectDocent(message.index)
                    }

                    // -- 管理者ポップアップ --
                    is AppUiCommand.ShowChargeConfirm -> adminPopupDisplayWriter.showChargeConfirm()
                    is AppUiCommand.HideChargeConfirm -> adminPopupDisplayWriter.hideChargeConfirm()

                    is AppUiCommand.ShowPatrolConfirm -> adminPopupDisplayWriter.showPatrolConfirm()
                    is AppUiCommand.HidePatrolConfirm -> adminPopupDisplayWriter.hidePatrolConfirm()

                    is AppUiCommand.ShowGuideConfirm -> adminPopupDisplayWriter.showGuideConfirm()
                    is AppUiCommand.HideGuideConfirm -> adminPopupDisplayWriter.hideGuideConfirm()

                    is AppUiCommand.ShowOfflineSchedule -> adminPopupDisplayWriter.showOfflineSchedule()
                    is AppUiCommand.HideOfflineSchedule -> adminPopupDisplayWriter.hideOfflineSchedule()

                    is AppUiCommand.DownloadAppUpdate -> appUpdateService.download(message.info)
                    is AppUiCommand.InstallAppUpdate -> appUpdateService.install()
                }
            }

            else -> Unit
        }
    }
}
