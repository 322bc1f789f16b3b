/*
 * Maps the admin popup part of the display snapshot onto a UI state, with one branch per popup
 * kind. Patrol and promote confirmations pull matching control schedules from the app snapshot.
 * The guide confirmation keeps only guide modes from the given list. The password and
 * offline-delete popups copy their fields across, and the remaining kinds map to fixed objects.
 */
@file:JvmName("AdminPopupVmKt")

package com.alrolor.charamelmini.ui.admin_popup

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayState
import com.alrolor.charamelmini.domain.work.croms_mission.AI_PATROL_ACTION
import com.alrolor.charamelmini.domain.work.croms_mission.PATROL_ACTION
import com.alrolor.charamelmini.domain.work.croms_mission.PROMOTE_ACTION
import com.alrolor.charamelmini.domain.work.croms_mission.scheduleLengthOf
import com.alrolor.charamelmini.port.croms_port.CromsSchedule

/**
 * VM 구독으로 전달된 앱 화면 스냅샷을 관리자 팝업 UI 상태로 변환한다.
 * 실행 확인 팝업은 관제 스케줄 목록(순찰·홍보)과 안내 모드 목록을 함께 싣는다.
 */
fun toAdminPopupUiState(
	appDisplaySnapshot: AppDisplaySnapshot,
	appSnapshot: AppSnapshot,
	modeDataList: List<ModeData>,
): AdminPopupUiState =
	when (val popup = appDisplaySnapshot.adminPopupDisplayState) {
		is AdminPopupDisplayState.None -> AdminPopupUiState.None
		is AdminPopupDisplayState.ChargeConfirm -> AdminPopupUiState.ChargeConfirm
		is AdminPopupDisplayState.PatrolConfirm -> AdminPopupUiState.PatrolConfirm(
			appSnapshot.runSchedules(PATROL_ACTION, AI_PATROL_ACTION)
		)
		is AdminPopupDisplayState.PromoteConfirm -> AdminPopupUiState.PromoteConfirm(
			appSnapshot.runSchedules(PROMOTE_ACTION)
		)
		is AdminPopupDisplayState.GuideConfirm ->
			AdminPopupUiState.GuideConfirm(
				modeDataList.filterIsInstance<ModeData.Guide>().map {
					// Only the common id and name are carried over. An empty list, or one with no
					// guide modes, yields an empty guide list.
					AdminRunGuide(modeDataId = it.commonData.id, name = it.commonData.name)
				}
			)
		is AdminPopupDisplayState.OfflineSchedule ->
			AdminPopupUiState.OfflineSchedule
		is AdminPopupDisplayState.DeleteOfflineScheduleConfirm ->
			AdminPopupUiState.DeleteOfflineScheduleConfirm(popup.scheduleItem)
		is AdminPopupDisplayState.AdminPassword -> AdminPopupUiState.AdminPassword(
			target = popup.target,
			remainingSec = popup.remainingSec,
			isError = popup.isError,
		)
		is AdminPopupDisplayState.ChangePassword -> AdminPopupUiState.ChangePassword
	}

/**
 * 첫 태스크의 action 이 [actions] 중 하나인 관제 스케줄.
 */
private fun AppSnapshot.runSchedules(vararg actions: String): List<AdminRunSchedule> =
	cromsMissionSnapshot.schedules
		.filter { schedule -> schedule.tasks.firstOrNull()?.action in actions }
		.map { it.toAdminRunSchedule() }

/**
 * Copies the id and name, and takes the length from scheduleLengthOf. It is called only after
 * runSchedules has kept schedules whose first task action is in the requested set, so a schedule
 * with no tasks never reaches here.
 */
private fun CromsSchedule.toAdminRunSchedule() = AdminRunSchedule(
	scheduleId = scheduleId,
	name = name,
	length = scheduleLengthOf(this),
)
