/*
 * Screen orientation whose change returns the opposite value.
 */
package com.fenrolix.chart.entities

enum class Orientation {
    LANDSCAPE, PORTRAIT;

    fun change(): Orientation = when (this) {
        LANDSCAPE -> PORTRAIT
        PORTRAIT -> LANDSCAPE
    }
}
