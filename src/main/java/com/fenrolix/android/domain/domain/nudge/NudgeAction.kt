/*
 * Sealed root of the nudge actions; NudgeReducer reacts only to Action instances of this type.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.kotlinRedux.Action

sealed class NudgeAction: Action()
