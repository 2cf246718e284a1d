package com.fenrolix.trade.presentation.component.symbolCard

/**
 * AID values for symbol cards, used as the prefix provided through LocalSymbolCardAID.
 */
object SymbolCardAID {
    /**
     * Provided through LocalSymbolCardAID, this becomes the leading segment of every taid in those
     * cards.
     */
    const val TopThreeMovers = "top_three_movers"
}
