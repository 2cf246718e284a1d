/*
 * Carries the text, icon, action and timing of one snackbar, with a placeholder instance.
 */
package com.fenrolix.android.prex.presentations.ui.main.snackbar

import com.fenrolix.android.domain.domain.navigation.NavigateAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.userAlerts.SnackBarType
import kotlinx.datetime.Instant

data class SnackBarUiState(
    val startIconUrl: String? = null,
    val localStartIconType: LocalStartIconType = LocalStartIconType.NONE,
    val message: String,
    val actionLabel: String? = null,
    val timestamp: Instant = Instant.DISTANT_PAST,
    val navigateAction: NavigateAction? = null,
    val snackBarType: SnackBarType = SnackBarType.BASIC,
    val bottomPaddingAdditionalInDp: Float,

) {

    companion object {
        /**
         * The empty message and null action label make isEmpty() true, and the type is set to
         * EMPTY instead of the BASIC default.
         */
        val empty = SnackBarUiState(
            message = "",
            bottomPaddingAdditionalInDp = 0f,
            snackBarType = SnackBarType.EMPTY,
        )
    }
    /**
     * Judges by content, not identity, so any state with an empty message and no action label
     * counts as empty, whatever its type, icon or timestamp.
     */
    fun isEmpty(): Boolean {
        return message.isEmpty() && actionLabel == null
    }


}
