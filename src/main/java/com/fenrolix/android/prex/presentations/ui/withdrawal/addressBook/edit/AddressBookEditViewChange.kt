/*
 * Nests five data classes, each wrapping a single string, so two changes with the same text
 * compare equal and share a hash code.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

object AddressBookEditViewChange {
    data class ChangeAddress(val address: String)

    data class ChangeDescriptionText(val descText:String)

    data class ChangeOrigin(val origin:String)

    data class ChangeTagOrMemo(val tagOrMemo:String)

    data class ChangeNetworkName(val selectedNetworkName: String)
}
