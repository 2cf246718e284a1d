/*
 * Defines the position modes; Invalid marks no usable mode and stays out of displayEntries.
 */
package com.fenrolix.android.prex.presentations.ui.my.positionMode

enum class PositionMode {
    MultiPosition,
    OneWay,
    Invalid
    ;

    companion object {
        val displayEntries: List<PositionMode> = listOf(MultiPosition, OneWay)
    }
}
