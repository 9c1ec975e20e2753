// Stand-in for the Tencent Cloud speech recogniser (aai), which can't be had here: saves audio as PCM and WAV files.
package com.tencent.aai.audio.utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Saves recorded audio as a raw PCM file (16-bit little-endian, 16 kHz, mono) and turns it into a WAV file
 * beside it.
 */
public final class WavCache {
    private static final int SAMPLE_RATE = 16000, CHANNELS = 1, BITS = 16;

    private WavCache() {
    }

    /** Creates the folder if needed and opens dir/fileName for writing; null if it can't be opened. */
    public static DataOutputStream creatPmcFileByPath(String dir, String fileName) {
        if (dir == null || fileName == null) return null;
        try {
            File folder = new File(dir);
            if (!folder.isDirectory() && !folder.mkdirs()) return null;
            return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(folder, fileName))));
        } catch (IOException e) {
            return null;
        }
    }

    /** Appends the first length samples, little-endian. */
    public static void savePcmData(DataOutputStream out, short[] data, int length) {
        if (out == null || data == null) return;
        int n = Math.max(0, Math.min(length, data.length));
        ByteBuffer buffer = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < n; i++) buffer.putShort(data[i]);
        try {
            synchronized (out) {
                out.write(buffer.array());
            }
        } catch (IOException ignored) {
            // a failed write loses this chunk only
        }
    }

    public static void closeDataOutputStream(DataOutputStream out) {
        if (out == null) return;
        try {
            out.close();
        } catch (IOException ignored) {
            // nothing left to save
        }
    }

    /** Writes dir/<name without .pcm>.wav: a 44-byte WAV header and the PCM data of dir/fileName. */
    public static void makePCMFileToWAVFile(String dir, String fileName) {
        if (dir == null || fileName == null) return;
        File pcm = new File(dir, fileName);
        if (!pcm.isFile()) return;
        String base = fileName.endsWith(".pcm") ? fileName.substring(0, fileName.length() - 4) : fileName;
        try (InputStream in = new FileInputStream(pcm);
             OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(dir, base + ".wav")))) {
            int length = (int) pcm.length();
            int byteRate = SAMPLE_RATE * CHANNELS * BITS / 8;
            ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes("US-ASCII")).putInt(36 + length).put("WAVE".getBytes("US-ASCII"));
            h.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) CHANNELS)
                    .putInt(SAMPLE_RATE).putInt(byteRate).putShort((short) (CHANNELS * BITS / 8)).putShort((short) BITS);
            h.put("data".getBytes("US-ASCII")).putInt(length);
            out.write(h.array());
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException ignored) {
            // the WAV file stays incomplete
        }
    }
}
