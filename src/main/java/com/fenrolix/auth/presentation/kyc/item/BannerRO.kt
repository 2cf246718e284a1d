/*
 * Holds the message, button label and flags that Banner draws for one KYC banner.
 */
package com.fenrolix.auth.presentation.kyc.item

data class BannerRO(
    val visible: Boolean,
    val message: String,
    val buttonText: String,
    val isGracePeriod: Boolean,
) {
    companion object {
        /**
         * A hidden default with no grace period.
         */
        val empty = BannerRO(
            visible = false,
            message = "",
            buttonText = "",
            isGracePeriod = false,
        )
    }
}
