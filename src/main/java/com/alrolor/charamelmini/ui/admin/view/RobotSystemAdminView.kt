/*
 * Builds the Compose admin screen for robot and system settings: a header with two mode buttons,
 * four section headings, read-only cards for available time, IP and network state, and six slider
 * cards for tunable values. RobotSystemAdminView keeps a local float copy of each tunable, keyed
 * on the incoming AdminUiState.RobotSystem value. Slider moves change only that copy. When a drag
 * ends, the matching AdminUiIntent is sent through onUiIntent, with integer settings converted by
 * toInt. Each element gets its own fpx box of four numbers rather than being arranged by a Row or
 * Column, so moving one card means editing its numbers by hand.
 */
package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.alrolor.charamelmini.port.network.NetworkStatus
import com.alrolor.charamelmini.port.network.NetworkType
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin.AdminUiState
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelSlider
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxToSp
import com.alrolor.charamelmini.ui.compose.fpxWToDp
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Nothing here writes back to state; new values only leave through onUiIntent. Because each
 * remember is keyed on the state value, a slider keeps its dragged position until the caller
 * delivers a state with a different value for that field, even if the intent is ignored.
 */
@Composable
fun RobotSystemAdminView(
    state: AdminUiState.RobotSystem,
    onUiIntent: (AdminUiIntent) -> Unit,
) {
    // Local slider values, reset whenever the state value changes; the intent is sent only when dragging ends.
    var navigationSpeed by remember(state.navigationSpeed) { mutableFloatStateOf(state.navigationSpeed) }
    // The timeout is an Int in state but the slider works in Float, so it is widened here and
    // narrowed with toInt when the intent is sent.
    var obstacleTimeoutSec by remember(state.obstacleTimeoutSec) {
        mutableFloatStateOf(state.obstacleTimeoutSec.toFloat())
    }
    // The two monitor angles are Float in state and pass through to their intents without
    // conversion.
    var patrolMonitorAngle by remember(state.patrolMonitorAngle) { mutableFloatStateOf(state.patrolMonitorAngle) }
    var guideMonitorAngle by remember(state.guideMonitorAngle) { mutableFloatStateOf(state.guideMonitorAngle) }
    // Both charge thresholds are Int in state, handled like the obstacle timeout: widened for the
    // slider, truncated back with toInt on finish.
    var forceChargeThreshold by remember(state.forceChargeThreshold) {
        mutableFloatStateOf(state.forceChargeThreshold.toFloat())
    }
    var forceChargeReleaseThreshold by remember(state.forceChargeReleaseThreshold) {
        mutableFloatStateOf(state.forceChargeReleaseThreshold.toFloat())
    }

    DrawSectionLabels()
    DrawHeader(onUiIntent = onUiIntent)

    DrawAvailableTime(availableTimeMinutes = state.availableTimeMinutes)
    DrawNetworkInfo(
        ipAddress = state.ipAddress,
        networkStatus = state.networkStatus,
    )

    // The finish lambda reads the delegated var at call time, so it sends the latest value that
    // onValueChange stored, not the value from when the lambda was created.
    DrawNavigationSpeed(
        value = navigationSpeed,
        onValueChange = { navigationSpeed = it },
        onValueChangeFinished = { onUiIntent(AdminUiIntent.SetNavigationSpeed(navigationSpeed)) },
    )
    // toInt truncates toward zero, so a fractional slider value such as 7.9 is sent as 7.
    DrawObstacleTimeout(
        value = obstacleTimeoutSec,
        onValueChange = { obstacleTimeoutSec = it },
        onValueChangeFinished = { onUiIntent(AdminUiIntent.SetObstacleTimeoutSec(obstacleTimeoutSec.toInt())) },
    )
    DrawPatrolMonitorAngle(
        value = patrolMonitorAngle,
        onValueChange = { patrolMonitorAngle = it },
        onValueChangeFinished = { onUiIntent(AdminUiIntent.SetPatrolMonitorAngle(patrolMonitorAngle)) },
    )
    DrawGuideMonitorAngle(
        value = guideMonitorAngle,
        onValueChange = { guideMonitorAngle = it },
        onValueChangeFinished = { onUiIntent(AdminUiIntent.SetGuideMonitorAngle(guideMonitorAngle)) },
    )
    DrawForceChargeThreshold(
        value = forceChargeThreshold,
        onValueChange = { forceChargeThreshold = it },
        onValueChangeFinished = { onUiIntent(AdminUiIntent.SetForceChargeThreshold(forceChargeThreshold.toInt())) },
    )
    DrawForceChargeReleaseThreshold(
        value = forceChargeReleaseThreshold,
        onValueChange = { forceChargeReleaseThreshold = it },
        onValueChangeFinished = {
            onUiIntent(AdminUiIntent.SetForceChargeReleaseThreshold(forceChargeReleaseThreshold.toInt()))
        },
    )
}

