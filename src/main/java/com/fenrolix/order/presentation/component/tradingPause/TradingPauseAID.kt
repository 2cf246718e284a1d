/*
 * Gathers fixed string keys, one for each UI element of the trading-pause views, so callers refer
 * to them by name instead of repeating literals.
 */
package com.fenrolix.order.presentation.component.tradingPause

object TradingPauseAID {
    const val GoToYourPositions = "go_to_your_positions"

    /**
     * Keys for the pause notice: back icon, two title parts, description and both buttons.
     */
    const val BackIcon = "back_icon"
    const val TradingPauseTitleNo1 = "trading_pause_title_no1"
    const val TradingPauseTitleNo2 = "trading_pause_title_no2"
    const val TradingPauseDescription = "trading_pause_description"
    const val TradingPauseLearnMore = "trading_pause_learn_more"
    const val TradingPauseGotIt = "trading_pause_got_it"

    /**
     * Keys for the temporary pause: it has a learn-more key but no got-it key.
     */
    const val TradingTempPauseTitleNo1 = "trading_temp_pause_title_no1"
    const val TradingTempPauseTitleNo2 = "trading_temp_pause_title_no2"
    const val TradingTempPauseDesc = "trading_temp_pause_description"
    const val TradingTempPauseLearnMore = "trading_temp_pause_learn_more"
}
