/*
 * Composition local that gives composables access to MainViewModel; reading it without an
 * enclosing provider throws IllegalStateException.
 */
@file:JvmName("MainViewModelKt")

package com.fenrolix.android.prex.presentations.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalMainViewModel: ProvidableCompositionLocal<MainViewModel> = compositionLocalOf<MainViewModel> { throw IllegalStateException("No MainViewModel provided") }
