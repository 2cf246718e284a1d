/*
 * Holds the banner's single display value, its title, as a PositionCardCollectionBannerRO.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner

data class AirdropShareBannerRO(
    val title: String,
) : PositionCardCollectionBannerRO {
    companion object {
        /**
         * Has a blank title, while preview has sample text.
         */
        val empty = AirdropShareBannerRO(title = "")
        val preview = AirdropShareBannerRO(
            title = "Share your referral link and get 10% of your friend's trading fee!",
        )
    }
}
