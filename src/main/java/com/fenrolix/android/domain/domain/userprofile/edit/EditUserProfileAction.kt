/*
 * Declares an empty sealed Action subtype, so its subclasses form a closed set known at compile
 * time.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.kotlinRedux.Action

sealed class EditUserProfileAction : Action() {
}
