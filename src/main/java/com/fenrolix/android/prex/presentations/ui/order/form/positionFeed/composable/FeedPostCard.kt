/*
 * Renders a social feed post card in Compose: a header, the post body clipped to five lines with
 * read-more and view-less links, a panel for the attached position, and a translation toggle.
 * rememberFeedPostCardState builds the FeedPostCardState that FeedPostCard reads for content and
 * flags, and every click on the card is forwarded to that state. Before drawing, FeedPostCard
 * works out the body's width from the screen width less the text padding. truncatePostBody then
 * decides where to cut the body and whether more text exists. TranslationToggle picks its label
 * and enabled state from three flags the card passes in.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.pnLRanking
import com.fenrolix.core.component.toPixel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.ext.taid
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAnalyticsHelper
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButtonState
import com.fenrolix.library.fds.parts.textButton.IconContent

/**
 * Builds and remembers a FeedPostCardState for one card. A new instance is created only when one
 * of the six keys given to remember changes, so a new store, analyticsHelper or postTextPadding on
 * its own keeps the earlier instance and the values it was built with.
 */
@Composable
fun rememberFeedPostCardState(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    findFeedData: (String) -> SocialFeedVO.FeedItemVO,
    feedItem: FeedItemRO.PositionCard,
    showEllipsis: Boolean,
    enableEllipsis: Boolean,
    showFeedSymbol: Boolean,
    showTranslationToggle: Boolean,
    postTextPadding: Dp,
) = remember(
    findFeedData,
    feedItem,
    showEllipsis,
    enableEllipsis,
    showFeedSymbol,
    showTranslationToggle
) {
    // showTranslationToggle is handed over as enableTranslationToggle. postTextPadding becomes
    // innerPostTextPadding, which FeedPostCard later subtracts from the screen width.
    FeedPostCardState(
        store = store,
        analyticsHelper = analyticsHelper,
        feedItem = feedItem,
        feedItemVOGetter = findFeedData,
        showEllipsis = showEllipsis,
        enableEllipsis = enableEllipsis,
        showFeedSymbol = showFeedSymbol,
        enableTranslationToggle = showTranslationToggle,
        innerPostTextPadding = postTextPadding
    )
}

/**
 * Lays the card out top to bottom and reads state.isPostBodyExpanded to pick the collapsed or
 * expanded body. Apart from the remembered cut, the card keeps no state of its own and only calls
 * the state's click handlers.
 */
