/*
 * Singleton NPS state with no payload; NpsReducer never returns it.
 */
package com.fenrolix.android.domain.domain.nps

object NpsInitState : NpsState()
