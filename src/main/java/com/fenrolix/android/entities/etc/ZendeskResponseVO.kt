/*
 * Holds a Zendesk response's id, subject and description.
 */
package com.fenrolix.android.entities.etc

data class ZendeskResponseVO(
    val id: Long,
    val subject: String,
    val description: String
) {
    companion object {
        /**
         * Returns id 0 with an empty subject and description.
         */
        fun empty(): ZendeskResponseVO = ZendeskResponseVO(
            id = 0,
            subject = "",
            description = ""
        )
    }
}
