/*
 * Draws the FAQ answer screen over a full-size background: the question on top, then an optional
 * image on the left and the answer in a white rounded panel. An empty imagePath drops the image
 * and widens the answer panel to the full content width. All placement uses fixed fpx coordinates,
 * so the question and the panel share left and right edges in both layouts. onUiIntent is accepted
 * but not called here.
 */
package com.alrolor.charamelmini.ui.body.guide.faq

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelContentImage
import com.alrolor.charamelmini.ui.compose.CharamelHtmlText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.ContentImageErrorDisplay
import com.alrolor.charamelmini.ui.compose.fpx

@Composable
fun FaqDetailView(
    uiState: BodyUiState.FaqDetail,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    val faqData = uiState.faqData
    // Only the path string decides the layout; a non-empty path that fails to load still keeps the
    // narrow layout and shows the error display.
    val hasImage = faqData.imagePath.isNotEmpty()
    // Both layouts end at the same right edge: 944 + 880 = 1824 and 96 + 1728 = 1824, and 944
    // leaves a 48 gap after the 800-wide image that starts at 96.
    val answerX = if (hasImage) 944 else 96
    val answerWidth = if (hasImage) 880 else 1728

    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The question uses the full 1728 width whatever the layout, so its edges line up with the
        // widest answer panel.
        CharamelHtmlText(
            html = faqData.question,
            fontSize = 56f,
            modifier = Modifier.fpx(96, 128, 1728, 140),
            fontWeight = FontWeight.ExtraBold,
            color = Color(0xFF202020),
            textAlign = TextAlign.Start,
            contentAlignment = Alignment.CenterStart
        )

        // 이미지
        if (hasImage) {
            // Crop fills the 800 by 600 area at the cost of clipping the edges; on a load error
            // the path text is shown in its place at 24sp.
            CharamelContentImage(
                path = faqData.imagePath,
                modifier = Modifier.fpx(96, 316, 800, 600),
                contentScale = ContentScale.Crop,
                errorDisplay = ContentImageErrorDisplay.Path,
                errorFontSize = 24f
            )
        }

        Box(
            modifier = Modifier.fpx(answerX, 316, answerWidth, 700)
                .background(Color.White, RoundedCornerShape(24f))
        ) {
            // The text is inset 48 on every side of the panel: its width answerWidth - 96 (784
            // when there is an image), and its height 604 = 700 - 96.
            CharamelHtmlText(
                html = faqData.answer,
                fontSize = 36f,
                modifier = Modifier.fpx(48, 48, answerWidth - 96, 604),
                color = CharamelTheme.Colors.textPrimary,
                textAlign = TextAlign.Start,
                contentAlignment = Alignment.TopStart
            )
        }
    }
}
