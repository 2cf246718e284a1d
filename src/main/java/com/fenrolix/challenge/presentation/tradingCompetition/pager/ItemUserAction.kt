/*
 * Supplies the per-page actions of the competition pager. Card actions are looked up by page index
 * in the current competitions list, and swipes are dispatched to the app store with the list size.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.pager

import com.fenrolix.android.domain.domain.challenge.ChallengeTabCardSwipeAction
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.challenge.presentation.tradingCompetition.card.CardUserAction
import com.fenrolix.challenge.presentation.tradingCompetition.card.cardUserAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState

interface ItemUserAction: StoreProvider<AppState> {
    val vo: TradingCompetitionsVO

    fun cardUserAction(index: Int): CardUserAction? {
        // Out-of-range indices yield null instead of throwing, and so does any index when the list
        // is empty.
        val vo = vo.competitions.getOrNull(index) ?: return null
        return cardUserAction(vo)
    }

    fun onCardSwiped(index: Int) {
        val total = vo.competitions.size
        // Only the total count is dispatched; for example, with 5 competitions the action carries
        // 5.
        store.dispatch(ChallengeTabCardSwipeAction(total))
    }

    /**
     * No-op by default, for implementations that react when PagerItem reports its page visible.
     */
    fun onItemVisible(index: Int) {}
}

fun StoreProvider<AppState>.itemUserAction(
    vo: () -> TradingCompetitionsVO
): ItemUserAction {
    // Store access is delegated to the receiver, and vo calls the supplier on every read, so each
    // lookup sees the list as it is at that moment.
    return object: ItemUserAction, StoreProvider<AppState> by this@itemUserAction {
        override val vo: TradingCompetitionsVO
            get() = vo()
    }
}
