/*
 * Draws the FAQ list screen: a background image, a title, an optional horizontal strip of category
 * tabs and a vertical list of questions. FaqListView only reads BodyUiState.FaqList and changes no
 * state itself. A tap on a tab or a question becomes a BodyUiIntent passed to onUiIntent, and the
 * state holder then supplies the next categoryIndex and faqDataList. Each lazy list shares its
 * LazyListState with a fastscroller scrollbar, so the scrollbar's thumb follows that list.
 */
package com.alrolor.charamelmini.ui.body.guide.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.data.mode.FaqCategoryData
import com.alrolor.charamelmini.data.mode.FaqData
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.compose.CharamelHtmlText
import com.alrolor.charamelmini.ui.compose.CharamelTheme
import com.alrolor.charamelmini.ui.compose.CharamelText
import com.alrolor.charamelmini.ui.compose.fpx
import com.alrolor.charamelmini.ui.compose.fpxHToDp
import com.alrolor.charamelmini.ui.compose.fpxLineHeightToSp
import com.alrolor.charamelmini.ui.compose.fpxWToDp

import io.github.solrezo.compose.fastscroller.HorizontalScrollbar
import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle
import io.github.solrezo.compose.fastscroller.VerticalScrollbar
import io.github.solrezo.compose.fastscroller.rememberScrollbarAdapter

@Composable
fun FaqListView(uiState: BodyUiState.FaqList, onUiIntent: (BodyUiIntent) -> Unit) {
    // Saveable state is stored per key. The question list's rememberLazyListState is saveable, so
    // wrapping that list in a provider keyed by categoryIndex gives each category its own scroll
    // position. Leaving category 2 and later returning to it restores where its list was scrolled.
    val savableStateHolder = rememberSaveableStateHolder()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.body_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillBounds
        )

        // body title
        CharamelText(
            text = stringResource(R.string.faq_list_title),
            fontSize = 56f,
            modifier = Modifier.fpx(96, 128, 1728, 70),
            fontWeight = FontWeight.Bold,
            alignment = Alignment.CenterStart
        )

        // The tab strip is hidden when there are zero or one categories. With one category it
        // would show only the common_all tab plus that single category.
        if (uiState.faqCategoryDataList.size > 1) {
            // faq category list
            FaqCategoryList(
                faqCategoryDataList = uiState.faqCategoryDataList,
                categoryIndex = uiState.categoryIndex,
                onUiIntent = onUiIntent
            )
        }

        // faq question list, scroll state kept per category
        savableStateHolder.SaveableStateProvider(key = uiState.categoryIndex) {
            FaqQuestionList(
                faqDataList = uiState.faqDataList,
                onUiIntent = onUiIntent
            )
        }
    }
}

@Composable
private fun FaqCategoryList(
    faqCategoryDataList: List<FaqCategoryData>,
    categoryIndex: Int,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // The common_all string is put in front of the category names, which shifts every index by
    // one. For categories [A, B] the tabs are [common_all, A, B], and tapping B sends index 2.
    // Both categoryIndex and FaqSelectCategory use this shifted numbering.
    val categoryList = listOf(stringResource(R.string.common_all)) + faqCategoryDataList.map { it.name }

    val lazyScrollState = rememberLazyListState()
    // This style uses the same thumb and track colours as the question list's scrollbar. The width
    // and height converters are swapped relative to that list's style because this bar runs
    // horizontally.
    val scrollbarStyle = ScrollbarStyle(
        fpxWToDp(48),
        fpxHToDp(8),
        0,
        ThumbStyle(RoundedCornerShape(fpxWToDp(4)), Color(0xFFFF9500), Color(0xFFFF9500)),
        TrackStyle(RoundedCornerShape(fpxWToDp(4)), Color(0xFFE0E0E0), Color(0xFFE0E0E0)),
    )
    // The bar sits at y 222, 8 high, just above the row that starts at y 246. Because it is bound
    // to lazyScrollState, its thumb tracks the row's scroll. With enablePressToScroll set to
    // false, pressing the track does not move the row.
    HorizontalScrollbar(
        adapter = rememberScrollbarAdapter(lazyScrollState),
        style = scrollbarStyle,
        modifier = Modifier.fpx(96, 222, 1728, 8),
        enablePressToScroll = false,
    )

    LazyRow(
        modifier = Modifier.fpx(96, 246, 1728, 72),
        state = lazyScrollState,
    ) {
        // Lazy lists reject duplicate keys. Joining the index with the name keeps keys unique even
        // if two categories share a name.
        itemsIndexed(
            items = categoryList,
            key = { index, category -> "$index-$category" }
        ) { index, category ->
            FaqCategoryItem(
                text = category,
                selected = index == categoryIndex,
                modifier = Modifier,
                onClick = {
                    onUiIntent(BodyUiIntent.FaqSelectCategory(index))
                }
            )
        }
    }
}

