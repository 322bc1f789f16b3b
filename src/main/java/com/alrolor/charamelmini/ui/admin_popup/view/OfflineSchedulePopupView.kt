/*
 * Shows an admin popup for registering an offline schedule. It has a close icon, a title, six
 * wheel pickers for start, duration and end time, labels and two combos, and cancel and register
 * buttons. The three times are held as minute counts in remembered state and kept linked. Changing
 * the start or the end recomputes the duration, and changing the duration recomputes the end, both
 * through the private helpers that wrap around midnight at 1440 minutes. Each composition splits
 * the counts into hour and minute parts, and the picker callbacks reuse those parts.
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
import com.alrolor.charamelmini.ui.compose.CharamelCombo
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelWheelPicker
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

@Composable
fun OfflineSchedulePopupView(
    state: AdminPopupUiState.OfflineSchedule,
    onUiIntent: (AdminPopupUiIntent) -> Unit,
) {
    // 분 단위 데이터 계산
    var startTimeMinutes by remember { mutableIntStateOf(105) }
    // Duration starts at 105 minutes like the start time above, and the end at 210, so start +
    // duration = end already holds before any picker moves.
    var durationTimeMinutes by remember { mutableIntStateOf(105) }
    var endTimeMinutes by remember { mutableIntStateOf(210) }

    // The hour list has 24 entries, so a picker index equals the hour. The minute list holds 0, 5,
    // …, 55 (12 entries), so index i means i * 5 minutes, and a minute value maps back to an index
    // with / 5.
    val hours = (0..23).map { it.toString() }
    val minutes = (0..55 step 5).map { it.toString() }

    // --- 시작 시간 변환 (분 -> 시, 분) ---
    val startHour = startTimeMinutes / 60
    // These split values come from the current composition and are captured by the callbacks
    // below. A minute callback pairs the new minute with the hour from this snapshot, and an hour
    // callback keeps this minute.
    val startMin = startTimeMinutes % 60

    // --- 소요 시간 변환 (분 -> 시, 분) ---
    val durationHour = durationTimeMinutes / 60
    // durationHour stays within 0..23 because calculateDurationMinutes returns at most 1435 for
    // 5-minute inputs, which fits the 24-entry hour list.
    val durationMin = durationTimeMinutes % 60

    // --- 종료 시간 변환 (분 -> 시, 분) ---
    val endHour = endTimeMinutes / 60
    val endMin = endTimeMinutes % 60

    Box(
        Modifier.fpx(520, 96, 880, 888).background(Color.White, RoundedCornerShape(48.fpxWToDp())),
        Alignment.TopStart,
    ) {
        // Passing null for both the interaction source and the indication gives the close area no
        // ripple. A tap sends HideOfflineSchedule.
        Box(
            Modifier.fpx(776, 32, 72, 72).clickable(null, null) { onUiIntent(AdminPopupUiIntent.HideOfflineSchedule) },
            Alignment.Center,
        ) {
            Image(painterResource(R.drawable.close), "닫기")
        }
        CharamelText(
            "스케줄 등록",
            44.0F,
            Modifier.fpx(48, 48, 784, 55),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )
        // Changing the start keeps the end fixed. For example, moving the start from 1:45 to 23:45
        // gives 1425, and with the end at 210 the duration becomes (210 - 1425 + 1440) % 1440 =
        // 225, which is 3 hours 45 minutes.
        CharamelWheelPicker(
            items = hours,
            initialIndex = startHour,
            " 시",
            modifier = Modifier.fpx(48, 212, 108, 164),
            onSelectionChanged = { index ->
                val newHour = index
                startTimeMinutes = newHour * 60 + startMin

                // ✅ 시작 시간이 바뀌면: 종료 시간 유지하고 -> 소요 시간 다시 계산
                durationTimeMinutes = calculateDurationMinutes(startTimeMinutes, endTimeMinutes)
            }
        )
        CharamelWheelPicker(
            items = minutes,
            initialIndex = startMin / 5,
            " 분",
            modifier = Modifier.fpx(168, 212, 108, 164),
            onSelectionChanged = { index ->
                val newMin = index * 5
                startTimeMinutes = startHour * 60 + newMin

                // ✅ 시작 시간이 바뀌면: 종료 시간 유지하고 -> 소요 시간 다시 계산
                durationTimeMinutes = calculateDurationMinutes(startTimeMinutes, endTimeMinutes)
            }
        )
        // The duration pickers move the end, never the start. A start of 1425 with a duration of
        // 225 gives an end of (1425 + 225) % 1440 = 210.
        CharamelWheelPicker(
            items = hours,
            initialIndex = durationHour,
            " 시간",
            modifier = Modifier.fpx(324, 212, 108, 164),
            onSelectionChanged = { index ->
                val newHour = index
                durationTimeMinutes = newHour * 60 + durationMin

                // ✅ 소요 시간이 바뀌면: 기준 시간 유지하고 -> 종료 시간 계산
                endTimeMinutes = calculateEndMinutes(startTimeMinutes, durationTimeMinutes)
            }
        )
        CharamelWheelPicker(
            items = minutes,
            initialIndex = durationMin / 5,
            " 분",
            modifier = Modifier.fpx(444, 212, 108, 164),
            onSelectionChanged = { index ->
                val newMin = index * 5
                durationTimeMinutes = durationHour * 60 + newMin

                // ✅ 소요 시간이 바뀌면: 기준 시간 유지하고 -> 종료 시간 계산
                endTimeMinutes = calculateEndMinutes(startTimeMinutes, durationTimeMinutes)
            }
        )
        // Changing the end keeps the start fixed. An end equal to the start gives a duration of 0,
        // not 24 hours.
        CharamelWheelPicker(
            items = hours,
            initialIndex = endHour,
            " 시",
            modifier = Modifier.fpx(600, 212, 108, 164),
            onSelectionChanged = { index ->
                val newHour = index
                endTimeMinutes = newHour * 60 + endMin

                // ✅ 종료 시간이 바뀌면: 기준 시간 유지하고 -> 지속 시간 다시 계산
                durationTimeMinutes = calculateDurationMinutes(startTimeMinutes, endTimeMinutes)
            }
        )
        CharamelWheelPicker(
            items = minutes,
            initialIndex = endMin / 5,
            " 분",
            modifier = Modifier.fpx(720, 212, 108, 164),
            onSelectionChanged = { index ->
                val newMin = index * 5
                endTimeMinutes = endHour * 60 + newMin

                // ✅ 종료 시간이 바뀌면: 기준 시간 유지하고 -> 지속 시간 다시 계산
                durationTimeMinutes = calculateDurationMinutes(startTimeMinutes, endTimeMinutes)
            }
        )
        // LabelView emits its texts and combos straight into this Box, so their fpx positions
        // share the card's coordinates with the pickers and buttons.
        LabelView()
        // Cancel sends the same HideOfflineSchedule intent as the close icon, so both ways out of
        // the popup behave alike.
        CharamelRoundButton(
            Modifier.fpx(48, 752, 380, 88),
            Color(0xFFE0E0E0),
            24.0F,
            { onUiIntent(AdminPopupUiIntent.HideOfflineSchedule) },
            content = offlineScheduleCancelLabel
        )
        CharamelRoundButton(
            Modifier.fpx(452, 752, 380, 88),
            Color(0xFFFF9500),
            24.0F,
            {  },
            content = offlineScheduleRegisterLabel
        )
    }
}

/**
 * 종료 시간 계산 로직 (Wrap-around 적용)
 */
