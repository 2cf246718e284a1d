/*
 * Bundles what the airdrop pager needs: its pages, the page to open first, a placeholder flag and
 * share banner data.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.pager

import com.fenrolix.challenge.presentation.launchAirdrop.share.ShareBannerRO

data class PagerRO(
    val initialPage: Int,
    val items: List<PagerItemRO>,
    val showPlaceholder: Boolean,
    val shareBannerRO: ShareBannerRO,
) {
    companion object {
        /**
         * Starting state with no pages, first page selected, the placeholder shown and the
         * banner's own empty value.
         */
        val empty = PagerRO(
            initialPage = 0,
            emptyList(),
            true,
            shareBannerRO = ShareBannerRO.empty
        )
    }
}
