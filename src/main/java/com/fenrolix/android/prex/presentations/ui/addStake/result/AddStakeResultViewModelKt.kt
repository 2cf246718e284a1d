package com.fenrolix.android.prex.presentations.ui.addStake.result
