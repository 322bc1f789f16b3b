/*
 * Draws two centered text lines near the bottom of the body: a fixed label, and under it the
 * schedule text passed in. Neither line is wrapped in a container of its own. Each is placed by
 * absolute fpx coordinates, so the caller must supply a layout where children can overlap, as the
 * rest views' top-start Box does.
 */
package com.alrolor.charamelmini.ui.body.rest

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
internal fun RestNextScheduleFooter(nextScheduleText: String) {
    CharamelText(
        text = stringResource(R.string.next_schedule_title),
        fontSize = 32f,
        modifier = Modifier.fpx(
            x = 10,
            width = 1900,
            y = 900,
            height = 45
        ),
        color = CharamelTheme.Colors.textSecondary,
        alignment = Alignment.Center
    )
    // This line starts at 970, which is 25 below where the label ends (900 + 45 = 945). It is
    // larger and bold, so the schedule value stands out from its label.
    CharamelText(
        text = nextScheduleText,
        fontSize = 56f,
        modifier = Modifier.fpx(
            x = 10,
            width = 1900,
            y = 970,
            height = 70
        ),
        fontWeight = FontWeight.Bold,
        alignment = Alignment.Center
    )
}
