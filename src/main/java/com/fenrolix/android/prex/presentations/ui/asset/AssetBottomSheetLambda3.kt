/*
 * Forwards a captured title, description and index to assetBottomSheetContent3 on invoke, and
 * provides a button-scope label read from the Close string resource.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

class AssetBottomSheetLambda3 (
  val title: String,

  val description: String,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent3(title, description, index, p1, p2) }
}

@Composable
internal fun ButtonScope.assetBottomSheetLambda3() {
    // The neighbouring lambda files use OK for this label, while this one uses the Close string.
    TextOnlyContent(
        text = stringResource(id = R.string.Reward_hub_r250213_Close),
    )
}
