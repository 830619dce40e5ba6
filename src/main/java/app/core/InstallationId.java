package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class InstallationId {
    private static String cachedId;
    public static final InstallationId INSTANCE = new InstallationId();

    private InstallationId() {}

    private String readFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        // Casting to int assumes the file is under 2 GB; the stored id is one UUID string.
        byte[] data = new byte[(int) f.length()];
        f.readFully(data);
        f.close();

        return new String(data, StandardCharsets.UTF_8);
    }

    private void writeFile(File file, String toWrite) throws IOException {
        FileOutputStream f = new FileOutputStream(file);
        f.write(toWrite.getBytes(StandardCharsets.UTF_8));
        f.close();
    }

    /**
     * Synchronized so concurrent first calls cannot each write a different UUID. The id is created
     * once, persisted to filesDir/INSTALLATION, then cached for the life of the process.
     */
    public final synchronized String getInstallationId(Context ctx) {
        if (null == cachedId) {
            File f = new File(ctx.getFilesDir(), "INSTALLATION");

            try {
                if (!f.exists()) {
                    String id = UUID.randomUUID().toString();

                    writeFile(f, id);
                }

                // Always re-read after writing, so the cached value is exactly what is stored on
                // disk.
                cachedId = readFile(f);
            } catch (Exception e) {
                // I/O failures surface as unchecked exceptions, and cachedId stays null, so the
                // next call retries.
                throw new RuntimeException(e);
            }
        }

        return cachedId;
    }
}
