/*
 * Wraps a list of origin strings.
 */
package com.fenrolix.android.entities.withdrawal.addressBook.list

data class AddressBookOriginsVO(
    val origins: List<String>
) {
    /**
     * Data-class equality means any instance with no origins counts as empty.
     */
    fun isEmpty() = this == empty

    companion object {
        val empty = AddressBookOriginsVO(origins = emptyList())
    }
}
