/*
 * TradeHomeAction wrapping one non-null FavoritesVO as its only field.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.trade.FavoritesVO

internal data class ResponseTradeHomeLazyLoadingPrivateDataAction(
    val favorites: FavoritesVO
) : TradeHomeAction()
