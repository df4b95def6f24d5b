// Stand-in for the Alipay SDK internals (com.alipay.sdk), not served by any registry: only what the app calls.
package com.alipay.sdk.m.v;

/**
 * Kinds of script commands the pay page sends. The stand-in knows no command names, so every
 * command maps to None.
 */
public enum ScriptCommandKind {
    None;

    /**
     * The kind named by the command's text before '(', or None.
     */
    public static ScriptCommandKind of(String command) {
        String name = command.trim();
        int paren = name.indexOf('(');
        if (paren >= 0) {
            name = name.substring(0, paren);
        }
        for (ScriptCommandKind kind : values()) {
            if (kind.name().equals(name)) {
                return kind;
            }
        }
        return None;
    }
}
