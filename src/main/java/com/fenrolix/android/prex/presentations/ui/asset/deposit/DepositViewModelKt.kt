package com.fenrolix.android.prex.presentations.ui.asset.deposit
