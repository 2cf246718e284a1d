/*
 * Turns a card click into one of three callbacks according to the event's display status, read
 * when the click happens; any status other than OPEN, ONGOING or CLOSED makes the click do
 * nothing.
 */
package com.fenrolix.core.widget

import com.fenrolix.core.widget.TradingCompetitionCardRO.EventDisplayStatus

class TradingCompetitionCardClick(
    private val ro: TradingCompetitionCardRO,
    private val onRegisterClicked: () -> Unit,
    private val onViewMyRankClicked: () -> Unit,
    private val onSeeResultsClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Dispatch the card click according to the event's display status
        when (ro.displayStatus) {
            EventDisplayStatus.OPEN -> onRegisterClicked.invoke()
            EventDisplayStatus.ONGOING -> onViewMyRankClicked.invoke()
            EventDisplayStatus.CLOSED -> onSeeResultsClicked.invoke()
            else -> Unit
        }
    }
}
