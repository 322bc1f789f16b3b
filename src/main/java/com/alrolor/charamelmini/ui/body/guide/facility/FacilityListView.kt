/*
 * Draws the facility picker from a BodyUiState.FacilityList: a background, a heading, an optional
 * category tab row, a scrollable grid of facility cards and a voice-search button with a looping
 * hint animation. Every tap becomes a BodyUiIntent passed to onUiIntent, carrying a category or
 * facility index. Which category is selected comes from uiState.categoryIndex. The composables
 * themselves keep only two lazy list scroll states and one animated offset.
 */
package com.alrolor.charamelmini.ui.body.guide.facility

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.data.mode.ContentIcon
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelContentImage
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxSize
import com.alrolor.charamelmini.ui.compose.fpxWToDp

import io.github.solrezo.compose.fastscroller.HorizontalScrollbar
import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle
import io.github.solrezo.compose.fastscroller.VerticalScrollbar
import io.github.solrezo.compose.fastscroller.rememberScrollbarAdapter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Children of the Box are stacked in source order, so the grid and voice button are drawn over the
 * background image and heading.
 */
@Composable
fun FacilityListView(
    uiState: BodyUiState.FacilityList,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

        CharamelText(
            text = "원하시는 장소를 선택해 주세요",
            fontSize = 56f,
            modifier = Modifier.fpx(96, 136, 1000, 70),
            fontWeight = FontWeight.Bold,
            contentAlignment = Alignment.CenterStart
        )

        // With zero or one category the tab row is not shown at all, and the grid alone lists the
        // facilities.
        if (uiState.facilityCategoryDataList.size > 1) {
            FacilityCategoryList(
                uiState = uiState,
                onUiIntent = onUiIntent
            )
        }

        FacilityGrid(uiState, onUiIntent)

        FacilityVoiceSearchButton(
            onClick = {
                onUiIntent(BodyUiIntent.FacilityVoiceSearch)
            }
        )

    }
}

@Composable
private fun FacilityCategoryList(
    uiState: BodyUiState.FacilityList,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // The item key is the category name, so names must differ from each other and from the
    // prepended first entry. Otherwise the LazyRow would receive duplicate keys.
    val categoryList = listOf("전체") + uiState.facilityCategoryDataList.map { it.name }
    val listState = rememberLazyListState()
    // The thumb and track use the same colour for hover and unhover, and the hover time is 0, so
    // the bar looks the same whether or not it is touched.
    val scrollbarStyle = ScrollbarStyle(
        minimalHeight = 48.fpxWToDp(),
        thickness = 8.fpxHToDp(),
        hoverDurationMillis = 0,
        thumbStyle = ThumbStyle(
            shape = RoundedCornerShape(4.fpxWToDp()),
            unhoverColor =Color(0xFFFF9500),
            hoverColor = Color(0xFFFF9500),
        ),
        trackStyle = TrackStyle(
            shape = RoundedCornerShape(4.fpxWToDp()),
            unhoverColor = Color(0xFFE0E0E0),
            hoverColor = Color(0xFFE0E0E0),
        ),
    )

    // This scrollbar shares listState with the LazyRow below, so its thumb follows the row's
    // scroll position. Its second fpx argument is the row's 244 minus 18, which places it just
    // above the tabs.
    HorizontalScrollbar(
        adapter = rememberScrollbarAdapter(scrollState = listState),
        style = scrollbarStyle,
        modifier = Modifier
            .fpx(96, 244-18, 1728, 8),
        enablePressToScroll = false,
        )


    LazyRow(
        modifier = Modifier
            .fpx(96, 244, 1728, 72),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(8.fpxWToDp())
    ) {

        itemsIndexed(
            items = categoryList,
            key = { _, name -> name }
        ) { idx, name ->

            // Index 0 is the extra first entry (all categories); any other index is the
            // category one position earlier, as the facility work counts them.
            val selected = idx == uiState.categoryIndex

            FacilityCategoryItem(
                text = name,
                selected = selected,
                modifier = Modifier,
                onClick = { onUiIntent(BodyUiIntent.FacilitySelectCategory(idx)) }
            )

        }
    }
}


