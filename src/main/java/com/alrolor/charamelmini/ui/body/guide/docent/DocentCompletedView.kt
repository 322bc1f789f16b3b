/*
 * Draws the screen shown when a docent tour ends: a stretched background, a title and a thank-you
 * line, and two card buttons. The buttons send BodyUiIntent.DocentCompletedList or
 * BodyUiIntent.DocentCompletedHome through onUiIntent, so the screen holds no state of its own.
 * Every child is placed with fpx values, and both buttons draw the same private card background
 * under their labels.
 */
package com.alrolor.charamelmini.ui.body.guide.docent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp

@Composable
fun DocentCompletedView(
    uiState: BodyUiState.DocentCompleted,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Box stacks its children in call order, so the background is drawn first and everything
        // after it lands on top; FillBounds stretches it to the full box whatever the aspect
        // ratio.
        Image(
            painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        CharamelText(
            stringResource(R.string.docent_completed_title),
            fontSize = 64f,
            modifier = Modifier.fpx(240, 200, 1440, 100),
            alignment = Alignment.Center,
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary
        )
        CharamelText(
            stringResource(R.string.common_thanks_for_visiting),
            fontSize = 40f,
            modifier = Modifier.fpx(240, 324, 1440, 66),
            alignment = Alignment.Center,
            color = CharamelTheme.Colors.textSecondary
        )
        // Transparent button colors let the gradient card show through, and the radius uses the
        // same 96 value as the card's corner shape.
        CharamelRoundButton(
            modifier = Modifier.fpx(468, 417, 460, 460),
            backgroundColor = Color.Transparent,
            radius = 96f,
            onClick = {
                onUiIntent(BodyUiIntent.DocentCompletedList)
            },
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn before the label so the text sits above the card, and it fills the whole
            // button because it uses fillMaxSize.
            DocentCompletedCardBackground()
            CharamelText(
                stringResource(R.string.docent_btn_list),
                fontSize = 48f,
                fontWeight = FontWeight.ExtraBold,
                alignment = Alignment.CenterEnd,
                color = CharamelTheme.Colors.textPrimary
            )
        }
        // Same as the list button except for the first fpx argument (992 against 468) and the
        // intent it sends.
        CharamelRoundButton(
            modifier = Modifier.fpx(992, 417, 460, 460),
            backgroundColor = Color.Transparent,
            radius = 96f,
            onClick = {
                onUiIntent(BodyUiIntent.DocentCompletedHome)
            },
            contentAlignment = Alignment.TopStart
        ) {
            DocentCompletedCardBackground()
            CharamelText(
                stringResource(R.string.docent_btn_home),
                fontSize = 48f,
                fontWeight = FontWeight.ExtraBold,
                alignment = Alignment.CenterEnd,
                color = CharamelTheme.Colors.textPrimary
            )
        }
    }
}

@Composable
private fun DocentCompletedCardBackground() {
    // One shape value is built and passed to both background and border, so the fill and the
    // outline keep the same corners.
    val shape = fpxWToDp(96f).let {
        RoundedCornerShape(it)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    0f to Color(0x99FFF8EE),
                    1f to Color(0x80FDE4DC)
                ),
                shape
            )
            .border(
                fpxWToDp(2f),
                Brush.verticalGradient(
                    0f to Color(0xCCFFFFFF),
                    0.6f to Color(0x33FFFFFF),
                    1f to Color.Transparent
                ),
                shape
            )
    )
}
