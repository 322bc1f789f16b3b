/*
 * Draws the admin schedule screen: fixed header labels, weekday tabs, the chosen day's schedules
 * as a table, and a grid of quick-run cards that each send one popup intent. The selected tab
 * lives only in this composable's remembered state and starts on today. Changing the tab makes the
 * table show schedulesOnDay of state.scheduleList for that weekday. Rows mark the schedule whose
 * id equals runningScheduleId, dim rows whose rrule isSupportedRrule rejects, and outline today's
 * weekday. Every element is placed by absolute fpx coordinates inside one full-size Box.
 */
package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.domain.work.croms_mission.isOnceSchedule
import com.alrolor.charamelmini.domain.work.croms_mission.isSupportedRrule
import com.alrolor.charamelmini.domain.work.croms_mission.scheduleDaysOf
import com.alrolor.charamelmini.domain.work.croms_mission.schedulesOnDay
import com.alrolor.charamelmini.ui.admin.AdminRunCard
import com.alrolor.charamelmini.ui.admin.AdminUiState
import com.alrolor.charamelmini.ui.admin.adminRunCardsOf
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import java.time.LocalDate

/**
 * Gets the schedule list, running id and card flags from state. It does nothing itself besides
 * forwarding card clicks to onUiIntent. Rows are built with selected false and onClick null, so
 * the table here can't be selected or clicked.
 */
@Composable
fun ScheduleAdminView(
    state: AdminUiState.Schedule,
    onUiIntent: (AdminPopupUiIntent) -> Unit,
) {
    // 요일 탭은 오늘로 시작한다.
    var selectedDayTab by remember { mutableStateOf(ScheduleDayTab.entries.first { it.isToday() }) }
    // Read from the system clock on each recomposition and kept apart from the tab, so every row
    // outlines today's weekday even while another day's tab is shown.
    val today = LocalDate.now().dayOfWeek

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AdminScheduleLabels()

        // Selecting a tab only replaces the remembered value; the recomposition that follows
        // re-filters the table rows.
        ScheduleDayTabs(
            selectedTab = selectedDayTab,
            onTabSelected = { selectedDayTab = it },
        )
        // Three 64-tall rows with 8 between them fit above the run cards.
        ScheduleTable(
            rows = schedulesOnDay(state.scheduleList, selectedDayTab.dayOfWeek),
            height = 208,
        ) { schedule ->
            ScheduleRow(
                timeText = "${schedule.startTime} ~ ${schedule.endTime}",
                title = schedule.name,
                daysOfWeek = scheduleDaysOf(schedule),
                onceLabel = if (isOnceSchedule(schedule)) "1회" else null,
                selected = false,
                running = schedule.scheduleId == state.runningScheduleId,
                dimmed = !isSupportedRrule(schedule.rrule),
                outlinedDay = today,
                onClick = null,
            )
        }

        // The cards form a two-by-two grid: 762 = 48 + 695 + 19 and 731 = 523 + 188 + 20, which
        // leaves about a 20-unit gap. Cards fill the slots in order, Charge first.
        adminRunCardsOf(
            hasGuide = state.hasGuide,
            hasPatrol = state.hasPatrol,
            hasPromote = state.hasPromote,
        ).forEachIndexed { index, card ->
            val x = if (index % 2 == 0) 48 else 762
            // Worked slots: index 0 is at (48, 523), 1 at (762, 523), 2 at (48, 731) and 3 at
            // (762, 731). With three cards the bottom-right slot stays empty.
            val y = if (index < 2) 523 else 731
            // Every branch uses the same 695 by 188 frame at the computed slot; only the texts and
            // the intent sent on click differ.
            when (card) {
                AdminRunCard.Charge -> AdminActionCard(
                    modifier = fpx(Modifier, x, y, 695, 188),
                    title = "충전 모드",
                    description = "작동을 즉시 정지하고 충전소로 복귀합니다",
                    buttonText = "충전 모드 실행",
                    onClick = { onUiIntent(AdminPopupUiIntent.ShowCharge) }
                )

                AdminRunCard.Patrol -> AdminActionCard(
                    modifier = fpx(Modifier, x, y, 695, 188),
                    title = "순찰 모드",
                    description = "등록된 순찰 경로를 선택해 주행을 시작합니다",
                    buttonText = "순찰 모드 실행",
                    onClick = { onUiIntent(AdminPopupUiIntent.ShowPatrol) }
                )

                AdminRunCard.Promote -> AdminActionCard(
                    modifier = fpx(Modifier, x, y, 695, 188),
                    title = "홍보 모드",
                    description = "등록된 홍보 스케줄을 선택해 재생합니다",
                    buttonText = "홍보 모드 실행",
                    onClick = { onUiIntent(AdminPopupUiIntent.ShowPromote) }
                )

                AdminRunCard.Guide -> AdminActionCard(
                    modifier = fpx(Modifier, x, y, 695, 188),
                    title = "안내 모드",
                    description = "설정한 시간 동안 안내 모드를 실행합니다",
                    buttonText = "안내 모드 실행",
                    onClick = { onUiIntent(AdminPopupUiIntent.ShowGuide) }
                )
            }
        }
    }
}

