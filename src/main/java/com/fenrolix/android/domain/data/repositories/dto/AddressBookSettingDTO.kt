package com.fenrolix.android.domain.data.repositories.dto

internal data class AddressBookSettingDTO(
    val whitelistEnabled: Boolean?
)
