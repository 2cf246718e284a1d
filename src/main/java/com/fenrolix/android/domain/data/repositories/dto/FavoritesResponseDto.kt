/*
 * Response body that holds the favorites as a non-null list of strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class FavoritesResponseDto(
    val favorites: List<String>,
)
