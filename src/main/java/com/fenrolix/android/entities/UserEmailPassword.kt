/*
 * Nests one input value: a required email and a nullable captcha token.
 */
package com.fenrolix.android.entities

class UserEmailPassword {

    class Post {

        data class InputDto(
            val email: String,
            val captchaResponseToken: String?,
        )
    }
}
