/*
 * Each value is AES-encrypted in CBC mode and stored Base64-encoded in a private SharedPreferences
 * file. The key is the SHA-256 digest of the secret, so the same secret always reopens the same
 * data. entry maps a name to its stored key, and crypt works in both directions and reports any
 * failure as null, which getString turns into its sentinel.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A SharedPreferences store whose values are AES-encrypted with a key derived from the given
 * secret; with encryptKeys the entry names are stored as hashes. getString gives "none_1@" for a
 * key never stored (and for one that cannot be decrypted), as SharedPrefs.getString2 does.
 */
public class SecurePrefs {

    private final SharedPreferences prefs;
    private final SecretKeySpec key;
    private final boolean encryptKeys;

    public SecurePrefs(Context context, String name, String secret, boolean encryptKeys) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // SHA-256 gives 32 bytes, so this is a 256-bit AES key.
        this.key = new SecretKeySpec(sha256(secret), "AES");
        this.encryptKeys = encryptKeys;
    }

    public void putString(String name, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the entry, so a later getString gives the sentinel.
        if (value == null) {
            editor.remove(entry(name));
        } else {
            // If encryption fails, crypt gives null, and SharedPreferences treats putting a null
            // string as a removal.
            editor.putString(entry(name), crypt(Cipher.ENCRYPT_MODE, value));
        }
        // apply writes to disk in the background, while the in-memory value is visible to
        // getString at once.
        editor.apply();
    }

    public String getString(String name) {
        String stored = prefs.getString(entry(name), null);
        String value = stored == null ? null : crypt(Cipher.DECRYPT_MODE, stored);
        return value == null ? "none_1@" : value;
    }

    private String entry(String name) {
        // The same name always hashes to the same entry, which is how getString finds it again;
        // the stored names cannot be turned back into the originals.
        return encryptKeys ? Base64.encodeToString(sha256(name), Base64.NO_WRAP) : name;
    }

    private String crypt(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = new byte[16];
            // The IV is the first 16 bytes of the key, so encryption and decryption build the same
            // IV without storing it.
            System.arraycopy(key.getEncoded(), 0, iv, 0, 16);
            cipher.init(mode, key, new IvParameterSpec(iv));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            }
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // SHA-256 is a required algorithm on Java platforms, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
