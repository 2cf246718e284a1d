/*
 * Renders one page of the trading-competition pager as an EventCard whose glow, background and
 * border follow the card's display status, and reports the page as visible when the pager settles
 * on it. The pager state and page index are read from composition locals rather than passed in.
 * The same index picks this page's card actions from ItemUserAction, so the visibility report and
 * the card content both depend on it.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.pager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.challenge.presentation.component.card.EventCard
import com.fenrolix.challenge.presentation.tradingCompetition.card.CardUserAction
import com.fenrolix.challenge.presentation.tradingCompetition.card.Content
import com.fenrolix.challenge.presentation.tradingCompetition.card.ContentRO
import com.fenrolix.challenge.presentation.tradingCompetition.card.DisplayStatus
import com.fenrolix.challenge.presentation.tradingCompetition.card.StatusRO
import com.fenrolix.core.component.backgroundGlowEffect
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PagerItem(
    modifier: Modifier = Modifier,
    ro: ContentRO,
    userAction: ItemUserAction,
) {
    // Remembered per userAction, so ItemVisibleEffect gets the same lambda instance across
    // recompositions until userAction changes.
    val itemVisibleAction = remember(userAction) {
        { index: Int -> userAction.onItemVisible(index) }
    }
    ItemVisibleEffect(itemVisibleAction)

    val modifiedModifier = modifier.glowEffect(ro.statusRO.displayStatus)
    val backgroundColor = getCardBackgroundColor(ro.statusRO)
    val borderColor = getCardBorderColor(ro.statusRO)
    EventCard(
        modifier = modifiedModifier,
        backgroundColor = backgroundColor,
        borderColor = borderColor
    ) {
        // Null when the index has no matching competition; the card is then drawn with its colors
        // but without Content.
        val pagerCardUserAction = cardUserAction(userAction)?: return@EventCard
        Content(
            modifier = Modifier.fillMaxSize(),
            ro = ro,
            action = pagerCardUserAction
        )
    }
}

// Reports the item as visible whenever the pager settles on this item's index.
@Composable
private fun ItemVisibleEffect(
    onVisible: (Int) -> Unit
) {
    val state = LocalPagerState.current
    val index = LocalPagerIndex.current
    // Keyed on both values, so the effect restarts whenever the pager's page changes. For example,
    // moving from page 1 to page 2 reruns it in each composed item, and only the item whose index
    // is 2 calls onVisible.
    LaunchedEffect(state.currentPage, index) {
        if (state.currentPage == index) {
            onVisible(index)
        }
    }
}

@Composable
private fun cardUserAction(
    itemUserAction: ItemUserAction
): CardUserAction? {
    val index = LocalPagerIndex.current
    // Keyed only on index, so the lookup in ItemUserAction.cardUserAction runs once per page index
    // instead of on every recomposition.
    val cardUserAction = remember(index){
        itemUserAction.cardUserAction(index)
    }
    return cardUserAction
}

@Composable
private fun Modifier.glowEffect(
    displayStatus: DisplayStatus
): Modifier = PrexTheme.color.primaryBlue.let { glowColor -> thenIf(displayStatus == DisplayStatus.Open) {
    backgroundGlowEffect(
        width = 8.dp,
        color = glowColor,
    )
} }

@Composable
private fun getCardBackgroundColor(
    ro: StatusRO
): Color {
    // None gets neutral5, and every other status, Open included, gets black.
    return when(ro.displayStatus) {
        DisplayStatus.None -> PrexTheme.color.neutral5
        else -> PrexTheme.color.black
    }
}

@Composable
private fun getCardBorderColor(
    ro: StatusRO
): Color {
    // Open pairs a primaryBlue border with the glow of the same color; all other statuses use
    // neutral4.
    return when(ro.displayStatus) {
        DisplayStatus.Open -> PrexTheme.color.primaryBlue
        else -> PrexTheme.color.neutral4
    }
}
