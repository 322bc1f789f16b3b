/*
 * Supplies a bold, white, 28-size centred text for use as content inside a box, such as a button
 * face.
 */
package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme

@Composable
fun BoxScope.OfflineScheduleAddLabel() {
    // It passes no modifier, so Alignment.Center alone centres the text within the enclosing box.
    CharamelText(
        text = "+ 스케줄 추가",
        fontSize = 28f,
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.white,
        alignment = Alignment.Center
    )
}
