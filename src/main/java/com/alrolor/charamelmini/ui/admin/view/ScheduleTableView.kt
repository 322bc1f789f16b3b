/*
 * Draws the admin schedule screen: a row of day tabs, a scrolling table of schedule rows, and the
 * layout of a single row. ScheduleDayTabs only reports the tapped tab through its callback, so the
 * caller owns the selection. ScheduleTable is generic and takes a row renderer, which callers
 * would normally fill with ScheduleRow. Both the tabs and the table span 1408 units starting at x
 * 48, so they line up vertically.
 */
package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxWToDp
import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle
import io.github.solrezo.compose.fastscroller.VerticalScrollbar
import io.github.solrezo.compose.fastscroller.rememberScrollbarAdapter
import java.time.DayOfWeek

/**
 * 시간표 컴포넌트들. 요일 탭 + 스크롤되는 스케줄 표 + 한 줄(행) 뷰.
 */

@Composable
fun ScheduleDayTabs(
    selectedTab: ScheduleDayTab,
    onTabSelected: (ScheduleDayTab) -> Unit,
) {
    // The tab strip sits at y 175 and is 56 tall, so it ends at 231, 14 units above the table,
    // which starts at y 245.
    Row(
        modifier = Modifier.fpx(48, 175, 1408, 56),
        horizontalArrangement = Arrangement.spacedBy(fpxWToDp(16)),
    ) {
        // Tabs are drawn in the declaration order of the ScheduleDayTab entries, each a fixed 120
        // wide with 16 between them.
        ScheduleDayTab.entries.forEach { tab ->
            val isSelected = selectedTab == tab
            // The selected tab inverts the colours: accent background with white text, against
            // white with secondary text for the others.
            Box(
                modifier = Modifier
                    .fpx(0, 0, 120, 56)
                    .background(
                        if (isSelected) CharamelTheme.Colors.accent else CharamelTheme.Colors.white,
                        RoundedCornerShape(fpxWToDp(16f))
                    )
                    .clickable { onTabSelected(tab) },
                contentAlignment = Alignment.Center
            ) {
                // The "(오늘)" suffix is added to the tab title only when the entry reports isToday,
                // independent of which tab is selected.
                CharamelText(
                    text = if (tab.isToday()) "${tab.title}(오늘)" else tab.title,
                    fontSize = 24f,
                    color = if (isSelected) CharamelTheme.Colors.white else CharamelTheme.Colors.textSecondary,
                    alignment = Alignment.Center,
                )
            }
        }
    }
}

/**
 * Renders each element of rows with the supplied row lambda. The list and its scrollbar share one
 * LazyListState, so the thumb follows the list's scroll position.
 */
@Composable
fun <T> ScheduleTable(
    rows: List<T>,
    height: Int,
    row: @Composable (T) -> Unit,
) {
    // 표 전체를 좌측 정렬하고 우측에 세로 스크롤바를 둔다.
    val listState = rememberLazyListState()
    // height is passed through as the list's fourth fpx argument. The scrollbar uses the same
    // height and top so the track covers exactly the list area.
    LazyColumn(
        state = listState,
        modifier = Modifier.fpx(48, 245, 1408, height),
        verticalArrangement = Arrangement.spacedBy(fpxWToDp(8)),
    ) {
        // Rows are spaced 8 apart, so with 64-tall ScheduleRow rows each entry takes 72 units of
        // scroll.
        items(rows) { item ->
            row(item)
        }
    }
    // The list spans x 48 to 1456 (48 + 1408), and the 8-wide scrollbar starts at 1472, leaving a
    // 16-unit gap. Hover and unhover colours are identical and hoverDurationMillis is 0, so
    // hovering changes nothing. With enablePressToScroll off, tapping the track does not jump the
    // list; only dragging the thumb scrolls it.
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(listState),
        modifier = Modifier.fpx(1472, 245, 8, height),
        style = ScrollbarStyle(
            minimalHeight = fpxHToDp(48),
            thickness = fpxWToDp(8),
            hoverDurationMillis = 0,
            thumbStyle = ThumbStyle(
                shape = RoundedCornerShape(fpxWToDp(4)),
                unhoverColor = Color(0xFFFF9500),
                hoverColor = Color(0xFFFF9500),
            ),
            trackStyle = TrackStyle(
                shape = RoundedCornerShape(fpxWToDp(4)),
                unhoverColor = Color(0xFFE0E0E0),
                hoverColor = Color(0xFFE0E0E0),
            ),
        ),
        enablePressToScroll = false,
    )
}

/**
 * Draws one 1408×64 row. selected tints the background, running adds an accent border and the
 * running badge, and dimmed fades the whole row. onceLabel, when present, replaces the weekday
 * badges. outlinedDay picks at most one weekday to frame.
 */
