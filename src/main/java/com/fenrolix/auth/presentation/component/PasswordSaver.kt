/*
 * Lets a Password survive state restoration by storing its value under one map key, with a missing
 * value restoring as empty.
 */
package com.fenrolix.auth.presentation.component

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

import com.fenrolix.android.entities.common.Password

val PasswordSaver: Saver<Password, Any> = mapSaver(
    save = { mapOf("password" to it.value) },
    restore = { Password(it["password"] as? String ?: "") },
)
