/*
 * Lists the reasons a social link candidate is rejected, carried by Unavailable.
 */
package com.fenrolix.android.entities.profile

enum class SocialLinkUnavailableCauseType {
    INVALID_FORMAT,
    UNKNOWN,
}
