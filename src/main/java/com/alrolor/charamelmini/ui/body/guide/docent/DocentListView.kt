/*
 * Draws a two-pane docent picker from a DocentList state and sends each button tap to onUiIntent
 * as a BodyUiIntent. The left pane lists one button per docent. The right pane shows the name at
 * waitSelectedIndex and offers a guide for that docent or for all of them. No selection is held
 * here, so the shown name changes only when new state arrives.
 */
package com.alrolor.charamelmini.ui.body.guide.docent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState

@Composable
fun DocentListView(
    uiState: BodyUiState.DocentList,
    onUiIntent: (BodyUiIntent) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights split the row in half, and only this pane scrolls, so long docent lists
        // stay reachable.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The index sent is the position in docentDataList, the same list the right pane reads
            // with waitSelectedIndex.
            uiState.docentDataList.forEachIndexed { index, data ->
                Button(
                    onClick = {
                        onUiIntent(BodyUiIntent.DocentSelect(index))
                    },
                ) {
                    Text(text = data.name)
                }
            }
        }
        Column(
            modifier = Modifier.weight(1f).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Copying to a local val lets the null checks below smart-cast it to Int, even inside
            // the click lambda.
            val selectedIndex = uiState.waitSelectedIndex
            if (selectedIndex != null) {
                // This throws if waitSelectedIndex lies outside docentDataList.
                Text(text = uiState.docentDataList[selectedIndex].name)
            } else {
                Text(text = "도슨트를 선택하세요")
            }

            Spacer(modifier = Modifier.height(32.dp))

            // The button is disabled until a docent is chosen, and the onClick check repeats that
            // rule so selectedIndex is a non-null Int there.
            Button(
                enabled = (selectedIndex != null),
                onClick = {
                    if (selectedIndex != null) {
                        onUiIntent(BodyUiIntent.DocentListReadyGuide(selectedIndex))
                    }
                },
                content = {
                    Text(
                        text = "안내 시작",
                    )
                }
            )

            // This button needs no selection, so it is always enabled.
            Button(
                onClick = {
                    onUiIntent(BodyUiIntent.DocentListReadyGuideAll)
                },
                content = {
                    Text(
                        text = "전체 안내",
                    )
                }
            )
        }
    }
}
