/*
 * Turns each admin popup UI intent into a Message that the rest of the app acts on, through one
 * exhaustive when expression. Most intents become AppUiCommand values that show, hide or run
 * confirm dialogs, the admin password prompts or the offline schedule editor. Registering,
 * updating and deleting an offline schedule become ScheduleWorkCommand values instead. Intent
 * fields such as schedule ids, lengths, schedule items, passwords and targets pass through
 * unchanged.
 */
package com.alrolor.charamelmini.ui.admin_popup

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.display.work.AppUiCommand
import com.alrolor.charamelmini.domain.work.schedule.ScheduleWorkCommand

/**
 * The when has no else branch, so every new intent subtype needs its own branch here.
 * DeleteOfflineSchedule and DeleteOfflineScheduleConfirmRun both yield ScheduleWorkCommand.Delete
 * for their scheduleItem, so a direct delete and a confirmed delete reach the schedule work side
 * as the same command.
 */
fun AdminPopupUiIntent.toMessage(): Message = when (this) {
    is AdminPopupUiIntent.ShowCharge -> AppUiCommand.ShowChargeConfirm
    is AdminPopupUiIntent.HideCharge -> AppUiCommand.HideChargeConfirm
    is AdminPopupUiIntent.ChargeConfirmRun -> AppUiCommand.RunCharge

    is AdminPopupUiIntent.ShowPatrol -> AppUiCommand.ShowPatrolConfirm
    is AdminPopupUiIntent.HidePatrol -> AppUiCommand.HidePatrolConfirm
    is AdminPopupUiIntent.PatrolConfirmRun -> AppUiCommand.RunPatrol(scheduleId, length)

    is AdminPopupUiIntent.ShowPromote -> AppUiCommand.ShowPromoteConfirm
    is AdminPopupUiIntent.HidePromote -> AppUiCommand.HidePromoteConfirm
    is AdminPopupUiIntent.PromoteConfirmRun -> AppUiCommand.RunPromote(scheduleId, length)

    is AdminPopupUiIntent.ShowGuide -> AppUiCommand.ShowGuideConfirm
    is AdminPopupUiIntent.HideGuide -> AppUiCommand.HideGuideConfirm
    is AdminPopupUiIntent.GuideConfirmRun -> AppUiCommand.RunGuide(modeDataId, length)

    is AdminPopupUiIntent.ShowOfflineSchedule -> AppUiCommand.ShowOfflineSchedule
    is AdminPopupUiIntent.ShowAddOfflineSchedule ->
        AppUiCommand.AddOfflineSchedule(scheduleItem, defaultDaysOfWeek)

    is AdminPopupUiIntent.ShowModifyOfflineSchedule ->
        AppUiCommand.ModifyOfflineSchedule(scheduleItem)

    is AdminPopupUiIntent.HideOfflineSchedule -> AppUiCommand.HideOfflineSchedule
    is AdminPopupUiIntent.RegisterOfflineSchedule -> ScheduleWorkCommand.Add(scheduleItem)

    is AdminPopupUiIntent.UpdateOfflineSchedule ->
        ScheduleWorkCommand.Modify(originalScheduleItem, scheduleItem)

    is AdminPopupUiIntent.DeleteOfflineSchedule -> ScheduleWorkCommand.Delete(scheduleItem)
    is AdminPopupUiIntent.HideDeleteOfflineScheduleConfirm ->
        AppUiCommand.HideDeleteOfflineScheduleConfirm

    is AdminPopupUiIntent.ShowDeleteOfflineScheduleConfirm ->
        AppUiCommand.ShowDeleteOfflineScheduleConfirm(scheduleItem)

    is AdminPopupUiIntent.DeleteOfflineScheduleConfirmRun ->
        ScheduleWorkCommand.Delete(scheduleItem)

    is AdminPopupUiIntent.CancelAdminPassword -> AppUiCommand.HideAdminPassword
    is AdminPopupUiIntent.SubmitAdminPassword ->
        AppUiCommand.SubmitAdminPassword(password, target)

    is AdminPopupUiIntent.ClearAdminPasswordError ->
        AppUiCommand.ClearAdminPasswordError(target)

    is AdminPopupUiIntent.SubmitChangePassword ->
        AppUiCommand.ChangeAdminPassword(password)

    is AdminPopupUiIntent.CancelChangePassword -> AppUiCommand.HideChangePassword
}
