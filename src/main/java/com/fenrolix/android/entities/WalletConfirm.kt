/*
 * One immutable data class, nested under Post, holds a single non-null code string.
 */
package com.fenrolix.android.entities

class WalletConfirm {

    class Post {
        data class InputDto(val code: String)
    }
}
