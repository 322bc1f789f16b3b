/*
 * Shows a confirmation card for deleting one offline schedule entry and reports the user's choice
 * only through onUiIntent. The close icon and the cancel button both send
 * HideDeleteOfflineScheduleConfirm. The confirm button sends DeleteOfflineScheduleConfirmRun
 * carrying the given scheduleItem. The view keeps no state, so the caller decides what each intent
 * does.
 */
package com.alrolor.charamelmini.ui.admin_popup.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton

/**
 * The confirm intent names whatever scheduleItem was passed in. Recomposing with a different item
 * changes what the next confirm tap targets.
 */
@Composable
fun OfflineScheduleDeleteConfirmPopupView(
    scheduleItem: ScheduleItem,
    onUiIntent: (AdminPopupUiIntent) -> Unit
) {
    // White card with corners rounded by fpxWToDp(48). Its children are stacked in this Box and
    // placed only by their own fpx modifiers, with no Row or Column ordering them.
    Box(
        modifier = Modifier
            .fpx(520, 308, 880, 463)
            .background(color = Color.White, shape = RoundedCornerShape(fpxWToDp(48)))
    ) {
        // This hit area sends the same hide intent as the cancel button, so both ways out close
        // the card without deleting.
        Box(
            modifier = Modifier
                .fpx(776, 32, 72, 72)
                .clickable { onUiIntent(AdminPopupUiIntent.HideDeleteOfflineScheduleConfirm) },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(com.alrolor.charamelmini.R.drawable.close),
                contentDescription = stringResource(com.alrolor.charamelmini.R.string.common_close)
            )
        }

        // The title and prompt are literal strings, unlike the button labels, which come from
        // string resources.
        CharamelText(
            text = "스케줄 삭제",
            fontSize = 44f,
            modifier = Modifier.fpx(48, 112, 784, 55),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        CharamelText(
            text = "선택한 스케줄을 삭제하시겠습니까?",
            fontSize = 32f,
            fontWeight = FontWeight.Normal,
            color = Color(0xFF666666),
            modifier = Modifier.fpx(48, 183, 784, 48),
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )

        // Grey cancel button; tapping it only hides the popup.
        CharamelRoundButton(
            modifier = Modifier.fpx(76, 319, 352, 88),
            color = Color(0xFFE0E0E0),
            cornerRadius = 24f,
            onClick = { onUiIntent(AdminPopupUiIntent.HideDeleteOfflineScheduleConfirm) }
        ) {
            CharamelText(
                text = stringResource(com.alrolor.charamelmini.R.string.common_cancel),
                fontSize = 28f,
                alignment = Alignment.Center
            )
        }

        // Orange confirm button. This view only emits the intent with scheduleItem, and the
        // deletion is left to whoever handles DeleteOfflineScheduleConfirmRun.
        CharamelRoundButton(
            modifier = Modifier.fpx(452, 319, 352, 88),
            color = Color(0xFFFF9600),
            cornerRadius = 24f,
            onClick = { onUiIntent(AdminPopupUiIntent.DeleteOfflineScheduleConfirmRun(scheduleItem)) }
        ) {
            CharamelText(
                text = stringResource(com.alrolor.charamelmini.R.string.admin_offline_delete),
                fontSize = 28f,
                alignment = Alignment.Center
            )
        }
    }
}
