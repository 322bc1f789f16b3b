/*
 * Shows a horizontally scrolling row of docent group cards over a full-screen background, with a
 * scrollbar that follows the same list state. Each card draws a round badge, an icon and the group
 * name. All cards share one font size owned by DocentGroupView: when a card's name overflows its
 * two lines, the card reports the size it used and the parent lowers the shared size by one, so
 * every card recomposes smaller until none overflows. A disabled group gets a desaturated icon and
 * grey badge and text. Tapping a card sends a DocentGroupSelect intent carrying that group's index.
 */
package com.alrolor.charamelmini.ui.body.guide.docent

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
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.data.mode.ContentIcon
import com.alrolor.charamelmini.data.mode.DocentGroupData
import com.alrolor.charamelmini.data.mode.FixedIconType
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

/**
 * Built once at file level and reused by every grayscale layer: a saturation of 0 turns the
 * composited layer to grey.
 */
private val GrayscalePaint = Paint().apply { colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }) }

@Composable
fun DocentGroupView(uiState: BodyUiState.DocentGroup, onUiIntent: (BodyUiIntent) -> Unit) {
    val docentGroupDataList = uiState.docentGroupDataList

    // Shared card font size, reset whenever the group list changes
    var cardFontSize by remember(docentGroupDataList) { mutableFloatStateOf(44f) }

    // The row and the scrollbar adapter share this state, so the thumb moves as the row scrolls.
    val listState = rememberLazyListState()

    // Hover and unhover colours are the same and the hover duration is 0, so the scrollbar looks
    // the same whether or not it is touched.
    val scrollbarStyle = ScrollbarStyle(
        minimalHeight = fpxHToDp(48),
        thickness = fpxWToDp(8),
        hoverDurationMillis = 0,
        thumbStyle = ThumbStyle(
            shape = RoundedCornerShape(fpxWToDp(4)),
            unhoverColor = Color(0xFFFF9500),
            hoverColor = Color(0xFFFF9500)
        ),
        trackStyle = TrackStyle(
            shape = RoundedCornerShape(fpxWToDp(4)),
            unhoverColor = Color(0xFFE0E0E0),
            hoverColor = Color(0xFFE0E0E0)
        )
    )

    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )

        Box(modifier = Modifier.fpx(0, 326, 1920, 460)) {
            // fillMaxSize followed by wrapContentSize lets the row measure to its content and be
            // centred in the band when the cards are narrower than it.
            LazyRow(
                modifier = Modifier.fillMaxSize().wrapContentSize(),
                state = listState,
                contentPadding = PaddingValues(horizontal = fpxWToDp(96)),
                horizontalArrangement = Arrangement.spacedBy(fpxWToDp(40)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Names are the item keys and must be unique in the list, because LazyRow rejects
                // duplicate keys.
                itemsIndexed(uiState.docentGroupDataList, key = { _, groupData -> groupData.name }) { index, groupData ->
                    DocentGroupCard(
                        groupData = groupData,
                        fontSize = cardFontSize,
                        onTextOverflow = { size -> cardFontSize = size - 1f },
                        onClick = { onUiIntent(BodyUiIntent.DocentGroupSelect(index)) }
                    )
                }
            }
        }

        HorizontalScrollbar(
            modifier = Modifier.fpx(582, 842, 756, 8),
            adapter = rememberScrollbarAdapter(listState),
            style = scrollbarStyle
        )
    }
}

/**
 * One square group button. It only reports overflow and clicks upward, and the shared font size
 * stays in the caller.
 */
@Composable
fun DocentGroupCard(
    groupData: DocentGroupData,
    fontSize: Float,
    onTextOverflow: (Float) -> Unit,
    onClick: () -> Unit,
) {
    CharamelRoundButton(
        modifier = Modifier.fpx(0, 0, 460, 460),
        color = Color(0xFFFFF4F4),
        radius = 96f,
        enabled = groupData.enabled,
        onClick = onClick,
        contentAlignment = Alignment.TopStart
    ) {
        // The icon box at 170,126 with size 116 sits 32 inside this badge on each side (170 − 138
        // = 32, 126 − 94 = 32, 116 + 2·32 = 180), so the icon is centred in the circle.
        Box(modifier = Modifier.fpx(138, 94, 180, 180).background(if (groupData.enabled) Color(0xFFFFE9D6) else Color(0xFFE0E0E0), CircleShape))
        // Only the icon goes through the grayscale layer. The badge and the text switch to grey
        // colours themselves.
        Box(modifier = Modifier.fillMaxSize().grayscale(!groupData.enabled)) {
            DocentGroupIcon(groupData.icon)
        }

        // The remember is keyed on fontSize, so the callback is rebuilt when the shared size
        // changes and always reports the size this layout used.
        val reportTextOverflow = remember(onTextOverflow, fontSize) {
            fun(layoutResult: TextLayoutResult) { if (layoutResult.hasVisualOverflow) onTextOverflow(fontSize) }
        }
        CharamelHtmlText(
            html = groupData.name,
            modifier = Modifier.fpx(48, 286, 364, 130),
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            color = if (groupData.enabled) Color.Black else Color(0xFF9E9E9E),
            maxLines = 2,
            onTextLayout = reportTextOverflow
        )
    }
}

/**
 * Draws the content into an offscreen layer and composites it through GrayscalePaint, so
 * everything inside is desaturated at once. When apply is false, the modifier is returned
 * unchanged and adds no layer.
 */
private fun Modifier.grayscale(apply: Boolean): Modifier {
    if (!apply) return this
    return drawWithContent {
        // The layer covers exactly this node's measured size.
        val layerRect = Rect(Offset.Zero, size)
        drawContext.canvas.saveLayer(layerRect, GrayscalePaint)
        drawContent()
        drawContext.canvas.restore()
    }
}

@Composable
private fun DocentGroupIcon(icon: ContentIcon?) {
    // A null icon falls back to the home_docent drawable, the same image that FixedIconType.DOCENT
    // maps to.
    when (icon) {
        is ContentIcon.Custom -> CharamelContentImage(
            path = icon.path,
            modifier = Modifier.fpx(170, 126, 116, 116)
        )
        is ContentIcon.Fixed -> DocentGroupFixedIcon(icon.fixedType)
        null -> Image(
            painter = painterResource(R.drawable.home_docent),
            contentDescription = null,
            modifier = Modifier.fpx(170, 126, 116, 116),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun DocentGroupFixedIcon(type: FixedIconType) {
    // This when is an expression over the enum, so a new FixedIconType constant fails to compile
    // until it gets a drawable here.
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

    // Uses the same 116-square placement as the custom and null icons, so every icon kind lines up
    // identically in the badge.
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = Modifier.fpx(170, 126, 116, 116),
        contentScale = ContentScale.Fit
    )
}
