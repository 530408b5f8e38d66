/*
 * Turns a document, file or content URI into a filesystem path string through one static method,
 * and returns null when no path can be worked out.
 */
package statussaver.statussaverforwhatsapp;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.util.List;

/**
 * Finds the file path behind the URIs this app handles.
 */
public class UriPathResolver {
    /**
     * An external-storage document or tree URI ends in its document id, "primary:<path>"; a file
     * URI holds the path itself; a media content URI has it in its data column. Anything else
     * gives null.
     */
    public static String resolvePath(Context context, Uri uri) {
        // This check runs first because these URIs also use the content scheme; they must not
        // reach the query branch.
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            List<String> segments = uri.getPathSegments();
            // The limit of 2 keeps any later colons inside the path. Example: Device.TREE's last
            // segment decodes to "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses",
            // which splits into "primary" and the relative path.
            String[] documentId = segments.get(segments.size() - 1).split(":", 2);
            if ("primary".equalsIgnoreCase(documentId[0])) {
                // Only the primary volume is resolved, against the external storage root; other
                // volumes fall through to null.
                return Environment.getExternalStorageDirectory() + "/" + documentId[1];
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // The first row's data column supplies the path; a null cursor or an empty result
            // gives null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    // The finally block closes the cursor even when the path is returned from
                    // inside the try.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
