/*
 * Wraps a single non-null error string in a data class with a read-only property.
 */
package com.fenrolix.android.entities

data class SimpleErrorResponseDto(
    val error: String,
)
