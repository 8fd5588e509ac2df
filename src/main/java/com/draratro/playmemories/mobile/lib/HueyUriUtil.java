/*
 * Builds HTTP URIs for media served from a given address and port. The four-argument form checks
 * its inputs and assembles the string. The two Context forms first look up a MediaStore row, one
 * by id and one by file path, then pass that row's path and MIME type to the four-argument form.
 * An unknown media type or a missing row gives null.
 */
package com.draratro.playmemories.mobile.lib;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;

public class HueyUriUtil
{
	private static final String TAG = "PlayMemoriesLib";
	
    public static final int VIDEO = 1;
    public static final int MUSIC = 2;
	public static final int PHOTO = 3;
	
	public static Uri getLocalUri(String ipAddress, int port, String inData, String mimeType) {
		if (ipAddress == null || ipAddress.length() == 0) {
			throw new IllegalArgumentException("ipAddress is null or empty string");
        }

        if (port <= 0) {
			throw new IllegalArgumentException("port must be > 0");
        }

        if (inData == null || inData.length() == 0) {
			throw new IllegalArgumentException("data is null or empty string");
        }

        if (mimeType == null || mimeType.length() == 0) {
			throw new IllegalArgumentException("mimeType is null or empty string");
        }

        String uriString;
		uriString = "http://" + ipAddress + ":" + port + inData + "?!!";
        uriString = uriString + "http-get:" + mimeType;
        uriString = uriString + "!!!!!";

        // Uri.encode leaves letters, digits and _-!.~'()* unchanged and percent-escapes everything
        // else, so the colons, slashes and ? are escaped while the ! markers stay.
        return Uri.parse(Uri.encode(uriString));
	}
	
	public static Uri getLocalUri(Context context, String ipAddress, int port, int mediaType, int id) {
		if (context == null) {
			throw new IllegalArgumentException("context is null");
      }
      if (ipAddress == null || ipAddress.length() == 0) {
        throw new IllegalArgumentException("ipAddress is null or empty string");
      }
      if (port <= 0) {
        throw new IllegalArgumentException("port must be > 0");
      }
			
		Uri _resultUri = null;
			
		Uri hueyUri;
		String[] hueyProjection;
		// Each media type queries its own table, but every projection keeps the same column order,
		// so indexes 1 and 2 below always read the stored path and MIME type.
		switch(mediaType) {
			case VIDEO:
	    	hueyUri     = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				hueyProjection = new String[]{BaseColumns._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.MIME_TYPE};
				break;
			case MUSIC:
				hueyUri    = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				hueyProjection = new String[]{BaseColumns._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.MIME_TYPE};
				break;
			case PHOTO:
				hueyUri    = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				hueyProjection = new String[]{BaseColumns._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
				break;				
			default:
				Log.w(TAG, "Unknown mediaType:"+mediaType);
				return _resultUri;
		}

		
		// id is an int, so it is concatenated directly into the selection instead of being bound
		// as an argument.
		String selection     = BaseColumns._ID + " = " + id;
		String[] selectArgs = null;

		Cursor c    = context.getContentResolver().query(hueyUri, hueyProjection, selection, selectArgs, null);

		// Only the first matching row is used. A missing row is logged and leaves the result null.
		if (c.moveToFirst() == false) {
			Log.w(TAG, "no content");
			c.close();
		} else {

			String hueyData    = c.getString(1);
			String hueyMimeType = c.getString(2);

			c.close();

			// The stored path becomes the URL path, so a null or empty path or MIME type makes the
			// four-argument form throw IllegalArgumentException.
			_resultUri = getLocalUri(ipAddress, port, hueyData, hueyMimeType);
		}
		
		return _resultUri;
	}
	
	public static Uri getLocalUri(Context context, String ipAddress, int port, int mediaType, String data) {

		// A null path returns null before any other argument is checked, so a null context goes
		// unreported in that case.
		if(data == null)
			return null;

	    if (context == null) {
			throw new IllegalArgumentException("context is null");
      }
      if (ipAddress == null || ipAddress.length() == 0) {
        throw new IllegalArgumentException("ipAddress is null or empty string");
      }
      if (port <= 0) {
        throw new IllegalArgumentException("port must be > 0");
      }

		Uri _resultUri = null;

		Uri hueyUri;
		String[] hueyProjection;
		switch(mediaType) {
			case VIDEO:
			hueyUri     = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				hueyProjection = new String[]{BaseColumns._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.MIME_TYPE};
				break;
			case MUSIC:
				hueyUri    = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				hueyProjection = new String[]{BaseColumns._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.MIME_TYPE};
				break;
			case PHOTO:
				hueyUri    = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				hueyProjection = new String[]{BaseColumns._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
				break;
			default:
				Log.w(TAG, "Unknown mediaType:"+mediaType);
				return _resultUri;
		}

		// The path is bound through the ? placeholder, so it is matched as one literal value.
		String selection     = MediaStore.MediaColumns.DATA + " = ?";
		String[] selectArgs = new String[]{ "" };
		selectArgs[0]       = data;

		Cursor c    = context.getContentResolver().query(hueyUri, hueyProjection, selection, selectArgs, null);

		if (c.moveToFirst() == false) {
			Log.w(TAG, "no content");
			c.close();
		} else {

			String hueyData    = c.getString(1);
			String hueyMimeType = c.getString(2);

			c.close();

			_resultUri = getLocalUri(ipAddress, port, hueyData, hueyMimeType);
		}

		return _resultUri;
	}
}
