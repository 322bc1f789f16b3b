/*
 * Shows a heading above a scrolling list of the state's POIs, one button per entry. A tap sends
 * AdminPoiNavigateToPoi with that POI's name. The heading and the list are emitted side by side
 * with no container of their own, so the caller's layout holds them and their fpx modifiers place
 * them.
 */
package com.alrolor.charamelmini.ui.admin.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin.AdminUiState
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxSize

/**
 * Lists the robot's places; a tap on one moves the robot there (the test move).
 */
@Composable
fun AdminPoiView(
    state: AdminUiState.Poi,
    onUiIntent: (AdminUiIntent) -> Unit,
) {
    CharamelText(
        text = "POI 목록",
        fontSize = 44f,
        modifier = Modifier.fpx(48, 56, 1408, 55),
        fontWeight = FontWeight.Bold,
        color = CharamelTheme.Colors.textPrimary,
        textAlign = TextAlign.Start,
        alignment = Alignment.CenterStart,
    )

    // LazyColumn composes only the rows in view and scrolls, so unlike a plain Column its length
    // is not capped by its 760 height.
    LazyColumn(
        modifier = Modifier.fpx(48, 152, 1408, 760),
        verticalArrangement = Arrangement.spacedBy(fpxHToDp(12)),
    ) {
        // No key is given, so rows are tracked by position. Each POI reaches the intent by name
        // alone, so two POIs with the same name send identical intents.
        items(state.poiList) { poi ->
            CharamelRoundButton(
                Modifier.fpxSize(1408, 88),
                CharamelTheme.Colors.white,
                24f,
                { onUiIntent(AdminUiIntent.AdminPoiNavigateToPoi(poi.name)) },
                Alignment.TopStart,
            ) {
                // Fills the 88-high button from a 32 inset, 1344 wide, ending 32 short of the 1408
                // row width.
                CharamelText(
                    text = poi.name,
                    fontSize = 32f,
                    modifier = Modifier.fpx(32, 0, 1344, 88),
                    color = CharamelTheme.Colors.textPrimary,
                    textAlign = TextAlign.Start,
                    alignment = Alignment.CenterStart,
                )
            }
        }
    }
}