@Composable
fun ScheduleRow(
    timeText: String,
    title: String,
    daysOfWeek: Set<DayOfWeek>,
    onceLabel: String?,
    selected: Boolean,
    running: Boolean,
    dimmed: Boolean,
    outlinedDay: DayOfWeek?,
    onClick: (() -> Unit)?,
) {
    // 표 전체(폭 1408)를 좌측 정렬.
    val rowBackground = when {
        // The running border is applied after the background through then, so it is drawn over the
        // rounded fill with the same 16 corner radius.
        running -> Modifier.border(
            fpxWToDp(3),
            CharamelTheme.Colors.accent,
            RoundedCornerShape(fpxWToDp(16f))
        )
        else -> Modifier
    }
    // alpha comes before background in the chain, so at 0.4 the background, border, badges and
    // text all fade together. The click modifier is added only when onClick is non-null, so rows
    // without a handler take no clicks at all.
    Box(
        modifier = Modifier
            .fpx(0, 0, 1408, 64)
            .alpha(if (dimmed) 0.4f else 1f)
            .background(
                if (selected) CharamelTheme.Colors.accent.copy(alpha = 0.15f) else CharamelTheme.Colors.white,
                RoundedCornerShape(fpxWToDp(16f))
            )
            .then(rowBackground)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // 시간(x24) | 실행중 배지(실행중일 때만, x356) | 제목(x550) 고정 정렬
        CharamelText(
            text = timeText,
            fontSize = 24f,
            modifier = Modifier.fpx(24, 0, 500, 64),
            fontWeight = FontWeight.Normal,
            alignment = Alignment.CenterStart,
        )
        // The badge exists only while running. When it is absent nothing shifts, because every
        // element has a fixed x.
        if (running) {
            Box(
                modifier = Modifier
                    .fpx(356, 14, 116, 36)
                    .background(CharamelTheme.Colors.accent, RoundedCornerShape(fpxWToDp(12))),
                contentAlignment = Alignment.Center,
            ) {
                CharamelText(
                    text = stringResource(R.string.schedule_admin_currently_running),
                    fontSize = 20f,
                    fontWeight = FontWeight.Bold,
                    color = CharamelTheme.Colors.white,
                    alignment = Alignment.Center,
                )
            }
        }
        // The title occupies x 550 to 970, ending 30 units before the badge column at x 1000.
        CharamelText(
            text = title,
            fontSize = 24f,
            modifier = Modifier.fpx(550, 0, 420, 64),
            fontWeight = FontWeight.Normal,
            alignment = Alignment.CenterStart,
        )
        // 1회성 라벨 배지 또는 요일 배지 한 줄.
        if (onceLabel != null) {
            // A non-null onceLabel, even an empty one, shows this single badge and suppresses the
            // weekday badges entirely.
            Box(
                modifier = Modifier
                    .fpx(1000, 14, 116, 36)
                    .background(CharamelTheme.Colors.accent, RoundedCornerShape(fpxWToDp(12))),
                contentAlignment = Alignment.Center,
            ) {
                CharamelText(
                    text = onceLabel,
                    fontSize = 20f,
                    fontWeight = FontWeight.Bold,
                    color = CharamelTheme.Colors.white,
                    alignment = Alignment.Center,
                )
            }
        } else {
            // The weekday badges must fit in 300 units. Six 36 badges plus one outlined 44 badge
            // and six 4-unit gaps add up to 284.
            Row(
                modifier = Modifier.fpx(1000, 0, 300, 64),
                horizontalArrangement = Arrangement.spacedBy(fpxWToDp(4)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The order is fixed Monday to Sunday, regardless of the order of daysOfWeek. An
                // empty set draws all seven badges in grey.
                listOf(
                    DayOfWeek.MONDAY to "월",
                    DayOfWeek.TUESDAY to "화",
                    DayOfWeek.WEDNESDAY to "수",
                    DayOfWeek.THURSDAY to "목",
                    DayOfWeek.FRIDAY to "금",
                    DayOfWeek.SATURDAY to "토",
                    DayOfWeek.SUNDAY to "일"
                ).forEach { (day, name) ->
                    val enabled = daysOfWeek.contains(day)
                    // outlinedDay is compared by equality, so a null value outlines no day.
                    val isOutlined = day == outlinedDay
                    // 강조된 요일은 더 크게 그리고 테두리 안쪽에 배지를 둔다.
                    Box(
                        modifier = Modifier
                            .size(fpxWToDp(if (isOutlined) 44 else 36))
                            .then(
                                if (isOutlined) {
                                    // The 3-unit border is drawn first, then the 4 padding shrinks
                                    // the content. That leaves 44 − 8 = 36 for the inner badge,
                                    // the same size as an unoutlined badge.
                                    Modifier
                                        .border(
                                            fpxWToDp(3),
                                            Color(0xFF9E9E9E),
                                            RoundedCornerShape(fpxWToDp(14))
                                        )
                                        .padding(fpxWToDp(4))
                                } else {
                                    // Unoutlined days add no border or padding, so the inner badge
                                    // fills the whole 36 square.
                                    Modifier
                                }
                            ),
                    ) {
                        // fillMaxSize makes the coloured badge take whatever space the outer box
                        // leaves, which is 36 in both cases.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    if (enabled) CharamelTheme.Colors.accent else Color(0xFFE8E8E8),
                                    RoundedCornerShape(fpxWToDp(10))
                                ),
                        ) {
                            // Badge colours follow membership in daysOfWeek only: accent with
                            // white text when included, grey with secondary text otherwise,
                            // whether or not the day is outlined.
                            CharamelText(
                                text = name,
                                fontSize = 20f,
                                modifier = Modifier.fillMaxSize(),
                                fontWeight = FontWeight.Bold,
                                color = if (enabled) CharamelTheme.Colors.white else CharamelTheme.Colors.textSecondary,
                                alignment = Alignment.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}
