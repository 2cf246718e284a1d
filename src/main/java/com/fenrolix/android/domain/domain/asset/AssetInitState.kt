/*
 * A singleton AssetState with no fields, so every reference is one instance.
 */
package com.fenrolix.android.domain.domain.asset

object AssetInitState: AssetState()
