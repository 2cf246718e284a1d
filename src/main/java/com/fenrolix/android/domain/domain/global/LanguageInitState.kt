/*
 * Singleton language state with no payload, which LanguageReducer never returns itself.
 */
package com.fenrolix.android.domain.domain.global

object LanguageInitState : LanguageState()