@Composable
fun FaqCategoryItem(
    text: String,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Clicking is turned off for the selected tab, so tapping the current category sends no
    // intent.
    Box(
        modifier = modifier
            .clickable(enabled = !selected) { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // The label fills the item. The underline below it uses the accent colour when selected
        // and otherwise textSecondary at 20% alpha.
        CharamelHtmlText(
            html = text,
            fontSize = 32f,
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        )

        // faq category underline
        Box(
            modifier = Modifier
                .fpx(0, 68, 196, 4)
                .background(
                    if (selected) CharamelTheme.Colors.accent
                    else CharamelTheme.Colors.textSecondary.copy(alpha = 0.2f)
                )
        )
    }
}

@Composable
private fun FaqQuestionList(
    faqDataList: List<FaqData>,
    onUiIntent: (BodyUiIntent) -> Unit
) {
    // This state is created inside the keyed SaveableStateProvider, so a separate scroll position
    // is saved for each categoryIndex.
    val lazyScrollState = rememberLazyListState()
    val scrollbarStyle = ScrollbarStyle(
        fpxHToDp(48),
        fpxWToDp(8),
        0,
        ThumbStyle(RoundedCornerShape(fpxWToDp(4)), Color(0xFFFF9500), Color(0xFFFF9500)),
        TrackStyle(RoundedCornerShape(fpxWToDp(4)), Color(0xFFE0E0E0), Color(0xFFE0E0E0)),
    )

    // The list area starts at y 366 and is 672 high. The VerticalScrollbar below uses the same y
    // and height, so its track runs the full height of the list.
    Box(
        modifier = Modifier.fpx(96, 366, 1728, 672),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyScrollState,
        ) {
            // Rows are added by count with no key, so each row's identity is its position. Each
            // row's click sends that index.
            items(faqDataList.size) { index ->
                val faqData = faqDataList[index]
                FaqQuestionItem(
                    faqData = faqData,
                    modifier = Modifier,
                    onClick = {
                        onUiIntent(BodyUiIntent.FaqSelectQuestion(index))
                    }
                )
            }
        }
    }

    // The scrollbar sits outside the list's Box, in its own column at x 1858, and shares
    // lazyScrollState so its thumb follows the list.
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(lazyScrollState),
        style = scrollbarStyle,
        modifier = Modifier.fpx(1858, 366, 8, 672),
        enablePressToScroll = false,
    )
}

@Composable
fun FaqQuestionItem(
    faqData: FaqData,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Every tap on a row sends onClick, with no selected state. Each row stacks the question text
    // (1500 wide, 96 high), the select icon at x 1680, and a 2-high divider at y 94 along the
    // bottom of the text area.
    Box(
        modifier = modifier
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        // faq item title
        CharamelHtmlText(
            html = faqData.question,
            fontSize = 36f,
            modifier = Modifier.fpx(0, 0, 1500, 96),
            contentAlignment = Alignment.CenterStart,
            textAlign = TextAlign.Start,
            lineHeight = fpxLineHeightToSp(36f, 125f),
        )

        // select image
        Image(
            painter = painterResource(R.drawable.faq_list_select),
            contentDescription = null,
            modifier = Modifier.fpx(1680, 24, 48, 48),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillBounds
        )

        // faq item title line
        Box(
            modifier = Modifier
                .fpx(0, 94, 1728, 2)
                .background(Color(0xFF9FA4AB).copy(alpha = 0.35f))
        )
    }
}
