/*
 * Holds a snack bar request where only message is required; the icon, label, type, navigation and
 * extra bottom padding fall back to defaults.
 */
package com.fenrolix.android.domain.domain.message

import com.fenrolix.android.domain.domain.navigation.NavigateAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.userAlerts.SnackBarType
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Timestamp defaults to the moment of construction and is part of equality, so otherwise identical
 * actions built at different times compare unequal.
 */
data class ShowBasicSnackBarAction(
    val startIconUrl: String? = null,
    val localStartIconType: LocalStartIconType = LocalStartIconType.NONE,
    val message: String,
    val actionLabel: String? = null,
    val snackBarType: SnackBarType = SnackBarType.BASIC,
    val navigateAction: NavigateAction? = null,
    val timestamp: Instant = Clock.System.now(),
    val bottomPaddingAdditionalInDp: Float = 0f,
) : MessageAction()
