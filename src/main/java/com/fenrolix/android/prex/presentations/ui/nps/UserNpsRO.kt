/*
 * Turns a UserNpsVO into a display model for the NPS form. Each category name is paired with
 * whether the VO's selected set contains it, and the other fields are copied unchanged. The
 * numeric score is turned into a label the first time that label is read.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import com.fenrolix.android.entities.nps.UserNpsVO

data class UserNpsRO(
    val categories: List<NpsCategory>,
    val score: Int,
    val interviewParticipants: Boolean,
    val isFormInitiated: Boolean,
    val isFormSubmitInProgress: Boolean,
) {

    /**
     * Only scores 1 to 5 get a label. Any other value, such as 0 or 6, falls through to the prompt
     * text.
     */
    val rateText: String by lazy {
        when (score) {
            1 -> "Very bad"
            2 -> "Bad"
            3 -> "Not Bad"
            4 -> "Good"
            5 -> "Excellent"
            else -> "Please rate us"
        }
    }

    companion object {
        fun fromVO(vo: UserNpsVO): UserNpsRO {
            return UserNpsRO(
                categories = vo.categories.map {
                    // A name is marked selected only if the selected set contains that exact
                    // string.
                    NpsCategory(
                        name = it,
                        isSelected = vo.selectedCategories.contains(it)
                    )
                },
                score = vo.score,
                interviewParticipants = vo.interviewParticipants,
                isFormInitiated = vo.isFormInitiated,
                isFormSubmitInProgress = vo.isFormSubmitInProgress,
            )
        }
    }
}
