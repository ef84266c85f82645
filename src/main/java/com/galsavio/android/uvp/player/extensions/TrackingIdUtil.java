/*
 * Keeps a tracking id and the time it was created in small files on external storage, and makes
 * and saves a new one when none can be loaded. getCrossDomainTrackingId uses tracking.xid in the
 * external storage root. getSingleDomainTrackingId uses tracking.sid in the app's external files
 * "public" directory. Both go through loadTrackingId and saveTrackingId, which share one
 * length-prefixed layout. Results are two-element arrays of the id string and a Long timestamp, or
 * null on failure.
 */
package com.galsavio.android.uvp.player.extensions;

import android.content.Context;
import android.os.Environment;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import com.google.android.exoplayer2.util.Assertions;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

public class TrackingIdUtil {

    private static final String EXTERNAL_FILE_DIR = "public";
    private static final String FILE_NAME_SID     = "tracking.sid";
    private static final String FILE_NAME_XID     = "tracking.xid";

    /**
     * When fromExternalDir is true the file sits in the shared external storage root; when false
     * it sits in the app-specific external files subdirectory "public".
     */
    public static File getTrackingFile(Context ctx, String filename, boolean fromExternalDir) {
        if (fromExternalDir) {
            return new File(Environment.getExternalStorageDirectory(), filename);
        }
        return new File(ctx.getExternalFilesDir(EXTERNAL_FILE_DIR), filename);
    }

    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }

        return false;
    }

    /**
     * Only the mounted-read-only state gives true; an unmounted medium gives false here.
     */
    public static boolean isExternalStorageReadOnly() {
        boolean flag = false;
        flag = Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState());
        return flag;
    }

    /**
     * Reads the layout that saveTrackingId writes: one length byte, then that many id bytes, then
     * one length byte and the timestamp's decimal digits. Returns null when storage is not
     * mounted, the file is missing, or any exception is caught.
     */
    public static final Object[] loadTrackingId(Context context, String filename, boolean fromExternalDir) {
        if (isExternalStorageAvailable()) {
            try {
                File fo = getTrackingFile( 
                    context,
                    filename,
                    fromExternalDir
                );

                if (fo.exists()) {
                    DataInputStream instr = new DataInputStream(new FileInputStream(fo));
                    try {
                        // decode the tracking id
                        int len = (int)instr.read();
                        byte[] data = new byte[len];
                        instr.read(data);
                        String trackingId = new String(data);
                        // decode the last updated timestamp
                        len = (int)instr.read();
                        data = new byte[len];
                        instr.read(data);
                        // Non-digit bytes make the Long constructor throw NumberFormatException,
                        // which the catch below turns into null.
                        Long lastUpdated = new Long(new String(data));
                        return new Object[] {trackingId, lastUpdated};
                    } finally {
                        instr.close();
                    }
               }

            } catch (Exception ex) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().error("com.galsavio.android.uvp.player.extensions.TrackingIdUtil",Util.concatenate("Exception: ", ex.getMessage()));
                }
            }
        }
        return null;
    }

    /**
     * Truncates and rewrites the file. For example, a 36-character id and a 13-digit millisecond
     * time produce byte 36, then 36 id bytes, then byte 13, then 13 digit bytes. Returns true only
     * after all four writes succeed.
     */
    public static final boolean saveTrackingId(Context context, String filename, String trackingId, long lastUpdated, boolean fromExteralDir) {
        try {    
            if (!isExternalStorageReadOnly()) {
                FileOutputStream os = new FileOutputStream(getTrackingFile(context,filename,fromExteralDir)); 
                try {
                    // encode the tracking id
                    byte[] data = trackingId.getBytes();
                    // write(int) keeps only the low 8 bits, so the layout can hold each value only
                    // up to 255 bytes.
                    os.write(data.length);
                    os.write(data);
                    // encode the last updated timestamp
                    data = String.valueOf(lastUpdated).getBytes();
                    os.write(data.length);
                    os.write(data);
                    return true;
                } finally {
                    os.close();
                }
            }

        } catch (Exception ex) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error("com.galsavio.android.uvp.player.extensions.TrackingIdUtil",Util.concatenate("Exception: ", ex.getMessage()));
            }
        }
        return false;
    }

    /**
     * Returns "2.1." followed by the UUID's 32 lowercase hex digits, once the dashes are removed,
     * for 36 characters in all.
     */
    public static String createNewTrackingId() {
        String uuid = UUID.randomUUID().toString().replace("-","").toLowerCase();
        Assertions.checkMainThread();
        return Util.concatenate("2", ".", "1", ".", uuid);
    }

    /**
     * Each delete has its own try, so a failure on the cross-domain file still lets the
     * single-domain file go. The paths match those used by the two get methods.
     */
    public static void clear(Context ctx)  {
        try {
            getTrackingFile(ctx,FILE_NAME_XID,true).delete();

        } catch (Exception ex) {

        }
        try {
            getTrackingFile(ctx,FILE_NAME_SID,false).delete();

        } catch (Exception ex) {

        }
    }

    /**
     * Returns the stored pair when it loads. Otherwise it returns a new id with the current time,
     * but only after the save succeeds, so a non-null result is always what the file holds.
     * Storage must be mounted and writable even to read.
     */
    public static Object[] getCrossDomainTrackingId(Context context) {
        try {
            if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
                Object[] result = new Object[2];
                Object[] data = loadTrackingId(context,FILE_NAME_XID,true);
                if (data != null) {
                    result[0] = data[0];
                    result[1] = data[1];
                    return result;
                }

                String trackingId = createNewTrackingId();
                result[0] = trackingId;
                long timestamp = System.currentTimeMillis();
                result[1] = new Long(timestamp);
                if (saveTrackingId(context,FILE_NAME_XID,trackingId,timestamp,true)) {
                    return result;
                }
            }

        } catch(Exception ex) {

        }
        
        return null;
    }

    /**
     * Same flow as getCrossDomainTrackingId, but it uses tracking.sid in the app-specific
     * directory instead of the shared root.
     */
    public static Object[] getSingleDomainTrackingId(Context context) {
        try {
            if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
                Object[] result = new Object[2];
                Object[] data = loadTrackingId(context,FILE_NAME_SID,false);
                if (data != null) {
                    result[0] = data[0];
                    result[1] = data[1];
                    return result;
                }

                String trackingId = createNewTrackingId();
                result[0] = trackingId;
                long timestamp = System.currentTimeMillis();
                result[1] = new Long(timestamp);
                if (saveTrackingId(context,FILE_NAME_SID,trackingId,timestamp,false)) {
                    return result;
                }
            }

        } catch(Exception ex) {

        }
        
        return null;
    }
}
