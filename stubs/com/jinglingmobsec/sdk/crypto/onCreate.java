// Stand-in for an enum of the private security SDK's crypto package (com.jinglingmobsec.sdk.crypto.onCreate, a
// renamed name), not served by any registry: only the constants the app's switch map names, in that order.
package com.jinglingmobsec.sdk.crypto;

public enum onCreate {
    helper, View, user, onCreate, order
}
