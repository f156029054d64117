/*
 * Seals and opens text with AES in GCM mode under one fixed key, so a message is both hidden and
 * checked for change. encrypt draws a fresh IV on every call and puts it in front of the sealed
 * bytes, so the same text encrypts differently each time. decrypt takes the IV back from the first
 * 12 decoded bytes and gives the rest, cipher text plus tag, to GCM, which refuses any altered
 * byte.
 */
package com.peltelor.browser.tools;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption that requests and responses use with the app's servers: the {@code <app>-id} header and the
 * {@code data} field of replies. AES/GCM with the shared key below; the text is Base64 (MIME, so it may hold line
 * breaks, which callers strip) of a random 12-byte IV followed by the cipher text and its tag.
 * The server replacement in stubs/server uses this class too, so both ends keep one scheme.
 */
public class AESUtils {
    private static final byte[] KEY = "pelt-browser-k16".getBytes(StandardCharsets.UTF_8);
    private static final int IV_LENGTH = 12;
    /**
     * A 128-bit tag adds 16 bytes, so a result is 12 + plain length + 16 bytes; for example "hi"
     * gives 30 bytes, which Base64 turns into 40 characters.
     */
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encrypt(String plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // GCM must never see the same IV twice under one key, so each call draws a new one
            // from SecureRandom.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // copyOf keeps the IV and pads with zeros up to the full length; the sealed bytes are
            // then copied over that padding, right after the IV.
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.getMimeEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            // With a fixed key and mode, no plain text can make these calls fail, so any
            // GeneralSecurityException is rethrown unchecked rather than handed to callers.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws IllegalArgumentException on text that this scheme did not make (or that was altered). A reply
     * without data gives null.
     */
    public static String decrypt(String cipherBase64) {
        if (cipherBase64 == null) return null;
        try {
            byte[] in = Base64.getMimeDecoder().decode(cipherBase64);
            // Twelve bytes or fewer cannot hold an IV plus any sealed data, so such input is
            // refused here and doFinal below always gets a positive length.
            if (in.length <= IV_LENGTH) {
                throw new IllegalArgumentException("not an AESUtils text");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"),
                    new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            // doFinal checks the tag before it returns any text; a changed byte makes it throw
            // AEADBadTagException, a GeneralSecurityException, which the catch below turns into
            // IllegalArgumentException.
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not an AESUtils text", e);
        }
    }
}
