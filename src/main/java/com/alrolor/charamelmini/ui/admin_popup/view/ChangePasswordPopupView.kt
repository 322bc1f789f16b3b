/*
 * Shows a popup for changing a numeric password, with a new-password field and a confirmation
 * field kept in local state. Each field accepts only digits, up to PASSWORD_LENGTH of them, and
 * isMatched is computed again on every recomposition from both values. That flag drives the green
 * styling of the confirm field, the status line, and whether the submit button is enabled. Submit
 * sends SubmitChangePassword with the new password, while the close and cancel buttons both send
 * CancelChangePassword. PasswordField draws one label and its input box at a given vertical
 * offset, with the border colour chosen from the match and focus states.
 */
package com.alrolor.charamelmini.ui.admin_popup.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.compose.CharamelPopupCloseButton
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxToSp
import com.alrolor.charamelmini.ui.compose.fpxWToDp

private val TextColor = Color(0xFF1B1C1E)
private val DescriptionColor = Color(0xFF51555A)
private val FieldColor = Color(0xFFF3F4F4)
private val FocusColor = Color(0xFFFF9500)
/**
 * MatchColor is shared by the matched border, the matched status text and, with MatchFieldColor as
 * the fill, marks a confirmed field.
 */
private val MatchColor = Color(0xFF18D28F)
private val MatchFieldColor = Color(0xFFE8FAF4)
private val CancelColor = Color(0xFFE7E8EA)

