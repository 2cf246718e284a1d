/*
 * Maps a token response to a value object and turns a missing jwt into an empty string.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.auth.iterable.IterableTokenVO

data class IterableTokenResponseDto(
    val jwt: String? = null,
) {
    fun toVO(): IterableTokenVO = IterableTokenVO(
        jwt = jwt ?: "",
    )
}
