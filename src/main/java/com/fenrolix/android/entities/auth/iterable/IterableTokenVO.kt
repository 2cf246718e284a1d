/*
 * Wraps a single JWT string as an immutable value object.
 */
package com.fenrolix.android.entities.auth.iterable

data class IterableTokenVO(
    val jwt: String,
)