@Composable
fun FeedPostCard(
    modifier: Modifier = Modifier,
    cardModifier: Modifier = Modifier,
    state: FeedPostCardState
) {
    // One measurer is remembered across recompositions and reused by every recomputation of the
    // cut.
    val textMeasurer = rememberTextMeasurer()
    // The same style is used both to measure the body and to draw it, so the measured line breaks
    // match the drawn ones.
    val textStyle = PrexTheme.typeScale.textStrongL.copy(
        fontWeight = FontWeight.Normal,
        lineBreak = LineBreak.Paragraph,
    )
    val density = LocalDensity.current
    // Width left for the body is the screen width minus the padding on both sides: for example,
    // 360dp with 16dp padding leaves 328dp.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp - (state.innerPostTextPadding * 2)
    // Converted to whole pixels in the current density, because the text measurer takes pixel
    // constraints.
    val textLayoutPx = with(density) { screenWidthDp.toPixel.toInt() }
    // This is keyed on postBody, width and text style, so a change of any of them recomputes the
    // cut.
    val (displayText, hasMore) = remember(state.postBody, textLayoutPx, textStyle) {
        // Returns the text to show while collapsed and whether the body reaches the line limit;
        // the pair is unpacked after .value.
        derivedStateOf {
            truncatePostBody(
                textMeasurer,
                state,
                textStyle,
                textLayoutPx,
                5 // 목표 줄 수
            )
        }
    }.value
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header fields come straight from feedItem.header. The three sheet actions map in order
        // to edit, delete and cancel-delete, and report passes its type through.
        PositionFeedCardHeader(
            isMine = state.feedItem.header.isMine,
            isVip = state.feedItem.header.isVip,
            isInfluencer = state.feedItem.header.isInfluencer,
            username = state.feedItem.header.username,
            postedAt = state.feedItem.header.postedAt,
            ranking = state.feedItem.header.pnlRank,
            displayShortName = state.feedItem.header.displayShortName,
            showFeedSymbol = state.showFeedSymbol,
            showMoreButton = state.showEllipsis,
            isMoreEnabled = state.enableEllipsis,
            onReport = { type -> state.onClickReport(type) },
            onClickUserInfo = { state.onClickUserInfo() },
            onSheetAction1 = { state.onClickEditPost() },
            onSheetAction2 = { state.onClickDeletePost() },
            onSheetAction3 = { state.onClickCancelDeletePost() },
            onClickFeedSymbol = { state.onClickFeedSymbol() }
        )
        // A blank body skips the body text and both links, so the header is followed directly by
        // the position panel.
        if (state.postBody.isNotBlank()) {
            Spacer(modifier = Modifier.height(16.dp))
            // When expanded, the whole body is shown with no line limit. When collapsed, the cut
            // text is capped at five lines: four lines of body plus the "..." line.
            PrexText(
                text = if (state.isPostBodyExpanded) state.postBody else displayText,
                modifier = Modifier.fillMaxWidth(),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = if (state.isPostBodyExpanded) Int.MAX_VALUE else 5,
                style = textStyle
            )
            // Neither link appears when hasMore is false, so a short body has no toggle in either
            // state.
            if (hasMore && !state.isPostBodyExpanded) {
                // "Read more" link while the truncated body is shown
                PrexText(
                    text = "Read more",
                    modifier = Modifier.singleClickable { state.onClickReadMore() },
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textStrongS,
                    decoration = TextDecoration.Underline
                )
            } else if (hasMore && state.isPostBodyExpanded) {
                // "View less" link below the expanded body
                Spacer(modifier = Modifier.height(16.dp))
                PrexText(
                    text = "View less",
                    modifier = Modifier.singleClickable { state.onClickViewLess() },
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textStrongS,
                    decoration = TextDecoration.Underline
                )
            }
        }
        // Only Closed, Hold and Open draw a panel, each after a 16dp gap; any other value draws
        // nothing and adds no gap.
        when (val tradeInfo = state.feedItem.positionCard) {
            is SocialFeedRO.PositionCard.Closed -> {
                Spacer(modifier = Modifier.height(16.dp))
                // cardModifier goes to whichever panel is drawn, so callers can style the panel
                // separately from the outer column.
                ClosePositionInfo(
                    amount = tradeInfo.quantity,
                    symbol = tradeInfo.displayShortName,
                    side = tradeInfo.positionSide,
                    leverage = tradeInfo.leverage,
                    pnl = tradeInfo.displayPnlPct,
                    pnlStatus = tradeInfo.pnlStatus,
                    closePrice = tradeInfo.closePrice,
                    tradeDate = tradeInfo.closedAt,
                    modifier = cardModifier
                )
            }

            is SocialFeedRO.PositionCard.Hold -> {
                Spacer(modifier = Modifier.height(16.dp))
                HoldPositionInfo(
                    symbol = tradeInfo.orderQty,
                    quantityUnit = tradeInfo.displayShortName,
                    side = tradeInfo.orderSide,
                    quantity = tradeInfo.initLeverage,
                    pnlText = tradeInfo.displayPnlPct,
                    status = tradeInfo.pnlStatus,
                    entryPrice = tradeInfo.avgPrice,
                    tradeDate = tradeInfo.holdSnapshotAt,
                    modifier = cardModifier
                )
            }

            is SocialFeedRO.PositionCard.Open -> {
                Spacer(modifier = Modifier.height(16.dp))
                OpenPositionInfo(
                    quantity = tradeInfo.quantity,
                    symbol = tradeInfo.displayShortName,
                    side = tradeInfo.positionSide,
                    leverage = tradeInfo.leverage,
                    entryPrice = tradeInfo.entryPrice,
                    tradeDate = tradeInfo.openedAt,
                    modifier = cardModifier
                )
            }

            else -> Unit
        }
        // showTranslationToggle decides whether the toggle is shown at all.
        // enableTranslationToggle is passed on as isOriginal, which TranslationToggle uses to
        // enable or disable the button.
        if (state.showTranslationToggle) {
            TranslationToggle(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.End),
                isOriginal = state.enableTranslationToggle,
                showOriginal = state.showOriginalTextContent,
                isTranslating = state.isTranslating,
                onClick = { state.onClickTranslation() }
            )
        }
    }
}

