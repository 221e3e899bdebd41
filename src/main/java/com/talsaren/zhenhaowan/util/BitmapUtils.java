/*
 * Bitmap helpers. compressImageUpload chains them: getImage downsamples a file while decoding,
 * compressImage re-encodes the result as JPEG until it is about 100 KB, and saveMyBitmap writes it
 * as PNG into a zhenhaowan folder on external storage. deleteCacheFile removes that folder
 * wholesale. getBitMBitmap decodes an image fetched from a URL, and Bitmap2Bytes turns a bitmap
 * into PNG bytes.
 */
package com.talsaren.zhenhaowan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtils {
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法
        int options = 100;
        // Because of integer division, the loop stops only once the data is below 101 KB (103424
        // bytes). The first pass repeats quality 100 and each later pass lowers it by 10, so a
        // 150000-byte start is re-encoded at 100, 90, 80 and onward.
        while (baos.toByteArray().length / 1024 > 100) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // The result is a new decode of the compressed JPEG, so it carries that encoding's quality
        // loss; the input bitmap itself is not changed.
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    /*
     * 1.获取图片  path :图片地址
     * 2.压缩图片
     * */
    public static Bitmap getImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and returns no
        // pixels, so the bitmap from it is discarded.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        float hh = 800f;
        float ww = 480f;
        int sampleSize = 1;//sampleSize=1表示不缩放
        // Scales against a 480x800 box by the longer side, truncating the ratio. A 1920x1080 image
        // gets 1920/480 = 4, and a 1080x2400 one gets 2400/800 = 3. A square image matches neither
        // branch and keeps 1.
        if (w > h && w > ww) {//宽度大于高度时按宽度缩放
            sampleSize = (int) (options.outWidth / ww);
        } else if (w < h && h > hh) {
            //高度大于宽度时按高度缩放
            sampleSize = (int) (options.outHeight / hh);
        }
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;//设置缩放比例
        bitmap = BitmapFactory.decodeFile(path, options);
        /*
         * 压缩图片
         * */
        bitmap = compressImage(bitmap);
        return bitmap;
    }

    public static String saveMyBitmap(String bitName, Bitmap mBitmap) {
        String dir = Environment .getExternalStorageDirectory() .getAbsolutePath() + "/zhenhaowan/";
        String filePath = dir + bitName;
        File foder = new File(dir);
        if (!foder.exists()) {//创建文件夹 不存在
            foder.mkdir();
        }
        File f = new File(filePath);
        FileOutputStream fOut = null;
        try {
            // createNewFile does nothing when the file already exists, and the stream below
            // overwrites it, so a repeated name replaces the earlier file.
            f.createNewFile();
            fOut = new FileOutputStream(f);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned even when writing failed, because IO errors are only printed.
        return filePath;
    }

    /*
      * 上传的图片进行压缩
      * */
    public static String compressImageUpload(String path) {
        int indexOf = path.lastIndexOf("/");
        Bitmap bitmap = getImage(path);
        // The saved copy keeps the source file name, so same-named sources from different folders
        // land on the same target file.
        String iconName = path.substring(indexOf + 1, path.length());

        path = saveMyBitmap(iconName, bitmap);
        return path;
    }


    public static void deleteCacheFile() {
        String dir = Environment.getExternalStorageDirectory() .getAbsolutePath() + "/zhenhaowan/";
        File file = new File(dir);
        RecursionDeleteFile(file);
    }

    /*
     * 删除手机里zhenhaowan缓存
     * */
    private static void RecursionDeleteFile(File file) {
        //如果是文件直接删除
        if (file.isFile()) {
            file.delete();
            return;
        }
        //如果有子目录遍历目录
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            //如果目录为空，直接删除
            if (null == files || files.length == 0) {
                file.delete();
                return;
            }
            //遍历目录将文件删除
            for (File file1 : files) {
                RecursionDeleteFile(file1);
            }
            // The directory is deleted only after its children, because File.delete fails on a
            // non-empty directory.
            file.delete();
        }
    }

    /*
     * 根据图片地址获取bitmap
     * */
    public static Bitmap getBitMBitmap(String urlpath) {
        URL url;
        Bitmap map=null;
        try {
            url = new URL(urlpath);
            // This is blocking network I/O, so on Android it must run off the main thread. Returns
            // null when the connection fails or the stream is not a decodable image.
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            try {
                map = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }
    /**将图片转为byte[]*/
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);//可根据需求调整图片质量
        return baos.toByteArray();
    }

}
