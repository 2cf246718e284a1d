/*
 * Payload-free action that NpsReducer turns into NpsFormInfoLoadingState.
 */
package com.fenrolix.android.domain.domain.nps

object RequestNpsFormInfoAction : NpsAction()
