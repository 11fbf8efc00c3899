package com.weltedor.kingmall.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Deleting cached files, and turning a picked picture's address into a file.
 */
public class FileUtil {

    /** Deletes everything under the folder; a missing folder is skipped. */
    public static void deleteFilesByDirectory(File directory) {
        // A plain file returns here as well, so only folders are emptied.
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        for (File file : directory.listFiles()) {
            if (file.isDirectory()) {
                // Children are emptied first because File.delete() fails on a folder that still
                // has entries.
                deleteFilesByDirectory(file);
            }
            // The result is ignored: a file that cannot be deleted stays in place and the loop
            // goes on.
            file.delete();
        }
    }

    /** The file behind the address; content from a provider is copied to the cache first. */
    public static File uriToFile(Uri uri, Context context) {
        // A file URI already names a path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Each pick gets a new name from the current time, and the copies stay in the cache
        // folder.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, and it may fill less than the whole
            // buffer, so only n bytes are written.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
        return file;
    }
}
