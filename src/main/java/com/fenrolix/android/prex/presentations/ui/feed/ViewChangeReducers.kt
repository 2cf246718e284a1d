/*
 * Reducers that turn user edits and request events into a new immutable CreatePostVO for the post
 * composer. Each reducer receives the change as Any, casts it to the single type it is registered
 * under in changeReducers, and returns a copy of the current state. Callers can pick the reducer
 * by the incoming object's class. All reducers share one error field, so a text edit under the
 * limit clears a request failure message, and starting a request clears a length error.
 */
package com.fenrolix.android.prex.presentations.ui.feed

import com.fenrolix.android.domain.domain.feed.CreatePostFailedState
import com.fenrolix.android.domain.domain.feed.CreatePostRequestWaitingState
import com.fenrolix.android.domain.domain.feed.LastTradeFailedState
import com.fenrolix.android.domain.domain.feed.LastTradeRequestWaitingState
import com.fenrolix.android.domain.domain.feed.LastTradeSuccessState
import com.fenrolix.android.domain.domain.feed.UpdatePostFailedState
import com.fenrolix.android.domain.domain.feed.UpdatePostRequestWaitingState
import com.fenrolix.android.entities.feed.CreatePostVO
import java.text.BreakIterator
import kotlin.reflect.KClass

/**
 * Reducers for ViewChange (user action) and feed request states (system event).
 */
object ViewChangeReducers {

    /**
     * User action reducers
     */
    private val textFieldChanged: suspend (Any, CreatePostVO) -> CreatePostVO = { viewChange, currentState ->
        val change = viewChange as ViewChange.TextFieldChanged
        val visualLength = getVisualLength(change.text)
        currentState.copy(
            content = change.text,
            selectionStart = change.selectionStart,
            selectionEnd = change.selectionEnd,
            error = if (visualLength > 280) "Post too long. Limit is 280 characters." else null
        )
    }

    private val suggestionClicked: suspend (Any, CreatePostVO) -> CreatePostVO = { viewChange, currentState ->
        val change = viewChange as ViewChange.SuggestionClicked
        val textBeforeCursor = currentState.content.substring(0, currentState.selectionStart)
        val textAfterCursor = currentState.content.substring(currentState.selectionEnd)
        val replacement = change.suggestion + " "

        val newTextValue = buildString {
            // Text from selectionStart up to selectionEnd is dropped, so a non-empty selection is
            // overwritten rather than kept.
            append(textBeforeCursor)
            append(replacement)
            append(textAfterCursor)
        }

        val visualLength = getVisualLength(newTextValue)
        currentState.copy(
            content = newTextValue,
            selectionStart = currentState.selectionStart + replacement.length,
            selectionEnd = currentState.selectionStart + replacement.length,
            error = if (visualLength > 280) "Post too long. Limit is 280 characters." else null
        )
    }

    /**
     * System event reducers
     */
    private val createPostRequestWaiting: suspend (Any, CreatePostVO) -> CreatePostVO = { _, currentState ->
        currentState.copy(postLoading = true, error = null)
    }

    /**
     * Clears the loading flag that the waiting state set, and shows the failure message carried by
     * the event.
     */
    private val createPostFailed: suspend (Any, CreatePostVO) -> CreatePostVO = { viewChange, currentState ->
        currentState.copy(
            postLoading = false,
            error = (viewChange as CreatePostFailedState).error
        )
    }

    /**
     * Uses the same postLoading flag as creation, so the UI cannot tell a create from an update
     * while it waits.
     */
    private val updatePostRequestWaiting: suspend (Any, CreatePostVO) -> CreatePostVO = { _, currentState ->
        currentState.copy(postLoading = true, error = null)
    }

    /**
     * Mirrors createPostFailed, but for the update request's failure type.
     */
    private val updatePostFailed: suspend (Any, CreatePostVO) -> CreatePostVO = { viewChange, currentState ->
        currentState.copy(
            postLoading = false,
            error = (viewChange as UpdatePostFailedState).error
        )
    }

    /**
     * lastTradeLoading is separate from postLoading, so a trade lookup and a post submission can
     * each show their own progress.
     */
    private val lastTradeRequestWaiting: suspend (Any, CreatePostVO) -> CreatePostVO = { _, currentState ->
        currentState.copy(lastTradeLoading = true, error = null)
    }

    /**
     * Copies the position card, its id and type, and both precision values from the event in one
     * step, then ends loading.
     */
    private val lastTradeSuccess: suspend (Any, CreatePostVO) -> CreatePostVO = { viewChange, currentState ->
        val change = viewChange as LastTradeSuccessState
        currentState.copy(
            latestPositionCard = change.positionCard,
            latestPositionId = change.positionId,
            latestPositionCardType = change.positionCardType,
            qtyPrecision = change.qtyPrecision,
            pricePrecision = change.pricePrecision,
            lastTradeLoading = false,
            error = null
        )
    }

    /**
     * Keeps any earlier position card. Only the loading flag and the error change.
     */
    private val lastTradeFailed: suspend (Any, CreatePostVO) -> CreatePostVO = { viewChange, currentState ->
        currentState.copy(
            lastTradeLoading = false,
            error = (viewChange as LastTradeFailedState).error
        )
    }

    /**
     * Clears the card, its id and its type, but leaves deletePositionCard as it was.
     */
    private val removePositionCard: suspend (Any, CreatePostVO) -> CreatePostVO = { _, currentState ->
        currentState.copy(
            latestPositionCard = null,
            latestPositionId = null,
            latestPositionCardType = null
        )
    }

    /**
     * Unlike removePositionCard, this keeps latestPositionId and latestPositionCardType and sets
     * deletePositionCard to true.
     */
    private val setDeletePositionCard: suspend (Any, CreatePostVO) -> CreatePostVO = { _, currentState ->
        currentState.copy(
            latestPositionCard = null,
            deletePositionCard = true
        )
    }

    /**
     * Map from each change type to its reducer
     */
    val changeReducers: Map<KClass<*>, suspend (Any, CreatePostVO) -> CreatePostVO> = mapOf(
        // User actions
        ViewChange.TextFieldChanged::class to textFieldChanged,
        ViewChange.SuggestionClicked::class to suggestionClicked,
        ViewChange.RemovePositionCard::class to removePositionCard,
        ViewChange.SetDeletePositionCard::class to setDeletePositionCard,

        // System events
        CreatePostRequestWaitingState::class to createPostRequestWaiting,
        CreatePostFailedState::class to createPostFailed,
        UpdatePostRequestWaitingState::class to updatePostRequestWaiting,
        UpdatePostFailedState::class to updatePostFailed,
        LastTradeRequestWaitingState::class to lastTradeRequestWaiting,
        LastTradeSuccessState::class to lastTradeSuccess,
        LastTradeFailedState::class to lastTradeFailed,
    )

    /**
     * Helper to calculate the visual length of a string, counting user-perceived characters.
     */
    private fun getVisualLength(text: String): Int {
        // A character instance breaks at grapheme boundaries, so "e" plus a combining accent
        // counts as 1, not 2. This count can differ from String.length, which the cursor math in
        // suggestionClicked uses.
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        var count = 0
        // Each call to next() moves to the following boundary after the start, so the loop runs
        // once per grapheme. An empty string returns DONE at once and gives 0.
        while (iterator.next() != BreakIterator.DONE) {
            count++
        }
        return count
    }
}
