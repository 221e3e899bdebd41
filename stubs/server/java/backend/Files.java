/*
 * Part of the stand-in for the app's own backend (see BackendServer): the files its answers point
 * at. /img/NAME.png placeholder images (drawn here, one colour per name), /apk/NAME.apk a small
 * zip standing for a game APK, /avatar/FILE the avatars users uploaded, /page/NAME small HTML
 * pages for the app's WebViews.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Files {
    static final class Content {
        final String type;
        final byte[] bytes;

        Content(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private Files() {
    }

    static Content serve(Backend backend, String path) {
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            String name = path.substring(5, path.length() - 4);
            return new Content("image/png", png(name, 96, 96));
        }
        if (path.startsWith("/apk/") && path.endsWith(".apk")) {
            String name = path.substring(5, path.length() - 4);
            return new Content("application/vnd.android.package-archive", apk(name));
        }
        if (path.startsWith("/avatar/")) {
            byte[] bytes = backend.avatar(path.substring(8));
            return bytes == null ? null : new Content("image/jpeg", bytes);
        }
        if (path.startsWith("/page/")) {
            String html = backend.page(path.substring(6));
            return html == null ? null : new Content("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** A plain one-colour PNG (RGB, 8 bit) whose colour is derived from the name. */
    static byte[] png(String name, int width, int height) {
        int hash = name.hashCode();
        int r = 64 + (hash & 0x7f), g = 64 + ((hash >> 8) & 0x7f), b = 64 + ((hash >> 16) & 0x7f);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < width; x++) {
                    boolean border = x < 4 || y < 4 || x >= width - 4 || y >= height - 4;
                    raw.write(border ? 255 : r);
                    raw.write(border ? 255 : g);
                    raw.write(border ? 255 : b);
                }
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(zipped, new Deflater(9))) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.writeByte(8);  // bit depth
            h.writeByte(2);  // colour type: RGB
            h.writeByte(0);
            h.writeByte(0);
            h.writeByte(0);
            chunk(data, "IHDR", ihdr.toByteArray());
            chunk(data, "IDAT", zipped.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }

    /** A small zip standing for an APK (it is not installable). */
    static byte[] apk(String name) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(("Placeholder package '" + name + "' served by the stand-in backend.\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
