/*
 * Lists ranking criteria for trading competitions, each with a display title string.
 */
package com.fenrolix.android.entities.challenge

enum class TradingCompetitionRankBy(val rankByTitle: String) {
    PNL("PnL"),
    VOLUME("Volume"),
    UNKNOWN("Unknown"),
}
