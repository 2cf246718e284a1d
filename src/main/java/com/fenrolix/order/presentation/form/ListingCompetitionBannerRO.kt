/*
 * Holds a banner's url and text; isEmpty defaults to whether url is empty, and copy() keeps the
 * old isEmpty unless it is passed.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.runtime.Immutable

@Immutable
data class ListingCompetitionBannerRO(
    val url: String,
    val text: String,
    val isEmpty: Boolean = url.isEmpty(),
) {

    companion object {
        val empty = ListingCompetitionBannerRO(url = "", text = "")
    }
}
