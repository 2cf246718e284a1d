package com.fenrolix.android.prex.navigation
