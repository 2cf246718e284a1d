/*
 * Has the same fields as the snack bar action, but only navigateAction has a default, so the
 * timestamp and every other value must be given when it is built.
 */
package com.fenrolix.android.domain.domain.message

import com.fenrolix.android.domain.domain.navigation.NavigateAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.userAlerts.SnackBarType
import kotlinx.datetime.Instant

data class ShowBasicSnackBarState(
    val startIconUrl: String?,
    val message: String,
    val actionLabel: String?,
    val snackBarType: SnackBarType,
    val navigateAction: NavigateAction? = null,
    val localStartIconType: LocalStartIconType,
    val timestamp: Instant,
    val bottomPaddingAdditionalInDp: Float,
) : MessageState()
