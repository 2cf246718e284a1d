/*
 * Pairs a FavoritesVO with an ordered list of recent search symbols, which may repeat.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.trade.FavoritesVO

internal data class ResponseSearchPrivateMetadataAction(
    val favoritesVO: FavoritesVO,
    val recentSearchSymbols: List<String>,
) : SearchAction()
