/*
 * Scans one file through a media scanner connection in three steps: the constructor connects, the
 * connected callback starts the scan, and the completion callback disconnects.
 */
package statussaver.statussaverforwhatsapp;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Asks the system media scanner to scan one saved file, so galleries list it, and disconnects
 * once the scan completes.
 */
public class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection connection;
    private File file;

    public MediaScanNotifier(Context context, File file) {
        this.file = file;
        connection = new MediaScannerConnection(context, this);
        // The scan cannot start until the service calls onMediaScannerConnected.
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file's extension.
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting after the single scan means each instance serves exactly one file.
        connection.disconnect();
    }
}
