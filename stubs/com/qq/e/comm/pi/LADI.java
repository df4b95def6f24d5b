// Stand-in for the Tencent GDT ad SDK (com.qq.e), not served by any registry: only what the app calls.
package com.qq.e.comm.pi;

public interface LADI {
    boolean isValid();
}
