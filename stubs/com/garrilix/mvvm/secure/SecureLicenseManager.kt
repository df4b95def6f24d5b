// Stand-in for the SDK licence check (com.garrilix.mvvm.secure.SecureLicenseManager), not served by any registry:
// only what the app calls. There is no licence server here: the check always refuses, it never passes.
package com.garrilix.mvvm.secure

import app.core.UnavailableReason

object SecureLicenseManager {

    /** True once the licence check has its answer; the stand-in's refusal is ready at once. */
    val flag: Boolean = true

    fun check(onLicensed: () -> Unit, onRefused: (UnavailableReason) -> Unit) {
        onRefused(UnavailableReason(UnavailableReason.Task.LICENSE))
    }
}
