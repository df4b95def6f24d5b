/*
 * Static holder for icon alias names: a companion, the default alias name, and a list built from
 * seven names that begins with that default.
 */
package app.core;

import java.util.List;

public abstract class AliasConfig {
    public static final AliasConfigCompanion Companion;
    public static final String DEFAULT_ALIAS;
    public static final List ICON_ALIASES;

    static {
        Companion = new AliasConfigCompanion(null);
        DEFAULT_ALIAS = "AliasDefault";
        ICON_ALIASES = FallbackIntentFactory.asList(new String[]{"AliasDefault", "icon1", "icon2", "icon3", "icon4", "icon5", "icon6"});
    }
}
