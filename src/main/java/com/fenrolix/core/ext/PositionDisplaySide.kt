/*
 * Long, Short or None direction used to style positions and orders.
 */
package com.fenrolix.core.ext

enum class PositionDisplaySide {
    Long, Short, None;

    fun analyticsTitle(): String {
        // Lowercased enum name, giving "long", "short" or "none".
        return name.lowercase()
    }
}
