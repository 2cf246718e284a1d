/*
 * Holds the user strip banner's text, link target and expiry, and Tooltip reads only visible from
 * it.
 */
package com.fenrolix.android.prex.presentations.ui.main.tooltip

import kotlinx.datetime.Instant

data class UserStripBannerRO(
    val visible: Boolean,
    val primaryText: String,
    val linkText: String,
    val redirectPage: String,
    val displayUntil: Instant,
) {
    companion object {
        /**
         * The empty value is hidden, has blank strings and a DISTANT_PAST expiry.
         */
        val empty = UserStripBannerRO(
            visible = false,
            primaryText = "",
            linkText = "",
            redirectPage = "",
            displayUntil = Instant.DISTANT_PAST
        )
    }
}
