/*
 * Sealed Action base type; subclasses must be declared in this module and package.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action

sealed class AdjustAssetAction : Action()
