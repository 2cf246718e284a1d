/*
 * Gives composables access to the screen's TradeHomeUserAction; reading it unprovided throws.
 */
package com.fenrolix.trade.presentation.home

import androidx.compose.runtime.staticCompositionLocalOf

val LocalTradeHomeUserAction = staticCompositionLocalOf<TradeHomeUserAction> { error("No LocalTradeHomeUserAction provided") }
