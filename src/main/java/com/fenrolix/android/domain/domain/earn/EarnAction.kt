/*
 * Sealed subtype of Action grouping the earn actions, so when expressions over them can be
 * exhaustive.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action

sealed class EarnAction : Action()
