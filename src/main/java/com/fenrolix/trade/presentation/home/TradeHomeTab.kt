/*
 * Lists the two home tabs: PSwap and Spot.
 */
package com.fenrolix.trade.presentation.home

enum class TradeHomeTab {
    PSwap, Spot
}
