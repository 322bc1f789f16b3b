/*
 * Shows a four-digit admin password prompt inside a white rounded panel, with a title, a message
 * line, four progress dots, a twelve-key keypad, and Cancel and Confirm buttons. The typed digits
 * stay in local Compose state and leave the popup only when Confirm sends them with uiState.target
 * in SubmitAdminPassword. Either close control sends CancelAdminPassword. While uiState.isError is
 * set, the message, dots and Confirm turn red. The next key press clears the entry and sends
 * ClearAdminPasswordError before it applies its own effect.
 */
package com.alrolor.charamelmini.ui.admin_popup.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState
import com.alrolor.charamelmini.ui.compose.CharamelPopupCloseButton
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxWToDp

/**
 * Caps how many digits the keypad accepts, sets how many dots are drawn, and is the exact length
 * Confirm requires before it submits.
 */
private const val PASSWORD_LENGTH = 4

private val TextColor = Color(0xFF1B1C1E)
private val DescriptionColor = Color(0xFF51555A)
private val ErrorColor = Color(0xFFFF3B30)
private val KeyColor = Color(0xFFE7E8EA)
private val EmptyDotColor = Color(0x1A000000)

/**
 * The order fixes each key's grid cell, three per row. ClearAll and Backspace sit on either side
 * of '0' in the bottom row.
 */
private val PasswordKeys = listOf(
    PasswordKey.Digit('1'),
    PasswordKey.Digit('2'),
    PasswordKey.Digit('3'),
    PasswordKey.Digit('4'),
    PasswordKey.Digit('5'),
    PasswordKey.Digit('6'),
    PasswordKey.Digit('7'),
    PasswordKey.Digit('8'),
    PasswordKey.Digit('9'),
    PasswordKey.ClearAll,
    PasswordKey.Digit('0'),
    PasswordKey.Backspace
)

