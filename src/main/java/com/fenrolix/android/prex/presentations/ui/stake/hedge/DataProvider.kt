package com.fenrolix.android.prex.presentations.ui.stake.hedge
