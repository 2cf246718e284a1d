package com.fenrolix.android.prex.webviewbridge.types
