/*
 * Carries a target EarnStakeTab as an EarnAction; two actions are equal when their tabs are equal.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.earn.EarnStakeTab

data class TabChangedAction(val targetEarnTab: EarnStakeTab) : EarnAction()
