/*
 * Pairs a ByteBuffer with a Long as a key whose equality and hash are taken from both parts, each
 * of which may be null. ByteBuffer equality and hash depend on its remaining content, so the
 * buffer must not change while the key sits in a hashed collection. With both parts null the hash
 * is (0 + 31) * 31 + 0 = 961.
 */
package app.core;

import java.nio.ByteBuffer;

public final class BufferLongKey {
    public final Object buffer;
    public final Object value;

    public BufferLongKey(ByteBuffer buffer, Long value) {
        this.buffer = buffer;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        Class otherClazz = other.getClass();
        if (BufferLongKey.class != otherClazz) return false;
        BufferLongKey that = (BufferLongKey) other;
        Object buffer = that.buffer;
        Object thisBuffer = this.buffer;
        if (thisBuffer == null) {
            if (buffer != null) return false;
        } else if (!thisBuffer.equals(buffer)) return false;
        Object value = that.value;
        Object thisValue = this.value;
        if (thisValue == null) {
            if (value != null) return false;
        } else if (!thisValue.equals(value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return (((this.buffer == null ? 0 : this.buffer.hashCode()) + 31) * 31) + (this.value != null ? this.value.hashCode() : 0);
    }
}
