/*
 * Computes MD5 hex digests of strings and files. The string form is uppercase and falls back to
 * the input on error. The file form is lowercase and returns an empty string on error. For the
 * same bytes the two therefore give different text.
 */
package com.my.meiyouapp.utils;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class MD5Utils {

    public static String md5(String str) {
        // 出错时返回原字符串
        String s = str;
        try {
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            mdInst.update(str.getBytes());
            //获得摘要
            byte[] md = mdInst.digest();
            //把摘要转换成十六进制的字符串形式
            s = byteToHexString(md);
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * 把字节数组转换成大写十六进制的字符串形式
     */
    @SuppressLint("DefaultLocale")
    public static String byteToHexString(byte[] bytes) {
        StringBuffer md5Str = new StringBuffer();
        int l = bytes.length;
        for (int i = 0; i < l; i++) {
            byte tmp = bytes[i];
            // Keeping the low seven bits and adding back 0x80 for negative bytes maps each byte to
            // 0–255: byte -1 gives 0x7F | 0x80 = 0xFF, written "FF", and byte 5 is padded to "05".
            int tempI = tmp & 0x7F;
            if (bytes[i] < 0) {
                tempI = tempI | 0x80;
            }
            String tempStr = Integer.toHexString(tempI);
            if (tempStr.length() == 1) {
                tempStr = "0" + tempStr;
            }
            md5Str.append(tempStr.toUpperCase());
        }
        return md5Str.toString();
    }

    /**
     * 获取文件的MD5值
     */
    public static String md5(File file) {
        // Null, missing and non-regular files give an empty string.
        if (file == null || !file.isFile() || !file.exists()) {
            return "";
        }
        FileInputStream fis = null;
        String value = "";
        byte[] buffer = new byte[8192];
        int len;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            // Reads in 8192-byte chunks so a large file is hashed without being loaded whole.
            while ((len = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] bytes = digest.digest();
            for (byte b : bytes) {
                String str = Integer.toHexString(0xFF & b);
                if (str.length() == 1) {
                    str = "0" + str;
                }
                value += str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return value;
    }
}
