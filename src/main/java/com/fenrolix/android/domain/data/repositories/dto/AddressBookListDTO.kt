/*
 * Wraps address book entries and a book-full flag, both nullable.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AddressBookListDTO(
    val isBookFull: Boolean?,
    val addresses: List<AddressBookItemDTO>?
)
