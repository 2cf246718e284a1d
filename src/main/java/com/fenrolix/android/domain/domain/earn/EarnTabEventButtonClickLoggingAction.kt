/*
 * Earn action carrying the clicked EarnStakeTab; the reducer leaves state unchanged.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.earn.EarnStakeTab

data class EarnTabEventButtonClickLoggingAction(
    val clickedTab: EarnStakeTab
) : EarnAction()
