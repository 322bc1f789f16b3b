/*
 * Counts down the admin password popup's remaining seconds on each app tick and sends a hide
 * command once the count would reach zero. The popup is read from the display store's current
 * snapshot and new values are written through the popup writer, so both must work on the same
 * snapshot. When any other popup state is showing, ticks and interactions are both ignored.
 */
package com.alrolor.charamelmini.display.work

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayState
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand

/**
 * 管理者パスワードポップアップ表示中の残秒カウントダウンと、操作によるタイマーリフィルを担当する。
 * カウントが 0 になると [AppUiCommand.HideAdminPassword] を発行する
 * （[GuideModeCommand.UserInteraction] を受けるとリフィル）。
 */
class AdminPasswordTimeoutWork(
    private val appDisplayStore: AppDisplayStore,
    private val adminPopupDisplayWriter: AdminPopupDisplayWriter,
    private val messageSender: MessageSender,
) : MessageReceiver {

    /**
     * Only ticks and user-interaction commands are acted on; every other message is dropped.
     */
    override fun onMessage(message: Message) {
        when (message) {
            is AppControlWorkEvent.Tick -> onTick()
            is GuideModeCommand.UserInteraction -> refill()
            else -> Unit
        }
    }

    /**
     * Null unless the popup state is the AdminPassword variant, which gates both the tick and the
     * refill paths.
     */
    private fun currentAdminPassword(): AdminPopupDisplayState.AdminPassword? =
        appDisplayStore.appDisplaySnapshotSf.value.adminPopupDisplayState
            as? AdminPopupDisplayState.AdminPassword

    private fun onTick() {
        val popup = currentAdminPassword() ?: return
        // Example: 2 becomes 1 and is written; 1 yields null, so the hide command is sent and 0 is
        // never written.
        adminPasswordRemainingAfterTick(popup.remainingSec)?.let { remainingSec ->
            adminPopupDisplayWriter.updateAdminPasswordRemainingSec(remainingSec)
        } ?: run {
            messageSender.send(AppUiCommand.HideAdminPassword)
        }
    }

    private fun refill() {
        currentAdminPassword() ?: return
        adminPopupDisplayWriter.updateAdminPasswordRemainingSec(ADMIN_PASSWORD_TIMEOUT_SEC)
    }
}
