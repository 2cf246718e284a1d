/*
 * Nests an input type with a single string amount under Earn.Post.
 */
package com.fenrolix.android.entities

class Earn {

    class Post {
        data class InputDto(
            val amount: String
        )
    }
}
