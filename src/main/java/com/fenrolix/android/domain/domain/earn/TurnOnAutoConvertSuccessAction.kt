/*
 * Has the same fields as TurnOnAutoConvertAction but is a separate EarnAction type, so the two are
 * told apart by type.
 */
package com.fenrolix.android.domain.domain.earn

data class TurnOnAutoConvertSuccessAction(val launchpoolId: Long, val isTurnOn: Boolean): EarnAction()
