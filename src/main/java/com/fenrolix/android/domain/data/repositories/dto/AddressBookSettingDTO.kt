/*
 * Carries the whitelist flag; toVO treats null as disabled.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AddressBookSettingDTO(
    val whitelistEnabled: Boolean?
)
