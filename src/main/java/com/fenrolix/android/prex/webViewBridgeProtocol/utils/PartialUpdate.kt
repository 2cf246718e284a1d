/*
 * Contract for update objects that expose a read-only isEmpty flag.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

internal interface PartialUpdate {
	val isEmpty: Boolean
}
