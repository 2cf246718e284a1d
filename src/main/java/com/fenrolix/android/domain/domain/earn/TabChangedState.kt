/*
 * The EarnState that holds a targetEarnTab; data class equality compares only that tab.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.earn.EarnStakeTab

data class TabChangedState(val targetEarnTab: EarnStakeTab) : EarnState()
