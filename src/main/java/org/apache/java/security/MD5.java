/*
 * Computes MD5 digests with the JDK's MessageDigest. append feeds byte ranges into the one running
 * md instance. digest adds a last range, takes the hash and calls reset so the next input starts
 * from a new instance. MD5File streams a file through append in 8192-byte reads and hex-encodes
 * the result. All calls share md, so interleaved inputs on one object mix their bytes.
 */
package org.apache.java.security;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * MD5 摘要算法.<br>
 * 计算由 JDK 的 MD5 实现完成.
 */
public class MD5 extends MessageDigest {

    // No initializer: reset() sets it from the base constructor.
    private java.security.MessageDigest md;

    public void reset() {
        try {
            md = java.security.MessageDigest.getInstance("MD5");
        } catch (java.security.NoSuchAlgorithmException e) {
            // getInstance throws only when the runtime has no MD5 provider, so this becomes an
            // unchecked error.
            throw new IllegalStateException(e);
        }
    }

    public void append(byte[] buff, int offset, int len) {
        md.update(buff, offset, len);
    }

    public byte[] digest(byte[] buff, int offset, int len) {
        append(buff, offset, len);
        byte[] result = md.digest();
        // Replaces md with a new instance, so later appends start a new hash.
        reset();
        return result;
    }

    /**
     * 计算文件的 MD5 摘要.
     * @param filename 文件名
     * @return 小写十六进制的摘要, 读取出错(例如目录)时为 null
     */
    public String MD5File(String filename) {
        byte[] buff = new byte[8192];
        InputStream in = null;
        try {
            in = new FileInputStream(filename);
            int len;
            while ((len = in.read(buff)) != -1) {
                append(buff, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            // The empty array adds no bytes, so the result covers only what the loop appended.
            for (byte b : digest(new byte[0])) {
                // Masking with 0xff turns a negative byte into 0..255, so byte -1 gives "ff" and
                // 10 gives "0a". Each byte gives two characters, 32 in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException e) {
            // Drops the partly fed state, so a failed file does not leak into the next digest.
            reset();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
