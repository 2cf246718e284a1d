/*
 * Immutable render state for a trade tab banner: an id, four texts, an image string, and closable,
 * visible and placeholder flags.
 */
package com.fenrolix.trade.presentation.home.banner

data class TradeTabBannerRO(
    val id: Long,
    val primaryText: String,
    val secondaryText: String,
    val linkText: String,
    val buttonText: String,
    val image: String,
    val closable: Boolean,
    val visible: Boolean,
    val isShowPlaceHolder: Boolean
) {
    companion object {
        /**
         * The constructor has no defaults, so every field is set here: id -1, blank strings and
         * all flags false.
         */
        val empty = TradeTabBannerRO(
            id = -1,
            primaryText = "",
            secondaryText = "",
            linkText = "",
            buttonText = "",
            image = "",
            closable = false,
            visible = false,
            isShowPlaceHolder = false
        )
    }
}
