/*
 * Confirm popup of the promote run card: the promote schedules registered at the control server,
 * one of which is run now for its own length. Laid out like the patrol confirm popup.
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
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

@Composable
fun PromoteConfirmPopupView(
    state: AdminPopupUiState.PromoteConfirm,
    onUiIntent: (AdminPopupUiIntent) -> Unit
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
                    onUiIntent(AdminPopupUiIntent.HidePromote)
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.close),
                contentDescription = "닫기"
            )
        }

        CharamelText(
            text = "홍보 스케줄 선택",
            fontSize = 44f,
            modifier = Modifier
                .fpx(48, 48, 784, 55),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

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

        var selectedIndex by remember { mutableIntStateOf(0) }
        PatrolScheduleList(
            nameList = state.scheduleList.map { it.name },
            onSelected = { selectedIndex = it }
        )

        CharamelRoundButton(
            modifier = Modifier.fpx(48, 567, 380, 88),
            color = Color(0xFFE0E0E0),
            cornerRadius = 24f,
            onClick = {
                onUiIntent(AdminPopupUiIntent.HidePromote)
            },
            content = patrolConfirmPopupLambda1
        )

        CharamelRoundButton(
            modifier = Modifier.fpx(452, 567, 380, 88),
            color = Color(0xFFFF9500),
            cornerRadius = 24f,
            onClick = {
                state.scheduleList.getOrNull(selectedIndex)?.let { schedule ->
                    onUiIntent(AdminPopupUiIntent.PromoteConfirmRun(schedule.scheduleId, schedule.length))
                }
            },
            content = patrolConfirmPopupLambda2
        )
    }
}
