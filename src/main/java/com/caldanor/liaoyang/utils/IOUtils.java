/*
 * Copies an input stream to a file through an 8 KB buffer, creating any missing parent folders
 * first.
 */
package com.caldanor.liaoyang.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers.
 */
public class IOUtils {

    /**
     * Copies the whole stream into file (replacing it) and closes the stream.
     */
    public static void inputStreamToFile(InputStream in, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Declaring in as a resource closes the caller's stream even when the copy fails;
        // FileOutputStream truncates an existing file.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }
}
