/*
 * Holds banner text with a visibility flag; the shared empty instance starts hidden.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.share

data class ShareBannerRO(
    val text: String,
    val visible: Boolean
){
    companion object {
        val empty = ShareBannerRO(
            text = "",
            visible = false
        )
    }
}
