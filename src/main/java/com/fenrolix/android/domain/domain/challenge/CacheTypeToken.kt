package com.fenrolix.android.domain.domain.challenge

import com.google.gson.reflect.TypeToken
import com.fenrolix.android.entities.challenge.LaunchAirdropCacheVO

// Gson type token for the launch airdrop cache map
class CacheTypeToken : TypeToken<Map<String, LaunchAirdropCacheVO>>()
