/*
 * Voice search card of the facility guide: it shows what the robot heard, the facility found for
 * it, or that nothing matched. A found facility of the current category can be chosen for guiding;
 * after a failed search the visitor can speak again. The close button ends the voice search.
 */
package com.alrolor.charamelmini.ui.popup.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.domain.service.stt.SttServiceState
import com.alrolor.charamelmini.ui.compose.CharamelPopupCloseButton
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxWToDp
import com.alrolor.charamelmini.ui.popup.PopupUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiState

@Composable
fun FacilityVoiceSearchPopupView(
    uiState: PopupUiState.FacilityVoiceSearch,
    onUiIntent: (PopupUiIntent) -> Unit,
) {
    // Only Recognizing and Recognized carry text; every other STT state, Error included, leaves
    // the heard line empty.
    val heardText = when (val stt = uiState.sttServiceState) {
        is SttServiceState.Recognizing -> stt.text
        is SttServiceState.Recognized -> stt.text
        else -> ""
    }
    // The first match wins: a found facility shows its name even when searchFailed is set, and a
    // failed search wins over an STT error; with none of these the prompt asks the visitor to
    // speak.
    val message = when {
        // The compiler accepts .name without !! only because facilityData smart-casts to non-null
        // after the check above.
        uiState.facilityData != null -> uiState.facilityData.name
        uiState.searchFailed -> "검색 결과가 없습니다"
        uiState.sttServiceState is SttServiceState.Error -> "음성을 인식하지 못했습니다"
        else -> "찾으시는 장소를 말씀해 주세요"
    }

    // An 880 × 480 white card at x 520, centred on a 1920-wide layout: (1920 − 880) / 2 = 520.
    Box(
        modifier = Modifier
            .fpx(520, 300, 880, 480)
            .background(Color.White, RoundedCornerShape(fpxWToDp(48))),
        contentAlignment = Alignment.TopStart,
    ) {
        // The close button sits at the card's top right and ends the voice search whatever the
        // result.
        CharamelPopupCloseButton(onClick = { onUiIntent(PopupUiIntent.FacilityVoiceSearchEnd) })

        // Centred on the card: 392 + 96 / 2 = 440, half of 880.
        Image(
            painter = painterResource(R.drawable.find_voice),
            contentDescription = null,
            modifier = Modifier.fpx(392, 48, 96, 96),
        )

        CharamelText(
            text = message,
            fontSize = 44f,
            modifier = Modifier.fpx(48, 168, 784, 55),
            fontWeight = FontWeight.Bold,
            color = TitleColor,
            alignment = Alignment.Center,
        )

        // What was heard, shown under the result.
        CharamelText(
            text = heardText,
            fontSize = 32f,
            modifier = Modifier.fpx(48, 239, 784, 48),
            fontWeight = FontWeight.Normal,
            color = CharamelTheme.Colors.textSecondary,
            alignment = Alignment.Center,
        )

        // Copied to a local so the click lambda captures a non-null Int after the check; the when
        // draws at most one button.
        val facilityIndex = uiState.facilityIndex
        when {
            // Keyed on facilityIndex, not facilityData, so a found name with a null index shows no
            // guide button.
            facilityIndex != null -> CharamelRoundButton(
                onClick = { onUiIntent(PopupUiIntent.FacilityVoiceSearchSelect(facilityIndex)) },
                modifier = Modifier.fpx(264, 335, 352, 88),
                color = CharamelTheme.Colors.accent,
                cornerRadius = 24f,
            ) {
                CharamelText(
                    text = stringResource(R.string.facility_button_guide),
                    fontSize = 36f,
                    color = Color.White,
                )
            }

            // Reached only without facilityIndex; a failed search or an STT error offers speaking
            // again by sending FacilityVoiceSearch, and otherwise no button is drawn.
            uiState.searchFailed || uiState.sttServiceState is SttServiceState.Error -> CharamelRoundButton(
                onClick = { onUiIntent(PopupUiIntent.FacilityVoiceSearch) },
                modifier = Modifier.fpx(264, 335, 352, 88),
                color = CharamelTheme.Colors.accent,
                cornerRadius = 24f,
            ) {
                CharamelText(
                    text = "다시 말하기",
                    fontSize = 36f,
                    color = Color.White,
                )
            }
        }
    }
}
