/*
 * Change objects the post screen sends to its reducers: text edits with selection, suggestion
 * picks, and position-card removal.
 */
package com.fenrolix.android.prex.presentations.ui.feed

object ViewChange {
    data class TextFieldChanged(
        val text: String,
        val selectionStart: Int,
        val selectionEnd: Int,
    )

    data class SuggestionClicked(
        val suggestion: String,
    )

    data object SetDeletePositionCard

    data object RemovePositionCard
}
