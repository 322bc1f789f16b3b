/*
 * Projects the admin popup state for the screen and forwards user intents as messages. Whenever
 * either snapshot stream emits, the mode list is fetched for the snapshot's current language and
 * all three inputs are mapped through toAdminPopupUiState.
 */
package com.alrolor.charamelmini.ui.admin_popup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeRepository
import com.alrolor.charamelmini.domain.service.language.currentLanguage
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * 앱 화면 스냅샷의 관리자 팝업 상태를 [AdminPopupUiState] 스트림으로 투영한다.
 *
 * @property uiState 화면 렌더링에 사용하는 UI 상태.
 */
class AdminPopupVm(
	private val appStore: AppStore,
	private val appDisplayStore: AppDisplayStore,
	private val modeRepository: ModeRepository,
	private val messageSender: MessageSender,
) : ViewModel() {
	/**
	 * Starts as None. Upstream collection stops 5 seconds after the last subscriber leaves, so
	 * short gaps between subscribers keep the combined flow running.
	 */
	val uiState: StateFlow<AdminPopupUiState> = combine(
		appDisplayStore.appDisplaySnapshotSf,
		appStore.appSnapshotSf,
	) { appDisplaySnapshot, appSnapshot ->
			toAdminPopupUiState(
				appDisplaySnapshot,
				appSnapshot,
				modeRepository.getAll(appSnapshot.currentLanguage()),
			)
		}
		.stateIn(
			scope = viewModelScope,
			started = SharingStarted.WhileSubscribed(5_000),
			initialValue = AdminPopupUiState.None,
		)

	fun onIntent(intent: AdminPopupUiIntent) {
		// Converts the intent to a message and hands it to the sender without changing uiState
		// here.
		messageSender.send(intent.toMessage())
	}
}
