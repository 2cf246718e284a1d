/*
 * On submit, sends the current rating and comment text to the user action, but skips clicks while
 * a submission is already running.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class SubmitClick(
    private val userAction: UserNpsUserAction,
    private val ro: State<UserNpsRO>,
    private val rating: MutableFloatState,
    private val experienceContentText: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        if (!ro.value.isFormSubmitInProgress)
            // toInt truncates the float rating, so 4.0 becomes 4 and 3.5 would become 3.
            userAction.onSubmitButtonClick(rating.floatValue.toInt(), experienceContentText.value)
    }
}
