/*
 * Popup where the user picks one guide schedule from state.guideList and an operating duration,
 * then reports the choice through onUiIntent. The list and the two wheel pickers write into
 * remembered local state (selected index, hours, minutes) through their callbacks. The run button
 * reads that state only when it is clicked. The close icon and the cancel button both send
 * HideGuide and discard the choices.
 */
package com.alrolor.charamelmini.ui.admin_popup.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelWheelPicker
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp
import java.time.Duration

/**
 * Stateless apart from its remembered selections: every action leaves through onUiIntent, so the
 * caller decides what HideGuide and GuideConfirmRun do.
 */
@Composable
fun GuideConfirmPopupView(
    state: AdminPopupUiState.GuideConfirm,
    onUiIntent: (AdminPopupUiIntent) -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fpx(520, 51, 880, 978)
            .background(Color.White, RoundedCornerShape(48.fpxWToDp()))
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fpx(776, 32, 72, 72)
                .clickable {
                    // Same intent as the cancel button, so closing never sends the current
                    // selection.
                    onUiIntent(AdminPopupUiIntent.HideGuide)
                }
        ) {
            Image(
                painter = painterResource(R.drawable.close),
                contentDescription = "닫기"
            )
        }

        // 01. 제목 영역
        CharamelText(
            text = "안내 스케줄 선택",
            fontSize = 44f,
            modifier = Modifier.fpx(48, 48, 784, 55),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        CharamelText(
            text = "관제에 등록된 스케줄만 노출됩니다",
            fontSize = 32f,
            fontWeight = FontWeight.Normal,
            color = Color(0xFF666666),
            modifier = Modifier.fpx(48, 119, 784, 48),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        // 02. 스케줄 리스트
        var selectedIndex by remember { mutableIntStateOf(0) }
        // The list gets only names, so the reported index maps back into guideList by position.
        // selectedIndex starts at 0 even for an empty list, and remember has no key, so the index
        // survives a changed guideList.
        PatrolScheduleList(
            nameList = state.guideList.map { it.name },
            onSelected = { selectedIndex = it },
        )

        // 03. 운영 시간 선택 제목
        CharamelText(
            text = "운영 시간 선택",
            fontSize = 28f,
            modifier = Modifier.fpx(48, 567, 784, 35),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        CharamelText(
            text = "시간을 위아래로 스크롤하여 설정해 주세요",
            fontSize = 24f,
            fontWeight = FontWeight.Normal,
            color = Color(0xFF666666),
            modifier = Modifier.fpx(48, 602, 784, 36),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        // 04. 휠 피커 (Time & Minute)
        var hours by remember { mutableIntStateOf(1) }
        // Minutes must stay a multiple of 5 so minutes / 5 lands on a picker item; the default 45
        // gives index 9, which is "45".
        var minutes by remember { mutableIntStateOf(45) }
        // Items are 0 to 23 in order, so an index equals its hour value and hours can be used
        // directly as initialIndex.
        CharamelWheelPicker(
            items = (0..23).map { it.toString() },
            initialIndex = hours,
            suffix = " 시간",
            onSelectionChanged = { index -> hours = index },
            modifier = Modifier.fpx(48, 638, 380, 164)
        )
        // Twelve items 0, 5, …, 55; the callback turns index back into minutes, for example index
        // 9 becomes 45.
        CharamelWheelPicker(
            items = (0..55 step 5).map { it.toString() },
            initialIndex = minutes / 5,
            suffix = " 분",
            onSelectionChanged = { index -> minutes = index * 5 },
            modifier = Modifier.fpx(452, 638, 380, 164)
        )

        // 05. 버튼 구성
        CharamelRoundButton(
            modifier = Modifier.fpx(48, 842, 380, 88),
            color = Color(0xFFE0E0E0),
            cornerRadius = 24f,
            onClick = {
                onUiIntent(AdminPopupUiIntent.HideGuide)
            },
            content = guideConfirmCancelLabel
        )

        // getOrNull makes the click do nothing when guideList is empty or the index is out of
        // range. The defaults 1 hour and 45 minutes give a 105-minute Duration, and the largest
        // pick is 23 hours 55 minutes.
        CharamelRoundButton(
            modifier = Modifier.fpx(452, 842, 380, 88),
            color = Color(0xFFFF9500),
            cornerRadius = 24f,
            onClick = {
                state.guideList.getOrNull(selectedIndex)?.let { guide ->
                    onUiIntent(
                        AdminPopupUiIntent.GuideConfirmRun(
                            guide.modeDataId,
                            Duration.ofHours(hours.toLong()).plusMinutes(minutes.toLong())
                        )
                    )
                }
            },
            content = guideConfirmRunLabel
        )
    }
}
