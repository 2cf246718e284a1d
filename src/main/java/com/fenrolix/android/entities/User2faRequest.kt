/*
 * Nests under User2faRequest.Post an output data class with two non-null strings.
 */
package com.fenrolix.android.entities

class User2faRequest {
    class Post {
        data class OutputDto(
            val secretKey: String,
            val compatibleUri: String,
        )
    }
}
