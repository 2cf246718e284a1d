/*
 * Groups the share texts: two banner titles plus a page title and body.
 */
package com.fenrolix.android.entities.challenge

data class LaunchAirdropShareVO(
    val airdropBannerTitle: String,
    val positionBannerTitle: String,
    val pageTitle: String,
    val pageBody: String,
) {
    companion object {
        /**
         * A default instance whose four texts are all empty strings.
         */
        val empty: LaunchAirdropShareVO = LaunchAirdropShareVO(
            airdropBannerTitle = "",
            positionBannerTitle = "",
            pageTitle = "",
            pageBody = "",
        )
    }
}
