/*
 * Builds the adjust-leverage error screen from two optional navigation arguments, an HTTP status
 * code and a serialized error type, and hands both to the page with the current nav controller.
 */
package com.fenrolix.android.prex.navigation

import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.domain.domain.adjustasset.AdjustLeverageErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.core.base.LocalNavHostController
import com.fenrolix.core.navigation.type.NavigationParamKey

@Composable
internal fun AnimatedContentScope.AdjustLeverageErrorDestination(it: NavBackStackEntry) {
    val navController = LocalNavHostController.current

    // Matches the stored integer to the first HttpResponseStatus with that code; a missing key
    // reads as 0 through getInt, and an unmatched code gives null.
    val status = it.arguments?.getInt(NavigationParamKey.HTTPStatus.key)?.let { code ->
        HttpResponseStatus.entries.find { it.code == code }
    }
    val errorType = it.arguments?.run {
        // API 33 and later use the typed getSerializable overload, and older releases use the
        // untyped one; either result is then cast to a nullable AdjustLeverageErrorType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
            NavigationParamKey.ErrorType.key,
            AdjustLeverageErrorType::class.java
        ) else getSerializable(NavigationParamKey.ErrorType.key)

    } as AdjustLeverageErrorType?
    com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageErrorPage(navController, status, errorType)
}
