package com.fenrolix.android.prex.presentations.ui.tpsl.ratio
