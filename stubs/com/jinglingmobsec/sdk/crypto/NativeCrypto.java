// Stand-in for the private security SDK's native crypto (com.jinglingmobsec.sdk.crypto.NativeCrypto), not served by
// any registry: only what the app calls, plus the encrypt/decrypt pair EncryptInterceptor uses. A simple
// reversible scheme a backend can undo: AES/CBC/PKCS5Padding, key = first 16 bytes of SHA-256(secret),
// a random 16-byte IV in front of the ciphertext, the whole Base64 (no wrap). The secret is "jinglingmobsec"
// until onCreate(secret) replaces it; the app's CryptoUtils uses the same scheme with a secret of its own.
package com.jinglingmobsec.sdk.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class NativeCrypto {
    public static final String DEFAULT_SECRET = "jinglingmobsec";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static volatile SecretKeySpec key = keyOf(DEFAULT_SECRET);

    private NativeCrypto() {
    }

    /** Sets the secret the key is derived from. */
    public static void onCreate(String secret) {
        key = keyOf(secret);
    }

    public static String encrypt(byte[] plain) throws GeneralSecurityException {
        return encrypt(key, plain);
    }

    /** The same scheme with the key derived from the given secret. */
    public static String encrypt(String secret, byte[] plain) throws GeneralSecurityException {
        return encrypt(keyOf(secret), plain);
    }

    public static byte[] decrypt(String secret, String encoded) throws GeneralSecurityException {
        return decrypt(keyOf(secret), encoded);
    }

    private static String encrypt(SecretKeySpec key, byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain);
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static byte[] decrypt(String encoded) throws GeneralSecurityException {
        return decrypt(key, encoded);
    }

    private static byte[] decrypt(SecretKeySpec key, String encoded) throws GeneralSecurityException {
        byte[] in = Base64.getDecoder().decode(encoded.trim());
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
        return cipher.doFinal(in, 16, in.length - 16);
    }

    private static SecretKeySpec keyOf(String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
