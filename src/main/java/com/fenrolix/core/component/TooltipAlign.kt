/*
 * Three placement choices for a tooltip: start, top or bottom.
 */
package com.fenrolix.core.component

enum class TooltipAlign {
    START, TOP, BOTTOM
}
