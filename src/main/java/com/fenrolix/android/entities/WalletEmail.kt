/*
 * One immutable data class, nested under Post, holds a single non-null id string.
 */
package com.fenrolix.android.entities

class WalletEmail {

    class Post {
        data class InputDto(val id: String)
    }
}
