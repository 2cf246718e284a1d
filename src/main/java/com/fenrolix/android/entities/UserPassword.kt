/*
 * Password payloads: Post carries only a flag for changing the password later, and Put sends the
 * old password with a new one and its confirmation.
 */
package com.fenrolix.android.entities

class UserPassword {
    class Post {
        data class InputDTO(
            val changePasswordLater: Boolean
        )
    }

    class Put {
        data class InputDto(
            val oldPassword: String,
            val newPassword: String,
            val newPasswordConfirmation: String,
        )
    }
}
