/*
 * Shows a paged detail screen for a list of programs, one program at a time, over a full-screen
 * background image. The selected position is local state that starts at 0 and is reset whenever
 * new program data arrives. Buttons move the position down or up, and every change is reported
 * through onUiEvent. Each page shows the title, then either a placeholder for an empty program or
 * the program's image beside its description.
 */
package com.alrolor.charamelmini.ui.body.guide.program

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.body.BodyUiEvent
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelContentImage
import com.alrolor.charamelmini.ui.compose.CharamelHtmlText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.ContentImageErrorDisplay

@Composable
fun ProgramDetailView(
    uiState: BodyUiState.ProgramDetail,
    onUiIntent: (BodyUiIntent) -> Unit,
    onUiEvent: (BodyUiEvent) -> Unit
) {
    val programList = uiState.programContentData.programeList
    // Keying remember on programContentData throws away the old position when the data object
    // changes, so a new list always opens on its first entry and never keeps an index past its
    // end.
    var selectedIndex by remember(uiState.programContentData) { mutableIntStateOf(0) }
    // An empty list makes getOrNull return null, so the function returns before drawing anything
    // and before the effect below is registered, which means no index event is sent.
    val selectedProgram = programList.getOrNull(selectedIndex) ?: return

    // 선택된 프로그램 인덱스가 바뀔 때마다 이벤트로 알린다
    LaunchedEffect(uiState.programContentData, selectedIndex) {
        onUiEvent(BodyUiEvent.ProgramDetailIndexChanged(selectedIndex))
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The lower button exists only while the index is above 0, which is the only thing keeping
        // the decrement from going below 0.
        if (selectedIndex > 0) {
            CharamelRoundButton(
                modifier = Modifier.fpx(96, 128, 72, 72),
                backgroundColor = CharamelTheme.Colors.gray,
                radius = 16f,
                onClick = { selectedIndex -= 1 }
            ) {
                CharamelText(text = "이전", fontSize = 26f)
            }
        }

        // The counter is 1-based, so index 0 of a three-item list reads "1/3" and the last page
        // reads "3/3".
        CharamelText(
            text = "${selectedIndex + 1}/${programList.size}",
            fontSize = 48f,
            modifier = Modifier.fpx(96, 128, 1728, 72),
            fontWeight = FontWeight.Bold,
            color = CharamelTheme.Colors.textPrimary,
            alignment = Alignment.Center
        )

        // lastIndex is size minus 1, so with three programs the button hides at index 2 and the
        // increment can never step past the list.
        if (selectedIndex < programList.lastIndex) {
            CharamelRoundButton(
                modifier = Modifier.fpx(1752, 128, 72, 72),
                backgroundColor = CharamelTheme.Colors.gray,
                radius = 16f,
                onClick = { selectedIndex += 1 }
            ) {
                CharamelText(text = "다음", fontSize = 26f)
            }
        }

        CharamelHtmlText(
            html = selectedProgram.title,
            fontSize = 56f,
            modifier = Modifier.fpx(96, 248, 1728, 140),
            fontWeight = FontWeight.ExtraBold,
            color = Color(0xFF202020),
            textAlign = TextAlign.Start,
            contentAlignment = Alignment.CenterStart
        )

        // A program counts as having content when it has either a non-empty image path or
        // non-empty description text. Only when both are empty does the placeholder below appear.
        val hasProgramContent = selectedProgram.imagePath.isNotEmpty() || selectedProgram.descText.isNotEmpty()
        if (!hasProgramContent) {
            Image(
                painter = painterResource(id = R.drawable.program_empty),
                contentDescription = null,
                modifier = Modifier.fpx(904, 586, 112, 112)
            )
            CharamelText(
                text = stringResource(id = R.string.program_detail_empty_title),
                fontSize = 44f,
                modifier = Modifier.fpx(360, 730, 1200, 55),
                fontWeight = FontWeight.Bold,
                color = CharamelTheme.Colors.textSecondary,
                alignment = Alignment.Center
            )
            CharamelText(
                text = stringResource(id = R.string.program_detail_empty_message),
                fontSize = 32f,
                modifier = Modifier.fpx(360, 817, 1200, 48),
                fontWeight = FontWeight.Normal,
                color = CharamelTheme.Colors.textSecondary,
                alignment = Alignment.Center
            )
            // Leaving the Box lambda here skips the image and description panel, so the
            // empty-state texts are the last things drawn for this page.
            return@Box
        }

        // The image fills the left column, cropped to its frame. Load failures are shown using the
        // Path error display mode.
        CharamelContentImage(
            path = selectedProgram.imagePath,
            modifier = Modifier.fpx(96, 436, 800, 600),
            contentScale = ContentScale.Crop,
            errorDisplay = ContentImageErrorDisplay.Path,
            radius = 24f
        )

        // The white rounded panel occupies the right column beside the image and holds the
        // description text.
        Box(
            modifier = Modifier
                .fpx(944, 436, 880, 580)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(24f)
                )
        ) {
            // The description is inset inside the white panel and rendered as HTML, so markup in
            // descText is formatted rather than shown as raw tags.
            CharamelHtmlText(
                html = selectedProgram.descText,
                fontSize = 36f,
                modifier = Modifier.fpx(48, 48, 784, 484),
                color = CharamelTheme.Colors.textPrimary,
                textAlign = TextAlign.Start,
                contentAlignment = Alignment.TopStart
            )
        }
    }
}
