/*
 * Immutable bottom sheet title and description, with one shared all-default instance.
 */
package com.fenrolix.android.prex.presentations.ui.earnV2.widget

internal data class BottomSheet(
    val title: String = "",
    val description: String = "",
) {
    companion object {
        val empty = BottomSheet()
    }
}
