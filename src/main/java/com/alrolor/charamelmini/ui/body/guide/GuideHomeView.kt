/*
 * Draws the guide home screen: a full-screen background, a horizontally scrolling row of square
 * cards, one for each guide content entry in the state, and a scrollbar bound to that row.
 * GuideHomeView creates one LazyListState and gives it to both the LazyRow and the scrollbar
 * adapter, so the thumb follows the row's scroll position. Each card stacks a circle backdrop, an
 * icon and the content name. Tapping a card turns the content's subtype into the matching start
 * intent, which carries its name, and sends it to onUiIntent. An icon is loaded from a stored path
 * for custom icons, or picked as a drawable from FixedIconType for fixed icons.
 */
package com.alrolor.charamelmini.ui.body.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelContentImage
import com.alrolor.charamelmini.ui.compose.CharamelRoundButton
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxWToDp

import io.github.solrezo.compose.fastscroller.HorizontalScrollbar
import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle
import io.github.solrezo.compose.fastscroller.rememberScrollbarAdapter

/**
 * Reads only guideContentDataList from the state and reports taps only through onUiIntent, so it
 * holds no screen state of its own apart from the scroll position.
 */
@Composable
fun GuideHomeView(
    uiState: BodyUiState.GuideHome,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // Remembered so the scroll position survives recomposition. The row and the scrollbar must
    // share this one instance; if each had its own state, the thumb would not move when the row
    // scrolls.
    val lazyListState = rememberLazyListState()
    // 배경 삽입
    Box(Modifier.fillMaxSize()) {
        // Declared first in the Box so it is drawn beneath the list and the scrollbar. FillBounds
        // stretches the image to the screen and ignores its aspect ratio.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.body_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

        // 가이드 콘텐츠 목록
        Box(Modifier.fpx(96, 326, 1728, 460)) {

            // wrapContentSize after fillMaxSize lets the row take only the width its cards need
            // and centres it in the full area. A few cards therefore sit centred with 40-unit
            // gaps, while a longer list fills the width and scrolls.
            LazyRow(
                modifier = Modifier
                    .fpx(0, 0, 1728, 460)
                    .fillMaxSize()
                    .wrapContentSize(),
                state = lazyListState,
                horizontalArrangement = Arrangement.spacedBy(fpxWToDp(40)),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Keys must be unique, so two entries with the same name make the LazyRow throw.
                // The name is also the guide name sent by the content's Start intent.
                items(
                    items = uiState.guideContentDataList,
                    key = { item -> item.name }
                ) { guideContentData ->
                    GuideHomeCard(
                        guideData = guideContentData,
                        onClick = { onUiIntent(guideContentData.toStartIntent()) }
                    )
                }
            }
        }

        // 스크롤 바
        HorizontalScrollbar(
            adapter = rememberScrollbarAdapter(lazyListState),
            style = ScrollbarStyle(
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
            ),
            modifier = Modifier.fpx(582, 842, 756, 8),
            enablePressToScroll = false
        )
    }
}

/**
 * Each content type starts its own guide work under the content's name.
 */
private fun GuideContentData.toStartIntent(): BodyUiIntent = when (this) {
    is GuideContentData.Docent -> BodyUiIntent.DocentStart(name)
    is GuideContentData.Info -> BodyUiIntent.InfoStart(name)
    is GuideContentData.Faq -> BodyUiIntent.FaqStart(name)
    is GuideContentData.Program -> BodyUiIntent.ProgramStart(name)
    is GuideContentData.Facility -> BodyUiIntent.FacilityStart(name)
    is GuideContentData.Photo -> BodyUiIntent.PhotoStart(name)
}

/**
 * The button aligns its content to TopStart, so each child is placed only by its own fpx offsets
 * and is drawn in declaration order: circle, then icon, then text.
 */
@Composable
private fun GuideHomeCard(guideData: GuideContentData, onClick: () -> Unit) {
    CharamelRoundButton(
        modifier = Modifier.fpx(0, 0, 460, 460),
        backgroundColor = Color(0xFFFFF4F4),
        radius = 96f,
        onClick = onClick,
        contentAlignment = Alignment.TopStart
    ) {
        // Circle backdrop behind the icon. The 116-unit icon at (170, 126) is centred inside this
        // 180-unit circle at (138, 94): 138 + (180 − 116) / 2 = 170 and 94 + 32 = 126. Moving or
        // resizing one without the other puts the icon off centre.
        Box(
            modifier = Modifier
                .fpx(138, 94, 180, 180)
                .background(
                    color = Color(0xFFFFE9D6),
                    shape = CircleShape
                )
        )
        // 아이콘 삽입
        GuideHomeIcon(guideData)

        // Placed below the circle, which ends at 94 + 180 = 274, so the name starts at 306 and
        // leaves a 32-unit gap.
        CharamelText(
            text = guideData.name,
            fontSize = 44f,
            modifier = Modifier.fpx(48, 306, 360, 55),
            fontWeight = FontWeight.Bold,
            color = Color.Black,
        )
    }
}

/**
 * Both branches draw into the same 116-unit box at (170, 126), so custom and fixed icons line up
 * identically on the card.
 */
@Composable
private fun GuideHomeIcon(guideData: GuideContentData) {

    // Binding the icon to a val lets each branch smart-cast it and read path or fixedType
    // directly.
    when (val iconData = guideData.icon) {
        is ContentIcon.Custom -> {
            // Loads the image from the stored path instead of from bundled resources.
            CharamelContentImage(
                path = iconData.path,
                modifier = Modifier.fpx(170, 126, 116, 116),
            )
        }

        is ContentIcon.Fixed -> {
            GuideHomeFixedIcon(iconData.fixedType)
        }
    }
}

/**
 * ContentScale.Fit keeps the drawable's aspect ratio inside the 116-unit square, so non-square
 * icons are letterboxed rather than stretched.
 */
@Composable
private fun GuideHomeFixedIcon(type: FixedIconType) {
    Image(
        modifier = Modifier.fpx(170, 126, 116, 116),
        painter = painterResource(
            id = when (type) {
                // The when is used as a value and has no else branch, so adding a FixedIconType
                // entry stops compilation until a drawable is mapped for it here.
                FixedIconType.DOCENT -> R.drawable.guide_docent_ic
                FixedIconType.FAQ -> R.drawable.guide_faq_ic
                FixedIconType.FACILITY -> R.drawable.guide_facility_ic
                FixedIconType.INFO -> R.drawable.guide_info_ic
                FixedIconType.NAVIGATION -> R.drawable.guide_navigation_ic
                FixedIconType.PHOTO -> R.drawable.guide_photo_ic
                FixedIconType.PROGRAM -> R.drawable.guide_program_ic
                // The DOCENT_ and INFO_ subtypes use the sub-menu drawables, not the guide_ icons
                // used by the top-level types above.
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
        ),
        contentDescription = null,
        contentScale = ContentScale.Fit
    )
}
