/*
 * Action with no data; the reducer maps it back to the singleton MfaInitState.
 */
package com.fenrolix.android.domain.domain.mfa

object MfaResetAction : MfaAction()
