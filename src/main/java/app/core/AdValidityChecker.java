/*
 * Returns 2 from call() when the owner's current ad data exists and reports itself valid,
 * otherwise 4.
 */
package app.core;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class AdValidityChecker implements Callable {

    public final AdContainer owner;

    public AdValidityChecker(AdContainer owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        LADI ladi = owner.adData;
        return ladi != null && ladi.isValid() ? 2 : 4;
    }
}
