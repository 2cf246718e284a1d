/*
 * Bundles twelve app helpers into one value that an activity can build once, and provides each of
 * them through its composition local around a piece of UI, together with any extra provided
 * values. It also declares the composition local for the NavHostController, which fails loudly
 * when read without a provider. A second public name exposes that same local object, so providing
 * either one makes both readable.
 */
package com.fenrolix.core.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavHostController
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ExperimentHelper
import com.fenrolix.core.helpers.KycHelper
import com.fenrolix.core.helpers.PerformanceProfileHelper
import com.fenrolix.core.helpers.PermissionHelper
import com.fenrolix.core.helpers.QRCodeHelper
import com.fenrolix.core.helpers.ShareHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.helpers.LocalAnalyticsHelper
import com.fenrolix.helpers.LocalAppStartTTIHelper
import com.fenrolix.helpers.LocalDeviceHelper
import com.fenrolix.helpers.LocalExperimentHelper
import com.fenrolix.helpers.LocalHapticFeedbackHelper
import com.fenrolix.helpers.LocalKYCHelper
import com.fenrolix.helpers.LocalPerformanceProfileHelper
import com.fenrolix.helpers.LocalPermissionHelper
import com.fenrolix.helpers.LocalQRCodeHelper
import com.fenrolix.helpers.LocalShareHelper
import com.fenrolix.helpers.LocalSharedPreferenceHelper
import com.fenrolix.helpers.LocalTTIHelper

/**
 * The helpers the activity hands to the composition, each provided through its composition local.
 */
class CompositionLocalHelpers(
    val permissionHelper: PermissionHelper,
    val deviceHelper: DeviceHelper,
    val hapticFeedbackHelper: HapticFeedbackHelper,
    val appStartTTIHelper: AppStartTTIHelper,
    val ttiHelper: TTIHelper,
    val qrCodeHelper: QRCodeHelper,
    val kycHelper: KycHelper,
    val analyticsHelper: AnalyticsHelper,
    val experimentHelper: ExperimentHelper,
    val sharedPreferenceHelper: SharedPreferenceHelper,
    val shareHelper: ShareHelper,
    val performanceProfileHelper: PerformanceProfileHelper,
)

/**
 * Provides every helper of helpers to content, together with the other given values.
 */
@Composable
fun CompoeitionLocalHelperProvider(
    helpers: CompositionLocalHelpers,
    vararg values: ProvidedValue<*>,
    content: @Composable () -> Unit,
) {
    /**
     * All helper bindings and the spread extra values go into one CompositionLocalProvider call,
     * so content sees them all at once. content is passed by name because it comes after the
     * vararg and is not written as a trailing lambda.
     */
    CompositionLocalProvider(
        LocalPermissionHelper provides helpers.permissionHelper,
        LocalDeviceHelper provides helpers.deviceHelper,
        LocalHapticFeedbackHelper provides helpers.hapticFeedbackHelper,
        LocalAppStartTTIHelper provides helpers.appStartTTIHelper,
        LocalTTIHelper provides helpers.ttiHelper,
        LocalQRCodeHelper provides helpers.qrCodeHelper,
        LocalKYCHelper provides helpers.kycHelper,
        LocalAnalyticsHelper provides helpers.analyticsHelper,
        LocalExperimentHelper provides helpers.experimentHelper,
        LocalSharedPreferenceHelper provides helpers.sharedPreferenceHelper,
        LocalShareHelper provides helpers.shareHelper,
        LocalPerformanceProfileHelper provides helpers.performanceProfileHelper,
        *values,
        content = content,
    )
}

/**
 * The app's NavHostController, provided by MainScreen.
 */
val localNavHostController: ProvidableCompositionLocal<NavHostController> = compositionLocalOf {
    // This default runs only when a composable reads the local with no provider above it. It
    // throws, so a missing provider shows up at once rather than as some fallback controller.
    // compositionLocalOf tracks reads, so only the readers recompose when the provided controller
    // changes.
    throw IllegalStateException("No NavHostController provided")
}

/**
 * The same composition local as localNavHostController, under the name some screens read it by.
 */
@get:JvmName("getNavHostControllerLocal")
val LocalNavHostController: ProvidableCompositionLocal<NavHostController> = localNavHostController
