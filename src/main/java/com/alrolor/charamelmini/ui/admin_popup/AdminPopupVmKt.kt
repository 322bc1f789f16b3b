@file:JvmName("AdminPopupVmKt")

package com.alrolor.charamelmini.ui.admin_popup

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayState

/**
 * VM 구독으로 전달된 앱 화면 스냅샷을 관리자 팝업 UI 상태로 변환한다.
 */
fun toAdminPopupUiState(appDisplaySnapshot: AppDisplaySnapshot): AdminPopupUiState =
	when (appDisplaySnapshot.adminPopupDisplayState) {
		is AdminPopupDisplayState.None -> AdminPopupUiState.None
		is AdminPopupDisplayState.ChargeConfirm -> AdminPopupUiState.ChargeConfirm
		is AdminPopupDisplayState.PatrolConfirm -> AdminPopupUiState.PatrolConfirm
		is AdminPopupDisplayState.GuideConfirm ->
			AdminPopupUiState.GuideConfirm
		is AdminPopupDisplayState.OfflineSchedule ->
			AdminPopupUiState.OfflineSchedule
	}
