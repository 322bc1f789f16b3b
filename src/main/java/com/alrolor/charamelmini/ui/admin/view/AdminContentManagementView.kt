/*
 * Draws the admin content-management tab from an AdminUiState.ContentsManagementContent snapshot
 * and keeps no state of its own. It sends user actions out only through onAdminUiIntent, and later
 * changes reach it only as a new uiState that recomposes it. On first composition it sends
 * RefreshContents once. A tap on a content row sends ApplyContent with that row's contentId. Every
 * element carries its own fpx placement inside one full-size Box, so headings and rows sit at
 * fixed spots instead of flowing after one another.
 */
package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin.AdminUiState
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxSize

/**
 * The applied content's version and time, and the CMS's contents (at most five, as the state
 * gives them); a tap on one applies it. The list is asked for when the tab opens.
 */
@Composable
fun AdminContentManagementView(
    uiState: AdminUiState.ContentsManagementContent,
    onAdminUiIntent: (AdminUiIntent) -> Unit,
) {
    // Keyed on Unit, so the refresh runs once when the view enters composition rather than on
    // every recomposition; leaving the tab and coming back runs it again.
    LaunchedEffect(Unit) {
        onAdminUiIntent(AdminUiIntent.RefreshContents)
    }

    // Box does not arrange its children, so each child needs its own fpx placement; a child
    // without one would sit at the top-left corner, over the others.
    Box(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {

        // ------------------------
        // 🔹 현재 적용된 콘텐츠 버전
        // ------------------------
        CharamelText(
            text = "현재 적용된 콘텐츠 버전",
            fontSize = 36f,
            modifier = androidx.compose.ui.Modifier
                .fpx(48, 237, 1408, 45),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        // Shows "-" until the sync has loaded an applied version.
        CharamelText(
            text = uiState.appliedVersion?.let { "v$it" } ?: "-",
            fontSize = 56f,
            modifier = androidx.compose.ui.Modifier
                .fpx(48, 294, 1408, 70),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.accent,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        // ------------------------
        // 🔹 마지막 배포 일시
        // ------------------------
        CharamelText(
            text = "마지막 배포 일시: ${uiState.appliedUpdatedAt ?: "-"}",
            fontSize = 24f,
            modifier = androidx.compose.ui.Modifier
                .fpx(48, 376, 1408, 36),
            color = CharamelTheme.Colors.textSecondary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        // ------------------------
        // 🔹 콘텐츠 파일 관리
        // ------------------------
        CharamelText(
            text = "콘텐츠 파일 관리 (최대 5개)",
            fontSize = 36f,
            modifier = androidx.compose.ui.Modifier
                .fpx(48, 444, 1408, 45),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        // Five rows of 72 with 12 between them fill 408 of the 420 below the label.
        Column(
            modifier = Modifier.fpx(48, 501, 1408, 420),
            verticalArrangement = Arrangement.spacedBy(fpxHToDp(12)),
        ) {
            // One button per entry, in the order the state holds them, each click lambda capturing
            // its own contentId. The Column does not scroll, and its height is sized for the five
            // rows the heading names. An empty list leaves the area blank with no placeholder.
            uiState.contentList.forEach { content ->
                CharamelRoundButton(
                    Modifier.fpxSize(1408, 72),
                    CharamelTheme.Colors.white,
                    16f,
                    { onAdminUiIntent(AdminUiIntent.ApplyContent(content.contentId)) },
                    Alignment.TopStart,
                ) {
                    // Coordinates here are relative to the button: the name block starts 32 in and
                    // is 700 wide, and the version gets a "v" prefix, so name "A" with version 3
                    // reads "A v3".
                    CharamelText(
                        text = "${content.contentName} v${content.version}",
                        fontSize = 28f,
                        modifier = Modifier.fpx(32, 0, 700, 72),
                        fontWeight = FontWeight.Bold,
                        color = CharamelTheme.Colors.textPrimary,
                        textAlign = TextAlign.Start,
                        alignment = Alignment.CenterStart
                    )
                    // Starts at 748, leaving 16 after the name block (32 + 700 = 732), and is 628
                    // wide, so it ends at 1376, keeping the same 32 inset from the 1408 row's
                    // right edge; a null updatedAt shows "-".
                    CharamelText(
                        text = "배포 일시: ${content.updatedAt ?: "-"}",
                        fontSize = 24f,
                        modifier = Modifier.fpx(748, 0, 628, 72),
                        fontWeight = FontWeight.Normal,
                        color = CharamelTheme.Colors.textSecondary,
                        textAlign = TextAlign.Start,
                        alignment = Alignment.CenterStart
                    )
                }
            }
        }
    }
}
