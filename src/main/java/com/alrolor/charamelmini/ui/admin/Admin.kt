/*
 * Draws the admin overlay from AdminVm's uiState. A non-null state shows a background, a white
 * sidebar of tabs and a content panel whose view depends on the state's subtype. A null state
 * draws nothing but a small corner box, and that box toggles between the two. Tab clicks go out
 * only as AdminUiIntent.SelectTab, and the sidebar highlight is rebuilt from the current state
 * through toAdminTab and isSameGroup, so the selection always follows the state the view model
 * emits. All placement uses fpx coordinates, with the background spanning x 0 to 1920 and y 64 to
 * 1080.
 */
package com.alrolor.charamelmini.ui.admin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.admin.AppContentTab
import com.alrolor.charamelmini.ui.admin.view.AdminAppContentView
import com.alrolor.charamelmini.ui.admin.view.AdminPasswordView
import com.alrolor.charamelmini.ui.admin.view.AdminPoiView
import com.alrolor.charamelmini.ui.admin.view.OfflineScheduleAdminView
import com.alrolor.charamelmini.ui.admin.view.RobotSystemAdminView
import com.alrolor.charamelmini.ui.admin.view.ScheduleAdminView
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxToSp
import com.alrolor.charamelmini.ui.compose.fpxWToDp

@Composable
fun Admin(
    adminVm: AdminVm,
    onAdminUiIntent: (AdminUiIntent) -> Unit,
    onAdminPopupUiIntent: (AdminPopupUiIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null value means the admin screen is hidden. Collection pauses while the lifecycle is
    // below STARTED.
    val uiState by adminVm.uiState.collectAsStateWithLifecycle()

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Children of this Box are drawn in declaration order. The corner toggle is declared after
        // this block, so it sits on top of the background and stays tappable. The background's
        // empty click handler consumes taps so they don't reach whatever lies underneath the
        // overlay.
        uiState?.let { state ->
            Image(
                painter = painterResource(id = R.drawable.admin_bg),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .fpx(
                        x = 0,
                        y = 64,
                        width = 1920,
                        height = 1016,
                    )
                    .clickable(onClick = {}),
            )

            // The sidebar panel covers x 32 to 352, leaving a 32-unit gap before the content panel
            // at x 384.
            Box(
                modifier = Modifier
                    .fpx(32, 88, 320, 960)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(32.fpxWToDp()),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // No tab is stored locally. The highlighted tab is derived from the state each
                // time it recomposes.
                AdminSidebar(
                    selectedTab = state.toAdminTab(),
                    onTabSelected = { onAdminUiIntent(AdminUiIntent.SelectTab(it)) },
                )
            }

            AdminContent(
                state = state,
                onAdminUiIntent = onAdminUiIntent,
                onAdminPopupUiIntent = onAdminPopupUiIntent,
            )
        }

        // Hidden corner area that toggles the admin screen
        Box(
            modifier = Modifier
                .fpx(x = 0, y = 1000, width = 120, height = 80)
                .clickable(onClick = {
                    if (uiState == null) {
                        // Tapping the corner while hidden asks the view model to show the screen.
                        onAdminUiIntent(AdminUiIntent.Show)
                    } else {
                        // Tapping the same corner while visible hides it, so the one area works as
                        // an open and close toggle.
                        onAdminUiIntent(AdminUiIntent.Hide)
                    }
                }),
        )
    }
}

@Composable
private fun AdminSidebar(
    selectedTab: AdminTab,
    onTabSelected: (AdminTab) -> Unit,
) {
    // List order decides each tab's slot, because the y table below is keyed by index.
    listOf<AdminTab>(
        AdminTab.Schedule,
        AdminTab.RobotSystem,
        AdminTab.Poi,
        AdminTab.Offline,
        AdminTab.AppContent(),
        AdminTab.Password,
    ).forEachIndexed { index, tab ->
        val y = when (index) {
            // The first five slots step by 100 units (an 88-unit item plus a 12-unit gap): 32,
            // 132, 232, 332, 432.
            0 -> 32
            1 -> 132
            2 -> 232
            3 -> 332
            4 -> 432
            // Password is pinned near the bottom. It runs from 856 to 944, inside the 960-tall
            // sidebar.
            5 -> 856
            else -> 32
        }
        Box(
            modifier = Modifier
                .fpx(x = 20, y = y, width = 280, height = 88),
            contentAlignment = Alignment.TopStart,
        ) {
            // isSameGroup lets the AppContent entry stay highlighted whichever App or Contents
            // sub-tab the state currently maps to.
            AdminTabItem(
                tab = tab,
                selected = tab.isSameGroup(selectedTab),
                onClick = { onTabSelected(tab) },
            )
        }
    }
}

