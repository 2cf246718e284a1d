/*
 * Holds the verification request body, an email and hash, inside Post.
 */
package com.fenrolix.android.entities

class UserVerify {
    class Post {
        data class InputDto(
            val email:String,
            val hash: String
        )
    }
}
