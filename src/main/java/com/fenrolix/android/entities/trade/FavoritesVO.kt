/*
 * Serializable favorites list and flag, plus a lookup map derived from the list.
 */
package com.fenrolix.android.entities.trade

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesVO(
    val favorites: List<String>,
    val isDummy: Boolean = false,
) {
    /**
     * Built once per instance, so an absent key gives null rather than false.
     */
    val favoriteMap: Map<String, Boolean> = favorites.associateWith { true }

    companion object {
        fun empty(): FavoritesVO = FavoritesVO(emptyList())
    }
}