@Composable
private fun DrawHeader(onUiIntent: (AdminUiIntent) -> Unit) {
    // Title text for the whole screen, placed in the same row band as the two buttons below.
    CharamelText(
        text = "로봇 & 시스템 제어",
        fontSize = 44f,
        modifier = Modifier.fpx(48, 56, 928, 55),
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )
    // The gray button sends StartGuideMode. Its arguments are positional (modifier, color, a
    // float, click handler, then content), so their order must follow CharamelRoundButton's
    // parameter list.
    CharamelRoundButton(
        Modifier
            .fpx(1000, 52, 220, 64),
        Color(0xFF888888),
        20f,
        { onUiIntent(AdminUiIntent.StartGuideMode) },
    ) {
        CharamelText(
            text = "로비 복귀",
            fontSize = 28f,
            color = CharamelTheme.Colors.white,
        )
    }
    // Uses the theme's negative color and sends StartDiagnoseMode. It sits in the same row as the
    // gray button, with the same height and width numbers.
    CharamelRoundButton(
        Modifier
            .fpx(1236, 52, 220, 64),
        CharamelTheme.Colors.negative,
        20f,
        { onUiIntent(AdminUiIntent.StartDiagnoseMode) },
    ) {
        CharamelText(
            text = "▶  주행 테스트 시작",
            fontSize = 28f,
            color = CharamelTheme.Colors.white,
        )
    }
}

/**
 * The four headings share x and width. Their y values step by 205 (152, 357, 562, 767), and each
 * heading sits 52 or 53 above the y of the card row it introduces (204, 409, 615, 820). Moving a
 * card row means moving its heading too.
 */
@Composable
private fun DrawSectionLabels() {
    CharamelText(
        text = "로봇 하드웨어 상태",
        fontSize = 32f,
        modifier = Modifier.fpx(48, 152, 1408, 40),
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )
    CharamelText(
        text = "주행 제어",
        fontSize = 32f,
        modifier = Modifier.fpx(48, 357, 1408, 40),
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )
    CharamelText(
        text = "디스플레이 제어",
        fontSize = 32f,
        modifier = Modifier.fpx(48, 562, 1408, 40),
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )
    CharamelText(
        text = "충전 제어",
        fontSize = 32f,
        modifier = Modifier.fpx(48, 767, 1408, 40),
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )
}

@Composable
private fun DrawAvailableTime(availableTimeMinutes: Int?) {
    // Its fpx numbers match the IP and network cards except for the first value (48, 528, 1008),
    // which places the three status cards side by side.
    Box(
        modifier = Modifier
            .fpx(48, 204, 448, 121)
            .background(CharamelTheme.Colors.white, RoundedCornerShape(24f.fpxWToDp())),
    ) {
        CharamelText(
            text = "이용 가능한 시간",
            fontSize = 28f,
            modifier = Modifier.fpx(24, 16, 400, 36),
            color = CharamelTheme.Colors.textSecondary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
        )
        CharamelText(
            text = availableTimeText(availableTimeMinutes),
            fontSize = 36f,
            modifier = Modifier.fpx(24, 60, 400, 45),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
        )
    }
}

/**
 * Splits minutes into whole hours and leftover minutes with integer division, then picks one of
 * three wordings. For example, 125 gives 2 hours and 5 minutes, 120 gives the hours-only form, and
 * 45 or 0 give the minutes-only form. Null means no value is known and shows a dash.
 */
private fun availableTimeText(minutes: Int?): String {
    if (minutes == null) {
        return "-"
    }
    val hours = minutes / 60
    val remainMinutes = minutes % 60
    // The order of checks matters: hours and minutes together first, then hours alone. Anything
    // with zero hours, including 0 minutes total, falls to the minutes-only text.
    return if (hours > 0 && remainMinutes > 0) {
        "약 ${hours}시간 ${remainMinutes}분"
    } else if (hours > 0) {
        "약 ${hours}시간"
    } else {
        "약 ${remainMinutes}분"
    }
}

