/*
 * Holds a dismissed flag, a remove callback and an index, and forwards them with the composer and
 * int to assetBottomSheetContent2; it also supplies a text-only OK label for a button scope.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

class AssetBottomSheetLambda2 (
  val isDismissed: Boolean,

  val onClickRemove: Function0<Unit>,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent2(isDismissed, onClickRemove, index, p1, p2) }
}

@Composable
internal fun ButtonScope.assetBottomSheetLambda2() {
    // The OK string here is identical to the one in assetBottomSheetLambda1.
    TextOnlyContent(
        text = stringResource(id = R.string.Reward_hub_r250213_Ok),
    )
}
