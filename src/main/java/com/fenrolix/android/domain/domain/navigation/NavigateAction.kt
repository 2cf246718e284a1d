/*
 * Sealed root of the navigation actions, extending the redux Action base class.
 */
package com.fenrolix.android.domain.domain.navigation

import com.fenrolix.android.kotlinRedux.Action

sealed class NavigateAction : Action()
