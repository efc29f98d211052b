/*
 * Creates a directory path, parent folders included, only when it is missing.
 */
package com.my.meiyouapp.utils;

import java.io.File;

public class FileUtil {

    //创建目录，已存在则不处理
    public static void createFolder(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
