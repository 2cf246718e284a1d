package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.runtime.Composer

// Recomposition entry point that restarts a two-text composable of the user profile page.
class UserProfilePageExternalSyntheticLambda7(
    val firstText: String,
    val secondText: String,
    val changed: Int
) : (Composer, Int) -> Any? {

    /**
     * Both texts are Strings, so swapping them here would still compile but show each text in the
     * other's place.
     */
    override fun invoke(composer: Composer, force: Int): Any? =
        restartUserProfileTexts(firstText, secondText, changed, composer, force)
}
