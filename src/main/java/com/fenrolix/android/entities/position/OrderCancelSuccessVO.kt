/*
 * Wraps a single timestamp string as an immutable value with data-class equality.
 */
package com.fenrolix.android.entities.position

data class OrderCancelSuccessVO (
    val timestamp: String,
)
