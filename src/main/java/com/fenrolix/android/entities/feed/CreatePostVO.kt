/*
 * Holds the state of a post being written or edited, and decides whether it can be submitted.
 * Length is counted in user-perceived characters through a character BreakIterator rather than
 * UTF-16 units. isValid combines that count with the MAX_CONTENT_LENGTH cap, the postLoading flag
 * and, in edit mode, a check that something actually changed.
 */
package com.fenrolix.android.entities.feed

import java.text.BreakIterator

data class CreatePostVO(
    val symbol: String,
    val displayShortName: String,
    val content: String,
    val selectionStart: Int,
    val selectionEnd: Int,
    val postLoading: Boolean = false,
    val lastTradeLoading: Boolean = false,
    val error: String?,
    val latestPositionId: String? = null,
    val latestPositionCardType: String? = null,
    val latestPositionCard: SocialFeedVO.PositionCard? = null,
    val isEditMode: Boolean = false,
    val feedId: String? = null,
    val deletePositionCard: Boolean = false,
    val pricePrecision: Int = 2,
    val qtyPrecision: Int = 2,
    val originalContent: String,
) {

    val visualTextLength: Int
        get() {
            return getVisualLength(content)
        }

    /**
     * Each boundary that next() returns closes one character cluster, so the count equals visible
     * characters: "e" followed by a combining accent is two chars but counts 1. An empty string
     * hits DONE at once and gives 0.
     */
    private fun getVisualLength(text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        var count = 0
        while (iterator.next() != BreakIterator.DONE) {
            count++
        }
        return count
    }

    val isValid: Boolean
        get() {
            // Edit mode also requires the text to differ from originalContent or the position card
            // to be marked for deletion, so an unchanged edit stays invalid. The comparison is
            // exact, so a whitespace-only change still counts.
            return if (isEditMode) {
                content.isNotBlank() && visualTextLength <= MAX_CONTENT_LENGTH && !postLoading
                    && (content != originalContent || deletePositionCard)
            } else {
                content.isNotBlank() && visualTextLength <= MAX_CONTENT_LENGTH && !postLoading
            }
        }

    companion object {
        const val MAX_CONTENT_LENGTH = 280

        /**
         * Content is blank here, so isValid is false until text is entered.
         */
        fun empty() = CreatePostVO(
            symbol = "",
            displayShortName = "",
            content = "",
            selectionStart = 0,
            selectionEnd = 0,
            error = null,
            latestPositionId = null,
            latestPositionCardType = null,
            latestPositionCard = null,
            isEditMode = false,
            feedId = null,
            deletePositionCard = false,
            pricePrecision = 2,
            qtyPrecision = 2,
            originalContent = ""
        )
    }
}
