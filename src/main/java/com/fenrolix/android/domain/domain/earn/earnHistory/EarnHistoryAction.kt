/*
 * Sealed base type the earn-history actions extend, making them redux Actions.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action

sealed class EarnHistoryAction: Action() {
}
