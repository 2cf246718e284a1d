/*
 * Holds the link check result: Available, None for defaults and unchanged links, or Unavailable
 * with a cause.
 */
package com.fenrolix.android.entities.profile

sealed class SocialLinkValidationStatus {
    data object Available : SocialLinkValidationStatus()
    data object None : SocialLinkValidationStatus()
    data class Unavailable(val errorType: SocialLinkUnavailableCauseType) : SocialLinkValidationStatus()
}
