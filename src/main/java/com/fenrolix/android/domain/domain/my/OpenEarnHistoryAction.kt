/*
 * Payload-free singleton MyPageAction that MyPageReducer passes through without changing state.
 */
package com.fenrolix.android.domain.domain.my

object OpenEarnHistoryAction : MyPageAction()