@Composable
fun ChangePasswordPopupView(
    onUiIntent: (AdminPopupUiIntent) -> Unit
) {
    // The values are held with remember rather than rememberSaveable, so they survive
    // recomposition but not an activity recreation.
    var password by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // This requester is attached to the confirm field through its modifier, so the first field's
    // Next action can move focus there.
    val confirmFocus = remember { FocusRequester() }
    // A match needs a full-length password and an identical confirmation. "1234" with "1234" gives
    // true, "123" with "123" gives false because of the length, and two empty fields also give
    // false.
    val isMatched = password.length == PASSWORD_LENGTH && confirm == password

    // Tapping anywhere outside the fields clears focus, which hides the keyboard, and the null
    // indication means no ripple is drawn.
    Box(
        Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = { focusManager.clearFocus() }
            )
    ) {
        // The card needs its own focus-clearing clickable because it consumes taps on its area, so
        // the outer handler would not receive them.
        Box(
            Modifier
                .fpx(520, 195, 880, 691)
                .background(Color.White, RoundedCornerShape(fpxWToDp(48)))
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = { focusManager.clearFocus() }
                )
        ) {
            CharamelPopupCloseButton(
                onClick = { onUiIntent(AdminPopupUiIntent.CancelChangePassword) }
            )
            CharamelText(
                text = stringResource(R.string.change_password_popup_title),
                color = TextColor,
                fontSize = 44f,
                fontWeight = FontWeight.Bold,
                alignment = Alignment.CenterStart,
                textAlign = TextAlign.Start,
                modifier = Modifier.fpx(48, 48, 784, 55)
            )
            CharamelText(
                text = stringResource(R.string.change_password_popup_message),
                color = DescriptionColor,
                fontSize = 32f,
                fontWeight = FontWeight.Normal,
                alignment = Alignment.CenterStart,
                textAlign = TextAlign.Start,
                modifier = Modifier.fpx(48, 119, 784, 48)
            )
            // The first field always passes isMatched = false, so only the confirm field shows the
            // success styling.
            PasswordField(
                label = stringResource(R.string.change_password_popup_new_label),
                value = password,
                onValueChange = { password = it },
                y = 207,
                isMatched = false,
                imeAction = ImeAction.Next,
                onImeAction = { confirmFocus.requestFocus() }
            )
            // This field sits 150 below the first one, enough room for its 30-tall label plus the
            // box drawn at y + 38 with height 72.
            PasswordField(
                label = stringResource(R.string.change_password_popup_confirm_label),
                value = confirm,
                onValueChange = { confirm = it },
                y = 357,
                isMatched = isMatched,
                imeAction = ImeAction.Done,
                onImeAction = { focusManager.clearFocus() },
                modifier = Modifier.focusRequester(confirmFocus)
            )
            // Branches are tried in order. A match shows the success text, a full-length
            // confirmation that differs shows the mismatch text, and anything shorter shows
            // nothing. For example, password "12" with confirm "1234" shows the mismatch text.
            when {
                isMatched -> CharamelText(
                    text = stringResource(R.string.change_password_popup_matched),
                    color = MatchColor,
                    fontSize = 24f,
                    fontWeight = FontWeight.Normal,
                    alignment = Alignment.CenterStart,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.fpx(48, 479, 784, 36)
                )

                confirm.length == PASSWORD_LENGTH -> CharamelText(
                    text = stringResource(R.string.change_password_popup_mismatched),
                    color = CharamelTheme.Colors.negative,
                    fontSize = 24f,
                    fontWeight = FontWeight.Normal,
                    alignment = Alignment.CenterStart,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.fpx(48, 479, 784, 36)
                )
            }
            // Focus is cleared before the intent is sent, so the keyboard is already dismissed
            // when the popup is handled.
            CharamelRoundButton(
                modifier = Modifier.fpx(48, 555, 382, 88),
                color = CancelColor,
                cornerRadius = 24f,
                onClick = {
                    focusManager.clearFocus()
                    onUiIntent(AdminPopupUiIntent.CancelChangePassword)
                }
            ) {
                CharamelText(
                    text = stringResource(R.string.change_password_popup_cancel),
                    color = Color.White,
                    fontSize = 36f,
                    fontWeight = FontWeight.Bold
                )
            }
            // While disabled, the button is dimmed to 40% alpha. The enabled guard means the
            // submitted password always has PASSWORD_LENGTH digits and equals the confirmation.
            CharamelRoundButton(
                modifier = Modifier.fpx(450, 555, 382, 88),
                color = CharamelTheme.Colors.accent.copy(
                    alpha = if (isMatched) 1f else 0.4f
                ),
                cornerRadius = 24f,
                enabled = isMatched,
                onClick = {
                    focusManager.clearFocus()
                    onUiIntent(AdminPopupUiIntent.SubmitChangePassword(password))
                }
            ) {
                CharamelText(
                    text = stringResource(R.string.change_password_popup_submit),
                    color = Color.White,
                    fontSize = 36f,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
private fun PasswordField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    y: Int,
    isMatched: Boolean,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Focus is tracked per field through onFocusChanged and affects only the border colour.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(fpxWToDp(24))

    CharamelText(
        text = label,
        color = TextColor,
        fontSize = 24f,
        fontWeight = FontWeight.Medium,
        alignment = Alignment.CenterStart,
        textAlign = TextAlign.Start,
        modifier = Modifier.fpx(48, y, 784, 30)
    )
    Box(
        Modifier
            .fpx(48, y + 38, 784, 72)
            .background(if (isMatched) MatchFieldColor else FieldColor, shape)
            .border(
                width = fpxWToDp(2),
                color = when {
                    // Matched is checked before focused, so a matched field keeps its green border
                    // even while it has focus.
                    isMatched -> MatchColor
                    focused -> FocusColor
                    else -> Color.Transparent
                },
                shape = shape
            )
    ) {
        BasicTextField(
            value = value,
            onValueChange = { input -> onValueChange(input.filter(Char::isDigit).take(PASSWORD_LENGTH)) },
            textStyle = TextStyle(
                color = TextColor,
                fontSize = fpxToSp(28f),
                fontWeight = FontWeight.Medium
            ),
            cursorBrush = SolidColor(FocusColor),
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(onAny = { onImeAction() }),
            modifier = modifier
                .fpx(24, 18, if (isMatched) 672 else 736, 36)
                .onFocusChanged { focused = it.isFocused }
        )
        if (isMatched) {
            // The icon has a null contentDescription because the matched status is also given by
            // the text below the fields.
            androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.ic_password_match),
                contentDescription = null,
                modifier = Modifier.fpx(712, 12, 48, 48)
            )
        }
    }
}

/**
 * This one constant sets the input cap, the length needed for a match, and the confirm length that
 * triggers the mismatch message.
 */
private const val PASSWORD_LENGTH = 4
