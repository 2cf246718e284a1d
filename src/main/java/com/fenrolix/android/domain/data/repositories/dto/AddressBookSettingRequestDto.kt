/*
 * Holds the whitelist flag plus an optional session token, null by default.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AddressBookSettingRequestDto(
    val whitelistEnabled: Boolean,
    val mfaSessionToken: String? = null,
)
