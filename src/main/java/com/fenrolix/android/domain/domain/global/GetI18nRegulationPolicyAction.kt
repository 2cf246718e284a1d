/*
 * Payload-free singleton GlobalAction; data object supplies readable toString and equality.
 */
package com.fenrolix.android.domain.domain.global

data object GetI18nRegulationPolicyAction : GlobalAction()
