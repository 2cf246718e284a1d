/*
 * Payload-free GlobalAction singleton; every dispatch reuses the same shared instance.
 */
package com.fenrolix.android.domain.domain.global

object FinishAppAction : GlobalAction()
