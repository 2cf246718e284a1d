/*
 * Immutable form state: the chosen categories are a Set, so each is held at most once, alongside
 * the score and progress flags.
 */
package com.fenrolix.android.entities.nps

data class UserNpsVO(
    val categories: List<String>,
    val selectedCategories: Set<String>,
    val score: Int,
    val interviewParticipants: Boolean,
    val isFormInitiated: Boolean,
    val isFormSubmitInProgress: Boolean
) {
    companion object {
        /**
         * Initial state: no categories, score zero, and the form neither initiated nor submitting.
         */
        fun empty(): UserNpsVO = UserNpsVO(
            categories = emptyList(),
            selectedCategories = emptySet(),
            score = 0,
            interviewParticipants = false,
            isFormInitiated = false,
            isFormSubmitInProgress = false,
        )
    }
}
