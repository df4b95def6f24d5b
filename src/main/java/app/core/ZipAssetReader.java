package app.core;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;

public final class ZipAssetReader {
    /**
     * Must be assigned before readCentralDirectory runs, which only adds to it. Entries with the
     * same name overwrite earlier ones.
     */
    public HashMap entries;

    /**
     * Read the zip's central directory
     */
    public final void readCentralDirectory(String apkPath) throws IOException {
        // Scan back, looking for the End Of Central Directory record. Without an archive
        // comment it is the last 22 bytes of the file; with one it can be up to 64k earlier,
        // so the whole possible range is read.
        File apkFile = new File(apkPath);
        // Closing the file also closes its channel; the mapped directory stays readable.
        try (RandomAccessFile raf = new RandomAccessFile(apkFile, "r")) {

            long len = raf.length();
            if (len < 22) {
                throw new IOException();
            }

            // Largest possible comment plus the EOCD record.
            long scanLength = 0x10015L;
            {
                // 0x10015 is 65557, the 65535-byte maximum comment plus the 22-byte record. A
                // 10000-byte file is scanned whole.
                if (0x10015L > len) {
                    scanLength = len;
                }

                // Make sure this is a Zip archive.
                raf.seek(0);

                int n = raf.readInt();
                // readInt is big-endian; swap to the little-endian value of the signature
                int headerMagic = ((n & 0xff) << 24) + ((0xff00 & n) << 8) + ((0xff0000 & n) >>> 8)
                        + (n >>> 24 & 0xff);

                // End of central directory signature: an empty archive
                if (headerMagic == 0x06054b50) {
                    throw new IOException();
                }

                // Local file header signature
                if (headerMagic != 0x04034b50) {
                    throw new IOException();
                }
            }

            raf.seek(len - scanLength);

            // Read the last 64k in a chunk.
            ByteBuffer byteBuffer = ByteBuffer.allocate((int) scanLength);

            byte[] bytes = byteBuffer.array();

            raf.readFully(bytes);

            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

            // Check the last entry first (common if there isn't a comment)
            int cd = bytes.length - 22;

            while (cd >= 0) {
                if (bytes[cd] != 0x50) {
                    cd--;
                    continue;
                }
                if (byteBuffer.getInt(cd) == 0x06054b50) {
                    break;
                }
                cd--;
            }

            short cdCount = byteBuffer.getShort(cd + 8);

            // Sizes and offsets are unsigned 32-bit in the format, so they are masked into longs to
            // avoid negative values.
            long cdSize = byteBuffer.getInt(cd + 12) & 0xffffffffL;
            long cdStart = byteBuffer.getInt(cd + 16) & 0xffffffffL;
            if (cdStart + cdSize > len) {
                throw new IOException();
            }

            if (cdCount == 0) {
                throw new IOException();
            }

            // Only the central directory is mapped, so hPos offsets are relative to cdStart, not to
            // the file.
            MappedByteBuffer cdMap = raf.getChannel().map(FileChannel.MapMode.READ_ONLY, cdStart, cdSize);
            cdMap.order(ByteOrder.LITTLE_ENDIAN);

            int numEntries = cdCount;

            int mNameBufSize = 65535;
            byte[] mNameBuf = new byte[mNameBufSize];
            ByteBuffer hdrBuf = ByteBuffer.allocate(30);

            hdrBuf.order(ByteOrder.LITTLE_ENDIAN);

            int hPos = 0;

            for (int i = 0; i < numEntries; i++) {

                // Central directory file header signature
                if (cdMap.getInt(hPos) != 0x02014b50) {
                    throw new IOException();
                }

                int nameLen = cdMap.getShort(hPos + 28) & 0xffff;
                int extraLen = cdMap.getShort(hPos + 30) & 0xffff;
                int commentLen = cdMap.getShort(hPos + 32) & 0xffff;

                // 46 is the fixed central header size; the name follows it directly.
                cdMap.position(hPos + 46);
                cdMap.get(mNameBuf, 0, nameLen);
                cdMap.position(0);

                String name = new String(mNameBuf, 0, nameLen);

                CacheEntry file = new CacheEntry(apkPath, apkFile, name);
                // Offset 10 holds the compression method; openAsset only opens entries where it is 0
                // (stored).
                file.version = cdMap.getShort(hPos + 10) & 0xffff;
                file.lastModified = cdMap.getInt(hPos + 12) & 0xffffffffL;
                // getLong reads 8 bytes, and in little-endian order the low 32 bits are the 4 bytes at
                // the offset: CRC at 16, compressed size at 20, uncompressed size at 24.
                file.expires = cdMap.getLong(hPos + 16) & 0xffffffffL;
                file.size = cdMap.getLong(hPos + 20) & 0xffffffffL;
                file.lastAccess = cdMap.getLong(hPos + 24) & 0xffffffffL;
                // Offset 42 is the local header's position in the file.
                file.createdAt = cdMap.getInt(hPos + 42) & 0xffffffffL;
                ((Buffer) hdrBuf).clear();

                long pos = file.createdAt;

                try {
                    raf.seek(pos);
                    raf.readFully(hdrBuf.array());

                    if (hdrBuf.getInt(0) != 0x04034b50) {
                        throw new IOException();
                    }
                    // Data starts after the 30-byte local header plus its own name and extra lengths,
                    // which can differ from the central ones. Example: header at 100, name 10, extra 4
                    // gives 144.
                    long mLocalHeaderRelOffset = pos + 30 + (hdrBuf.getShort(26) & 0xffff) + (hdrBuf.getShort(28) & 0xffff);
                    file.offset = mLocalHeaderRelOffset;
                } catch (IOException err) {
                    // An unreadable local header leaves the entry without a data offset
                }

                entries.put(name, file);
                // Advances past this header's variable fields to the next one.
                hPos += 46 + nameLen + extraLen + commentLen;
            }
        }
    }

    /**
     * Returns null for unknown names, compressed entries, or a file that cannot be opened.
     */
    public final AssetFileDescriptor openAsset(String name) {
        CacheEntry file = (CacheEntry) entries.get(name);

        AssetFileDescriptor fd = null;

        if (file != null && file.version == 0) {
            try {
                ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file.file,  ParcelFileDescriptor.MODE_READ_ONLY);
                fd = new AssetFileDescriptor(pfd, file.offset, file.lastAccess);
            } catch (FileNotFoundException e) {
            }
        }

        return fd;
    }
}
