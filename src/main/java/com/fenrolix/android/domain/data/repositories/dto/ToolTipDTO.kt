/*
 * Maps a tooltip response with nullable fields into ToolTipVO: each string goes through orEmpty,
 * and explanations convert via their own toVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.addStake.ToolTipVO

data class ToolTipDTO(
    val title: String?,
    val highlightedTitle: String?,
    val content: String?,
    val explanations: List<Explanation>?
) {
    data class Explanation(
        val title: String?,
        val description: String?,
        val additionalLinkTitle: String?,
        val additionalLink: String?,
    ) {
        /**
         * Every null field here becomes an empty string.
         */
        fun toVO() = ToolTipVO.Explanation(
            title = title.orEmpty(),
            description = description.orEmpty(),
            additionalLinkTitle = additionalLinkTitle.orEmpty(),
            additionalLink = additionalLink.orEmpty()
        )
    }

    /**
     * A null explanations list maps to an empty list rather than null.
     */
    fun toVO() = ToolTipVO(
        title = title.orEmpty(),
        highlightedTitle = highlightedTitle.orEmpty(),
        content = content.orEmpty(),
        explanations = explanations?.map { it.toVO() }.orEmpty(),
    )
}
