/*
 * Stores a nullable keyboard controller and a SelectAssetUserAction as a callback that takes an
 * Int and two Strings. Each call passes the stored values and its arguments unchanged to
 * selectAssetBottomSheetLambda1.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.ui.platform.SoftwareKeyboardController

class SelectAssetBottomSheetLambda1(
    private val controller: SoftwareKeyboardController?,
    private val action: SelectAssetUserAction,
) : kotlin.jvm.functions.Function3<kotlin.Int, kotlin.String, kotlin.String, kotlin.Unit> {
    override fun invoke(
      index: Int,
      s2: String,
      s3: String,
    ) {
      selectAssetBottomSheetLambda1(controller, action, index, s2, s3)
    }
}
