/*
 * Serializable banner content whose fields all have defaults, so keys missing from the input
 * decode to blank text and false.
 */
package com.fenrolix.android.entities.auth.page

import kotlinx.serialization.Serializable

@Serializable
data class RewardHubBannerVO(
    val badgeText: String = "",
    val primaryText: String = "",
    val secondaryText: String = "",
    val linkTextRedirectPage: String = "",
    val linkText: String = "",
    val buttonText: String = "",
    val buttonRedirectPage: String = "",
    val isDummy: Boolean = false
) {
    /**
     * True only when all seven text fields are blank; isDummy is not checked, so a dummy banner
     * with no text still counts as empty.
     */
    fun isEmpty() =
        badgeText.isEmpty() &&
                primaryText.isEmpty() &&
                secondaryText.isEmpty() &&
                linkTextRedirectPage.isEmpty() &&
                linkText.isEmpty() &&
                buttonText.isEmpty() &&
                buttonRedirectPage.isEmpty()

    companion object {
        val empty = RewardHubBannerVO()
    }
}
