/*
 * Holds an IP address and a country name; both are mutable and default to null.
 */
package com.fenrolix.android.domain.data.repositories.dto

import androidx.annotation.Keep

@Keep
data class CountryIsDto(
    var ip: String? = null,
    var country: String? = null,
)
