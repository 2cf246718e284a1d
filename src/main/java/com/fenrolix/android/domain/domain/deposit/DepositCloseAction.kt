/*
 * Data-free singleton deposit action; every use shares one instance.
 */
package com.fenrolix.android.domain.domain.deposit

object DepositCloseAction : DepositAction()
