/*
 * Marks whether the edit page adds or edits an entry; UNKNOWN is the placeholder value.
 */
package com.fenrolix.android.entities.withdrawal.addressBook.edit

enum class AddressBookEditPageType {
    ADD, EDIT, UNKNOWN
}
