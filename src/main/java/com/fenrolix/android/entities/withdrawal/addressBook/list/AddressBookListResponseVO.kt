/*
 * Carries a list of address-book entries with the isBookFull and hasNext flags.
 */
package com.fenrolix.android.entities.withdrawal.addressBook.list

data class AddressBookListResponseVO(
    val isBookFull: Boolean,
    val addresses: List<AddressBookItemVO>,
    val hasNext: Boolean = false,
){
    /**
     * True only when both flags are false and the list is empty, by equality with empty.
     */
    fun isEmpty(): Boolean {
        return this == empty
    }

    companion object {
        val empty = AddressBookListResponseVO(
            isBookFull = false,
            addresses = emptyList(),
        )
    }
}
