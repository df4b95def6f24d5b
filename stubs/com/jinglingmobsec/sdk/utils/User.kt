// Stand-in for the security SDK's user-store opener (com.jinglingmobsec.sdk.utils.user), not served by any
// registry: only what the app calls.
package com.jinglingmobsec.sdk.utils

import com.tencent.mmkv.MMKV

/** Opens the MMKV store of the signed-in user's values. */
val user: () -> MMKV = { MMKV.mmkvWithID("user") }