private fun calculateEndMinutes(startMin: Int, durationMin: Int): Int {
    // With picker values the sum is at most 2870, and the modulo folds it back into one day. For
    // example, 1425 + 225 = 1650 becomes 210, which is 3:30.
    return (startMin + durationMin) % 1440
}

/**
 * 지속 시간 계산 로직 (Wrap-around 적용)
 */
private fun calculateDurationMinutes(startMin: Int, endMin: Int): Int {
    // 종료가 시작보다 빠르면(다음날 새벽), 하루(1440분)를 더해줌
    return (endMin - startMin + 1440) % 1440
}

@Composable
private fun LabelView() {
    // The offset is subtracted from the second fpx argument of every element below, shifting the
    // whole block up by 90. For example, the column captions land at 466 - 90 = 376, exactly where
    // the pickers end (212 + 164).
    val offset = 90

    CharamelText(
        "운영 시간 선택",
        28.0F,
        Modifier.fpx(48, 232 - offset, 784, 35),
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart
    )
    CharamelText(
        "시간을 위아래로 스크롤하여 설정해 주세요",
        24.0F,
        Modifier.fpx(48, 267 - offset, 784, 36),
        fontWeight = FontWeight.Normal,
        color = Color(0xFF666666),
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart
    )
    // The three captions use the same 228 width and the x values 48, 324 and 600. Each one spans a
    // pair of pickers: the hour picker at that x and the minute picker 120 further right, which is
    // 108 wide.
    CharamelText(
        "시작 시간",
        24.0F,
        Modifier.fpx(48, 466 - offset, 228, 36),
        fontWeight = FontWeight.Normal,
        color = Color(0xFF666666),
        textAlign = TextAlign.Center,
        alignment = Alignment.Center
    )
    CharamelText(
        "기간",
        24.0F,
        Modifier.fpx(324, 466 - offset, 228, 36),
        fontWeight = FontWeight.Normal,
        color = Color(0xFF666666),
        textAlign = TextAlign.Center,
        alignment = Alignment.Center
    )
    CharamelText(
        "종료 시간",
        24.0F,
        Modifier.fpx(600, 466 - offset, 228, 36),
        fontWeight = FontWeight.Normal,
        color = Color(0xFF666666),
        textAlign = TextAlign.Center,
        alignment = Alignment.Center
    )


    // After the offset, this heading sits at 452 and its combo at 490 with height 72. The next
    // heading starts at 602, leaving a 40 gap before the second pair.
    CharamelText(
        "서비스 유형",
        24.0F,
        Modifier.fpx(48, 542 - offset, 784, 38),
        color = Color(0xFF222222),
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart
    )
    CharamelCombo(
        "안내",
        listOf("안내", "순찰", "홍보"),
        {},
        Modifier.fpx(48, 580 - offset, 784, 72),
        Color(0xFF222222),
        28.0F
    )
    CharamelText(
        "스케줄 선택",
        24.0F,
        Modifier.fpx(48, 692 - offset, 784, 38),
        color = Color(0xFF222222),
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart
    )
    // The second combo ends at 640 + 72 = 712, which leaves 40 above the buttons at 752.
    CharamelCombo(
        "주간 안내",
        listOf("주간 안내", "야간 안내"),
        {},
        Modifier.fpx(48, 730 - offset, 784, 72),
        Color(0xFF222222),
        28.0F
    )
}
