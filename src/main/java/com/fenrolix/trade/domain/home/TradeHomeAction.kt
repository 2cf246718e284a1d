/*
 * Roots every trade home action in the redux Action type.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action

/**
 * Being sealed, all subclasses must sit in this module and package, so a when over them can be
 * exhaustive.
 */
sealed class TradeHomeAction: Action()