@Composable
private fun DrawNetworkInfo(
    ipAddress: String?,
    networkStatus: NetworkStatus,
) {
    Box(
        modifier = Modifier
            .fpx(528, 204, 448, 121)
            .background(CharamelTheme.Colors.white, RoundedCornerShape(24f.fpxWToDp())),
    ) {
        CharamelText(
            text = "IP : 포트",
            fontSize = 28f,
            modifier = Modifier.fpx(24, 16, 400, 36),
            color = CharamelTheme.Colors.textSecondary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
        )
        // The string is shown exactly as given, with no formatting here, so any port in the label
        // must already be part of ipAddress. Null shows a dash, as the available-time card does.
        CharamelText(
            text = ipAddress ?: "-",
            fontSize = 36f,
            modifier = Modifier.fpx(24, 60, 400, 45),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
        )
    }

    Box(
        modifier = Modifier
            .fpx(1008, 204, 448, 121)
            .background(CharamelTheme.Colors.white, RoundedCornerShape(24f.fpxWToDp())),
    ) {
        // Only the connected flag picks the dot color; the network type plays no part in it.
        val dotColor = if (networkStatus.connected) {
            CharamelTheme.Colors.positive
        } else {
            CharamelTheme.Colors.textSecondary
        }
        // A small square box with a rounded fill acts as the status dot. The title next to it
        // starts further right (52 instead of 24) to leave room for it.
        Box(
            modifier = Modifier
                .fpx(24, 25, 18, 18)
                .background(dotColor, RoundedCornerShape(10f.fpxWToDp())),
        )
        CharamelText(
            text = "네트워크 상태",
            fontSize = 28f,
            modifier = Modifier.fpx(52, 16, 372, 36),
            color = CharamelTheme.Colors.textSecondary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
        )
        CharamelText(
            text = networkStatusText(networkStatus),
            fontSize = 36f,
            modifier = Modifier.fpx(24, 60, 400, 45),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
        )
    }
}

/**
 * Disconnected wins over any network type, so the type is read only when connected is true.
 */
private fun networkStatusText(status: NetworkStatus): String {
    if (!status.connected) {
        return "연결 안 됨"
    }
    // The when is used as an expression with no else branch. A new NetworkType value therefore
    // stops this from compiling until a wording is added here.
    return when (status.type) {
        NetworkType.WIFI -> "연결됨 Wi-Fi"
        NetworkType.LTE -> "연결됨 LTE"
        NetworkType.FIVE_G -> "연결됨 5G"
        NetworkType.ETHERNET -> "연결됨 Ethernet"
        NetworkType.UNKNOWN -> "연결됨"
    }
}

/**
 * Speed allows a 0.1 to 1.1 range in 0.1 steps, the only card with one decimal place. That is why
 * it formats with "%.1f" and passes digits = 1.
 */
@Composable
private fun DrawNavigationSpeed(
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    // Every slider title is built the same way: a bold primary-colored name, then a smaller
    // secondary-colored range hint. The hint is plain text typed apart from valueRange, so
    // changing a range means editing both.
    val title = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textPrimary,
                fontSize = 28f.fpxToSp(),
                fontWeight = FontWeight.Bold,
            )
        ) {
            append("이동 속도 설정 ")
        }
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textSecondary,
                fontSize = 24f.fpxToSp(),
                fontWeight = FontWeight.Normal,
            )
        ) {
            append("(0.1 - 1.1 m/s)")
        }
    }
    CharamelSliderCard(
        title = title,
        valueText = "${"%.1f".format(value)} m/s",
        value = value,
        onValueChange = onValueChange,
        onValueChangeFinished = onValueChangeFinished,
        valueRange = 0.1f..1.1f,
        step = 0.1f,
        digits = 1,
        modifier = Modifier.fpx(48, 409, 688, 122),
    )
}

/**
 * The timeout range is 3 to 15 in steps of 1. The shown text uses toInt, matching the Int that the
 * intent receives.
 */
@Composable
private fun DrawObstacleTimeout(
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    val title = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textPrimary,
                fontSize = 28f.fpxToSp(),
                fontWeight = FontWeight.Bold,
            )
        ) {
            append("장애물 회피 타임아웃 ")
        }
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textSecondary,
                fontSize = 24f.fpxToSp(),
                fontWeight = FontWeight.Normal,
            )
        ) {
            append("(3 - 15초)")
        }
    }
    CharamelSliderCard(
        title = title,
        valueText = "${value.toInt()} 초",
        value = value,
        onValueChange = onValueChange,
        onValueChangeFinished = onValueChangeFinished,
        valueRange = 3f..15f,
        step = 1f,
        digits = 0,
        modifier = Modifier.fpx(768, 409, 688, 122),
    )
}

/**
 * The patrol and guide angle cards use the same range (50 to 95) and step (5). They differ only in
 * title and position: the first number of the fpx box is 48 here and 768 for the guide card.
 */
@Composable
private fun DrawPatrolMonitorAngle(
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    val title = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textPrimary,
                fontSize = 28f.fpxToSp(),
                fontWeight = FontWeight.Bold,
            )
        ) {
            append("순찰 모니터링 각도 ")
        }
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textSecondary,
                fontSize = 24f.fpxToSp(),
                fontWeight = FontWeight.Normal,
            )
        ) {
            append("(50 - 95°)")
        }
    }
    CharamelSliderCard(
        title = title,
        valueText = "${value.toInt()} °",
        value = value,
        onValueChange = onValueChange,
        onValueChangeFinished = onValueChangeFinished,
        valueRange = 50f..95f,
        step = 5f,
        digits = 0,
        modifier = Modifier.fpx(48, 615, 688, 122),
    )
}

