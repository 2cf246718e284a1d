/*
 * Renders the language page with a Hilt-provided LanguageViewModel. No owner is passed, so
 * hiltViewModel scopes the view model to the LocalViewModelStoreOwner in composition.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.language.LanguagePage
import com.fenrolix.android.prex.presentations.ui.language.LanguageViewModel

internal object LanguageDestination {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LanguagePage(languageViewModel = hiltViewModel<LanguageViewModel>())
    }
}
