// Stand-in for the private PictureSelector fork (com.luck.picture.libTool), not served by any registry: only what the app calls.
package com.luck.picture.libTool.config;

public enum MediaType {
    VIDEO
}
