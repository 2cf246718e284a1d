package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.runtime.Composer

// Recomposition entry point that restarts a parameterless composable of the user profile page.
class UserProfilePageExternalSyntheticLambda17(
    val changed: Int
) : (Composer, Int) -> Any? {

    /**
     * The captured changed flags are forwarded as they are, and composer and force come from the
     * runtime at each restart.
     */
    override fun invoke(composer: Composer, force: Int): Any? =
        restartUserProfileSection(changed, composer, force)
}