/**
 * Fixed headings: the title sits at y 48, today's schedules heading at 135, and the quick-run
 * heading at 471. That last row ends at 511, 12 units above the first card row at 523.
 */
@Composable
fun AdminScheduleLabels() {
    CharamelText(text = "스케줄 관리", fontSize = 40f, modifier = fpx(Modifier, 48, 48, 1408, 55), textAlign = TextAlign.Start, alignment = Alignment.CenterStart)
    CharamelText(text = "오늘의 스케줄", fontSize = 32f, modifier = fpx(Modifier, 48, 135, 1408, 40), textAlign = TextAlign.Start, alignment = Alignment.CenterStart)
    CharamelText(text = "즉시 실행", fontSize = 32f, modifier = fpx(Modifier, 48, 471, 114, 40), textAlign = TextAlign.Start, alignment = Alignment.CenterStart)
    // x 182 is 48 + 114 + 20, so this note starts a 20-unit gap after the quick-run heading on the
    // same row.
    CharamelText(text = "진행 중인 스케줄을 중단하고 해당 동작을 실행합니다", fontSize = 24f, fontWeight = FontWeight.Normal, color = CharamelTheme.Colors.textSecondary, modifier = fpx(Modifier, 182, 471, 500, 40), textAlign = TextAlign.Start, alignment = Alignment.CenterStart)
}

/**
 * Child coordinates are relative to the card's own Box. 24 + 646 + 24 = 694 fills the 695 width,
 * and the button's 108 + 56 = 164 plus 24 bottom padding gives the 188 height.
 */
@Composable
private fun AdminActionCard(
    modifier: Modifier,
    title: String,
    description: String,
    buttonText: String,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier.background(CharamelTheme.Colors.white, RoundedCornerShape(fpxWToDp(24f))),
        contentAlignment = Alignment.TopStart
    ) {
        CharamelText(text = title, fontSize = 28f, modifier = fpx(Modifier, 24, 24, 646, 35), alignment = Alignment.CenterStart)
        CharamelText(text = description, fontSize = 24f, fontWeight = FontWeight.Normal, color = CharamelTheme.Colors.textSecondary, modifier = fpx(Modifier, 24, 63, 646, 36), textAlign = TextAlign.Start, alignment = Alignment.CenterStart)
        // The button's 16 corner radius is smaller than the card's 24, and the whole button area
        // calls onClick.
        CharamelRoundButton(modifier = fpx(Modifier, 24, 108, 646, 56), color = CharamelTheme.Colors.accent, cornerRadius = 16f, onClick = onClick) {
            CharamelText(text = buttonText, fontSize = 28f, color = CharamelTheme.Colors.white, textAlign = TextAlign.Center, alignment = Alignment.Center)
        }
    }
}
