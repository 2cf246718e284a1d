/*
 * Banner title and entries, with visibility derived from the entry count.
 */
package com.fenrolix.trade.presentation.component.fomo

data class FomoRollingBannerRO(
    val title: String,
    val items: List<BannerItemRO>,
    val visible: Boolean = items.size >= MIN_VISIBLE_ITEM_COUNT,
) {
    companion object {
        private const val MIN_VISIBLE_ITEM_COUNT = 3
        val empty: FomoRollingBannerRO = FomoRollingBannerRO("", emptyList())
    }
}