@Composable
fun AdminPasswordPopupView(
    uiState: AdminPopupUiState.AdminPassword,
    onUiIntent: (AdminPopupUiIntent) -> Unit
) {
    // The entry lives only here, not in uiState, so the parent sees the digits only on submit.
    // Because this is a delegated local state, the remembered lambdas below read its current value
    // rather than a captured snapshot.
    var password by remember { mutableStateOf("") }

    Box(
        modifier = Modifier
            .fpx(520, 100, 880, 879)
            .background(Color.White, RoundedCornerShape(48.fpxWToDp())),
        contentAlignment = Alignment.TopStart
    ) {
        val onClose = remember(onUiIntent) {
            {
                onUiIntent(AdminPopupUiIntent.CancelAdminPassword)
            }
        }

        CharamelPopupCloseButton(
            onClick = onClose
        )

        CharamelText(
            text = stringResource(id = R.string.admin_password_popup_title),
            fontSize = 44f,
            modifier = Modifier.fpx(48, 48, 784, 55),
            fontWeight = FontWeight.Bold,
            color = TextColor
        )

        // The message text and its colour both switch on isError, so the error string always
        // appears in ErrorColor.
        CharamelText(
            text = stringResource(
                id = if (uiState.isError) {
                    R.string.admin_password_popup_error
                } else {
                    R.string.admin_password_popup_message
                }
            ),
            fontSize = 32f,
            modifier = Modifier.fpx(48, 119, 784, 48),
            fontWeight = FontWeight.Normal,
            color = if (uiState.isError) ErrorColor else DescriptionColor
        )

        // Dot n is drawn at x = 350 + n*52, which gives 350, 402, 454 and 506.
        repeat(PASSWORD_LENGTH) { index ->
            Box(
                modifier = Modifier
                    .fpx(350 + index * 52, 207, 24, 24)
                    .background(
                        color = when {
                            // The error check comes first, so all four dots turn red however many
                            // digits are entered.
                            uiState.isError -> ErrorColor
                            index < password.length -> TextColor
                            else -> EmptyDotColor
                        },
                        shape = CircleShape
                    )
            )
        }

        PasswordKeys.forEachIndexed { index, key ->
            // Keypad laid out as a grid of three columns
            val x = 132 + (index % 3) * 212
            // Index 10 ('0') gives column 1 and row 3, so x = 132 + 212 = 344 and y = 287 + 324 =
            // 611.
            val y = 287 + (index / 3) * 108
            // The remember keys include uiState, so each key lambda is rebuilt when isError
            // changes and always tests the current error flag.
            val onClick = remember(uiState, onUiIntent, key) {
                {
                    // Any key press in the error state empties the entry first and asks the parent
                    // to clear the error. The key then applies to the empty entry, so pressing '5'
                    // leaves "5" and Backspace leaves "".
                    if (uiState.isError) {
                        password = ""
                        onUiIntent(AdminPopupUiIntent.ClearAdminPasswordError(uiState.target))
                    }

                    password = when (key) {
                        is PasswordKey.Digit -> {
                            // Digits past the fourth are ignored, so the entry never exceeds
                            // PASSWORD_LENGTH.
                            if (password.length < PASSWORD_LENGTH) {
                                password + key.value
                            } else {
                                password
                            }
                        }
                        PasswordKey.ClearAll -> ""
                        // On an empty entry, dropLast(1) returns an empty string, so Backspace
                        // does nothing there.
                        PasswordKey.Backspace -> password.dropLast(1)
                    }
                }
            }
            PasswordKeyButton(
                key = key,
                x = x,
                y = y,
                onClick = onClick
            )
        }

        // The Cancel button sends the same intent as the close button.
        CharamelRoundButton(
            modifier = Modifier.fpx(130, 743, 300, 88),
            color = KeyColor,
            radius = 24f,
            onClick = remember(onUiIntent) {
                {
                    onUiIntent(AdminPopupUiIntent.CancelAdminPassword)
                }
            }
        ) {
            CharamelText(
                text = stringResource(id = R.string.admin_password_popup_cancel),
                fontSize = 32f,
                fontWeight = FontWeight.Bold,
                color = TextColor
            )
        }

        // Confirm stays red for as long as the error flag is set, even after new digits are typed.
        val submitColor = if (uiState.isError) ErrorColor else CharamelTheme.Colors.accent
        val submitClick = remember(onUiIntent, uiState) {
            {
                // Presses with fewer than four digits do nothing, so a short entry is never sent.
                if (password.length == PASSWORD_LENGTH) {
                    onUiIntent(
                        AdminPopupUiIntent.SubmitAdminPassword(
                            password = password,
                            target = uiState.target
                        )
                    )
                }
            }
        }
        CharamelRoundButton(
            modifier = Modifier.fpx(450, 743, 300, 88),
            color = submitColor,
            radius = 24f,
            onClick = submitClick
        ) {
            CharamelText(
                text = stringResource(id = R.string.admin_password_popup_confirm),
                fontSize = 32f,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
        }
    }
}

/**
 * Draws one keypad button at the coordinates it is given and chooses its label from the key type.
 * The click handler comes from the caller, so all entry logic stays in AdminPasswordPopupView.
 */
@Composable
private fun PasswordKeyButton(
    key: PasswordKey,
    x: Int,
    y: Int,
    onClick: () -> Unit
) {
    CharamelRoundButton(
        modifier = Modifier.fpx(x, y, 192, 92),
        color = KeyColor,
        radius = 24f,
        onClick = onClick
    ) {
        when (key) {
            is PasswordKey.Digit -> {
                CharamelText(
                    text = key.value.toString(),
                    fontSize = 32f,
                    fontWeight = FontWeight.Bold,
                    color = TextColor
                )
            }

            PasswordKey.ClearAll -> {
                CharamelText(
                    text = stringResource(id = R.string.admin_password_popup_clear_all),
                    fontSize = 32f,
                    fontWeight = FontWeight.Bold,
                    color = TextColor
                )
            }

            PasswordKey.Backspace -> {
                // The backspace key shows only an icon and passes a null content description.
                Image(
                    painter = painterResource(id = R.drawable.ic_admin_password_backspace),
                    contentDescription = null,
                    modifier = Modifier.size(
                        width = 48.fpxWToDp(),
                        height = 48.fpxHToDp(),
                    )
                )
            }
        }
    }
}
