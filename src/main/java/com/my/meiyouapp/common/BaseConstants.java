/*
 * Two directory paths resolved once, when the class is first loaded, from the shared Pictures and
 * Downloads folders on external storage.
 */
package com.my.meiyouapp.common;

import android.os.Environment;

public class BaseConstants {

    //裁剪图片的保存目录
    public static final String IMG_SAVE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    //下载文件的保存目录
    public static final String FILE_SAVE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
}
