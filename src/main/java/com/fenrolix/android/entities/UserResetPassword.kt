/*
 * Holds the password-change request body inside Post, where only token may be null; Get declares
 * no members.
 */
package com.fenrolix.android.entities

class UserResetPassword {
    /**
     * desc. 유저 비밀번호를 변경한다.
     */
    class Post {
        data class InputDto(
            val email: String,
            val newPassword: String,
            val newPasswordConfirmation: String,
            val resetHash: String,
            val token: String?
        )
    }

    class Get
}
