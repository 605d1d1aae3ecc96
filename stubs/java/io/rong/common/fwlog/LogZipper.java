// Stand-in for Rong IM's io.rong.common.fwlog.LogZipper (not served by any registry); the
// app's LogWriter (src/main/java) builds against it.
package io.rong.common.fwlog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

class LogZipper {

    /** Writes a gzip copy of the source file to the target path; false if that failed. */
    static boolean gzipFile(String sourcePath, String targetPath) {
        try (InputStream in = new FileInputStream(sourcePath);
             OutputStream out = new GZIPOutputStream(new FileOutputStream(targetPath))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            new java.io.File(targetPath).delete();
            return false;
        }
    }
}
