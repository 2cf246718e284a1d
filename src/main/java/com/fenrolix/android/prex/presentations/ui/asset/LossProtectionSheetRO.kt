/*
 * Holds the protected amount text for the loss protection sheet, with an empty default.
 */
package com.fenrolix.android.prex.presentations.ui.asset

data class LossProtectionSheetRO(
    val protectedAmount: String,
) {
    companion object {
        val empty = LossProtectionSheetRO(
            protectedAmount = ""
        )
    }
}
