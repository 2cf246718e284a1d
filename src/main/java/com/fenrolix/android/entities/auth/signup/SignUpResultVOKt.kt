/*
 * Maps a sign-up response DTO to a SignUpResultVO, keeping only its userId.
 */
package com.fenrolix.android.entities.auth.signup

import com.fenrolix.android.entities.SignUpResponseDto

internal fun SignUpResponseDto.toVO(): SignUpResultVO {
    return SignUpResultVO(userId)
}
