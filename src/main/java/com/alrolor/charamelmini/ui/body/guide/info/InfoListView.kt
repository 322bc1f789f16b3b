/*
 * Renders the info guide screen as a full-screen background, a horizontally scrolling row of
 * square cards (one per info group) and a custom scrollbar driven by the row's scroll state. Each
 * card draws a tinted circle, an icon chosen from the group's icon data, and the group name as
 * HTML text. Cards report text overflow back to the screen, which holds one font size that every
 * card shares. Tapping a card sends InfoSelectGroup carrying that card's group index.
 */
package com.alrolor.charamelmini.ui.body.guide.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.data.mode.ContentIcon
import com.alrolor.charamelmini.data.mode.FixedIconType
import com.alrolor.charamelmini.data.mode.InfoGroupData
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelContentImage
import com.alrolor.charamelmini.ui.compose.CharamelHtmlText
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxWToDp

import io.github.solrezo.compose.fastscroller.HorizontalScrollbar
import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle
import io.github.solrezo.compose.fastscroller.rememberScrollbarAdapter

@Composable
internal fun InfoListView(uiState: BodyUiState.InfoList, onUiIntent: (BodyUiIntent) -> Unit) {
    // The LazyRow and the scrollbar adapter both read this one state object, so the scrollbar
    // thumb tracks the row's scroll position.
    val listState = rememberLazyListState()

    // One font size shared by all cards, reset whenever the group list changes
    var cardFontSize by remember(uiState.infoGroupDataList) { mutableFloatStateOf(44f) }

    // Hover and unhover colors are identical and the hover duration is zero, so the thumb and
    // track look the same whether or not they are hovered. Sizes are given in fpx units and
    // converted to dp.
    val styleScrollbar = ScrollbarStyle(
        minimalHeight = 48.fpxHToDp(),
        thickness = 8.fpxWToDp(),
        hoverDurationMillis = 0,
        thumbStyle = ThumbStyle(
            shape = RoundedCornerShape(4.fpxWToDp()),
            unhoverColor = Color(0xFFFF9500),
            hoverColor = Color(0xFFFF9500),
        ),
        trackStyle = TrackStyle(
            shape = RoundedCornerShape(4.fpxWToDp()),
            unhoverColor = Color(0xFFE0E0E0),
            hoverColor = Color(0xFFE0E0E0),
        )
    )

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

        // A band the full 1920 fpx wide, starting at y 326 and 460 fpx tall, the same height as
        // one card, so the row holds exactly one card height.
        Box(
            modifier = Modifier.fpx(0, 326, 1920, 460)
        ) {
            // The wrapContentSize after fillMaxSize centers the row inside the band when the cards
            // are narrower than the band. The padding keeps 96 fpx before the first card and after
            // the last, with 40 fpx between cards.
            LazyRow(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 96.fpxWToDp()),
                horizontalArrangement = Arrangement.spacedBy(40.fpxWToDp()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Items are keyed by group name, and lazy list keys must be unique, so two groups
                // must not share a name. The overflow callback lowers the shared size only when
                // the reported value is smaller, so the shared size never goes up until the group
                // list changes and remember resets it.
                itemsIndexed(
                    items = uiState.infoGroupDataList,
                    key = { _, groupData -> groupData.name },
                ) { index, groupData ->
                    InfoGroupCard(
                        groupData = groupData,
                        fontSize = cardFontSize,
                        onTextOverflow = { maxSize ->
                            if (cardFontSize > maxSize) cardFontSize = maxSize
                        },
                        onClick = { onUiIntent(BodyUiIntent.InfoSelectGroup(groupIndex = index)) },
                    )
                }
            }
        }

        // The band ends at y 786 (326 + 460), so the scrollbar sits below the cards. Its x of 582
        // centers the 756-wide bar on the 1920 screen: (1920 - 756) / 2 = 582.
        HorizontalScrollbar(
            adapter = rememberScrollbarAdapter(scrollState = listState),
            modifier = Modifier.fpx(582, 842, 756, 8),
            style = styleScrollbar,
        )
    }
}

