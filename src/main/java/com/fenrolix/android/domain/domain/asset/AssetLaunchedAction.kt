/*
 * A field-less AssetAction declared as an object, so it has one shared instance.
 */
package com.fenrolix.android.domain.domain.asset

object AssetLaunchedAction: AssetAction()
