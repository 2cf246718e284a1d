/*
 * Singleton action that makes TfaReducer return TfaInitState, visible only inside its module.
 */
package com.fenrolix.android.domain.domain.tfa

internal object TfaResetAction: TfaAction()
