/*
 * Nests an input data holder pairing an integer leverage with a symbol string under Post.
 */
package com.fenrolix.android.entities

class Leverage {
    class Post {
        data class InputDto(
            val leverage: Int,
            val symbol: String,
        )
    }
}
