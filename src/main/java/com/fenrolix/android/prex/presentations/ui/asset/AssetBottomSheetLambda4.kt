/*
 * Forwards a click callback and an index to assetBottomSheetContent4 on invoke, and supplies a
 * text-only button label taken from the Update string resource.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

class AssetBottomSheetLambda4 (
  val onClick: Function0<Unit>,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent4(onClick, index, p1, p2) }
}

@Composable
internal fun ButtonScope.assetBottomSheetLambda4() {
    // This is the only label here taken from the Common strings rather than the Reward_hub ones.
    TextOnlyContent(
        text = stringResource(id = R.string.Common_r250401_Update),
    )
}
