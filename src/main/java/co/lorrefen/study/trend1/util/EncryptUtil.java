package co.lorrefen.study.trend1.util;

import android.content.Context;

import co.lorrefen.study.trend1.callback.EDFinishedListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Scrambles downloaded files so that other apps cannot open them: every byte is XOR-ed with
 * Constant.CipherKey. The transform is its own inverse, so both encrypt methods write the one
 * format that decryptedByCipher reads. A PDF that was stored plain (it still starts with "%PDF")
 * is handed on unchanged.
 */
public class EncryptUtil {

    private static final byte[] PDF_SIGNATURE = {'%', 'P', 'D', 'F'};

    // true: decryption writes a copy into the cache folder (removed when the viewer closes) and
    // leaves the stored file scrambled; false: the stored file itself is decrypted.
    private final boolean decryptToCache;

    public EncryptUtil() {
        this(false);
    }

    public EncryptUtil(boolean decryptToCache) {
        this.decryptToCache = decryptToCache;
    }

    /**
     * Encrypts the file in place, then hands the same file on.
     */
    public void encryptByCipher(Context context, File file, EDFinishedListener listener) {
        try {
            File temp = new File(file.getParentFile(), file.getName() + ".tmp");
            transform(file, temp);
            if (!file.delete() || !temp.renameTo(file)) {
                throw new IOException("Cannot replace " + file);
            }
            listener.onFinished(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void encrypt(Context context, File file, EDFinishedListener listener) {
        encryptByCipher(context, file, listener);
    }

    /**
     * Hands on a readable file: the file itself when it is a plain PDF, otherwise its decrypted
     * copy in the cache folder or, without decryptToCache, the file decrypted in place.
     */
    public void decryptedByCipher(Context context, File file, EDFinishedListener listener) {
        try {
            if (startsWithPdfSignature(file)) {
                listener.onFinished(file);
            } else if (decryptToCache) {
                File decrypted = new File(context.getCacheDir(), file.getName() + ".pdf");
                transform(file, decrypted);
                listener.onFinished(decrypted);
            } else {
                encryptByCipher(context, file, listener);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the folder with everything in it; a plain file is deleted too.
     */
    public static void deleteDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        directory.delete();
    }

    private static void transform(File source, File target) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(source));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    buffer[i] = (byte) (buffer[i] ^ Constant.CipherKey);
                }
                out.write(buffer, 0, read);
            }
        }
    }

    private static boolean startsWithPdfSignature(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] head = new byte[PDF_SIGNATURE.length];
            int read = in.read(head);
            if (read != head.length) {
                return false;
            }
            for (int i = 0; i < head.length; i++) {
                if (head[i] != PDF_SIGNATURE[i]) {
                    return false;
                }
            }
            return true;
        }
    }
}
