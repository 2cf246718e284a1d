/*
 * Sealed base of global actions, so when-expressions over its subclasses are exhaustive.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action

sealed class GlobalAction : Action()
