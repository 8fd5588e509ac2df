/*
 * Builds and parses the content URIs for the content-directory provider, whose path is the device
 * udn followed by a URL-encoded object id, with a boolean option in the query string. getIdFromUri
 * and getUdnFromUri take such a URI apart again, and getOptionBoolean reads its options with
 * per-option defaults. The string constants name UPnP object properties and classes, query options
 * and MIME types, and COLUMNAME_MAP translates MediaStore audio column names into those property
 * names. The nested Cursor class only holds keys and status values.
 */
package com.draratro.playmemories.mobile.lib;

import android.net.Uri;
import android.provider.MediaStore.Audio.AudioColumns;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class DlnaCdsStore {
	
	public static final String AUTHORITY = "com.draratro.playmemories.mobile.lib.cds";
	
	public static final String UID = "_id";
	
	public static final String ID = "@id";
	
	public static final String RESPONSE_ORDER = "_num_";
	
	public static final String PARENT_ID = "@parentID";
	public static final String REF_ID = "@refID";
	
	public static final String RESTRICTED = "@restricted";
	
	public static final String TITLE = "dc:title";
	
	public static final String CLASS = "upnp:class";
	
	public static final String PROTOCOLINFO = "res@protocolInfo";
	
	public static final String CREATOR = "dc:creator";
	
	public static final String ALBUM = "upnp:album";
	
	public static final String GENRE = "upnp:genre";
	
	public static final String ARTIST = "upnp:artist";
	
	public static final String ALBUM_ART = "upnp:albumArtURI";
	
	/**
	 * Derives to "upnp:albumArtURI@dlna:profileID".
	 */
	public static final String PROFILE_ID = ALBUM_ART + "@dlna:profileID";
	
	public static final String DURATION = "res@duration";
	
	public static final String DATE = "dc:date";
	
	public static final String RES = "res";
	
	public static final String RESOLUTION = "res@resolution";
	
	public static final String OBJECT_CONTAINER = "object.container";
	
	public static final String OBJECT_CONTAINER_ALBUM_MUSIC_ALBUM = "object.container.album.musicAlbum";
	
	public static final String OBJECT_ITEM = "object.item";
	
	public static final String OBJECT_ITEM_IMAGE_ITEM = "object.item.imageItem";
	
	public static final String OBJECT_ITEM_AUDIO_ITEM = "object.item.audioItem";
	
	public static final String OBJECT_ITEM_VIDEO_ITEM = "object.item.videoItem";
	
	public static final String OPTION_METADATA = "metadata";
	
	public static final String OPTION_SYSTEM_UPDATE_ID = "system_update_id";
	
	public static final String OPTION_BROWSE = "browse";
	
	public static final String OPTION_SEARCH = "search";
	
	public static final String OPTION_CLEAR_CACHE = "clear_cache";
	
	public static final String OPTION_WAIT_THREAD_TERMINATION = "wait_thread_termination";
	
	public static final String TYPE_METADATA = "vnd.android.cursor.item/vnd.cds.file";
	
	public static final String TYPE_OBJECT = "vnd.android.cursor.dir/vnd.cds.list";
	
	public static final String TYPE_SEARCH = "vnd.android.cursor.search/vnd.cds.list";
	
	public static final String CONTENT_AUTHORITY_SLASH = "content://" + AUTHORITY + "/";
	
	/**
	 * Raw-typed and public; the static block fills it once with six entries, e.g. MediaStore TITLE
	 * maps to dc:title and DATA maps to res.
	 */
	public static final HashMap COLUMNAME_MAP = new HashMap();
	
	static {
		COLUMNAME_MAP.put(AudioColumns.TITLE, TITLE);
		COLUMNAME_MAP.put(AudioColumns.DATE_ADDED, DATE);
		COLUMNAME_MAP.put(AudioColumns.DATA, RES);
		COLUMNAME_MAP.put(AudioColumns.ALBUM, ALBUM);
		COLUMNAME_MAP.put(AudioColumns.ARTIST, ARTIST);
		COLUMNAME_MAP.put(AudioColumns.DURATION, DURATION);
	}
	
	public static Uri getObjectUri(String udn, String id) {
		if (udn == null || udn.length() == 0) {
			throw new IllegalArgumentException("udn is null or empty string");
		}
		if (id == null || id.length() == 0) {
			throw new IllegalArgumentException("id is null or empty string");
		}
		// Only id is encoded: URLEncoder turns "/" into %2F and a space into "+", so id "0/1 a"
		// becomes the single segment 0%2F1+a, while udn goes in as is and must not contain "/" or
		// "?". getMetadataUri and getSearchUri build the same path with a different option.
		return Uri.parse(CONTENT_AUTHORITY_SLASH + udn + "/" + URLEncoder.encode(id) + "?" +
				OPTION_WAIT_THREAD_TERMINATION + "=true");
	}

	public static Uri getMetadataUri(String udn, String id) {
		if (udn == null || udn.length() == 0) {
			throw new IllegalArgumentException("udn is null or empty string");
		}
		if (id == null || id.length() == 0) {
			throw new IllegalArgumentException("id is null or empty string");
		}
		return Uri.parse(CONTENT_AUTHORITY_SLASH + udn + "/" + URLEncoder.encode(id) + "?" +
				OPTION_METADATA + "=true");
	}

	public static Uri getSearchUri(String udn, String id) {
		if (udn == null || udn.length() == 0) {
			throw new IllegalArgumentException("udn is null or empty string");
		}
		if (id == null || id.length() == 0) {
			throw new IllegalArgumentException("id is null or empty string");
		}
		return Uri.parse(CONTENT_AUTHORITY_SLASH + udn + "/" + URLEncoder.encode(id) + "?" +
				OPTION_SEARCH + "=true");
	}

	public static Uri getPseudoSearchUri(String udn, String suffix) {
		if (udn == null || udn.length() == 0) {
			throw new IllegalArgumentException("udn is null or empty string");
		}
		if (suffix == null || suffix.length() == 0) {
			throw new IllegalArgumentException("suffix is null or empty string");
		}
		return Uri.parse(CONTENT_AUTHORITY_SLASH + udn + suffix + "/");
	}
	
	public static String getIdFromUri(Uri uri) {
		if (uri == null) {
			throw new IllegalArgumentException("uri is null");
		}
		List<String> segments = uri.getPathSegments();
		// At least two decoded segments are required: the udn and the id.
		if (segments.size() < 2) {
			throw new IllegalArgumentException("Invalid Uri");
		}
		// URLDecoder reverses the URLEncoder applied when the URI was built, so it is applied to
		// the still-encoded segment and "+" turns back into a space.
		String encodedId = null;
		int index = 0;
		// The encoded path is split so that a %2F inside the id is not taken for a separator.
		// Empty parts, such as the one before the leading "/", are skipped without counting
		// because && stops before index++, so the second non-empty part is the id: "/u1/0%2F1+a"
		// yields "0%2F1+a", which decodes to "0/1 a". Later segments are ignored.
		for (String part : uri.getEncodedPath().split("/")) {
			if (part.length() > 0 && index++ == 1) {
				encodedId = part;
				break;
			}
		}
		return URLDecoder.decode(encodedId);
	}

	public static String getUdnFromUri(Uri uri) {
		if (uri == null) {
			throw new IllegalArgumentException("uri is null");
		}
		List<String> segments = uri.getPathSegments();
		if (segments.size() <= 0) {
			throw new IllegalArgumentException("Invalid Uri");
		}
		// getPathSegments returns decoded segments, so percent-escapes in the udn come back
		// decoded.
		return segments.get(0);
	}
	
	public static boolean getOptionBoolean(Uri uri, String option) {
		boolean result = false;
		// A null uri or option gives false, even for the options that default to true.
		if (uri != null && option != null) {
			String optionStr = uri.getQueryParameter(option);
			if (optionStr != null) {
				// Boolean.valueOf is true only for "true" in any letter case, so "1" or "yes" give
				// false.
				result = Boolean.valueOf(optionStr);
			} else {
				// These options are on unless given explicitly
				if (option.equalsIgnoreCase(OPTION_SYSTEM_UPDATE_ID) ||
						option.equalsIgnoreCase(OPTION_BROWSE)) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * A holder for cursor extra keys, status codes and respond keys; it is a non-static inner
	 * class with a protected constructor, so creating one needs an enclosing DlnaCdsStore, while
	 * its constants are read without an instance.
	 */
	public class Cursor {

		public static final int STATUS_UNKNOWN = -1;

		public static final int STATUS_PAUSED = 0;

		public static final int STATUS_RUNNING = 1;

		public static final String EXTRA_TOTAL_MATCHES = "TotalMatches";

		public static final String EXTRA_ERROR_NUMBER = "ErrorNo";

		public static final String EXTRA_ERROR_MESSAGE = "ErrorMsg";

		public static final String EXTRA_BROWSE_ERROR = "BrowseError";

		public static final String EXTRA_BROWSE_STATUS = "BrowseStatus";

		public static final String BROWSE_STATUS_OK = "OK";

		public static final String BROWSE_STATUS_INITIATED = "INITIATED";

		public static final String BROWSE_STATUS_RUNNING = "RUNNING";

		public static final String BROWSE_STATUS_FINISHED = "FINISHED";

		public static final String BROWSE_STATUS_ABORTED = "ABORTED";

		public static final String BROWSE_STATUS_SELECT_SERVER_ERROR =
				"SEVER_NOT_FOUND";

		public static final String RESPOND_SET_STATUS = "SetBgThreadStatus";

		public static final String RESPOND_GET_STATUS = "GetBgThreadStatus";

		public static final String RESPOND_CLEAR_CACHE_ALL = "ClearCacheAll";

		public static final String RESPOND_CLEAR_CACHE_UDN = "ClearCacheUDN";

		public static final String RESPOND_CLEAR_CACHE_OTHERS =
				"ClearCacheOthers";

		public static final String RESPOND_CLEAR_CACHE_EXPIRED =
				"ClearCacheExpired";

		public static final String RESPOND_DUMP_CACHED_DATABASE =
				"DumpCachedDatabase";

		public static final String RESPOND_CLOSE_CURSOR = "CloseCursor";

		public static final String RESPOND_METADATA_URI = "MetaDataURI";

		protected Cursor() {
		}
	}
	
	/**
	 * Protected, so outside the package only a subclass can create one; the methods and fields
	 * callers use are all static.
	 */
	protected DlnaCdsStore() {
	}

}