/**
 * The right-hand partner of the patrol angle card, on the same row and with the same slider
 * settings.
 */
@Composable
private fun DrawGuideMonitorAngle(
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    val title = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textPrimary,
                fontSize = 28f.fpxToSp(),
                fontWeight = FontWeight.Bold,
            )
        ) {
            append("안내 모니터링 각도 ")
        }
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textSecondary,
                fontSize = 24f.fpxToSp(),
                fontWeight = FontWeight.Normal,
            )
        ) {
            append("(50 - 95°)")
        }
    }
    CharamelSliderCard(
        title = title,
        valueText = "${value.toInt()} °",
        value = value,
        onValueChange = onValueChange,
        onValueChangeFinished = onValueChangeFinished,
        valueRange = 50f..95f,
        step = 5f,
        digits = 0,
        modifier = Modifier.fpx(768, 615, 688, 122),
    )
}

/**
 * The start threshold is a percentage from 15 to 100 in steps of 5, shown as a whole number, which
 * matches the Int sent by RobotSystemAdminView.
 */
@Composable
private fun DrawForceChargeThreshold(
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    val title = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textPrimary,
                fontSize = 28f.fpxToSp(),
                fontWeight = FontWeight.Bold,
            )
        ) {
            append("강제 충전 시작 기준 ")
        }
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textSecondary,
                fontSize = 24f.fpxToSp(),
                fontWeight = FontWeight.Normal,
            )
        ) {
            append("(15 - 100%)")
        }
    }
    CharamelSliderCard(
        title = title,
        valueText = "${value.toInt()} %",
        value = value,
        onValueChange = onValueChange,
        onValueChangeFinished = onValueChangeFinished,
        valueRange = 15f..100f,
        step = 5f,
        digits = 0,
        modifier = Modifier.fpx(48, 820, 688, 122),
    )
}

/**
 * Has the same range, step and display as the start threshold, on the right side of the charge
 * row. The two values are edited and sent separately.
 */
@Composable
private fun DrawForceChargeReleaseThreshold(
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    val title = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textPrimary,
                fontSize = 28f.fpxToSp(),
                fontWeight = FontWeight.Bold,
            )
        ) {
            append("강제 충전 종료 기준 ")
        }
        withStyle(
            SpanStyle(
                color = CharamelTheme.Colors.textSecondary,
                fontSize = 24f.fpxToSp(),
                fontWeight = FontWeight.Normal,
            )
        ) {
            append("(15 - 100%)")
        }
    }
    CharamelSliderCard(
        title = title,
        valueText = "${value.toInt()} %",
        value = value,
        onValueChange = onValueChange,
        onValueChangeFinished = onValueChangeFinished,
        valueRange = 15f..100f,
        step = 5f,
        digits = 0,
        modifier = Modifier.fpx(768, 820, 688, 122),
    )
}

/**
 * Public, so it can be reused outside this screen. Callers supply the styled title, the
 * already-formatted value text, and the slider's range, step and digits. The card itself does no
 * formatting or clamping.
 */
@Composable
fun CharamelSliderCard(
    title: AnnotatedString,
    valueText: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    step: Float,
    digits: Int = 1,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and the background is chained after it, so the white
    // rounded fill is applied on top of whatever placement and size the caller set.
    Box(
        modifier = modifier
            .background(CharamelTheme.Colors.white, RoundedCornerShape(24f.fpxWToDp())),
    ) {
        CharamelText(
            text = title,
            fontSize = 28f,
            modifier = Modifier.fpx(24, 24, 500, 36),
            color = CharamelTheme.Colors.textPrimary,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart,
        )
        // Uses the accent color, right-aligned, so values of different widths such as "0.3 m/s"
        // and "100 %" line up on the same edge.
        CharamelText(
            text = valueText,
            fontSize = 36f,
            modifier = Modifier.fpx(520, 18, 120, 44),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.accent,
            textAlign = TextAlign.End,
            alignment = Alignment.CenterEnd,
        )
        // The arguments are positional: value, both callbacks, range, step, digits, modifier.
        // Their order must match CharamelSlider's parameter order, or swapped values of the same
        // type would compile without error.
        CharamelSlider(
            value,
            onValueChange,
            onValueChangeFinished,
            valueRange,
            step,
            digits,
            Modifier.fpx(24, 82, 640, 36),
        )
    }
}
