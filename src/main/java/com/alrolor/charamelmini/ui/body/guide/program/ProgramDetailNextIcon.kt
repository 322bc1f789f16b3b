/*
 * Draws the program-detail next-button drawable as a decorative image with no content description,
 * placed through fpx at 0,0 with size 32 by 32.
 */
package com.alrolor.charamelmini.ui.body.guide.program

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.fpx

/**
 * 프로그램 상세 다음 버튼 아이콘 (32x32).
 */
@Composable
fun ProgramDetailNextIcon() {
    Image(
        painter = painterResource(id = R.drawable.program_next),
        contentDescription = null,
        modifier = Modifier.fpx(0, 0, 32, 32),
    )
}
