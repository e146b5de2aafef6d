package com.landicorp.pbocengine.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps a parameter file whole across a rewrite: mark() copies it aside before the rewrite,
 * sync() drops the copy once the new file is written, and restore() puts the copy back when a
 * rewrite was cut off.
 */
public class FileSynchronizer {
    public final File file;
    public final File backup;

    public FileSynchronizer(String filePath) {
        file = new File(filePath);
        backup = new File(filePath + ".bak");
        restore();
    }

    public void mark() throws IOException {
        if (!file.exists()) return;
        File tmp = new File(backup.getPath() + ".tmp");
        try (InputStream in = new FileInputStream(file); FileOutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            out.getFD().sync();
        }
        if (!tmp.renameTo(backup)) throw new IOException("cannot rename " + tmp);
    }

    public void sync() {
        backup.delete();
    }

    /** A copy left from an unfinished rewrite replaces the half-written file. */
    public void restore() {
        if (backup.exists()) {
            file.delete();
            backup.renameTo(file);
        }
    }
}
