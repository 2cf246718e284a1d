/*
 * Holds banner state; show is derived once at construction from the listing entry, so empty starts
 * with show false.
 */
package com.fenrolix.order.presentation.form

data class BannerRO(
    val listingCompetitionBannerRO: ListingCompetitionBannerRO,
    val show: Boolean = listingCompetitionBannerRO.isEmpty == false,
) {
    companion object {
        val empty = BannerRO(
            listingCompetitionBannerRO = ListingCompetitionBannerRO.empty,
        )
    }
}