@Composable
private fun AdminTabItem(
    tab: AdminTab,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Password gets a grey fill when not selected, which sets it apart from the white tabs.
    val isPassword = tab is AdminTab.Password
    Box(
        modifier = Modifier
            .width(280.fpxWToDp())
            .height(88.fpxHToDp())
            .background(
                color = when {
                    // Selection is checked first, so a selected Password tab turns orange rather
                    // than grey.
                    selected -> Color(0xFFFF9500)
                    isPassword -> Color.Black.copy(alpha = 0.1f)
                    else -> Color.White
                },
                shape = RoundedCornerShape(24.fpxWToDp()),
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = tab.title(),
            modifier = Modifier.padding(horizontal = 24.fpxWToDp()),
            color = if (selected) Color.White else Color.Black,
            fontSize = 28.fpxToSp(),
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
private fun AdminContent(
    state: AdminUiState,
    onAdminUiIntent: (AdminUiIntent) -> Unit,
    onAdminPopupUiIntent: (AdminPopupUiIntent) -> Unit,
) {
    // The content panel spans x 384 to 1888, level with the sidebar's y 88 to 1048.
    Box(
        modifier = Modifier
            .fpx(384, 88, 1504, 960)
            .background(
                color = Color.Black.copy(alpha = 0.1f),
                shape = RoundedCornerShape(32.fpxWToDp()),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Schedule and OfflineSchedule views receive the popup intent callback. RobotSystem, Poi
        // and the app-content views receive the admin intent callback instead.
        when (state) {
            is AdminUiState.Schedule -> {
                ScheduleAdminView(
                    state = state,
                    onUiIntent = onAdminPopupUiIntent,
                )
            }

            is AdminUiState.RobotSystem -> {
                RobotSystemAdminView(
                    state = state,
                    onUiIntent = onAdminUiIntent,
                )
            }

            is AdminUiState.Poi -> {
                AdminPoiView(
                    state = state,
                    onUiIntent = onAdminUiIntent,
                )
            }

            is AdminUiState.OfflineSchedule -> {
                OfflineScheduleAdminView(
                    onUiIntent = onAdminPopupUiIntent,
                )
            }

            is AdminUiState.AppManagementContent,
            is AdminUiState.ContentsManagementContent,
                -> {
                // Both app-content states share one view, which gets the state and tells them
                // apart itself.
                AdminAppContentView(
                    state = state,
                    onAdminUiIntent = onAdminUiIntent,
                )
            }

            is AdminUiState.Password -> {
                // This view takes no state and no callback.
                AdminPasswordView()
            }
        }
    }
}

/**
 * Mapping each state back to a tab is what drives the sidebar highlight. The two app-content
 * states carry their sub-tab, so they map to AppContent(App) and AppContent(Contents).
 */
private fun AdminUiState.toAdminTab(): AdminTab {
    return when (this) {
        is AdminUiState.Schedule -> AdminTab.Schedule
        is AdminUiState.RobotSystem -> AdminTab.RobotSystem
        is AdminUiState.Poi -> AdminTab.Poi
        is AdminUiState.OfflineSchedule -> AdminTab.Offline
        is AdminUiState.AppManagementContent -> AdminTab.AppContent(AppContentTab.App)
        is AdminUiState.ContentsManagementContent -> AdminTab.AppContent(AppContentTab.Contents)
        is AdminUiState.Password -> AdminTab.Password
    }
}

// Any AppContent sub-tab counts as the same sidebar entry
private fun AdminTab.isSameGroup(other: AdminTab): Boolean {
    return when {
        // For example, AppContent(App) compared with AppContent(Contents) gives true here,
        // although equals could tell them apart. Every other tab falls back to ordinary equality.
        this is AdminTab.AppContent && other is AdminTab.AppContent -> true
        else -> this == other
    }
}
