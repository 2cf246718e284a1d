/*
 * Holds the logo icon URL, with an empty instance for use as a default.
 */
package com.fenrolix.auth.presentation.oauth

import androidx.compose.runtime.Immutable

@Immutable
data class LogoRO(
    val iconUrl: String,
) {
    companion object {
        val empty = LogoRO(
            iconUrl = "",
        )
    }
}
