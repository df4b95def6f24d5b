// Stand-in for the Sigmob ad SDK (com.sigmob.sdk), not served by any registry: only what the app calls, under the names the app uses.
package com.sigmob.sdk.videoplayer;

public class j {
    public static void ჳ(j player) {
    }

    public static void ي(j player) {
    }

    public static void ಝ(j player) {
    }

    public static void Ѐ(j player) {
    }

    public static void ఌ(j player) {
    }

    public static void ۿ(j player) {
    }

    public static void ᇳ(j player) {
    }
}