@Composable
private fun FacilityCategoryItem(
    text: String,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Clicking is disabled on the selected tab, so tapping the current category sends no
    // FacilitySelectCategory intent.
    Box(
        modifier = modifier.clickable(
            enabled = !selected,
            onClick = onClick
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        CharamelText(
            text = text,
            fontSize = 32f,
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        )
        // A thin bar under each label shows which tab is selected: the accent colour for the
        // selected tab, or textSecondary at 20% alpha for the others.
        Box(
            modifier = Modifier
                .fpx(0, 68, 196, 4)
                .background(
                    if (selected) {
                        CharamelTheme.Colors.accent
                    } else {
                        CharamelTheme.Colors.textSecondary.copy(0.2f)
                    }
                )
        )
    }
}


@Composable
private fun FacilityGrid(
    uiState: BodyUiState.FacilityList,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // This state is shared between the LazyColumn and the VerticalScrollbar placed after the Box,
    // which is how the bar tracks the grid scroll.
    val listState = rememberLazyListState()
    val scrollbarStyle = ScrollbarStyle(
        minimalHeight = 48.fpxHToDp(),
        thickness = 8.fpxWToDp(),
        hoverDurationMillis = 0,
        thumbStyle = ThumbStyle(
            shape = RoundedCornerShape(4.fpxWToDp()),
            unhoverColor =Color(0xFFFF9500),
            hoverColor = Color(0xFFFF9500),
        ),
        trackStyle = TrackStyle(
            shape = RoundedCornerShape(4.fpxWToDp()),
            unhoverColor = Color(0xFFE0E0E0),
            hoverColor = Color(0xFFE0E0E0),
        ),
    )

    Box(
        modifier = Modifier
            .fpx(96, 340, 1728, 720),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(32.fpxHToDp())
        ) {
            // Four facility cards per row
            val facilityRows = uiState.facilityDataList.chunked(4)

            // Items are not keyed, so rows are identified by position. The last row holds fewer
            // than four cards whenever the facility count is not a multiple of four.
            itemsIndexed(
                items = facilityRows
            ) { rowIndex, rowItems ->
                Row(
                ) {
                    // The facility index is rebuilt from the row and column. chunked keeps the
                    // list order, so rowIndex 2 and columnIndex 1 give 2 * 4 + 1 = 9, the tenth
                    // entry of facilityDataList. The multiplier must stay equal to the chunk size
                    // above.
                    rowItems.forEachIndexed { columnIndex, facilityData ->

                        FacilityCard(
                            facilityData = facilityData,
                            modifier = Modifier,
                            onClick = {
                                onUiIntent(BodyUiIntent.FacilitySelectFacility(rowIndex * 4 + columnIndex))
                            }
                        )

                    }
                }
            }
        }
    }

    // The fpx arguments 340 and 720 match those of the grid Box, so the bar spans the same
    // vertical range as the grid it scrolls.
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(scrollState = listState),
        style = scrollbarStyle,
        modifier = Modifier
            .fpx(1888, 340, 8, 720),
        enablePressToScroll = false,
    )
}

@Composable
private fun FacilityCard(
    facilityData: FacilityData,
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier.clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {

        // Only a Custom icon draws an image, loaded from its path. For Fixed or null icons the
        // card shows just the name text below that area.
        when (val icon = facilityData.icon) {
            is ContentIcon.Custom -> {
                CharamelContentImage(
                    path = icon.path,
                    modifier = Modifier.fpx(0, 0, 384, 288),
                    contentScale = ContentScale.Fit,
                    radius = 24f
                )
            }

            is ContentIcon.Fixed -> Unit
            null -> Unit
        }

        CharamelText(
            text = facilityData.name,
            fontSize = 32f,
            modifier = Modifier.fpx(0, 304, 384, 40)
        )
    }
}

@Composable
private fun FacilityVoiceSearchButton(
    onClick: () -> Unit,
) {

    CharamelRoundButton(
        modifier = Modifier.fpx(1268, 128, 556, 72),
        backgroundColor = Color.White,
        radius = 10f,
        onClick = onClick,
        contentAlignment = Alignment.TopStart,
    ) {
        // This value is a shared vertical offset in dp for both hint rows. It starts at 50 until
        // the first animation frame replaces it.
        val offsetY = remember { mutableFloatStateOf(50f) }
        val duration = 7000
        val delay = 5000

        // Keyed on Unit, the loop starts once when the button enters composition. It is cancelled,
        // along with any animation it launched, when the button leaves composition.
        LaunchedEffect(Unit) {
            while (true) {
                launch {
                    animate(
                        initialValue = 50f,
                        targetValue = 0f,
                        animationSpec = keyframes {
                            // The keyframes override the animate call's initialValue. The offset
                            // starts at 0, eases to 50 by 5000 ms, then returns to the target 0 at
                            // 7000 ms.
                            durationMillis = duration
                            0f at 0 using FastOutSlowInEasing
                            50f at delay using FastOutSlowInEasing
                        }
                    ) { value, _ ->
                        offsetY.value = value

                    }
                }
                // launch does not suspend, so a new cycle starts every 10 seconds. Each 7-second
                // animation ends before the next begins, leaving about 3 seconds at offset 0
                // between passes.
                delay(10000L)
            }
        }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier= Modifier
                    .fillMaxSize()
                    .offset {
                        // State is read inside the offset lambda, so animation frames only move
                        // the row during placement and do not recompose its content.
                        IntOffset(
                            y = offsetY.value.dp.roundToPx(),
                            x = 0
                        )
                    }
            ) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.fpxWToDp(), Alignment.CenterHorizontally)
                ) {
                    Image(
                        modifier = Modifier.fpxSize(40, 40),
                        painter = painterResource(R.drawable.find_voice),
                        contentDescription = null
                    )
                    CharamelText(
                        text = "음성으로도 검색이 가능해요",
                        fontSize = 28f,
                        modifier = Modifier,
                        color = CharamelTheme.Colors.textSecondary
                    )
                }
            }


            Row(
                modifier= Modifier
                    .fillMaxSize()
                    .offset {
                        // The second hint row is always 50 dp below the first, and both move
                        // together with offsetY.
                        IntOffset(
                            y = (offsetY.value+50f).dp.roundToPx(),
                            x = 0
                        )
                    }
            ) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.fpxWToDp())
                ) {
                    Image(
                        modifier = Modifier
                            .fpxSize(40, 40)
                            .align(Alignment.CenterVertically),
                        painter = painterResource(R.drawable.find_face),
                        contentDescription = null
                    )
                    CharamelText(
                        text = "화면 터치를 통해서도 검색이 가능해요",
                        fontSize = 28f,
                        modifier = Modifier,
                        color = CharamelTheme.Colors.textSecondary
                    )
                }
            }
        }
    }

}
