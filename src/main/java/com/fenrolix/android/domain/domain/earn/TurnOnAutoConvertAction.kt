/*
 * Carries a launchpool id and a Boolean flag as an EarnAction; because isTurnOn is a Boolean, this
 * one type covers both on and off.
 */
package com.fenrolix.android.domain.domain.earn

data class TurnOnAutoConvertAction(val launchpoolId: Long, val isTurnOn: Boolean): EarnAction()
