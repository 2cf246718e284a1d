/*
 * Writes each text edit into the shared experience state; an edit over the limit leaves the old
 * value in place, since the field shows only that state.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.runtime.MutableState

internal class ExperienceChangeAction(private val experienceText: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        // Input longer than 500 characters is ignored
        if (text.length > 500) return

        experienceText.value = text
    }
}
