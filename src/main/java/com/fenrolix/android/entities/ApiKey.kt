/*
 * Groups the data classes for API key operations under nested classes named by operation. Get
 * yields a list of full key records. Post, Delete and Put each take an input that carries a token
 * alongside the key data.
 */
package com.fenrolix.android.entities

class ApiKey {
    class Get {
        data class OutputDto(
            val apiKeys: List<OutputApiKeysDto>,
        )

        data class OutputApiKeysDto(
            val id: String,
            val name: String,
            val enabled: Boolean,
            val permission: List<String>,
            val cidrs: List<String>,
            val text: String,
            val createdAt: Long,
        )
    }

    class Post {
        data class InputDto(
            val name: String,
            val permission: List<String>,
            val token: String,
            val cidrs: List<String>?,
            val text: String?,
        )

        /**
         * Post's result holds only an id and a secret, not the full key fields that Get returns.
         */
        data class OutputDto(
            val id: String,
            val secret: String,
        )
    }

    class Delete {
        /**
         * Delete takes a list of ids, so one input can name several keys.
         */
        data class InputDto(
            val ids: List<String>,
            val token: String,
        )
    }

    class Put {
        /**
         * Only id and token are required here; every other field is nullable.
         */
        data class InputDto(
            val id: String,
            val name: String?,
            val permission: List<String>?,
            val token: String,
            val cidrs: List<String>?,
            val enabled: Boolean?,
            val text: String?,
        )
    }
}
