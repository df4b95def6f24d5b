// Stand-in for the private PictureSelector fork (com.luck.picture.libTool), not served by any registry: only what the app calls.
package com.luck.picture.libTool.config;

/**
 * Selector settings; imageEngine is null when none is set.
 */
public final class SelectorConfig {
    public Object imageEngine;
}
