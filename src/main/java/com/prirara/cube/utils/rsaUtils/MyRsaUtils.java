/*
 * Encrypts strings with the embedded RSA public key using PKCS#1 v1.5 padding and returns Base64
 * text. Each call parses the key again, splits the UTF-8 bytes into chunks that each fit one RSA
 * operation, encrypts each chunk separately and joins the ciphertexts.
 */
package com.prirara.cube.utils.rsaUtils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密：请求里的 id、手机号、密码等先加密再上传
 */
public class MyRsaUtils {

    /**
     * 服务端的 RSA 公钥（X.509，Base64）。这是 app 里唯一放公钥的地方，换服务端密钥时只改这里
     */
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAu8c3z1ZnbwDpEPXOOm350uYtdcw6/sRR5790BJWyijH24/l3RlJ57FUhm7KqqubviEt6aS/TCYD400vUVVuHLQKcxTFStGfL5LE1Bpfrg0onmtHA6CMEiIC7JZqFAgQb3J8dRnKhUVDhJnf1dXcf7B6JQ0z4la3E44a7RMAMa6Iup0ODeN65ZwnSouUYwl+nFqIEM390xHF1Y17ju8Ho8wasKFsmtRdYnfWjz5Tq0Ny3k2ArvKDDQk9UGgzX66NuhHPBqqBOYqTm4MWrQuQ9xM6iSJmCfLBnd4CYdAznaCEFS4chl2UG0tkmBSO7VCOrmpvuPJchTALfcULR7cS0uQIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 用公钥加密，返回 Base64（不换行）；null 当作空串。超过一块长度的明文分段加密后拼接
     */
    public static String encryptByPublic(String plain) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = (plain == null ? "" : plain).getBytes("UTF-8");
            // PKCS#1 v1.5 padding takes 11 bytes of each block, so each plaintext chunk is the
            // modulus length in bytes minus 11; a 1024-bit modulus, for instance, allows 117
            // bytes.
            int block = ((RSAPublicKey) key).getModulus().bitLength() / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offset = 0;
            // The do-while runs once even for empty input, so "" or null still yields one
            // encrypted block. Each block's ciphertext is one modulus long.
            do {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
                offset += block;
            } while (offset < data.length);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a bad key or an unsupported cipher, reaches the caller as an
            // unchecked exception.
            throw new IllegalStateException("RSA encrypt failed", e);
        }
    }
}
