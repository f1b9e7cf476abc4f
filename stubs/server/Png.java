// Stand-in server for Offer Lagbe: plain PNG pictures it makes itself (slider banners, default
// profile and cover pictures, notification icons), so every image URL it names can be loaded.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Builds a whole PNG file in memory: RGB scanlines, each led by a zero filter byte, blend the two
 * 0xRRGGBB colours along the diagonal and are lightened in a middle band, then are deflated into
 * one IDAT chunk between IHDR and IEND.
 */
final class Png {

    private Png() {
    }

    /** A width x height RGB picture: a diagonal blend from one colour to the other, with a band. */
    static byte[] make(int width, int height, int from, int to) {
        byte[] raw = new byte[height * (1 + width * 3)];
        int k = 0;
        for (int y = 0; y < height; y++) {
            raw[k++] = 0;
            for (int x = 0; x < width; x++) {
                int t = (x + y) * 255 / (width + height);
                boolean band = Math.abs(y - height / 2) < height / 10;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int a = (from >> shift) & 0xff;
                    int b = (to >> shift) & 0xff;
                    int c = a + (b - a) * t / 255;
                    raw[k++] = (byte) (band ? 255 - (255 - c) / 3 : c);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = new byte[13];
        put(header, 0, width);
        put(header, 4, height);
        header[8] = 8;
        header[9] = 2;
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void put(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = new byte[8];
        put(head, 0, data.length);
        System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, head, 4, 4);
        CRC32 crc = new CRC32();
        crc.update(head, 4, 4);
        crc.update(data);
        byte[] tail = new byte[4];
        put(tail, 0, (int) crc.getValue());
        out.writeBytes(head);
        out.writeBytes(data);
        out.writeBytes(tail);
    }
}
