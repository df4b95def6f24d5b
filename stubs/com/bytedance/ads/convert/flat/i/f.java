// Stand-in for the Bytedance convert SDK (com.bytedance.ads.convert), not served by any registry: only what the app calls.
package com.bytedance.ads.convert.flat.i;

/** The event tracker a TrackEventInfo is sent through; the app uses only the type. */
public class f {
}
