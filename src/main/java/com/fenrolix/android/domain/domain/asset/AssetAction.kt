/*
 * Sealed root of asset actions, so its subclasses must be declared in this module and package.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

sealed class AssetAction : Action()
