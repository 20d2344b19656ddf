package cn.norrotro.translate9;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class FileUtils {

    /** The path of a file: uri or a bare path, or the _data column of a content: uri; else null. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null)
            return null;
        String scheme = uri.getScheme();
        // A uri with no scheme, as Uri.parse gives for a bare path, is read as a path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme))
            return uri.getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                // No cursor or no _data column falls through to null.
                int index = cursor == null ? -1 : cursor.getColumnIndex("_data");
                if (index > -1 && cursor.moveToFirst())
                    return cursor.getString(index);
            }
        }
        return null;
    }
}
