/*
 * Draws a white rounded panel that lists the schedules from the popup state as selectable rows and
 * turns the user's choice into an intent. PatrolConfirmPopupView lays out the close button, title,
 * notice text, list and two buttons. PatrolScheduleList renders the scrolling rows with a
 * scrollbar and reports each tapped index through onSelected, and PatrolScheduleItem draws one row
 * with a radio-style marker. The chosen index is held twice, once in the popup and once in the
 * list, both starting at 0 and kept equal only by the onSelected callback.
 */
package com.alrolor.charamelmini.ui.admin_popup.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState
import com.alrolor.charamelmini.ui.admin_popup.AdminRunSchedule
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxWToDp

import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle
import io.github.solrezo.compose.fastscroller.VerticalScrollbar
import io.github.solrezo.compose.fastscroller.rememberScrollbarAdapter

/**
 * The defaults for title, hideIntent and runIntent give the patrol behaviour. The default
 * runIntent copies the schedule's scheduleId and length into PatrolConfirmRun, so a caller that
 * overrides runIntent decides which intent a schedule becomes.
 */
@Composable
fun PatrolConfirmPopupView(
    state: AdminPopupUiState.PatrolConfirm,
    onUiIntent: (AdminPopupUiIntent) -> Unit,
    // The promote confirm popup shares this body with its own title, close and run intents.
    title: String = "순찰 스케줄 선택",
    hideIntent: AdminPopupUiIntent = AdminPopupUiIntent.HidePatrol,
    runIntent: (AdminRunSchedule) -> AdminPopupUiIntent = { AdminPopupUiIntent.PatrolConfirmRun(it.scheduleId, it.length) },
) {
    Box(
        modifier = Modifier
            .fpx(520, 188, 880, 703)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(fpxWToDp(48))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // 닫기 버튼
        Box(
            modifier = Modifier
                .fpx(776, 32, 72, 72)
                .clickable {
                    // The close icon and the cancel button send the same hideIntent, so overriding
                    // it changes both.
                    onUiIntent(hideIntent)
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.close),
                contentDescription = "닫기"
            )
        }

        //  순찰 스케줄 선택
        CharamelText(
            text = title,
            fontSize = 44f,
            modifier = Modifier
                .fpx(48, 48, 784, 55),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        //  관제에 등록된 스케줄만 노출됩니다
        CharamelText(
            text = "관제에 등록된 스케줄만 노출됩니다",
            fontSize = 32f,
            modifier = Modifier
                .fpx(48, 119, 784, 48),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
            fontWeight = FontWeight.Normal,
            color = Color(0xFF666666)
        )

        // 스케줄 목록
        var selectedIndex by remember { mutableIntStateOf(0) }
        // Only names are passed down, and map keeps order and size, so the indices the list
        // reports line up with state.scheduleList. selectedIndex starts at 0, so pressing run
        // without tapping a row sends the first schedule. With an empty list, getOrNull returns
        // null and the run button sends nothing.
        PatrolScheduleList(
            nameList = state.scheduleList.map { it.name },
            onSelected = { selectedIndex = it }
        )

        // 취소 버튼
        CharamelRoundButton(
            modifier = Modifier.fpx(48, 567, 380, 88),
            color = Color(0xFFE0E0E0),
            cornerRadius = 24f,
            onClick = {
                onUiIntent.invoke(hideIntent)
            },
            content = patrolConfirmCancelLabel
        )

        // 스케줄 실행 버튼
        CharamelRoundButton(
            modifier = Modifier.fpx(452, 567, 380, 88),
            color = Color(0xFFFF9500),
            cornerRadius = 24f,
            onClick = {
                state.scheduleList.getOrNull(selectedIndex)?.let { schedule ->
                    onUiIntent(runIntent(schedule))
                }
            },
            content = patrolConfirmRunLabel
        )
    }
}

/**
 * The list keeps its own highlight index and calls onSelected after updating it. With the default
 * no-op onSelected, taps still move the highlight but reach no caller.
 */
