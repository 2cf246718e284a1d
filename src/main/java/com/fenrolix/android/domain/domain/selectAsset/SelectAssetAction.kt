/*
 * Sealed root of the asset selection actions, so a when over them can be exhaustive.
 */
package com.fenrolix.android.domain.domain.selectAsset

import com.fenrolix.android.kotlinRedux.Action

sealed class SelectAssetAction : Action() {
  companion object {
    const val name: String = "SelectAssetAction"
  }
}
