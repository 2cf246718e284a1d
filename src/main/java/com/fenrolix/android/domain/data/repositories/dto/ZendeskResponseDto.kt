/*
 * Gson maps a JSON body whose top-level "request" object describes a support ticket onto nested
 * nullable data classes. toVO then reduces that tree to a ZendeskResponseVO holding only the
 * ticket's id, subject and description, and drops everything else.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.google.gson.annotations.SerializedName
import com.fenrolix.android.entities.etc.ZendeskResponseVO

/**
 * Every property is nullable, so a missing or null key in the JSON becomes null instead of
 * failing, and toVO supplies the defaults.
 */
data class ZendeskResponseDto(
    @SerializedName("request")
    val request: Request?
) {

    data class Request(
        @SerializedName("assignee_id")
        val assigneeId: Long?,
        @SerializedName("can_be_solved_by_me")
        val canBeSolvedByMe: Boolean?,
        @SerializedName("collaborator_ids")
        val collaboratorIds: List<Long>?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("custom_fields")
        val customFields: List<CustomFields>?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("due_at")
        val dueAt: String?,
        @SerializedName("email_cc_ids")
        val emailCcIds: List<Long>?,
        @SerializedName("followup_source_id")
        val followupSourceId: Long?,
        @SerializedName("id")
        val id: Long?,
        @SerializedName("is_public")
        val isPublic: Boolean?,
        @SerializedName("organization_id")
        val organizationId: Long?,
        @SerializedName("priority")
        val priority: String?,
        @SerializedName("recipient")
        val recipient: String?,
        @SerializedName("requester_id")
        val requesterId: Long?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("subject")
        val subject: String?,
        @SerializedName("ticket_form_id")
        val ticketFormId: Long?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("via")
        val via: Via?
    ) {
        // Each entry pairs a field id with its value, which is read as a string.
        data class CustomFields(
            @SerializedName("id")
            val id: Long?,
            @SerializedName("value")
            val value: String?
        )

        data class Via(
            @SerializedName("channel")
            val channel: String?,
            @SerializedName("source")
            val source: Source?
        ) {
            /**
             * from and to are typed Any?, so Gson builds whatever the JSON holds there, such as a
             * map for an object, a String, or a Double for a number.
             */
            data class Source(
                @SerializedName("from")
                val from: Any?,
                @SerializedName("rel")
                val rel: String?,
                @SerializedName("to")
                val to: Any?
            )
        }
    }

    /**
     * Arguments are passed by position, so they must follow the ZendeskResponseVO constructor
     * order. A null request or field falls back to 0L or "". For example, {"request":{"id":42}}
     * yields (42, "", "").
     */
    fun toVO(): ZendeskResponseVO {
        return ZendeskResponseVO(
            request?.id ?: 0L,
            request?.subject ?: "",
            request?.description ?: ""
        )
    }
}
