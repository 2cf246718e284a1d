/*
 * Holds a strip banner's type, texts, redirect target and expiry, and derives whether it shows by
 * comparing that expiry with the current time.
 */
package com.fenrolix.android.entities.main

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import kotlinx.datetime.Instant

data class UserStripBannerVO(
    val type: Type,
    val primaryText: String,
    val linkText: String,
    val redirectPage: String,
    val displayUntil: Instant,
) {
    /**
     * Recomputed on each read, so a banner stops showing once the current time reaches
     * displayUntil, since equal times count as hidden.
     */
    val visible: Boolean get() = displayUntil > currentDateTime()

    enum class Type {
        Unknown,
        PositionAirDrop;
    }

    companion object {
        /**
         * With displayUntil at Instant.DISTANT_PAST, empty reports visible as false.
         */
        val empty =
            UserStripBannerVO(
                type = Type.Unknown,
                primaryText = "",
                linkText = "",
                redirectPage = "",
                displayUntil = Instant.DISTANT_PAST,
            )
    }
}
