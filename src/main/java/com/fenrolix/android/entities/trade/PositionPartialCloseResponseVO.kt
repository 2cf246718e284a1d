/*
 * Holds a single timestamp string as this response's only content.
 */
package com.fenrolix.android.entities.trade

data class PositionPartialCloseResponseVO(
    val timestamp: String,
)
