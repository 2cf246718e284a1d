/*
 * Survey data: Get returns selectable categories and the next survey time as a string, and Post
 * submits a score, an interview flag and content.
 */
package com.fenrolix.android.entities

class UserNps {
    class Get {
        data class OutputDto(
            val categories: List<String>,
            val nextNpsTimestamp: String
        )
    }

    class Post {
        data class InputDto(
            val content: ContentDto,
            val interviewParticipation: Boolean,
            val score: Int
        )

        /**
         * Chosen categories and the free-text comment are nested here, apart from the score and
         * the interview flag.
         */
        data class ContentDto(
            val categories: List<String>,
            val comment: String
        )
    }
}