@Composable
fun PatrolScheduleList(nameList: List<String>, onSelected: (Int) -> Unit = {}) {

    // This index drives only the highlight. It starts at 0 like the popup's copy, so the first row
    // is shown selected before any tap, which matches the schedule the run button would send.
    var selectedIndex by remember {
        mutableIntStateOf(0)
    }

    // The same listState is handed to both the LazyColumn and the scrollbar adapter, so the
    // scrollbar reads the scroll position the list actually uses.
    val listState = rememberLazyListState()

    // The thumb uses the same orange as the run button and the selected rows, and the track uses
    // the cancel button's grey. Both have corners rounded by fpxWToDp(4).
    val scrollbarStyle = ScrollbarStyle(
        fpxHToDp(48),
        fpxWToDp(8),
        0,
        ThumbStyle(
            RoundedCornerShape(fpxWToDp(4)),
            Color(0xFFFF9500),
            Color(0xFFFF9500)
        ),
        TrackStyle(
            RoundedCornerShape(fpxWToDp(4)),
            Color(0xFFE0E0E0),
            Color(0xFFE0E0E0)
        )
    )

    Box(
        modifier = Modifier.fpx(48, 207, 784, 320)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(fpxHToDp(16))
        ) {
            // items takes a count and gives each row its index. That index is used both to read
            // the name and to compare against selectedIndex. For example, with three names and
            // selectedIndex 1, only the middle row is drawn selected.
            items(nameList.count()) {

                val name = nameList[it]

                PatrolScheduleItem(
                    name = name,
                    selected = it == selectedIndex
                ) {
                    // The local index is set before the callback, so the highlight and the popup's
                    // index both move to the tapped row. For example, tapping index 2 sets both to
                    // 2.
                    selectedIndex = it
                    onSelected(it)
                }
            }
        }

        // The scrollbar is placed in the same Box after the list, aligned to the top end and
        // stretched to the full height, so it draws over the list's right side.
        VerticalScrollbar(
            rememberScrollbarAdapter(listState),
            scrollbarStyle,
            Modifier
                .align(Alignment.TopEnd)
                .fillMaxHeight()
        )
    }
}

/**
 * The background and border both switch on selected, and a tap anywhere on the row calls onClick.
 */
@Composable
private fun PatrolScheduleItem(
    name: String,
    selected: Boolean,
    onClick: (() -> Unit)
) {
    Box(
        modifier = Modifier
            .width(fpxWToDp(760))
            .height(fpxHToDp(96))
            .background(
                color = if (selected) Color(0xFFFFF7E9) else Color.White,
                shape = RoundedCornerShape(fpxWToDp(24))
            )
            .border(
                width = fpxWToDp(2),
                color = if (selected) Color(0xFFFF9500) else Color(0xFFF1F1F1),
                shape = RoundedCornerShape(fpxWToDp(24))
            )
            .clickable(onClick = onClick)) {

        // 라디오 버튼
        Box(
            modifier = Modifier
                .fpx(24, 24, 48, 48),
            contentAlignment = Alignment.Center
        ) {
            // This is the radio ring. When unselected it is white with a 4-wide orange border.
            // When selected it fills orange and the border width drops to 0.dp.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = if (selected) Color(0xFFFF9500) else Color.White,
                        shape = RoundedCornerShape(fpxWToDp(28))
                    ).border(
                        width = if (selected) 0.dp else fpxWToDp(4),
                        color = Color(0xFFFF9500),
                        shape = RoundedCornerShape(fpxWToDp(28))
                    )
            )

            // Box children draw in order, so this 16-wide white dot, centred by the parent's
            // contentAlignment, sits on top of the orange fill and marks the chosen row.
            if (selected) {
                Box(
                    modifier = Modifier
                        .size(fpxWToDp(16))
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(fpxWToDp(8))
                        )
                )
            }
        }

        // 텍스트
        CharamelText(
            text = name,
            fontSize = 32f,
            modifier = Modifier
                .fpx(88, 28, 660, 40),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )
    }
}