/**
 * Draws a 460 by 460 rounded button whose children are placed by absolute fpx offsets. The circle
 * (138, 94, size 180) and the icon (170, 126, size 116) share the center point (228, 184), so the
 * icon sits centered in the circle.
 */
@Composable
private fun InfoGroupCard(
    groupData: InfoGroupData,
    fontSize: Float,
    onTextOverflow: (Float) -> Unit,
    onClick: () -> Unit,
) {
    // TopStart alignment makes every child's fpx offset count from the card's top-left corner.
    CharamelRoundButton(
        modifier = Modifier.fpx(0, 0, 460, 460),
        color = Color(0xFFFFF4F4),
        cornerRadius = 96f,
        onClick = onClick,
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .fpx(138, 94, 180, 180)
                .background(
                    color = Color(0xFFFFE9D6),
                    shape = CircleShape
                )
        )

        // Drawn after the circle, so the icon appears on top of it.
        InfoGroupIcon(groupData.icon)

        // The text box runs from x 48 and is 364 wide, leaving 48 fpx on each side of the 460 card
        // (48 + 364 + 48). Text longer than two lines counts as overflow.
        CharamelHtmlText(
            html = groupData.name,
            fontSize = fontSize,
            modifier = Modifier.fpx(48, 286, 364, 130),
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            contentAlignment = Alignment.Center,
            maxLines = 2,
            onTextLayout = { result ->
                if (result.hasVisualOverflow) {
                    // Reports a size one step below the one this card was laid out with each
                    // time layout shows overflow.
                    onTextOverflow(fontSize - 1f)
                }
            },
        )
    }
}

/**
 * Selects the icon source: a Custom icon loads its content path, a Fixed icon maps to a bundled
 * drawable, and null falls back to guide_info_ic, the same drawable used for FixedIconType.INFO.
 * All three branches use the same 116 fpx box.
 */
@Composable
private fun InfoGroupIcon(icon: ContentIcon?) {
    when (icon) {
        is ContentIcon.Custom -> CharamelContentImage(
            path = icon.path, modifier = Modifier.fpx(170, 126, 116, 116)
        )

        is ContentIcon.Fixed -> InfoGroupFixedIcon(type = icon.fixedType)

        null -> Image(
            modifier = Modifier.fpx(170, 126, 116, 116),
            painter = painterResource(R.drawable.guide_info_ic),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * The when is an expression, so it must cover every FixedIconType value, and a new value will not
 * compile until it gets a branch here.
 */
@Composable
private fun InfoGroupFixedIcon(type: FixedIconType) {
    val resId = when (type) {
        FixedIconType.DOCENT -> R.drawable.home_docent
        FixedIconType.FACILITY -> R.drawable.guide_facility_ic
        FixedIconType.FAQ -> R.drawable.guide_faq_ic
        FixedIconType.INFO -> R.drawable.guide_info_ic
        FixedIconType.NAVIGATION -> R.drawable.guide_navigation_ic
        FixedIconType.PHOTO -> R.drawable.guide_photo_ic
        FixedIconType.PROGRAM -> R.drawable.guide_program_ic
        FixedIconType.DOCENT_GENERAL -> R.drawable.docent_menu_general_ic
        FixedIconType.DOCENT_CHILDREN -> R.drawable.docent_menu_children_ic
        FixedIconType.DOCENT_FIELD_TRIP -> R.drawable.docent_menu_field_trip_ic
        FixedIconType.DOCENT_EXPERT -> R.drawable.docent_menu_expert_ic
        FixedIconType.INFO_CENTER -> R.drawable.info_menu_center_ic
        FixedIconType.INFO_HONEYBEE -> R.drawable.info_menu_honeybee_ic
        FixedIconType.INFO_EXHIBITION -> R.drawable.info_menu_exhibition_ic
        FixedIconType.INFO_ORGANIC -> R.drawable.info_menu_organic_ic
        FixedIconType.INFO_EDUCATION -> R.drawable.info_menu_education_ic
    }
    // Uses the same position and size as the custom and default icons, so every icon kind lines up
    // inside the circle.
    Image(
        modifier = Modifier.fpx(170, 126, 116, 116),
        painter = painterResource(resId),
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}
