/*
 * Stores a user profile, twenty-five callbacks and four integer flags when it is built, then works
 * as a (Composer, Int) function that passes them on. It computes nothing: each call hands the same
 * stored values, plus the caller's composer and int, to restartUserProfileContent.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.runtime.Composer

// Recomposition entry point that restarts the user profile content with all of its callbacks.
class UserProfilePageExternalSyntheticLambda38(
    val userProfile: UserProfileRO,
    val callback1: (Any?) -> Unit,
    val callback2: () -> Unit,
    val callback3: () -> Unit,
    val callback4: () -> Unit,
    val callback5: (Any?) -> Unit,
    val callback6: (Any?) -> Unit,
    val callback7: () -> Unit,
    val callback8: (Any?) -> Unit,
    val callback9: (Any?) -> Unit,
    val callback10: () -> Unit,
    val callback11: () -> Unit,
    val callback12: () -> Unit,
    val callback13: () -> Unit,
    val callback14: (Any?) -> Unit,
    val callback15: () -> Unit,
    val callback16: () -> Unit,
    val callback17: (Any?) -> Unit,
    val callback18: (Any?) -> Unit,
    val callback19: (Any?) -> Unit,
    val callback20: () -> Unit,
    val callback21: () -> Unit,
    val callback22: () -> Unit,
    val callback23: () -> Unit,
    val callback24: () -> Unit,
    val callback25: () -> Unit,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val defaults: Int
) : (Composer, Int) -> Any? {

    /**
     * The argument order must match restartUserProfileContent's parameters exactly, because many
     * callbacks share a type such as () -> Unit, so swapping two would still compile but connect
     * the wrong action. The last value, force, comes from the caller and not from the stored
     * flags.
     */
    override fun invoke(composer: Composer, force: Int): Any? =
        restartUserProfileContent(
            userProfile, callback1, callback2, callback3, callback4, callback5, callback6, callback7,
            callback8, callback9, callback10, callback11, callback12, callback13, callback14, callback15,
            callback16, callback17, callback18, callback19, callback20, callback21, callback22, callback23,
            callback24, callback25, changed, changed1, changed2, defaults, composer, force
        )
}
