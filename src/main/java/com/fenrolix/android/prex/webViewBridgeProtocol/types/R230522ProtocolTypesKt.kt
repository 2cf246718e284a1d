package com.fenrolix.android.prex.webViewBridgeProtocol.types
