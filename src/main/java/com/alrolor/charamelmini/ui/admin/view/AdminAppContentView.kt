/*
 * Draws the admin "app & content management" screen for the two admin states that hold app or
 * contents management content. AdminAppContentView maps the state to an AppContentTab, then stacks
 * a fixed header, a two-pill tab switcher and the matching management view in one full-size Box.
 * DrawTabs only reads the chosen tab to pick colors and reports clicks upward as
 * AdminUiIntent.SelectAppContentTab. The highlighted tab changes only when the caller passes in a
 * new state.
 */
package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.ui.admin.title
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin.AdminUiState
import com.alrolor.charamelmini.display.admin.AppContentTab
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

/**
 * Entry point for these two states. The tab shown in DrawTabs and the view drawn below it both
 * come from the same state, so they cannot disagree.
 */
@Composable
fun AdminAppContentView(
    state: AdminUiState,
    onAdminUiIntent: (AdminUiIntent) -> Unit,
) {
    // Other states draw nothing
    val tab = when (state) {
        is AdminUiState.AppManagementContent -> AppContentTab.App
        is AdminUiState.ContentsManagementContent -> AppContentTab.Contents
        else -> return
    }
    
    // Box draws its children in order, so the management view is drawn after the header and tabs
    // and sits on top of them wherever they overlap.
    Box(modifier = Modifier.fillMaxSize()) {
        DrawHeader()
        DrawTabs(
            state = tab,
            onAdminUiIntent = onAdminUiIntent,
        )
        
        // The early return above leaves only the two handled states here; the `is` branches also
        // smart-cast state for the two views.
        when (state) {
            is AdminUiState.AppManagementContent -> {
                // Gets the smart-cast AppManagementContent, so that view receives its own state
                // type and the shared intent callback.
                AdminAppManagementView(
                    uiState = state,
                    onAdminUiIntent = onAdminUiIntent
                )
            }
            
            is AdminUiState.ContentsManagementContent -> {
                AdminContentManagementView(
                    uiState = state,
                    onAdminUiIntent = onAdminUiIntent
                )
            }
            
            else -> {
            }
        }
    }
}

/**
 * A static title with no state or input; it is placed through fpx like every other element here.
 */
@Composable
private fun DrawHeader() {
    // 좌 48, 순서는 y 48 && width 1408 : height 55
    CharamelText(
        text = "앱 & 콘텐츠 관리",
        fontSize = 44f,
        modifier = Modifier
            .fpx(
                48, 48, 1408, 55
            ),
        textAlign = TextAlign.Start,
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        alignment = Alignment.CenterStart
    )
}

/**
 * Both pills sit inside one white rounded container. The selected tab changes only colors, never
 * position or size, so switching tabs does not shift the layout.
 */
@Composable
private fun DrawTabs(
    state: AppContentTab,
    onAdminUiIntent: (AdminUiIntent) -> Unit,
) {
    // 좌 48, 순서는 y 135 && width 537 : height 70
    Box(
        modifier = Modifier.Companion
            .fpx(
                48, 135, 537, 70
            )
            .background(
                color = CharamelTheme.Colors.white,
                shape = RoundedCornerShape(fpxWToDp(32f)),
            ),
    ) {
        Box(
            modifier = Modifier
                .fpx(
                    8, 8, 258, 54
                )
                .background(
                    color = when (state) {
                        // For example, with state App this pill uses textSecondary while the
                        // Contents pill falls to its else branch and stays white. Any tab other
                        // than App leaves this pill white.
                        AppContentTab.App -> CharamelTheme.Colors.textSecondary
                        else -> CharamelTheme.Colors.white
                    },
                    shape = RoundedCornerShape(fpxWToDp(24f))
                )
                .clickable {
                    // Nothing checks whether App is already selected, so clicking the active pill
                    // still sends the intent.
                    onAdminUiIntent(
                        AdminUiIntent.SelectAppContentTab(
                            AppContentTab.App
                        )
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            CharamelText(
                text = AppContentTab.App.title(),
                fontSize = 24f,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = when (state) {
                    // The text color is the reverse of the pill color: white text on textSecondary
                    // when selected, textPrimary on white otherwise.
                    AppContentTab.App -> CharamelTheme.Colors.white
                    else -> CharamelTheme.Colors.textPrimary
                },
                alignment = Alignment.Center,
            )
        }
        
        // Mirrors the App pill with the same size and corner radius; only the first fpx argument
        // differs, 270 instead of 8.
        Box(
            modifier = Modifier
                .fpx(
                    270, 8, 258, 54,
                )
                .background(
                    color = when (state) {
                        // Uses the same selection rule keyed on Contents, so at most one of the
                        // two pills is highlighted for any tab value.
                        AppContentTab.Contents -> CharamelTheme.Colors.textSecondary
                        else -> CharamelTheme.Colors.white
                    },
                    shape = RoundedCornerShape(fpxWToDp(24f))
                )
                .clickable {
                    onAdminUiIntent(
                        AdminUiIntent.SelectAppContentTab(
                            AppContentTab.Contents
                        )
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            CharamelText(
                text = AppContentTab.Contents.title(),
                fontSize = 24f,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = when (state) {
                    AppContentTab.Contents -> CharamelTheme.Colors.white
                    else -> CharamelTheme.Colors.textPrimary
                },
                alignment = Alignment.Center,
            )
        }
    }
}
