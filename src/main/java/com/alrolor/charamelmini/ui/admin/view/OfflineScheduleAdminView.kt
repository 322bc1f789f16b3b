/*
 * Draws the offline-mode schedule admin screen as a fixed layout inside one full-size Box, with
 * every child placed by the absolute x, y, width and height values passed to fpx rather than by
 * rows or columns. From top to bottom it holds a title and description, a toggle built from nested
 * boxes, a task sync card, and the header of a time-slot schedule table. The only callback it
 * invokes is onUiIntent, fired with AdminPopupUiIntent.ShowOfflineSchedule when the add button is
 * pressed, and no state is read or kept here.
 */
package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

@Composable
fun OfflineScheduleAdminView(onUiIntent: (AdminPopupUiIntent) -> Unit) {
    // Box stacks its children, so each element is placed only by its own fpx numbers. Moving one
    // element means editing its x and y, and nothing reflows when a neighbour changes size.
    Box(modifier = Modifier.fillMaxSize()) {
        // 1. Header with offline mode toggle
        CharamelText(
            text = "스케줄 관리 (오프라인)",
            fontSize = 44f,
            modifier = Modifier.fpx(x = 48, y = 48, width = 1097, height = 55),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )
        
        // The description starts at y=111, just under the title band (48+55=103) plus an 8-unit
        // gap. It shares the title's 1097 width, so both end at 1145, before the toggle card at
        // x=1169.
        CharamelText(
            text = "관제 서버와의 통신을 차단하고, 로봇 내장 시계 및 저장된 데이터로 독립 동작하는 모드입니다.",
            fontSize = 24f,
            modifier = Modifier.fpx(x = 48, y = 111, width = 1097, height = 36),
            color = CharamelTheme.Colors.textSecondary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        // Offline Mode Toggle
        Box(modifier = Modifier.fpx(x = 1169, y = 61, width = 287, height = 72).background(CharamelTheme.Colors.white, RoundedCornerShape(fpxWToDp(40f)))) {
            // Coordinates inside the toggle card are relative to the 287x72 card: the label ends
            // at 28+126=154 and the track starts at 179, leaving a 25-unit gap.
            CharamelText(text = "오프라인 모드", fontSize = 24f, modifier = Modifier.fpx(x = 28, y = 18, width = 126, height = 36), color = CharamelTheme.Colors.accent)
            // Toggle emulation
            Box(modifier = Modifier.fpx(x = 179, y = 15, width = 84, height = 44).background(CharamelTheme.Colors.accent, RoundedCornerShape(fpxWToDp(24f)))) {
                // The knob sits at the right end of the 84-wide track: x=44 plus width 36 ends at
                // 80, a 4-unit margin that matches its 4-unit top and bottom margins in the
                // 44-high track. Since nothing changes these values, it always renders in that
                // position.
                Box(modifier = Modifier.fpx(x = 44, y = 4, width = 36, height = 36).background(CharamelTheme.Colors.white, RoundedCornerShape(fpxWToDp(20f))))
            }
        }

        // 2. Data Action Card
        Box(modifier = Modifier.fpx(x = 48, y = 179, width = 1408, height = 96).background(CharamelTheme.Colors.white, RoundedCornerShape(fpxWToDp(24f)))) {
            CharamelText(text = "TASK 가져오기", fontSize = 28f, modifier = Modifier.fpx(x = 32, y = 14, width = 600, height = 40), fontWeight = FontWeight.Bold, color = CharamelTheme.Colors.textPrimary, textAlign = TextAlign.Start, alignment = Alignment.CenterStart)
            CharamelText(text = "마지막 동기화:", fontSize = 20f, modifier = Modifier.fpx(x = 32, y = 49, width = 600, height = 36), color = CharamelTheme.Colors.textSecondary, textAlign = TextAlign.Start, alignment = Alignment.CenterStart)
            // The sync button is right-aligned in the 1408-wide card: 1116+260=1376 leaves 32
            // units, the same inset as the labels at x=32 on the left.
            Box(modifier = Modifier.fpx(x = 1116, y = 16, width = 260, height = 64).background(CharamelTheme.Colors.accent, RoundedCornerShape(fpxWToDp(16f))), contentAlignment = Alignment.Center) {
                CharamelText(text = "TASK 동기화", fontSize = 28f, fontWeight = FontWeight.Bold, color = CharamelTheme.Colors.white, alignment = Alignment.Center)
            }
        }

        // 3. Schedule List
        CharamelText(
            text = "시간대별 스케줄 구성",
            fontSize = 36f,
            modifier = Modifier.fpx(x = 48, y = 307, width = 420, height = 45),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )
        
        // "+ 추가" Button
        CharamelRoundButton(
            modifier = Modifier.fpx(x = 1260, y = 307, width = 196, height = 64),
            backgroundColor = CharamelTheme.Colors.accent,
            cornerRadius = 16f,
            onClick = { onUiIntent(AdminPopupUiIntent.ShowOfflineSchedule) }
        ) {
            // The label has no modifier, so its size and placement are left to
            // CharamelRoundButton's content area.
            CharamelText(
                text = "+ 추가",
                fontSize = 24f,
                fontWeight = FontWeight.Bold,
                color = CharamelTheme.Colors.white
            )
        }

        // Header Row
        CharamelText(text = "시간대", fontSize = 20f, modifier = Modifier.fpx(x = 72, y = 389, width = 240, height = 36), color = CharamelTheme.Colors.textSecondary)
        // Column headers start at x=72, 348 and 1216, and schedule rows placed under this header
        // need the same x values to line up with them.
        CharamelText(text = "수행 스케줄", fontSize = 20f, modifier = Modifier.fpx(x = 348, y = 389, width = 700, height = 36), color = CharamelTheme.Colors.textSecondary)
        // This column spans 1216 to 1416, ending 40 units inside the add button's right edge at
        // 1260+196=1456.
        CharamelText(text = "관리", fontSize = 20f, modifier = Modifier.fpx(x = 1216, y = 389, width = 200, height = 36), color = CharamelTheme.Colors.textSecondary)
    }
}
