/*
 * Abstract holder whose subclasses implement transform() over the public data, key and mask
 * fields.
 */
package app.core;

import java.io.UnsupportedEncodingException;

public abstract class ByteCodec {
    public byte[] data;
    public byte key;
    public byte mask;

    public abstract void transform() throws UnsupportedEncodingException;
}
