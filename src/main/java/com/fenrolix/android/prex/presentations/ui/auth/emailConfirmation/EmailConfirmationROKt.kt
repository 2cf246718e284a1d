@file:JvmName("EmailConfirmationROKt")

package com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation

import com.fenrolix.android.entities.auth.signup.EmailConfirmationVO

// The placeholder is shown while the value is still the shared empty instance.
internal fun EmailConfirmationVO.ro(): EmailConfirmationRO = EmailConfirmationRO(
    showError = this.showError,
    showPlaceholder = this === EmailConfirmationVO.empty,
    isSpotOnlyRegulation = this.regulationType.isSpotOnlyRegulation()
)
