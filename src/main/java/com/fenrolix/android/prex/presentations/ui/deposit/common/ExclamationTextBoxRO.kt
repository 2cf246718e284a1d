/*
 * Holds the state of a deposit notice: whether it shows, its currency, and its tag and memo.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

data class ExclamationTextBoxRO(
    val visible: Boolean,
    val currency: String,
    val destinationTag: String, // Memo (aka), Destination Tag => Tag
    val memo: String,
) {
    companion object {
        /**
         * Hidden default: visible is false and every string is empty.
         */
        val empty = ExclamationTextBoxRO(
            visible = false,
            currency = "",
            destinationTag = "",
            memo = "",
        )
    }
}
