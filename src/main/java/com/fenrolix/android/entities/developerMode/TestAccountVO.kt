/*
 * Holds a test account id and Password; the constructor is private, but copy() stays public.
 */
package com.fenrolix.android.entities.developerMode

import com.fenrolix.android.entities.common.Password

@ExposedCopyVisibility
data class TestAccountVO private constructor(
    val id: String,
    val pwd: Password
)
