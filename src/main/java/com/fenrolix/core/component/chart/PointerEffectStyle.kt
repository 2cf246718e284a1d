/*
 * Enumerates three pointer effect modes: animated, fixed, or none.
 */
package com.fenrolix.core.component.chart

enum class PointerEffectStyle {
    ANIMATED, FIXED, NONE
}
