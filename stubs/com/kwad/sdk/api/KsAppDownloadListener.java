// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not served by any registry: only what the app calls.
package com.kwad.sdk.api;

/** Download events; the placeholder ad downloads nothing. */
public interface KsAppDownloadListener {
}