/**
 * Measures the body at the given width. When it reaches maxLines lines, the body is cut after its
 * first maxLines - 1 lines and an ellipsis line is added. maxLines must be at least 2 for the line
 * index used below to be valid.
 */
private fun truncatePostBody(
    textMeasurer: TextMeasurer,
    state: FeedPostCardState,
    textStyle: TextStyle,
    textLayoutPx: Int,
    maxLines: Int
): Pair<String, Boolean> {
    // A fixed width makes the line breaks match a body drawn exactly textLayoutPx wide.
    val layoutResult = textMeasurer.measure(
        text = AnnotatedString(state.postBody),
        style = textStyle,
        constraints = Constraints.fixed(width = textLayoutPx, height = 0)
    )
    // Because the check is >=, a body of exactly maxLines lines also counts as having more and is
    // cut to maxLines - 1 lines plus the ellipsis.
    val hasMore = layoutResult.lineCount >= maxLines
    val displayText = if (hasMore) {
        // End offset of line index maxLines - 2, the last line kept; with maxLines 5 that is the
        // fourth line. The lineCount check above guarantees this line exists.
        val maxLineStart = layoutResult.getLineEnd(maxLines - 2)
        // lastIndexOf gives -1 when there is no space, and the comparison below then falls back to
        // maxLineStart. Example: with maxLineStart 200 the threshold is 180, so a space at 190
        // moves the cut there, while one at 150 leaves the cut at 200.
        val lastSpace = state.postBody.substring(0, maxLineStart).lastIndexOf(' ')
        // Prefer cutting at a word boundary when it is close to the line end
        val cutIndex = if (lastSpace > maxLineStart * 0.9) lastSpace else maxLineStart
        // Trailing whitespace is trimmed first. The result is the kept text, a newline, "..." and
        // a final newline.
        state.postBody.substring(0, cutIndex).trimEnd() + "\n" + "..." + "\n"
    } else {
        // A body shorter than maxLines lines is shown whole, and hasMore is false.
        state.postBody
    }
    return Pair(displayText, hasMore)
}

@Preview
@Composable
private fun FeedPostCardPreview_Default() {
    // Preview with a sample header, positional sample values for the rest of the item, and a
    // lookup that always returns the empty feed item; the ellipsis is shown but disabled.
    FeedPostCard(
        state = rememberFeedPostCardState(
            store = LocalMainViewModel.current.store,
            analyticsHelper = LocalAnalyticsHelper.current,
            findFeedData = { SocialFeedVO.FeedItemVO.empty },
            feedItem = FeedItemRO.PositionCard(
                FeedItemHeader(
                    profileId = "profileId",
                    rank = 1,
                    isMine = false,
                    isVip = false,
                    isInfluencer = false,
                    username = "username",
                    postedAt = "Dec 30, 2023 at 5:10 UTC",
                    pnlRank = 1.pnLRanking(),
                    displayShortName = "BTC"
                ),
                "",
                "text",
                "translatedText",
                false,
                false,
                "1",
                null,
            ),
            showEllipsis = true,
            enableEllipsis = false,
            showFeedSymbol = true,
            showTranslationToggle = true,
            postTextPadding = 16.dp,
        )
    )
}


/**
 * The label and enabled state follow the three flags, and a click is only forwarded through
 * onClick.
 */
@Composable
fun TranslationToggle(
    isOriginal: Boolean,
    showOriginal: Boolean,
    isTranslating: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Translating takes precedence: while a translation is in progress, the label is
    // "Translating..." whatever showOriginal says.
    val text = if (isTranslating) {
        "Translating..."
    } else if (showOriginal) {
        "View translation"
    } else {
        "View original"
    }
    // The card's slot is read from the composition local and used to build the tag on the button.
    val slot = LocalFeedSlotProvider.current.toInt()
    TextButton(
        modifier = modifier
            .taid(FeedAID.socialFeedViewTranslation(slot)),
        onClick = onClick,
        hierarchy = TextButtonHierarchy.Tertiary,
        size = TextButtonSize.Small,
        state = if (!isTranslating && isOriginal) {
            // The button is enabled only when not translating and isOriginal is true. Every other
            // combination disables it, including while a translation is running.
            TextButtonState.Enabled
        } else {
            TextButtonState.Disabled
        }
    ) {
        // Drawable resource id of the translation icon
        IconContent(text = text, icon = 2131231777)
    }
}
