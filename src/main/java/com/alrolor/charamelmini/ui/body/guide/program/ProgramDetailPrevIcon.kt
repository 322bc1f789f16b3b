/*
 * Draws the program-detail previous-button drawable as a decorative image with no content
 * description, placed through fpx at 0,0 with size 32 by 32.
 */
package com.alrolor.charamelmini.ui.body.guide.program

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.fpx

/**
 * 프로그램 상세 이전 버튼 아이콘 (32x32).
 */
@Composable
fun ProgramDetailPrevIcon() {
    Image(
        painter = painterResource(id = R.drawable.program_prev),
        contentDescription = null,
        modifier = Modifier.fpx(0, 0, 32, 32),
    )
}
