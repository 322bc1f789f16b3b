/*
 * Draws a white rounded combo box that shows the current choice with a ▾ mark. A tap opens a
 * dropdown of items; picking one updates the shown text, closes the menu and reports the item
 * through onSelect. The shown text is local state seeded from selected, so it can run ahead of the
 * caller.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * 선택된 항목을 보여주고, 누르면 [items] 목록을 펼쳐 하나를 고르게 하는 콤보 박스.
 *
 * 고른 항목은 표시값으로 남고 [onSelect] 로 전달된다.
 */
@Composable
fun CharamelCombo(
    selected: String,
    items: List<String>,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = CharamelTheme.Colors.TextPrimary,
    fontSize: Float = CharamelTheme.Font28,
) {
    // Keyed on selected, so a new value from the caller resets the shown text, while a local pick
    // shows at once; if the caller keeps passing the same selected, the local pick stays on
    // screen.
    var current by remember(selected) { mutableStateOf(selected) }
    // Not keyed, so the open or closed state survives changes of selected or items across
    // recompositions.
    var expanded by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(fpxWToDp(CharamelTheme.Radius16))

    Box(
        modifier = modifier
            .clip(shape)
            .background(Color.White)
            .border(fpxWToDp(2), Color(0xFFE0E0E0), shape)
            .clickable { expanded = true },
        contentAlignment = Alignment.CenterStart,
    ) {
        CharamelText(
            text = "$current  ▾",
            fontSize = fontSize,
            modifier = Modifier.fillMaxSize().padding(horizontal = fpxWToDp(24)),
            fontWeight = FontWeight.Normal,
            color = textColor,
            textAlign = TextAlign.Start,
            contentAlignment = Alignment.CenterStart,
        )
        // The menu is anchored to this Box; tapping outside calls onDismissRequest, which closes
        // it. An empty items list opens an empty menu.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { CharamelText(text = item, fontSize = fontSize, fontWeight = FontWeight.Normal, color = textColor) },
                    onClick = {
                        current = item
                        expanded = false
                        onSelect(item)
                    },
                )
            }
        }
    }
}
