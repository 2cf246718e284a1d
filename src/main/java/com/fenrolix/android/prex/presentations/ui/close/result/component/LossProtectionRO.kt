/*
 * Holds display-ready amount text and a visibility flag; empty is a hidden default with blank
 * text.
 */
package com.fenrolix.android.prex.presentations.ui.close.result.component

data class LossProtectionRO(
    val protectedAmount: String,
    val visible: Boolean,
) {
    companion object {
        val empty = LossProtectionRO(
            protectedAmount = "",
            visible = false,
        )
    }
}
