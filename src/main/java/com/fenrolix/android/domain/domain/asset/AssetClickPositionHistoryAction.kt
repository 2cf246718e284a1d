/*
 * A stateless singleton AssetAction declared as a plain object, without a generated toString or
 * equals.
 */
package com.fenrolix.android.domain.domain.asset

object AssetClickPositionHistoryAction: AssetAction()
