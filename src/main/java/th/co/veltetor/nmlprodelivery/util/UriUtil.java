/*
 * Resolves a content or file Uri to a file system path. It tries known document-provider
 * authorities first, then falls back to the Uri's file path or a query of its _data column.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

public class UriUtil {

  /**
   * Tries the document-provider rules first, then the path of a file URI or the _data column of
   * the URI itself. It returns "" when no path is found.
   */
  public static String getFilePath(Context context, Uri uri) {
    String filePath = getFilePathFromDocumentUri(context, uri);
    if (filePath != null && !filePath.isEmpty()) {
      return filePath;
    }
    // Here the document rules gave nothing, so file URIs return their raw path and any other URI
    // is asked for its _data column.
    return "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : getPathFromDataColumn(context, uri, null, null);
  }

  /**
   * Returns "" before KitKat, for non-document URIs, for a null authority and for unknown
   * providers without a file scheme. Document ids have the form "type:rest" and are split on ":".
   */
  public static String getFilePathFromDocumentUri(Context context, Uri uri) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return "";
    }

    if (!DocumentsContract.isDocumentUri(context, uri)) {
      return "";
    }

    String authority = uri.getAuthority();
    if (authority == null) {
      return "";
    }

    String docId = DocumentsContract.getDocumentId(uri);
    String[] divideId = docId.split(":");
    String type = divideId[0];

    if (authority.equals("com.android.externalstorage.documents") && type.equalsIgnoreCase("primary")) {
      // For example, the id "primary:DCIM/a.jpg" becomes the external storage directory plus
      // "/DCIM/a.jpg". Other storage volumes are not handled here and fall through to the later
      // branches.
      return Environment.getExternalStorageDirectory() + "/" + divideId[1];
    } else {
      boolean downloadDocument = authority.equals("com.android.providers.downloads.documents");
      if (downloadDocument) {
        // Download document ids are numeric row ids of the public downloads table. Newer devices
        // also give ids such as "raw:/storage/..." or "msf:42", which fall back.
        if (!TextUtils.isDigitsOnly(docId)) {
          return "";
        }
        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
        return getPathFromDataColumn(context, contentUri, null, null);
      } else {

        // For media documents the part before ":" picks the MediaStore collection and the part
        // after it is the row _id. Types other than image, video or audio throw from
        // getContentUriFromMediaType.
        boolean mediaDocument = authority.equals("com.android.providers.media.documents");
        if (mediaDocument) {
          Uri contentUri = getContentUriFromMediaType(type);

          String selection = "_id = ?";
          String[] selectionArgs = new String[]{divideId[1]};
          return getPathFromDataColumn(context, contentUri, selection, selectionArgs);
        } else {
          String scheme = uri.getScheme();
          if (scheme != null && scheme.equalsIgnoreCase("file")) {
            return uri.getPath();
          }
          return "";
        }
      }
    }
  }

  /**
   * Queries only the _data column and reads the first row. A null cursor or no rows gives "", and
   * a cursor without _data throws from getColumnIndexOrThrow. The finally block closes the cursor
   * on every return and throw.
   */
  public static String getPathFromDataColumn(Context context,
                                             Uri uri,
                                             String selection,
                                             String[] selectionArgs) {
    Cursor cursor = null;
    String column = "_data";
    String[] projection = {column};
    try {
      cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      if (cursor == null) {
        return "";
      } else if (!cursor.moveToFirst()) {
        return "";
      } else {
        int columnIndex = cursor.getColumnIndexOrThrow(column);
        return cursor.getString(columnIndex);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Maps "image", "video" and "audio" to their external MediaStore collections; any other value
   * throws IllegalStateException.
   */
  public static Uri getContentUriFromMediaType(String type) {
    Uri contentUri;
    switch (type) {
      case "image":
        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        break;
      case "video":
        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        break;
      case "audio":
        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        break;
      default:
        throw new IllegalStateException("Cannot find content uri for this document type: " + type);
    }
    return contentUri;
  }

}
