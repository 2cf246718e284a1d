/*
 * Holds one positions banner's texts, image string and closable and visible flags, along with a
 * shared blank instance.
 */
package com.fenrolix.android.prex.presentations.ui.asset.home.component

data class AssetsPositionsBannerRO(
    val id: Long,
    val primaryText: String,
    val secondaryText: String,
    val linkText: String,
    val buttonText: String,
    val image: String,
    val closable: Boolean,
    val visible: Boolean,
) {
    companion object {
        /**
         * Blank placeholder with id -1, empty strings, and both closable and visible set to false.
         */
        val empty = AssetsPositionsBannerRO(
            id = -1,
            primaryText = "",
            secondaryText = "",
            linkText = "",
            buttonText = "",
            image = "",
            closable = false,
            visible = false,
        )
    }
}
