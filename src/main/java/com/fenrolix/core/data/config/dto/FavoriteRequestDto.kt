/*
 * Wraps a single non-null favorite flag in an immutable data class.
 */
package com.fenrolix.core.data.config.dto

data class FavoriteRequestDto(
    val favorite: Boolean
)
