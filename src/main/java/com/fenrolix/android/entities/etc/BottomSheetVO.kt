/*
 * Holds a title, description and url; the empty instance uses blank defaults.
 */
package com.fenrolix.android.entities.etc

data class BottomSheetVO(
    val title: String = "",
    val description: String = "",
    val url: String = ""
) {
    companion object {
        val empty = BottomSheetVO()
    }
}
