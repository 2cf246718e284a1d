package com.fenrolix.android.prex.webViewBridgeProtocol.types

/**
 * A marker to indicate that a record is deleted
 */
class DeletionMarker
