/*
 * Shows a hidden admin panel that opens from a small trigger button on a full-screen root box. A
 * remembered flag starts false, so the first composition shows only an unlabeled button in the
 * bottom-start corner. Tapping it sets the flag, and the branch then draws a background image, a
 * translucent rounded overlay, two round buttons, a white rounded card and a slider. Layout values
 * are x, y, width and height in a 1920×1080 frame, as the background's 1080-64 height shows.
 */
package com.alrolor.charamelmini.ui.admin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelSlider
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxScreen
import com.alrolor.charamelmini.ui.compose.fpxWToDp

/**
 * Nothing in this function sets visible back to false, so once opened the panel stays for as long
 * as this composable stays in composition.
 */
@Composable
fun TestAdmin() {

    // 1) 토글 상태
    var visible by remember { mutableStateOf(false) }

    // 2) 최상단 루트 박스
    Box(
        modifier = Modifier
            .fpxScreen()
    ) {

        if (!visible) {
            // The content lambda is empty, so this trigger has no text or icon and only shows the
            // button's own shape.
            Button(
                onClick = { visible = true },
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(8.dp)
            ) {}
        } else {

            // 1) 배경 이미지
            Image(
                painter = painterResource(R.drawable.admin_bg),
                contentDescription = null,
                modifier = Modifier.fpx(0, 64, 1920, 1016), // (1920-0, 1080-64)
                contentScale = ContentScale.FillBounds
            )

            // 2) 검정 반투명 오버레이
            Box(
                modifier = Modifier
                    .fpx(384, 88, 1504, 960)
                    .clip(RoundedCornerShape(fpxWToDp(32)))
                    .background(Color.Black.copy(alpha = 0.1f))
            )

            // 3) 숨기기 버튼
            CharamelRoundButton(
                modifier = Modifier.fpx(1384, 140, 220, 64),
                color = Color(0xFFD5CCCD),
                onClick = {}
            ) {
                // Both round buttons pass an empty onClick, so tapping either one changes no state
                // here.
                CharamelText("숨기기", 16f)
            }

            // 4) 설정 버튼
            CharamelRoundButton(
                modifier = Modifier.fpx(1620, 140, 220, 64),
                color = Color(0xFFFF3B30),
                onClick = {}
            ) {
                CharamelText("설정", 16f)
            }

            // 5) Box (x=432,y=497,w=688,h=121, r=24, bg=white)
            Box(
                modifier = Modifier.fpx(432, 497, 688, 121)
                    .clip(RoundedCornerShape(fpxWToDp(24)))
                    .background(Color.White)
            )

            // This state is remembered inside the else branch, so it exists only while the panel
            // is shown and would start again at 0.5 if the branch left composition. Its start
            // value of 0.5 lies inside the slider's 0.1..1.1 range.
            var sliderValue by remember { mutableFloatStateOf(0.5f) }

            // 6) Slider (x=458,y=574,w=640,h=28)
            CharamelSlider(
                value = sliderValue,
                onValueChange = { sliderValue = it },
                valueRange = 0.1f..1.1f,
                step = 0.01f,
                digits = 2,
                modifier = Modifier
                    .fpx(458, 574, 640, 28)
            )
        }
    }
}
