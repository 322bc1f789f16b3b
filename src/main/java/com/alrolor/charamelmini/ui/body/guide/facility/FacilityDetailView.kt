/*
 * Draws the facility detail screen: the name, one page of the facility's images with previous and
 * next arrows, an HTML description card, and list and guide buttons, all placed by fpx offsets
 * inside a TopStart box. The page shown is uiState.initialPage; the arrows only send
 * FacilityImagePrev or FacilityImageNext, so the new page arrives in a later state.
 */
package com.alrolor.charamelmini.ui.body.guide.facility

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelContentImage
import com.alrolor.charamelmini.ui.compose.CharamelHtmlText
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

/**
 * 시설 상세 화면: 이름, 이미지 슬라이드, 설명과 목록/안내 시작 버튼을 표시합니다.
 */
@Composable
fun FacilityDetailView(
    uiState: BodyUiState.FacilityDetail,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    // The image list comes from the facility at index; a missing facility shows no image.
    val imageList = uiState.facilityDataList.getOrNull(uiState.index)?.imageList.orEmpty()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        // CenterStart keeps the name left-aligned and vertically centred in its 960 × 70 box,
        // which ends at x 1056, before the list button at 1096.
        CharamelText(
            text = uiState.name,
            fontSize = 56f,
            modifier = Modifier.fpx(96, 128, 960, 70),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.TextPrimary,
            contentAlignment = Alignment.CenterStart,
        )

        // 1096 + 352 = 1448 leaves a 24 gap before the guide button at 1472; both take the default
        // y of 112.
        FacilityTopButton(
            x = 1096,
            text = stringResource(R.string.facility_button_list),
            primary = false,
            onClick = { onUiIntent(BodyUiIntent.FacilityBack) },
        )
        FacilityTopButton(
            x = 1472,
            text = stringResource(R.string.facility_button_guide),
            primary = true,
            onClick = { onUiIntent(BodyUiIntent.FacilityGuide) },
        )

        // 이미지 슬라이드 (x:96, y:248, w:800, h:600)
        imageList.getOrNull(uiState.initialPage)?.let { image ->
            CharamelContentImage(
                path = image.path,
                modifier = Modifier.fpx(96, 248, 800, 600),
                contentScale = ContentScale.Crop,
                radius = 24f,
            )
        }
        // Each arrow shows only when there is an image to move to.
        if (uiState.initialPage > 0) {
            // Drawn after the image so it lies over it, 24 inside the image's left edge at 96; the
            // arrow's fixed y 512 centres it on the image: 248 + 600 / 2 − 72 / 2 = 512.
            FacilityArrowButton(
                x = 120,
                iconRes = R.drawable.photo_chevron_left_ic,
                onClick = { onUiIntent(BodyUiIntent.FacilityImagePrev) },
            )
        }
        // With one image lastIndex is 0 and with none it is −1, so the next arrow stays hidden;
        // with three images it shows on pages 0 and 1.
        if (uiState.initialPage < imageList.lastIndex) {
            // 800 + 72 = 872 leaves this arrow 24 inside the image's right edge at 896.
            FacilityArrowButton(
                x = 800,
                iconRes = R.drawable.photo_chevron_right_ic,
                onClick = { onUiIntent(BodyUiIntent.FacilityImageNext) },
            )
        }

        // 설명 (x:944, y:248, w:880, h:600)
        Box(
            modifier = Modifier
                .fpx(944, 248, 880, 600)
                .background(Color.White, RoundedCornerShape(fpxWToDp(24)))
        ) {
            // A null description renders as empty HTML; the 48 offsets are inside the white card,
            // leaving equal margins: 48 + 784 + 48 = 880 and 48 + 504 + 48 = 600.
            CharamelHtmlText(
                html = uiState.descText.orEmpty(),
                fontSize = 36f,
                modifier = Modifier.fpx(48, 48, 784, 504),
                fontWeight = FontWeight.Normal,
                color = CharamelTheme.Colors.TextPrimary,
                textAlign = TextAlign.Start,
                contentAlignment = Alignment.TopStart,
            )
        }
    }
}

/**
 * Draws a 352 × 96 rounded button at (x, y) with a bold size-40 label; primary picks the accent
 * background with white text, otherwise a light grey background with the primary text colour.
 */
@Composable
internal fun FacilityTopButton(
    x: Int,
    y: Int = 112,
    text: String,
    primary: Boolean,
    onClick: () -> Unit,
) {
    CharamelRoundButton(
        modifier = Modifier.fpx(x, y, 352, 96),
        backgroundColor = if (primary) CharamelTheme.Colors.Accent else Color(0xFFDDDADA),
        radius = 24f,
        onClick = onClick,
    ) {
        CharamelText(
            text = text,
            fontSize = 40f,
            fontWeight = FontWeight.Bold,
            color = if (primary) Color.White else CharamelTheme.Colors.TextPrimary,
        )
    }
}

/**
 * Draws a 72 × 72 accent button at x with fixed y 512 holding a 32 × 32 icon, which the 20 offsets
 * centre: 20 + 32 + 20 = 72.
 */
@Composable
private fun FacilityArrowButton(x: Int, iconRes: Int, onClick: () -> Unit) {
    CharamelRoundButton(
        modifier = Modifier.fpx(x, 512, 72, 72),
        backgroundColor = CharamelTheme.Colors.Accent,
        radius = 16f,
        onClick = onClick,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.fpx(20, 20, 32, 32),
        )
    }
}
