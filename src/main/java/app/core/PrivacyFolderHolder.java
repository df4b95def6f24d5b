/*
 * Holder for one static companion instance, which is constructed with a null argument.
 */
package app.core;

import com.garrilix.tool2.base.module.privacyFolder2.PrivacyFolderCompanion;

public abstract class PrivacyFolderHolder {
    public static final PrivacyFolderCompanion Companion = new PrivacyFolderCompanion(null);
}
