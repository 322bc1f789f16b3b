/*
 * Draws a 72 × 72 tappable close icon for popup cards; its offset makes 776 + 72 = 848, leaving 32
 * to the right edge of an 880-wide card, the same as the 32 top margin.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.alrolor.charamelmini.R

/**
 * 880 폭 팝업 카드의 우측 상단(776, 32, 72 × 72) 닫기 버튼.
 */
@Composable
fun CharamelPopupCloseButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fpx(776, 32, 72, 72)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(painter = painterResource(R.drawable.close), contentDescription = "닫기")
    }
}
