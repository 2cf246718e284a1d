/*
 * Turns a listing-hub page's ongoing competitions into card render objects and shows them in a
 * horizontal pager. competitionPagerRO maps each competition through cardRO and ro(), and flags a
 * placeholder when there are none. CompetitionPager then draws either placeholder cards or one
 * CompetitionContents card per page. It reports each newly settled page to
 * userAction.onPagerSwipe, and card buttons report back with their page index.
 */
package com.fenrolix.trade.presentation.listingHub.competition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.EventDisplayStatus
import com.fenrolix.android.entities.challenge.TradingCompetitionVO
import com.fenrolix.android.kotlinUtils.datetime.formatAsEventPeriod
import com.fenrolix.core.component.EventCard
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.component.backgroundGlowEffect
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.TradingCompetitionCardRO
import com.fenrolix.core.widget.TradingCompetitionContent
import com.fenrolix.core.widget.TradingCompetitionPlaceholder
import com.fenrolix.trade.entities.ListingHubPageVO

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Shared by placeholder and competition cards so every page has the same shape.
 */
private val CompetitionCardModifier = Modifier.aspectRatio(0.6933333f)

/**
 * Because this when is used as an expression it must cover every status, so a new status needs a
 * mapping here before the code compiles.
 */
private fun EventDisplayStatus.ro(): TradingCompetitionCardRO.EventDisplayStatus {
    return when (this) {
        EventDisplayStatus.OPEN -> TradingCompetitionCardRO.EventDisplayStatus.OPEN
        EventDisplayStatus.REGISTERED_NOT_ONGOING -> TradingCompetitionCardRO.EventDisplayStatus.REGISTERED_NOT_ONGOING
        EventDisplayStatus.ONGOING -> TradingCompetitionCardRO.EventDisplayStatus.ONGOING
        EventDisplayStatus.ENTRY_CLOSED -> TradingCompetitionCardRO.EventDisplayStatus.ENTRY_CLOSED
        EventDisplayStatus.CLOSED -> TradingCompetitionCardRO.EventDisplayStatus.CLOSED
        EventDisplayStatus.NONE -> TradingCompetitionCardRO.EventDisplayStatus.NONE
    }
}

private fun TradingCompetitionVO.cardRO(): TradingCompetitionCardRO {
    // In the subtitle the first "$" is a literal before the template, so a prizePool of 5000 gives
    // "Total prize pool $5000".
    return TradingCompetitionCardRO(
        competitionUrl = this.competitionUrl,
        title = this.title,
        subTitle = "Total prize pool $${this.prizePool}",
        period = formatAsEventPeriod(this.competitionStartTime, this.competitionEndTime),
        displayStatus = this.eventDisplayStatus.ro()
    )
}

/**
 * Items keep the order of ongoingCompetitions, and showPlaceholder is true only for an empty list.
 */
fun ListingHubPageVO.competitionPagerRO(): CompetitionPagerRO {
    return CompetitionPagerRO(
        items = this.ongoingCompetitions.map { vo ->
            vo.cardRO()
        },
        showPlaceholder = this.ongoingCompetitions.isEmpty()
    )
}

@Composable
private fun Modifier.highlight(
    displayStatus: TradingCompetitionCardRO.EventDisplayStatus
): Modifier {
    // The glow is added only for OPEN cards.
    return this.thenIf(
        condition = displayStatus == TradingCompetitionCardRO.EventDisplayStatus.OPEN
    ) {
        backgroundGlowEffect(8.dp, PrexTheme.color.primaryBlue)
    }
}

@Composable
fun CompetitionPager(
    modifier: Modifier = Modifier,
    ro: CompetitionPagerRO,
    userAction: UserAction,
) {
    // One page more than there are items: with no items this gives a single placeholder page, and
    // with 3 items it gives 4 pages, where page 3 has no item.
    val pagerState = rememberPagerState(
        pageCount = { ro.items.size + 1 },
    )

    // The constant key starts the collector once, not on every recomposition. snapshotFlow emits
    // the current settled page when collection starts, so onPagerSwipe also fires once for page 0,
    // and distinctUntilChanged drops repeats of the same page.
    LaunchedEffect(true) {
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collect {
                userAction.onPagerSwipe()
            }
    }
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 58.dp),
        pageSpacing = 16.dp
    ) { pageIdx ->
        if (ro.showPlaceholder) {
            EventCard(
                modifier = CompetitionCardModifier,
                backgroundColor = PrexTheme.color.neutral5,
                borderColor = PrexTheme.color.neutral4,
            ) {
                // The placeholder receives the page index, so each placeholder page can differ.
                TradingCompetitionPlaceholder(index = pageIdx)
            }
        } else {
            // The extra last page has no item and stays empty through this early return.
            val eventRO = ro.items.getOrNull(pageIdx) ?: return@HorizontalPager
            CompetitionContents(
                eventIdx = pageIdx,
                ro = eventRO,
                userAction = userAction,
            )
        }
    }
}

@Composable
private fun CompetitionContents(
    eventIdx: Int,
    ro: TradingCompetitionCardRO,
    userAction: UserAction,
) {
    // Card fill and stroke colours follow the competition's status, and the glow sits on top of
    // the shared aspect ratio.
    EventCard(
        modifier = CompetitionCardModifier.highlight(ro.displayStatus),
        backgroundColor = ro.displayStatus.cardBackgroundColor(),
        borderColor = ro.displayStatus.cardStrokeColor(),
    ) {
        // Every callback passes eventIdx, which is the page index and so the position of this card
        // in ro.items.
        TradingCompetitionContent(
            index = eventIdx,
            ro = ro,
            onRegisterClicked = {
                userAction.onRegisterClicked(eventIdx)
            },
            onViewMyRankClicked = {
                userAction.onViewMyRankClicked(eventIdx)
            },
            onSeeResultsClicked = {
                userAction.onSeeResultsClicked(eventIdx)
            },
            onLearnMoreClicked = {
                userAction.onLearnMoreClicked(eventIdx)
            },
        )
    }
}
