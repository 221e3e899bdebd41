/*
 * Reads channel values from META-INF entry names inside the running app's own APK, and stamps a
 * channel id into another APK file as its ZIP archive comment. getChannel and getChannelType take
 * the first matching entry and return the text after its first underscore, falling back to
 * defaults from Constants. writeChannel appends the id only when the archive has no comment yet.
 */
package com.talsaren.zhenhaowan.util;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.talsaren.zhenhaowan.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取渠道id
 */
public class ChannelUtils {
  /**
   * Takes the first entry whose name starts with "META-INF/gamechannel". That prefix also matches
   * "gamechanneltype" entries, which are skipped.
   */
  public static String getChannel(Context mContext) {
    String channel = "";
    String appInfo = mContext.getApplicationInfo().sourceDir;
    ZipFile zipfile = null;
    try {
      zipfile = new ZipFile(appInfo);
      Enumeration<?> entries = zipfile.entries();
      while (entries.hasMoreElements()) {
        String entryName = ((ZipEntry) entries.nextElement()).getName();
        if (entryName.startsWith("META-INF/gamechannel")
            && !entryName.startsWith("META-INF/gamechanneltype")) {
          channel = entryName;
          break;
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (zipfile != null) {
          zipfile.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // The value is the second underscore-separated part, so an entry named
    // META-INF/gamechannel_1001 yields 1001. With no match the name stays empty, split gives one
    // element, and the default is returned.
    return channel.split("_").length >= 2 ? channel.split("_")[1] : Constants.CHANNEL_DEFAULT;
  }
  private static byte[] short2Stream(short number) {
    // Encodes a short as two little-endian bytes, the byte order ZIP uses, so 5 becomes {5, 0}.
    ByteBuffer b = ByteBuffer.allocate(2);
    b.order(ByteOrder.LITTLE_ENDIAN);
    b.putShort(number);
    ((Buffer) b).flip();
    return b.array();
  }

  public static void writeChannel(String apkPath, String channelId) {
    // A missing path is ignored without any error.
    if(FileUtils.isFileExists(apkPath)){
      writeChannel(new File(apkPath), channelId);
    }
  }

  public static void writeChannel(File apkFile, String channelId) {
    if(ObjectUtils.isEmpty(channelId)){
      channelId = Constants.CHANNEL_DEFAULT;
    }
    ZipFile apkZip = null;
    ByteArrayOutputStream byteout = null;
    RandomAccessFile raf = null;
    try {
      apkZip = new ZipFile(apkFile);
      byteout = null;
      // A null comment means the end-of-central-directory record ends in a zero comment length
      // stored in the file's last two bytes. Those two bytes are overwritten with the new length,
      // and the comment is appended after them.
      if (apkZip.getComment() == null) {// 都没有注释，所以没写过，则进行写入
        byte[] channelBytes = channelId.getBytes();
        byteout = new ByteArrayOutputStream();
        byteout.write(channelBytes);
        // The comment is the id bytes in the platform default charset, followed by their own
        // length as two bytes. For the id abc, the comment is 5 bytes long and the length field
        // written is {5, 0}.
        byteout.write(short2Stream((short) channelBytes.length));
        byte[] comment = byteout.toByteArray();
        raf = new RandomAccessFile(apkFile, "rw");
        raf.seek(apkFile.length() - 2);
        raf.write(short2Stream((short) comment.length));
        raf.write(comment);
      }

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (apkZip != null) {
          apkZip.close();
        }
        if (byteout != null) {
          byteout.close();
        }
        if (raf != null) {
          raf.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  public static String getChannelType(Context context) {
    String channel = "";
    String appInfo = context.getApplicationInfo().sourceDir;
    ZipFile zipfile = null;
    try {
      zipfile = new ZipFile(appInfo);
      Enumeration<?> entries = zipfile.entries();
      while (entries.hasMoreElements()) {
        String entryName = ((ZipEntry) entries.nextElement()).getName();
        if (entryName.startsWith("META-INF/gamechanneltype")) {
          channel = entryName;
          break;
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (zipfile != null) {
          zipfile.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // Follows the same rule as getChannel: the second underscore-separated part of the first
    // gamechanneltype entry, or the type default.
    return channel.split("_").length >= 2 ? channel.split("_")[1] : Constants.CHANNEL_TYPE_DEFAULT;
  }
}
