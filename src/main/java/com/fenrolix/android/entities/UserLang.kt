/*
 * Wraps a single non-null lang string in a nested Post input.
 */
package com.fenrolix.android.entities

class UserLang {

    class Post {
        data class InputDto(
            val lang: String
        )
    }
}
