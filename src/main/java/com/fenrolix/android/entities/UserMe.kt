/*
 * Data shapes for the current user: Get returns a user plus session info, and Put sends only a
 * nickname.
 */
package com.fenrolix.android.entities

class UserMe {
    class Get {
        data class OutputDto(
            val user: UserDto,
            val session: OutputSessionDto
        )

        /**
         * Both timestamps are optional strings that default to null, so either can be absent.
         */
        data class OutputSessionDto(
            val expiresAt: String? = null,
            val maybeRefreshAt: String? = null,
        )
    }

    class Put {
        data class InputDto(
            val nickname: String,
        )
    }
}
