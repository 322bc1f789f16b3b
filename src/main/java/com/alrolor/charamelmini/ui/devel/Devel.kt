/*
 * Shows a developer overlay on top of the screen. The view model's uiState drives it: a null state
 * hides the panel, and any other state shows a dark panel at the bottom with a row of tab buttons
 * and the detail view for that state's subtype. The selected tab is computed from the same state
 * by toDevelTab, so the highlighted tab and the visible view always match. User actions never
 * change state here directly. They go back only as DevelUiIntent values (SelectTab, Show, Hide)
 * through onUiIntent, and a small clickable area switches between Show and Hide.
 */
package com.alrolor.charamelmini.ui.devel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.alrolor.charamelmini.display.devel.DevelTab
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.devel.view.AppDevelView
import com.alrolor.charamelmini.ui.devel.view.AppUpdateDevelView
import com.alrolor.charamelmini.ui.devel.view.CromsDevelView
import com.alrolor.charamelmini.ui.devel.view.CtmDevelView
import com.alrolor.charamelmini.ui.devel.view.LanguageDevelView
import com.alrolor.charamelmini.ui.devel.view.LogDevelView
import com.alrolor.charamelmini.ui.devel.view.OperatingDevelView
import com.alrolor.charamelmini.ui.devel.view.PhotoUploadDevelView
import com.alrolor.charamelmini.ui.devel.view.RobotDevelView
import com.alrolor.charamelmini.ui.devel.view.SttDevelView
import com.alrolor.charamelmini.ui.devel.view.TtsDevelView
import com.alrolor.charamelmini.ui.devel.view.UiDevelView
import com.alrolor.charamelmini.ui.devel.view.UserCheckDevelView

@Composable
fun Devel(
    develVm: DevelVm,
    onUiIntent: (DevelUiIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED. The last
    // collected value stays in uiState until collection resumes.
    val uiState by develVm.uiState.collectAsStateWithLifecycle()

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart // 배경 없음
    ) {
        // When the state is null, none of the panel is composed, so the overlay is hidden. Only
        // the build info and the toggle area remain.
        uiState?.let { state ->
            CompositionLocalProvider(
                LocalContentColor provides Color.White,
                LocalTextStyle provides LocalTextStyle.current.copy(
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = FontFamily.Monospace
                )
            ) {
                // The BottomCenter alignment overrides the Box's TopStart default, so only this
                // panel is pinned to the bottom. The background is applied before the padding, so
                // the 8dp gap stays inside the dark area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter) // 아래 중앙 배치
                        .background(Color.Black.copy(alpha = 0.7f))
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 관련 컨트롤
                    val tab = state.toDevelTab()
                    // Keying remember on onUiIntent keeps the same lambda across recompositions.
                    // DebugTabs can then skip recomposing when only the detail state changes. A
                    // new lambda is built only when the caller passes a different callback.
                    val onTabSelected = remember(onUiIntent) {
                        { t: DevelTab -> onUiIntent(DevelUiIntent.SelectTab(t)) }
                    }

                    // Both this tab row and the when below switch on the sealed DevelUiState.
                    // Adding a subtype needs a branch there and in toDevelTab, or the exhaustive
                    // when will not compile.
                    DebugTabs(
                        selectedTab = tab,
                        onTabSelected = onTabSelected
                    )

                    // UI STATE
                    when (state) {
                        is DevelUiState.App -> AppDevelView(state = state)

                        is DevelUiState.Robot -> RobotDevelView(state = state)

                        is DevelUiState.Ctm -> CtmDevelView(
                            state = state, onUiIntent = onUiIntent
                        )

                        is DevelUiState.Croms -> CromsDevelView(state = state)

                        is DevelUiState.Tts -> TtsDevelView(state = state)

                        is DevelUiState.Stt -> SttDevelView(state)

                        is DevelUiState.AppUpdate -> AppUpdateDevelView(state = state)

                        is DevelUiState.Operating -> OperatingDevelView(state = state)

                        is DevelUiState.UserCheck -> UserCheckDevelView(state = state)

                        is DevelUiState.PhotoUpload -> PhotoUploadDevelView(state = state)

                        is DevelUiState.Language -> LanguageDevelView(state = state)

                        is DevelUiState.Log -> LogDevelView(state = state)

                        is DevelUiState.Ui -> UiDevelView()
                    }
                }
            }
        }

        // 빌드 정보
        BuildInfoView()

        // 개발 화면 표시/숨김 터치 영역
        val onClick = remember(uiState, onUiIntent) {
            {
                // The lambda reads uiState, which is why uiState is a remember key. Without that
                // key, the closure would keep its first value and always send the same intent. For
                // example, when hidden (null), a tap sends Show. Once a state arrives, the lambda
                // is rebuilt and the next tap sends Hide.
                if (uiState == null) {
                    onUiIntent(DevelUiIntent.Show)
                } else {
                    onUiIntent(DevelUiIntent.Hide)
                }
            }
        }

        // This box is declared last in the Box, so it is drawn above the panel and build info and
        // receives taps first where they overlap. Its size and position come from fpx with these
        // four values.
        Box(
            modifier = Modifier
                .fpx(1800, 1000, 120, 80)
                .clickable(
                    onClick = onClick
                )
        )
    }
}

// UI 상태 → 탭 매핑
private fun DevelUiState.toDevelTab(): DevelTab = when (this) {
    is DevelUiState.App -> DevelTab.APP
    is DevelUiState.Robot -> DevelTab.ROBOT
    is DevelUiState.Ctm -> DevelTab.CTM
    is DevelUiState.Croms -> DevelTab.CROMS
    is DevelUiState.Tts -> DevelTab.TTS
    is DevelUiState.Stt -> DevelTab.STT
    is DevelUiState.AppUpdate -> DevelTab.APP_UPDATE
    is DevelUiState.Operating -> DevelTab.OPERATING
    is DevelUiState.UserCheck -> DevelTab.USER_CHECK
    is DevelUiState.PhotoUpload -> DevelTab.PHOTO_UPLOAD
    is DevelUiState.Language -> DevelTab.LANGUAGE
    is DevelUiState.Log -> DevelTab.LOG
    is DevelUiState.Ui -> DevelTab.UI
}

// 가벼운 Compose 규격 탭 바
@Composable
private fun DebugTabs(
    selectedTab: DevelTab,
    onTabSelected: (DevelTab) -> Unit
) {
    // Horizontal scrolling keeps every DevelTab button reachable when the buttons together are
    // wider than the screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()), // 버튼 많을 때 좌우 스크롤
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // One button is created per enum entry, in declaration order. Each click lambda is
        // remembered per tab and callback, so it is not rebuilt on each recomposition.
        DevelTab.entries.forEach { tab ->
            val onClick = remember(tab, onTabSelected) {
                { onTabSelected(tab) }
            }
            // The button for the current tab is disabled and drawn dark gray with white text.
            // Clicking the tab that is already shown therefore never sends SelectTab.
            Button(
                onClick = onClick,
                modifier = Modifier.height(24.dp),
                enabled = selectedTab != tab,
                colors = ButtonDefaults.buttonColors(
                    disabledContainerColor = Color.DarkGray,
                    disabledContentColor = Color.White
                ),
                contentPadding = PaddingValues(horizontal = 6.dp, vertical = 0.dp)
            ) {
                // The label is the raw enum constant name, for example APP_UPDATE. Size and weight
                // are set here directly instead of relying on the surrounding text style.
                Text(
                    text = tab.name,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

@Composable
private fun BuildInfoView() {
}
