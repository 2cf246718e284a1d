/*
 * Carries the origin strings; a null list becomes empty in toVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AddressBookOriginsDTO(
    val origins: List<String>?
)
