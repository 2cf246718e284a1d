/*
 * Separates fixed from scrollable tab rows; only scrollable rows carry a border flag.
 */
package com.fenrolix.library.fds.parts.tab

sealed class TabRowType {
    /**
     * Fixed tabs
     */
    data object Fixed : TabRowType()
    /**
     * Scrollable tabs
     */
    data class Scrollable(val showBorder: Boolean) : TabRowType()
}

fun TabRowType.isScrollable(): Boolean {
    return this is TabRowType.Scrollable
}
