/*
 * Sealed root of this package's actions, letting a when over them be exhaustive.
 */
package com.fenrolix.android.domain.domain.wvbIntervalData

import com.fenrolix.android.kotlinRedux.Action

internal sealed class WvbIntervalDataAction : Action() {


}
