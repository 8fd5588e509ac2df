package com.draratro.playmemories.mobile.lib;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

/**
 * An implementation of android.database.Cursor supporting streaming caches and
 * notification of search result (before search finished)
 */
class CdsCursor extends AbstractCursor {

    /** Log tag Huey. */
    private static final String TAG = "Huey";
    /** Database version. */
    private static final int DATABASE_VERSION = 11;
    /** Window size. */
    private static final int WINDOW_SIZE = 200;
    /** Half of window size. */
    private static final int HALF_WINDOW_SIZE = 100;
    /** Default time to notify change. */
    private final static int NOTIFY_UPDATE_PERIOD = 2000;
    /** Table name. */
    static final String[] TABLE_NAME = {
            "children",
            "metadata",
            "duplicate",
            "cachemgr",
            "search",
    };
    /** Cursor window 0. */
    private static final int CW_PREV = 0;
    /** Cursor window 1. */
    private static final int CW_CURR = 1;
    /** Table id: children. */
    private static final int TABLE_CHILDREN = 0;
    /** Table id: metadata. */
    private static final int TABLE_METADATA = 1;
    /** Table id: duplicate. */
    private static final int TABLE_DUPLICATE = 2;
    /** Table id: cache manager. */
    private static final int TABLE_CACHEMGR = 3;
    /** Table id: search. */
    private static final int TABLE_SEARCH = 4;
    /** Invalidate start position. */
    private static final int START_POSITION_INVALID = -1;
    /** Control cache: clear all. */
    private static final int CACHE_CONTROL_CLEAR_ALL = 1;
    /** Control cache: clear others. */
    private static final int CACHE_CONTROL_CLEAR_OTHERS = 2;
    /** Control cache: clear by UDN. */
    private static final int CACHE_CONTROL_CLEAR_UDN = 3;
    /** Control cache: clear expired. */
    private static final int CACHE_CONTROL_CLEAR_EXPIRED = 0;
    /** Time milliseconds in one day. */
    private static final long DAYS_IN_MILLISEC = (24 * 60 * 60 * 1000); // msec
    /** Duplicate prefix. */
    public static final String DUP_SEPARATOR = "-";
    /** Extra key of CursorPosition in respond(). */
    public static final String EXTRAS_CURSOR_POSITION = "cursorPosition";
    /** UTF-8 name. */
    private static final String UTF_8_ENCODING = "UTF-8";
    /** Maximum size of property name. */
    private static final int MAXIMUM_PROPERTY_256_LENGTH = 256;
    /** Maximum size of property value. */
    private static final int MAXIMUM_ELEMENT_VALUE_LENGTH = 1024;
    /** Available property names. */
    private static String[] RECOMMENDED_PROPERTY_NAMES = new String[] { //
            DlnaCdsStore.CREATOR,
            DlnaCdsStore.ALBUM,
            DlnaCdsStore.GENRE,
            DlnaCdsStore.DATE,
            DlnaCdsStore.DURATION,
            DlnaCdsStore.RESOLUTION,
            "res@size",
            "@childCount",
            "upnp:channelName",
            "upnp:channelNr",
    };
    /** Retry count of invoking underlying. */
    private static final int RETRY_COUNT = 5;
    /** Idle time to wait next retry. */
    private static final int RETRY_IDLE_TIME = 100; // msec
    /** Default requested count on the first request. */
    private static final int INITIAL_REQUEST_COUNT = 8;
    /** Default requested count on the max count. */
    private static final int MAXIMUM_REQUEST_COUNT = 16;
    /** Column name of the search container id. */
    static String SEARCH_CONTAINER_ID = "__search_container_id__";
    /** Expire browsed result cache data. */
    private static long sCdsCacheExpireTime = 3 * DAYS_IN_MILLISEC; // 3 days (msec)
    /** Global lock.(db access, maps) */
    private static final Object sLock = new Object();
    /** Call Service: HTTP connect timed out */
    private static final int MINT_HTTP_CONNECT_TIMEDOUT = 2104;
    /** Call Service: HTTP status code: 504 (gateway time out). */
    private static final int HTTP_504_GATEWAY_TIME_OUT = 504;
    /** Background browse map: key=no-option content URI. */
    private static final HashMap sBgBrowseMap = new HashMap();
    /** Counter that pauses background browse while the database is opened. */
    static volatile int sPauseBgBrowse = 0;
    /** Reverse conversion table. */
    private static final String[] sReverseConversionTable = {//
            "atm_", "@",
            "col_", ":",
            "min_", "-",
            "dot_", ".",
            "aps_", "'",
            "dqu_", "\""
			};
    /** Prepared reflection method of SQLiteCursor.setLoadStyle. */
    private static Method sSetLoadStyle;

    /*
     * Try to get a setLoadStyle method from SQLiteCursor class. This API
     * supports to change cursor window size is not a public API as for Android
     * 1.6, but highly efficient. To keep source code compatibility, call API by
     * using java reflection. This try-getMethod should be run in static field
     * to shorten execution time.
     */
    static {
        try {
            sSetLoadStyle = SQLiteCursor.class.getMethod("setLoadStyle", int.class, int.class);
        } catch (NoSuchMethodException e) {
            // A null method is tested in loadCursorWindow, which then skips the setLoadStyle call;
            // the lookup runs once per class load instead of once per query.
            sSetLoadStyle = null;
        }
    }

    /** DLNA API. */
    DlnaApi mDlna;
    /** Cursor Window. */
    private Cursor[] mCursorWindow;
    /** Start position of cursor window. */
    private int[] mStartPosition;
    /** Cursor column count. */
    private int mDbColumnCount;
    /** Cursor row count. */
    private int mDbCount;
    /** Backend supplied column count. */
    private int mDbBackendColumnCount;
    /** Last valid row in the cursor window. */
    private int mWindowValidRow;
    /** Valid columns in SQLite. */
    private int mWindowValidColumns;
    /** Current request row counts. */
    int mRequestedCount;
    /** Enable auto background browse. */
    boolean mAutoBgBrowse;
    /** Search matches. */
    int mTotalMatches;
    /** Blocking control for pre-loading browse. */
    ConditionVariable mBrowseWaiting;
    /** [Begin][DEBUG] Debug Level */
    private final int DEBUG_LEVEL_NONE = 0x0000;
    /**
     * Bit flags tested with & against debugLevel: TIME logs elapsed times in initCursor, onMove
     * and the browse thread, and VERBOSE logs each browse request, its result and each change
     * notification.
     */
    private final int DEBUG_LEVEL_TIME = 0x0001;
    private final int DEBUG_LEVEL_VERBOSE = 0x0002;
    /** Debug level. */
    int debugLevel = DEBUG_LEVEL_NONE;
    /** [End][DEBUG] */
    /** Request queue. */
    List syncBrowseRequestList = Collections.synchronizedList(new ArrayList());
    /** Background Browse control. */
    ConditionVariable mBgControl;
    /** Blocked by respond(). */
    private boolean mPausedByRespond;
    /** Background Browse thread. */
    private BgBrowse mBgBrowse;
    /** Cursor window handed out by getWindow(). */
    protected CursorWindow mWindow;

    /** Target resource URI. */
    private Uri mUri;
    /** Target element URI that reduce from this.mUri. */
    Uri mNoOptionUri;
    /** Target UDN of the media server. */
    String mUdn;
    /** Target id of the element. */
    String mId;
    /** Query projection for SQLite table. */
    private String[] mProjection;
    /** Query selection for SQLite table. */
    String mSelection;
    /** Query selection arguments for SQLite table. */
    String[] mSelectionArgs;
    /** Query sort order for SQLite table. */
    String mSortOrder;
    /** Projection for comparing with SQLite values(serialized). */
    String mFilter;
    /** SQLite database object instance. */
    private SQLiteDatabase mDB;
    /** Database manager. */
    private CdsDatabaseHelper mDbHelper;
    /** SQLite file-table identifier. */
    int mTableId;
    /** Backend client. */
    DlnaCds mContentProvider;

    /**
     * Constructor.
     *
     * @param uri
     *            Content Uri.
     * @param columnNames
     *            Requested column names.
     * @param selection
     *            Selection string as SQL.
     * @param selectionArgs
     *            Selection arguments for SQL.
     * @param sortOrder
     *            Sort order string as SQL.
     * @param provider
     *            ContentProvider object.
     */
    public CdsCursor(Uri uri, String[] columnNames, //
            String selection, String[] selectionArgs, String sortOrder, //
            DlnaCds provider //
            ) {

        /* Get dlnaApi object instance. */
        mDlna = DlnaApi.getInstance();

        // All setup runs under the global sLock, so checking sBgBrowseMap and registering a new
        // BgBrowse in invokeBrowse_NoLock happen as one step; terminateBgBrowse takes the same
        // lock when it removes the entry.
        synchronized (sLock) {
            // Single window reused across getWindow calls; fillWindow appends to it while its
            // start row and column count still match the current SQLite window, and clears it
            // otherwise.
            mWindow = new CursorWindow(true);

            /* Allocate cursor window */
            mCursorWindow = new Cursor[] {
                    null, null, };

            /* Invalidate cursor window start position */
            mStartPosition = new int[] {
                    START_POSITION_INVALID, START_POSITION_INVALID, };

            /* Invalidate attributes */
            mDbColumnCount = -1;
            // -1 marks each count as not yet read; getCount, getColumnCount and
            // getBackendColumnCount fill them lazily, and requery sets them back to -1.
            mDbBackendColumnCount = -1;
            mDbCount = -1;
            mWindowValidRow = -1;
            mWindowValidColumns = -1;
            // -1 means no total is known yet; a cache hit in checkCache or the browse thread
            // replaces it, and getExtras reports it as TotalMatches.
            mTotalMatches = -1;

            /* Default data channel fetch count */
            mRequestedCount = INITIAL_REQUEST_COUNT;

            /* Attach backend client */
            mContentProvider = provider;
            mUri = uri;
            // Keeps only scheme, encoded authority and encoded path, dropping any query options,
            // so cursors opened with different options on the same element share one sBgBrowseMap
            // entry and one change-notification URI.
            mNoOptionUri = Uri.parse(uri.getScheme() + "://"
                    + uri.getEncodedAuthority() + uri.getEncodedPath());
            // Splitting a path such as /S/7 on '/' gives three parts: an empty leading one, the
            // UDN S and the element id 7. A path of just /S leaves mId null, and the children
            // query then has no parent filter.
            String[] path = parseUri(uri.getEncodedPath());
            mUdn = path[1];

            /* Extract unique element id, if exist */
            if (path.length > 2) {
                mId = path[2];
            } else {
                mId = null;
            }

            /* Query host settings */
            String host = getHostFromUdn(mUdn);
            // Every cursor needs a server listed by the connectivity provider. The host is also
            // part of the cachemgr key, so a cache row that was recorded under another host counts
            // as a miss.
            if (host == null) {
                throw new IllegalArgumentException("UDN not found: "
                        + uri);
            }

            /* Convert projection strings */
            int len;
            // Each requested name is escaped by nc for SQLite, while mFilter keeps the original
            // names joined by commas for the browse thread's filter. Example: [dc:title, res@size]
            // gives mProjection [dc_col_title, res_atm_size] and mFilter dc:title,res@size.
            if (columnNames != null) {
                len = columnNames.length;

                mProjection = new String[len];
                mFilter = new String("");
                for (int i = 0; i < len; i++) {
                    mProjection[i] = new String(nc(columnNames[i]));
                    mFilter += new String(columnNames[i]);
                    if (i != len - 1) {
                        mFilter += new String(",");
                    }
                }
            } else {
                // With no projection every column is read and mFilter stays null, so BgBrowse
                // passes a null filter and checkCache keys the cache on the projection string *.
                mProjection = new String[] {
                    "*",
                };
            }

            /* Filter: convert column name, if exist */
            if (selection != null) {
                // Kept unescaped: ncl escapes it only when getDBCount and loadCursorWindow build
                // SQL, and BgBrowse substitutes mSelectionArgs into it for a search request.
                mSelection = selection;
            }

            if (selectionArgs != null) {
                // Copied element by element; getDBCount and loadCursorWindow bind these after the
                // element id, and getSelectionHash folds them into the cache key for metadata and
                // search entries.
                mSelectionArgs = new String[selectionArgs.length];
                for (int i = 0; i < selectionArgs.length; ++i) {
                    mSelectionArgs[i] = new String(selectionArgs[i]);
                }
            }

            /* Sort order: normalize column name, if exist */
            if (sortOrder != null) {
                mSortOrder = new String(sortOrder);
            }

            /* Open cursor database */
            mDbHelper = new CdsDatabaseHelper(provider.getContext(), mUdn);

            /* Browse if cache is not found or cache is old or database empty */
            if (provider.getType(uri) == DlnaCdsStore.TYPE_METADATA) {
                // The table follows the provider's type for the URI: metadata and search have
                // their own tables, and every other type reads the children table.
                mTableId = TABLE_METADATA;
            } else if (provider.getType(uri) == DlnaCdsStore.TYPE_SEARCH) {
                mTableId = TABLE_SEARCH;
            } else {
                mTableId = TABLE_CHILDREN;
            }

            /* No browse requested, or a browse is already running */
            if ((!DlnaCdsStore.getOptionBoolean(mUri, DlnaCdsStore.OPTION_BROWSE)
                    && !DlnaCdsStore.getOptionBoolean(mUri, DlnaCdsStore.OPTION_SYSTEM_UPDATE_ID))
                    || sBgBrowseMap.containsKey(mNoOptionUri)) {

                /* Create thread controllers */
                mBgControl = new ConditionVariable(true);

                /* Browse cache re-use */
                mBrowseWaiting = new ConditionVariable(false);
                mPausedByRespond = false;
                // Reached when neither the browse nor the system-update-id option is set, or when
                // another cursor already browses this option-free URI: no new browse starts, and
                // this cursor joins the existing thread, if any, taking a reference so the thread
                // keeps running until its last cursor closes.
                mBgBrowse = (BgBrowse) sBgBrowseMap.get(mNoOptionUri);
                if (mBgBrowse != null) {
                    mBgBrowse.addRefCount();
                    // Starts from the shared thread's last known total, so getExtras can report it
                    // before this cursor sees any chunk.
                    mTotalMatches = mBgBrowse.mCachedTotalMatches;
                }

                /* Close SQLite database object */
                mDbHelper.close();

                /* Initialize cursor window */
                initCursor();
            } else {
                // A non-zero result means the DLNA layer knows the server; only then is the cache
                // checked and a browse possibly started.
                if (mDlna.isExistServer(mUdn) != 0) {
                    /* Create thread controllers */
                    mBgControl = new ConditionVariable(true);

                    /* get cache status */
                    int dbCount = checkCache(mProjection, mSelection, //
                            mSelectionArgs, mSortOrder, host //
                    );

                    /* Browse if OPTION_BROWSE request (and cache not found) */
                    boolean prefetch = false;
                    // A browse is queued only when the browse option is set. Children reuse the
                    // cache when checkCache found a positive total equal to the cached row count.
                    // Example: 40 cached of 40 skips the browse, while 40 of 120, or an unknown
                    // total of -1, starts one at index 40.
                    if (DlnaCdsStore.getOptionBoolean(mUri, DlnaCdsStore.OPTION_BROWSE)) {
                        if ((mTableId != TABLE_CHILDREN) //
                                || (mTotalMatches <= 0) //
                                || (dbCount != mTotalMatches)) {

                            // Metadata with at least one cached row never browses again, while
                            // search always browses when the option is set.
                            if (!((mTableId == TABLE_METADATA) && //
                                    (dbCount > 0))) {
                                /* Browse required */
                                prefetch = true;
                            }

                        }
                    }

                    /* Close SQLite database object */
                    mDbHelper.close();

                    /* Execute cache clean operation */
                    cacheControl(CACHE_CONTROL_CLEAR_EXPIRED, mUdn);

                    /* Request pre-browse(create background thread) */
                    mBrowseWaiting = new ConditionVariable(false);
                    // mBrowseWaiting is created closed just above, so the thread started by
                    // invokeBrowse_NoLock can open it; block() returns after the first successful
                    // chunk, or when the thread ends without one, so initCursor already sees the
                    // first rows.
                    if (prefetch) {
                        invokeBrowse_NoLock(dbCount);
                        mBrowseWaiting.block();
                    }

                    /* Initialize cursor window */
                    initCursor();
                } else {
                    // Unknown server: the cursor still opens over whatever rows the cache holds,
                    // and no browse thread is created for it.
                    Log.e(TAG, "Not found: " + mUdn);
                    /* Close SQLite database object */
                    mDbHelper.close();

                    /* Create thread controllers */
                    mBrowseWaiting = new ConditionVariable(false);
                    mBgControl = new ConditionVariable(true);

                    /* Fake server requirements */
                    initCursor();

                    /** Notify avoiding waiting initializing */
                    if (mBgBrowse != null) {
                        mBgBrowse.setBrowseStatus("SEVER_NOT_FOUND");
                    }
                    // Observers of the option-free URI are notified at once, since no background
                    // browse will send notifications for this cursor.
                    mContentProvider.getContext().getContentResolver()
                            .notifyChange(mNoOptionUri, null);
                }
            }
        }
    }

    /**
     * Reverse normalize cursor strings: Convert backend prepared dualized
     * string-table "xx_" "XX" to original: "XX".
     * <p/>
     * See Also: nc()
     *
     * @param oldc Prepared string-table that escape from SQL injection
     * @return Recovered: original string
     */
    private static String rnc(String oldc //
    ) {
        // A null name yields an empty string after a warning instead of failing.
        if (null == oldc) {
            Log.w(TAG, "rnc(null)");
            return "";
        }

        StringBuilder result = new StringBuilder();
        int stop = oldc.length();
        int s = 0;
        int p = 0;

        // Copies text up to each '_' and then tests for an escape code right after it. Example: in
        // dc_col_title the '_' at index 2 is followed by col_, so dc is copied, ':' is appended
        // and scanning resumes at index 7, copying title, which gives dc:title.
        while (s < stop) {
            p = oldc.indexOf('_', s);
            if (p < 0) {

                /* We are finished with the '_' characters; append the rest. */
                result.append(oldc.subSequence(s, stop));
                break;
            }
            if (p > s) {

                /*
                 * We are looking at a '_' character; catch up to it with the we
                 * have read so far.
                 */
                result.append(oldc.subSequence(s, p));
            }

            /* Search for an escape sequence */
            boolean escaped = false;
            // Each escape is a three-letter code plus '_' following the '_' at p;
            // sReverseConversionTable holds the code and the original character in pairs, hence
            // the step of two.
            for (int i = 0; i < sReverseConversionTable.length; i += 2) {
                if (oldc.startsWith(sReverseConversionTable[i], p + 1)) {
                    escaped = true;
                    result.append(sReverseConversionTable[i + 1]);
                    // Moving p by four puts it on the closing '_' of the escape, so s = p + 1
                    // resumes right after the whole five-character sequence.
                    p += 4;
                    break;
                }
            }

            /* It was a pure '_' */
            if (!escaped) {
                // An underscore that starts no known code is copied as is, so my_name stays
                // my_name.
                result.append('_');
            }
            s = p + 1;
        }
        return result.toString();
    }

    /**
     * Normalize cursor strings: Convert escape-string to SQLite prepared
     * dualized string-table "xx_" "XX" or vice versa.
     *
     * @param oldc Original string
     * @return Prepared string-table that escape from SQL injection
     */
    static String nc(String oldc) {
        if (null == oldc) {
            Log.w(TAG, "nc(null)");
            return "";
        }

        // Each of the six characters is replaced by an underscore-wrapped code that rnc turns
        // back; underscores already in the name are left alone. Example: upnp:channelNr becomes
        // upnp_col_channelNr and res@size becomes res_atm_size.
        return new String(oldc)
                .replace("'", "_aps_") // '
                .replace("\"", "_dqu_") // "
                .replace("@", "_atm_") //
                .replace(":", "_col_") //
                .replace(".", "_dot_") //
                .replace("-", "_min_") //
                ;
    }

    /**
     * Normalize selection SQL strings: same as nc() but note not to change
     * literal value.
     *
     * @param selection Selection SQL.
     * @return SQL for SQLite.
     */
    private static String ncl(String selection) {
        // A null selection yields an empty string.
        if (null == selection) {
            return "";
        }

        // Works on tokens split at single spaces: tokens outside quotes are escaped by nc, while a
        // token starting with a quote opens a literal that is copied unchanged up to the token
        // that ends with the same quote. Example: dc:title = 'a b' becomes dc_col_title = 'a b'
        // followed by a trailing space.
        String tokens[] = selection.split(" ");
        StringBuffer sb = new StringBuffer();
        char delim = 0;
        boolean isLiteral = false;
        for (final String token : tokens) {
            char c = token.charAt(0);
            if ((c == '\'') || (c == '"')) {
                delim = c;
                isLiteral = true;
            }
            sb.append(isLiteral ? token : nc(token)).append(" ");
            if (isLiteral) {
                if (token.charAt(token.length() - 1) == delim) {
                    isLiteral = false;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Extract DMP/Container/Element UDNs from Uri.
     *
     * @param uriPath Raw Uri.path. item 1: comp, 2: dmp, 3 container, 4
     *            element.
     * @return URI portions.
     */
    private static String[] parseUri(String uriPath) {
        // The path must start with '/' and split into two to four parts, otherwise
        // IllegalArgumentException is thrown; each part is then URL-decoded, so an escaped
        // character in a UDN or id arrives in plain form.
        if (!uriPath.startsWith("/")) {
            throw new IllegalArgumentException();
        }
        String[] u = uriPath.split("/");
        if ((u.length < 2) || (u.length > 4)) {
            throw new IllegalArgumentException();
        }

        /* Unescaping */
        for (int i = 0; i < u.length; i++) {
            u[i] = URLDecoder.decode(u[i]);
        }

        return u;
    }

    /**
     * Check browse queue whether synchronized requests including is in.
     *
     * @param requestIndex Request index that shared between synchronized
     *            threads.
     * @return true: already requested, false: not found.
     */
    private boolean checkQueue(int requestIndex) {
        // True when requestIndex falls inside any queued request's range, start to start + count -
        // 1; for a request at 16 with count 8 that is 16 to 23, so 24 is reported as not queued.
        boolean exist = false;
        for (int i = 0; i < syncBrowseRequestList.size(); ++i) {
            int startIndex = ((BrowseRequest) syncBrowseRequestList.get(i))
                    .getStartingIndex();
            int endIndex = startIndex
                    + (((BrowseRequest) syncBrowseRequestList.get(i)).getRequestedCount() - 1);
            if (startIndex <= requestIndex && requestIndex <= endIndex) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * Invoker browse operation. Should be Synchronized with key =
     * this.mNoOptionUri.
     *
     * @param dbCount The number of current cached elements.
     */
    private void invokeBrowse_NoLock(int dbCount) {
        /* Create background thread, this operation should be Synchronized */
        mBgBrowse = new BgBrowse(this);
        // Registered before the thread starts and while the constructor holds sLock, so a second
        // cursor on the same option-free URI finds this thread instead of starting another.
        sBgBrowseMap.put(mNoOptionUri, mBgBrowse);

        /* Browse request for metadata is always 1. */
        BrowseRequest bRequest = new BrowseRequest(this, //
                dbCount //
                , (mTableId == TABLE_METADATA) ? 1 : mRequestedCount);
        // The first request starts at dbCount, so rows already cached are not fetched again;
        // metadata asks for one entry, other tables for mRequestedCount, which is 8 after
        // construction.
        syncBrowseRequestList.add(bRequest);
        mBgBrowse.start();
    }

    /**
     * Delete rows in the table. Note that parent DMC is responsible for
     * synchronizing.
     *
     * @param mDb SQLite database object handle.
     */
    private void deleteRowFromTable(SQLiteDatabase mDb) {
        // Row ownership differs by table: children rows belong to their parent id, search rows to
        // the search container id and metadata rows to their own id, each compared with mId.
        // checkCache calls this inside its transaction once an entry is judged stale.
        String where = (mTableId == TABLE_CHILDREN ? //
                nc(DlnaCdsStore.PARENT_ID)//
                : ((mTableId == TABLE_SEARCH) ? //
                nc(SEARCH_CONTAINER_ID) //
                        : nc(DlnaCdsStore.ID)) //
                ) + " == ?";
        mDb.delete(TABLE_NAME[mTableId], where, //
                new String[] {
                    mId,
                });
    }

    /**
     * Set the number of days until cached browse results expire.
     *
     * @param days Number of days to trash caches.
     */
    public static void setCdsCacheExpireDates(int days) {
        // Zero or negative days store 0, which makes checkCacheDbName skip the expiry purge; 3
        // days gives 259200000 ms.
        if (days <= 0) {
            sCdsCacheExpireTime = 0;
        } else {
            sCdsCacheExpireTime = days * DAYS_IN_MILLISEC;
        }
    }

    /**
     * Get host name from UDN.
     *
     * @param udn media server UDN string
     * @return Media server address
     */
    private String getHostFromUdn(String udn) {

        String ret = null;
        if (udn == null) {
            Log.e(TAG, "getHostFromUdn: Error: null udn");
        } else {
            /* Accessing Connectivity Provider */
            Cursor c = mContentProvider.getContext()
                    .getContentResolver()
                    .query(UpnpServiceCp.CONTENT_URI, //
                            new String[] {
                                    UpnpServiceCp.UDN,
                                    UpnpServiceCp.HOST,
                            }, //
                            UpnpServiceCp.DEVICE_TYPE + " like '%:?:%'", //
                            new String[] {
                                UpnpServiceCp.MEDIA_SERVER
                            }, //
                            null //
                            );
            // The provider cursor is closed on each exit: by the finally block when rows exist,
            // including the early return, and explicitly when the query returned an empty or null
            // cursor.
            if ((c != null) && (c.moveToFirst())) {
                try {
                    int udnIndex = c.getColumnIndex(UpnpServiceCp.UDN);
                    int hostIndex = c.getColumnIndex(UpnpServiceCp.HOST);
                    do {
                        String friendlyUdn = c.getString(udnIndex);
                        // Matching is by containment: the first provider UDN found inside the
                        // requested UDN wins, and its HOST is returned.
                        if ((friendlyUdn != null) //
                                && (udn.contains(friendlyUdn))) {

                            return c.getString(hostIndex);
                        }
                    } while (c.moveToNext());
                } catch (Exception e) {
                    Log.e(TAG, "getHostFromUdn: " + e.toString());
                } finally {
                    c.close();
                }
                // Reached when no row matched or reading failed; the method then returns null, and
                // the constructor throws.
                Log.e(TAG, "getHostFromUdn: " + udn + ": Not found");
            } else {
                Log.e(TAG, "getHostFromUdn: " + udn + ": Not found");
                if (c != null) {
                    c.close();
                }
            }
        }

        return ret;
    }

    /**
     * Serialize string array for SQLite value.
     *
     * @param sarray String array to serialize
     * @return Serialized string, delimiter: ",".
     */
    private static String serializeStringArray(String[] sarray) {
        // Example: [a, b, c] gives a,b,c and null gives an empty string; the result is the
        // PROJECTION key of a cachemgr row.
        String str = "";
        if (sarray == null) {
            str = "";
        } else {
            int i = 0;
            for (String s : sarray) {
                str += ((i++ == 0) ? "" : ",");
                str += s;
            }
        }
        return str;
    }

    /**
     * Two lowercase hex digits per byte; a negative byte prints as its unsigned value, so -1 gives
     * ff and 10 gives 0a, and a 16-byte MD5 digest becomes 32 characters.
     */
    private static String byteArrayToString(byte[] array) {
        StringBuffer result = new StringBuffer();
        for (byte b : array) {
            result.append(String.format("%02x", b));
        }
        return result.toString();
    }

    /** MD5 digest as a hex string. */
    private static String getMd5(String str) {
        // A null input, and any failure while hashing, both yield the empty string.
        String digestedStr = "";

        if (str == null) {
            return digestedStr;
        }
        try {
            // Create MessageDigest instance for MD5.
            MessageDigest md = MessageDigest.getInstance("MD5");

            // Update input bytes to Digest
            md.reset();

            // Get the hashed bytes from input string
            digestedStr = byteArrayToString(md.digest(str.getBytes("UTF-8")));
        } catch (Throwable t) {
        }
        return digestedStr;
    }

    /** Hash of the selection and its arguments. */
    private static String getSelectionHash(String selstr, String[] selectionArgs) {
        // Each argument is appended after a comma before hashing. Example: selection x = ? with
        // args [1] hashes the text x = ?,1; the hash is the SELECTION key in cachemgr, so metadata
        // and search caches match only the same query.
        if (selectionArgs != null) {
            for (String s : selectionArgs) {
                selstr += "," + s;
            }
        }
        return getMd5(selstr);
    }

    /**
     * Try to confirm proxy cache, based on UpdateID of media server device.
     *
     * @return hit cache elements
     */
    private int checkCache(String[] projection, String selection, String[] selectionArgs,
            String sortOrder, String host) {

        // Looks up the cachemgr row for this element, projection, sort order and host, plus the
        // selection hash for metadata and search. A valid hit returns its cached item count;
        // otherwise the row is reset to zero counts, this element's cached rows are deleted and 0
        // is returned.
        boolean systemUpdateIDOption = DlnaCdsStore.getOptionBoolean(
                mUri, DlnaCdsStore.OPTION_SYSTEM_UPDATE_ID
                );

        // The clear-cache option forces a miss even when a matching cachemgr row exists.
        boolean clearCacheOption = DlnaCdsStore.getOptionBoolean(mUri, DlnaCdsStore.OPTION_CLEAR_CACHE);
        int dbCount = 0;
        // The serialized projection, such as dc_col_title,res_atm_size, is compared with the
        // stored PROJECTION, so a different column set never reuses cached rows.
        String pStr = serializeStringArray(projection);

        /*
         * If someone browse operation is occurring, pause write access from
         * SQLite. There is still cache inconsistency occurring if there are
         * multiple Window Cursor. But inconsistency're likely to occur in
         * active transaction.
         */
        ++sPauseBgBrowse;

        // sPauseBgBrowse is raised just above and lowered in the finally below, so a running
        // BgBrowse loop sleeps in 100 ms steps instead of writing while this check and reset run.
        try {
            /* SQLiteDatabase transaction begin */
            synchronized (HueyMutexObject.getMutexObject(mUdn)) {

                SQLiteDatabase db = null;
                int retryCount = 0;
                // Up to six attempts, 100 ms apart; a successful open sets retryCount to
                // RETRY_COUNT, and the loop also ends because db is no longer null.
                do {
                    try {
                        db = mDbHelper.getWritableDatabase();
                        setSqlCacheSize(db, 0);
                        retryCount = RETRY_COUNT;
                    } catch (SQLiteException e) {
                        Log.w(TAG, "checkCache: retry(" + retryCount + "): " + e.toString());
                        if (db != null) {
                            db.close();
                            db = null;
                        }
                        try {
                            Thread.sleep(RETRY_IDLE_TIME);
                        } catch (InterruptedException e1) {
                            /* Ignore */
                        }
                    }
                } while (db == null && retryCount++ < RETRY_COUNT);

                // If the database never opens, the request counts as uncached, which the
                // constructor treats as an empty cache.
                if (db == null) {
                    return 0;
                }

                // The lookup, the reset of the cachemgr row and the deletion of stale rows commit
                // or roll back together.
                db.beginTransaction();
                try {

                    int intSysUpdateId = -1;
                    // The server's system update id is asked for only under that option; otherwise
                    // -1 is stored and never compared.
                    if (systemUpdateIDOption) {
                        intSysUpdateId = mDlna.getSystemUpdateID(mUdn);
                    }

                    String cacheId;
                    // Children, metadata and search entries for one element share the cachemgr
                    // table, whose ID column is unique, so suffixes keep them apart: element 7
                    // uses 7, 7.metadata and 7.search.
                    if (mTableId == TABLE_CHILDREN) {
                        cacheId = mId;
                    } else if (mTableId == TABLE_METADATA) {
                        cacheId = mId + ".metadata";
                    } else {
                        cacheId = mId + ".search";
                    }

                    /*
                     * Now query.checkCache() begin from query. Search target
                     * data container ID if exist
                     */
                    Cursor c = db.query(TABLE_NAME[TABLE_CACHEMGR], //
                            new String[] {
                                    "UPDATE_ID",
                                    "CACHED_ITEMS",
                                    "TOTAL_MATCHES",
                            }, //
                            ("ID == ? AND " + //
                                    "PROJECTION == ? AND " + //
                                    "SORT_ORDER == ? AND " + //
                            "HOST == ?" + //
                            ((mTableId == TABLE_METADATA) || //
                            (mTableId == TABLE_SEARCH) ? //
                                    " AND SELECTION == ?" : "") //
                            ), //
                            ((mTableId == TABLE_METADATA) || //
                            (mTableId == TABLE_SEARCH) ? //
                                    (new String[] { //
                                            cacheId,
                                            pStr,
                                            sortOrder == null ? "" : sortOrder,
                                            host,
                                            getSelectionHash(
                                                     selection,
                                                     selectionArgs
                                    )
                            }) : (new String[] { //
                                    cacheId,
                                            pStr,
                                            sortOrder == null ? "" : sortOrder,
                                            host,
                            }) //
                            ), //
                            null, null, null //
                            );

                    /*
                     * Cache manage policy: if no entry cached, or the values
                     * that does not match with old ones, destroy all old
                     * records relative with the request arguments and insert
                     * queried data.
                     */
                    int changesId = 0;
                    // A matching row is a hit unless the clear-cache option is set or the stored
                    // update id differs from the server's current one; a hit returns CACHED_ITEMS
                    // as dbCount and loads TOTAL_MATCHES into mTotalMatches.
                    if (c.moveToFirst()) {
                        Log.v(TAG, "checkCache: UPDATE_ID: " + c.getInt(0) + ", " + intSysUpdateId);

                        if (clearCacheOption
                                || (systemUpdateIDOption && (c.getInt(0) != intSysUpdateId))) {

                            changesId = 0;
                        } else {
                            changesId = c.getInt(1);
                            mTotalMatches = c.getInt(2);
                        }
                    }
                    dbCount = changesId;
                    c.close();

                    // A miss, or a hit whose CACHED_ITEMS is 0, rewrites the entry with zero
                    // counts and the current time, then deletes this element's cached rows so the
                    // browse refills them from index 0.
                    if (changesId == 0) {
                        ContentValues data = new ContentValues();
                        data.put("ID", cacheId);
                        data.put("PROJECTION", pStr);
                        data.put("SORT_ORDER", sortOrder == null ? "" : sortOrder);
                        data.put("SELECTION", getSelectionHash(selection, selectionArgs));
                        data.put("UPDATE_ID", intSysUpdateId);
                        data.put("CACHED_ITEMS", 0);
                        data.put("TOTAL_MATCHES", 0);
                        // DATE is stored in seconds, matching the seconds cutoff used by the
                        // expiry purge in checkCacheDbName.
                        data.put("DATE", (System.currentTimeMillis() / 1000));
                        data.put("HOST", host);
                        // The update by ID comes first because ID is unique; an insert happens
                        // only when no row for this cache id exists yet.
                        if (db.update(TABLE_NAME[TABLE_CACHEMGR], //
                                data, "ID=?", //
                                new String[] {
                                    cacheId
                                }) == 0) {

                            db.insert(TABLE_NAME[TABLE_CACHEMGR], //
                                    "", //
                                    data //
                                    );
                        }
                        deleteRowFromTable(db);
                    }
                    // Reached only if nothing above threw; an exception is printed, and
                    // endTransaction then rolls the changes back.
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    /* SQLite database object end */
                    db.endTransaction();
                }
                db.close();
            }
            /* SQLiteDatabase transaction end */
            HueyMutexObject.releaseMutexObject(mUdn);
        } finally {
            --sPauseBgBrowse;
        }
        Log.v(TAG, "checkCache: " + dbCount);
        return dbCount;
    }

    /**
     * Fill strings to CursorWindow.
     *
     * @param startPos Starting row index to start with
     * @param window CursorWindow to fill
     *
     * @see android.database.AbstractCursor#fillWindow(int,
     *      android.database.CursorWindow)
     */
    @Override
    public void fillWindow(int startPos, //
            CursorWindow window) {
        // Out-of-range starts are ignored. The fill always begins at the current SQLite window's
        // start row, whatever startPos says, because the rows come from that window.
        if (startPos < 0 || startPos >= getCount()) {
            return;
        }

        /*
         * Save cursor 1 current position to restore if corrupted at exit
         */
        int cursorWindowBeginPostion = mCursorWindow[CW_CURR].getPosition();

        /*
         * There is a risk corrupted in this region: access SQLite database
         * acquiring data from begin to end. therefore care must be taken to
         * exclusive lock this region.
         */
        window.acquireReference();
        // cursorWindowBeginPostion holds the SQLite cursor's row from before the fill; the finally
        // block moves back there because the copy loop walks that cursor.
        try {
            int startRow = mStartPosition[CW_CURR];
            int requiredColumns = getColumnCount();
            // Filling continues where it stopped when the window already begins at this SQLite
            // window's start and has the same column count; otherwise the window is cleared and
            // filled again. Example: a window at 100 that already holds rows 100 to 149 resumes at
            // 150.
            if ((window.getStartPosition() != startRow)
                    || (mWindowValidColumns != requiredColumns)) {

                window.clear();
                window.setStartPosition(startRow);
                // Set one below the start so the loop's first increment lands on the start row
                // itself.
                startRow--;
            } else {
                // mWindowValidRow is the last row copied by the previous fill; the loop's
                // increment moves on to the next one.
                startRow = mWindowValidRow;
            }
            window.setNumColumns(requiredColumns);
            mWindowValidColumns = requiredColumns;

            // Copies rows until the end of the 200-row SQLite window, until that cursor cannot
            // reach the row, or until the window refuses to allocate a row. Row numbers in the
            // window are absolute, while the SQLite cursor is addressed relative to its start.
            for (startRow++; //
            startRow < (mStartPosition[CW_CURR] + WINDOW_SIZE) && //
                    mCursorWindow[CW_CURR].moveToPosition(
                            startRow - mStartPosition[CW_CURR] //
                            ) &&
                    window.allocRow();
                    startRow++) {

                for (int column = 0; column < requiredColumns; ++column) {
                    String s = mCursorWindow[CW_CURR].getString(column);
                    if (s != null) {
                        // A failed put means the window has no room; the partly written row is
                        // freed, so no row is left with missing columns.
                        if (!window.putString(s, startRow, column)) {
                            window.freeLastRow();
                            break;
                        }
                    } else {
                        if (!window.putNull(startRow, column)) {
                            window.freeLastRow();
                            break;
                        }
                    }
                }
            }
            /* Last valid row */
            mWindowValidRow = startRow - 1;
        } catch (Exception e) {
            Log.e(TAG, "fillWindow: " + startPos + ": " + e);
        } finally {
            // The reference taken above is released even when copying throws, which is only
            // logged.
            window.releaseReference();
            /* Restore cursor if corrupted */
            mCursorWindow[CW_CURR].moveToPosition(cursorWindowBeginPostion);
        }
    }

    /**
     * Cursor initializing.
     */
    private void initCursor() {
        long start_time = 0;
        if ((debugLevel & DEBUG_LEVEL_TIME) > 0) {
            start_time = System.currentTimeMillis();
        }

        // Raised while the database is opened and counted, so a running BgBrowse waits in its
        // sleep loop instead of writing to the same file meanwhile; the finally block lowers it.
        ++sPauseBgBrowse;
        try {
            /* Open SQLite database object */
            int retryCount = 0;
            // Retries up to six times, 100 ms apart, until a readable handle is obtained; mDB
            // stays open for the cursor's life and is closed in close().
            do {
                try {
                    mDB = mDbHelper.getReadableDatabase();
                    setSqlCacheSize(mDB, 0);
                } catch (SQLiteException e) {
                    Log.w(TAG, "initCursor: retry(" + retryCount + "): " + e.toString());
                    if (mDB != null) {
                        mDB.close();
                        mDB = null;
                    }
                    try {
                        Thread.sleep(RETRY_IDLE_TIME);
                    } catch (InterruptedException e1) {
                        /* Ignore */
                    }
                }
            } while (mDB == null && retryCount++ < RETRY_COUNT);

            // The rows are counted now, and then the window covering positions 0 to 199 is loaded,
            // so the first move needs no query.
            mDbCount = getDBCount();
            updateCursorWindow(0);
        } finally {
            --sPauseBgBrowse;
        }

        if ((debugLevel & DEBUG_LEVEL_TIME) > 0) {
            Log.d(TAG, ("initCursor: elapsedTime= " + (System.currentTimeMillis() - start_time)));
        }
    }

    //
    // Responds
    //

    /**
     * Get background thread status.
     */
    private Bundle getBackgroundThreadStatus() {
        Bundle res = new Bundle();
        // block(1) returns at once when mBgControl is open and otherwise waits one millisecond, so
        // the bundle reports 1 while the browse thread may run and 0 while it is paused.
        res.putInt("GetBgThreadStatus", mBgControl.block(1) ? 1 : 0);
        return res;
    }

    /**
     * Set background thread status.
     */
    private Bundle setBackgroundThreadStatus(int on_or_off) {
        // 0 pauses and 1 resumes the browse thread; mPausedByRespond records a pause so requery
        // does not reopen it. Any other value changes nothing and only reports the status.
        switch (on_or_off) {
            case 0:
                mPausedByRespond = true;
                mBgControl.close();
                break;
            case 1:
                mPausedByRespond = false;
                mBgControl.open();
                break;
        }
        return getBackgroundThreadStatus();
    }

    //
    // Close & quit
    //
    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#close()
     */
    @Override
    public final void close() {
        Log.v(TAG, "close");
        // The superclass close runs first; then the shared thread is released, both SQLite windows
        // are closed and the database and its helper are closed.
        super.close();

        terminateBgBrowse();

        /* Release cursor windows */
        for (int i = 0; i < mCursorWindow.length; ++i) {
            releaseCursorWindow(i);
        }

        /* Close SQLite Database Object */
        if (mDB != null) {
            mDB.close();
            mDB = null;
        }
        mDbHelper.close();
    }

    /**
     * Terminate background browse thread.
     */
    private void terminateBgBrowse() {
        // Guarded by sLock like the constructor, so dropping the last reference and removing the
        // map entry cannot interleave with another cursor joining the same thread.
        synchronized (sLock) {
            /* Background thread end */
            if (mBgBrowse == null) {
                /*
                 * The Cursor is already closed. In case it is closed repeatedly
                 * or is double bind.
                 */
                return;
            }

            // Only the last cursor that holds the thread stops it. The abort flag is read at the
            // top of the loop and after each chunk, opening mBgControl frees a thread blocked
            // between chunks, and the interrupt ends its sleep while it waits on sPauseBgBrowse.
            if (mBgBrowse.removeRefCount() <= 0) {
                mBgBrowse.mAbortRequest = true;
                setBackgroundThreadStatus(1);
                mBgBrowse.interrupt();
                // Joining is optional; without the option, close returns while the thread may
                // still be finishing its current request.
                if (DlnaCdsStore.getOptionBoolean(mUri, DlnaCdsStore.OPTION_WAIT_THREAD_TERMINATION)) {
                    try {
                        mBgBrowse.join();
                    } catch (InterruptedException e) {
                        /* Ignore */
                    }
                }
                // The map entry goes only with the last reference, so a later cursor on this URI
                // starts its own thread.
                sBgBrowseMap.remove(mNoOptionUri);
            }
            // Cleared even when other cursors still share the thread, which also makes a second
            // close return early.
            mBgBrowse = null;
        }
    }

    //
    // Get methods
    //

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#copyStringToBuffer(int,
     * android.database.CharArrayBuffer)
     */
    @Override
    public final void copyStringToBuffer(int column, CharArrayBuffer buffer) {
        // Reads from the current SQLite window, which onMove has already positioned on the row for
        // this cursor's position; the other typed getters work the same way.
        mCursorWindow[CW_CURR].copyStringToBuffer(column, buffer);
    }

    //
    // Update methods
    //

    @Deprecated
    public final boolean updateToNull(int columnIndex) {
        // Updates are not supported: each of these update methods returns false or does nothing.
        return false;
    }

    @Deprecated
    public final boolean commitUpdates() {
        return false;
    }

    @Deprecated
    public final boolean commitUpdates(Map<? extends Long, Map<String, Object>> values) {
        return false;
    }

    @Deprecated
    public void abortUpdates() {
        return;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getBlob(int)
     */
    @Override
    public final byte[] getBlob(int columnIndex) {
        return mCursorWindow[CW_CURR].getBlob(columnIndex);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getColumnCount()
     */
    @Override
    public final int getColumnCount() {
        // Cached after the first read; requery resets it to -1, so the next call reads it again.
        if (mDbColumnCount == -1) {
            mDbColumnCount = getDbColumnCount();
        }
        return mDbColumnCount;
    }

    /**
     * Obtain count of columns. Acquire from database instead of backend.
     *
     * @return cursor column count
     */
    public final int getDbColumnCount() {
        /* Ensure the cursor points at a row before reading the column count */
        if (mCursorWindow[CW_CURR].getPosition() < 0) {
            // Positioning the SQLite cursor on its first row touches only that inner cursor; this
            // cursor's own position is unchanged.
            mCursorWindow[CW_CURR].moveToFirst();
        }
        return getBackendColumnCount();
    }

    /**
     * Acquiring column counts actually from db cursor.
     *
     * @return Column count supplied from backend.
     */
    private final int getBackendColumnCount() {
        // Counts the table columns returned by the SELECT * in loadCursorWindow; typed getters
        // treat any index at or beyond it as outside the table.
        if (mDbBackendColumnCount == -1) {
            mDbBackendColumnCount = mCursorWindow[CW_CURR].getColumnCount();
        }
        return mDbBackendColumnCount;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getColumnIndex(java.lang.String)
     */
    @Override
    public final int getColumnIndex(String columnName) {
        // Names are first mapped through DlnaCdsStore.COLUMNAME_MAP when it has an entry, then
        // escaped by nc to match the stored columns. Example: an unmapped dc:title is looked up as
        // dc_col_title.
        String normalizedName = (String) DlnaCdsStore.COLUMNAME_MAP.get(columnName);
        if (normalizedName == null) {
            normalizedName = columnName;
        }
        int i = mCursorWindow[CW_CURR].getColumnIndex(nc(normalizedName));
        // Any negative result is reported as -1, which getString turns into an empty string.
        if (i < 0) {
            return -1;
        }
        return i;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getColumnIndexOrThrow(java.lang.String)
     */
    @Override
    public final int getColumnIndexOrThrow(String columnName) {
        String normalizedName = (String) DlnaCdsStore.COLUMNAME_MAP.get(columnName);
        if (normalizedName == null) {
            normalizedName = columnName;
        }
        // Uses the same mapping as getColumnIndex, returning the inner cursor's result directly.
        return mCursorWindow[CW_CURR].getColumnIndex(nc(normalizedName));
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getColumnName(int)
     */
    @Override
    public final String getColumnName(int columnIndex) {
        // Returns the original name restored by rnc, so res_atm_size gives res@size; out-of-range
        // indexes are logged and yield null.
        if (columnIndex < getBackendColumnCount()) {
            return rnc(mCursorWindow[CW_CURR].getColumnName(columnIndex));
        } else {
            Log.e(TAG, "getColumnName: out of index: " + columnIndex);
        }
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getColumnNames()
     */
    @Override
    public final String[] getColumnNames() {
        // Every stored column, including the escaped UID and other internal columns, comes back
        // restored by rnc; metadataUri builds its XML from this list.
        String dbColumnNames[] = mCursorWindow[CW_CURR].getColumnNames();
        ArrayList<String> normalizedNamesList = new ArrayList<String>();

        for (String s : dbColumnNames) {
            normalizedNamesList.add(rnc(s));
        }

        return normalizedNamesList.toArray(new String[] {});
    }

    /**
     * Obtain count of rows. Acquire from database instead of backend.
     *
     * @return cursor row count
     */
    @Override
    public final int getCount() {
        // Cached; a value of -1 set by the constructor or by requery makes the next call count
        // rows in SQLite again.
        if (mDbCount == -1) {
            mDbCount = getDBCount();
        }
        return mDbCount;
    }

    /**
     * Acquiring data directly from db cursor.
     *
     * @return total cursor count
     */
    private int getDBCount() {
        // The count uses the same WHERE clause and arguments as loadCursorWindow, so getCount
        // matches the rows the windows can reach.
        int i = 1;
        int count = 0;
        // Room for the element id plus the selection arguments; search binds only the id because
        // its selection goes to the search request instead. Example: children of 7 with selection
        // args [a] bind [7, a].
        int s = ((mTableId == TABLE_SEARCH) || //
                (mSelectionArgs == null)) ?
                1 : (1 + mSelectionArgs.length);
        String[] args = new String[s];
        // Without an id, i restarts at 0, so the selection arguments fill the array from slot 0.
        if ((mId != null) && (mId.length() > 0)) {
            args[0] = mId;
        } else {
            i = 0;
        }
        if ((mTableId != TABLE_SEARCH) && (mSelectionArgs != null)) {
            for (final String a : mSelectionArgs) {
                args[i++] = a;
            }
        }
        int sqliteRetryCount = 0;
        Cursor dbCursor = null;
        // Up to six attempts, 100 ms apart; a null cursor after that leaves the count at 0.
        do {
            try {
                StringBuffer sb = new StringBuffer();

                // Children filter on the escaped parent-id column only when an id exists, search
                // on the search container column, and metadata on the element's own id.
                if (mTableId == TABLE_CHILDREN) {
                    if ((mId != null) && (mId.length() > 0)) {
                        sb.append(nc(DlnaCdsStore.PARENT_ID) + " == ?");
                    }
                } else if (mTableId == TABLE_SEARCH) {
                    sb.append(nc(SEARCH_CONTAINER_ID) + " == ?");
                } else {
                    sb.append(nc(DlnaCdsStore.ID) + " == ?");
                }

                // A caller selection is ANDed in parentheses after ncl escapes its column names;
                // search skips it because BgBrowse passes it to the search request.
                if ((mTableId != TABLE_SEARCH) && (mSelection != null)) {
                    if (sb.length() > 0) {
                        sb.append(" AND ");
                    }
                    sb.append("(" + ncl(mSelection) + ")");
                }

                // COUNT(*) returns a single row; i == 0 means nothing was bound, so null is passed
                // instead of the array.
                dbCursor = mDB.query(TABLE_NAME[mTableId],
                        new String[] {
                            "COUNT(*)"
                        }, //
                        sb.toString(), //
                        (i == 0) ? null : args, //
                        null, //
                        null, //
                        null //
                );
            } catch (SQLiteException e) {
                Log.d(TAG, "getDBCount: retry(" + sqliteRetryCount + "): " + e.toString());
                try {
                    Thread.sleep(RETRY_IDLE_TIME);
                } catch (InterruptedException e1) {
                    /* Ignore */
                }
            }
        } while (dbCursor == null && sqliteRetryCount++ < RETRY_COUNT);
        if (dbCursor == null) {
            Log.w(TAG, "getDBCount: SQLiteDatabase.query(" + TABLE_NAME[mTableId] + "): " + //
                    "failed, timeout");
        } else {
            dbCursor.moveToFirst();
            count = dbCursor.getInt(0);
            dbCursor.close();
        }
        return count;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getDouble(int)
     */
    @Override
    public final double getDouble(int columnIndex) {
        // Columns inside the table are read from the SQLite window, and higher indexes are parsed
        // from getString; getFloat, getInt, getLong and getShort follow the same rule.
        if (columnIndex < getBackendColumnCount()) {
            return mCursorWindow[CW_CURR].getDouble(columnIndex);
        } else {
            return Double.valueOf(getString(columnIndex));
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getExtras()
     */
    @Override
    public final Bundle getExtras() {
        // Collects the DLNA layer's last error and message, TotalMatches, and the browse status
        // and error of the shared browse thread.
        Bundle bundle = new Bundle();
        int errorNo = mDlna.getLastError(null);

        /* Report no error for 701 once the browse has ended successfully */
        if ((errorNo == 701) //
                && (mBgBrowse != null) //
                && (mBgBrowse.mLastError == 0) //
                && (mBgBrowse.getBrowseStatus().equalsIgnoreCase("OK")
                        || mBgBrowse.getBrowseStatus().equalsIgnoreCase("FINISHED"))) {

            // An error of 701 from the DLNA layer is reported as 0 when this cursor's browse
            // thread has no error of its own and its status is OK or FINISHED.
            errorNo = 0;
        }

        bundle.putInt("ErrorNo", errorNo);
        bundle.putString("ErrorMsg", new String(mDlna.getLastErrorMsg(mUdn)));
        // When a selection is set, TotalMatches is -1 while the browse thread is RUNNING and the
        // row count last read by getCount otherwise; without one it is the server total from
        // checkCache or the thread.
        if (mSelection != null) { // if search
            if (mBgBrowse != null //
                    && "RUNNING".equals(mBgBrowse.getBrowseStatus()) //
                    ) {

                /* -1: during searching */
                bundle.putInt("TotalMatches", -1);
            } else {
                bundle.putInt("TotalMatches", mDbCount);
            }
        } else {
            bundle.putInt("TotalMatches", mTotalMatches);
        }
        // A cursor without a thread reports FINISHED and error 0.
        bundle.putString("BrowseStatus", //
                (mBgBrowse == null) ? "FINISHED" : mBgBrowse.getBrowseStatus() //
                );
        bundle.putInt("BrowseError", //
                (mBgBrowse == null) ? 0 : mBgBrowse.mLastError //
                );
        return bundle;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getFloat(int)
     */
    @Override
    public final float getFloat(int columnIndex) {
        if (columnIndex < getBackendColumnCount()) {
            return mCursorWindow[CW_CURR].getFloat(columnIndex);
        } else {
            return Float.valueOf(getString(columnIndex));
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getInt(int)
     */
    @Override
    public final int getInt(int columnIndex) {
        if (columnIndex < getBackendColumnCount()) {
            return mCursorWindow[CW_CURR].getInt(columnIndex);
        } else {
            return Integer.valueOf(getString(columnIndex));
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getLong(int)
     */
    @Override
    public final long getLong(int columnIndex) {
        if (columnIndex < getBackendColumnCount()) {
            return mCursorWindow[CW_CURR].getLong(columnIndex);
        } else {
            return Long.valueOf(getString(columnIndex));
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getShort(int)
     */
    @Override
    public final short getShort(int columnIndex) {
        if (columnIndex < getBackendColumnCount()) {
            return mCursorWindow[CW_CURR].getShort(columnIndex);
        } else {
            return Short.valueOf(getString(columnIndex));
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getString(int)
     */
    @Override
    public final String getString(int columnIndex) {
        // A negative index, such as getColumnIndex's -1 for an unknown name, yields an empty
        // string rather than null; metadataUri reads its columns this way.
        if (columnIndex < 0) {
            return new String("");
        }

        // Indexes beyond the table columns yield null.
        if (columnIndex < getBackendColumnCount()) {
            return mCursorWindow[CW_CURR].getString(columnIndex);
        } else {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#getWantsAllOnMoveCalls()
     */
    @Override
    public final boolean getWantsAllOnMoveCalls() {
        return mCursorWindow[CW_CURR].getWantsAllOnMoveCalls();
    }

    @Deprecated
    public final boolean deleteRow() {
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#isNull(int)
     */
    @Override
    public final boolean isNull(int columnIndex) {
        if (columnIndex < getBackendColumnCount()) {
            return mCursorWindow[CW_CURR].isNull(columnIndex);
        } else {
            return (getString(columnIndex) == null);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.AbstractCursor#deactivate()
     */
    @Override
    public final void deactivate() {
        // Closing mBgControl makes the browse thread stop at its next block() before queuing
        // another chunk; requery reopens it.
        super.deactivate();

        /* Pause background write accessing */
        mBgControl.close();

        /* Pause foreground read accessing */
        for (int i = 0; i < mCursorWindow.length; ++i) {
            // Either window slot may be null, for example CW_PREV before a second window was ever
            // loaded.
            if (mCursorWindow[i] != null) {
                mCursorWindow[i].deactivate();
            }
        }
    }

    @Deprecated
    public final boolean supportsUpdates() {
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#requery()
     */
    @Override
    public final boolean requery() {
        // Reopens the browse thread paused by deactivate, unless a respond command paused it
        // explicitly.
        if (!mPausedByRespond) {
            mBgControl.open();
        }

        // Resetting the counts and both start positions forces fresh SQLite reads: the next move
        // loads a new window and getCount recounts, picking up rows the thread added.
        mDbCount = -1;
        mDbColumnCount = -1;
        mDbBackendColumnCount = -1;
        for (int i = 0; i < mStartPosition.length; ++i) {
            mStartPosition[i] = START_POSITION_INVALID;
        }
        // mPos is the superclass position; -1 puts the cursor before the first row again.
        mPos = -1;

        super.requery();
        return true;
    }

    @Deprecated
    public final boolean hasUpdates() {
        return false;
    }

    @Deprecated
    public final boolean updateBlob(int columnIndex, byte[] values) {
        return false;
    }

    @Deprecated
    public final boolean updateString(int columnIndex, String value) {
        return false;
    }

    @Deprecated
    public final boolean updateShort(int columnIndex, short value) {
        return false;
    }

    @Deprecated
    public final boolean updateInt(int columnIndex, int value) {
        return false;
    }

    @Deprecated
    public final boolean updateLong(int columnIndex, long value) {
        return false;
    }

    @Deprecated
    public final boolean updateFloat(int columnIndex, float value) {
        return false;
    }

    @Deprecated
    public final boolean updateDouble(int columnIndex, double value) {
        return false;
    }

    /**
     * Decide whether a cache database file is to be removed. In expire mode,
     * expired cache entries are purged from the file instead.
     *
     * @param dbName
     *            Database filename to check
     * @param mode
     *            Policy mode
     * @return true: remove it.
     */
    private boolean checkCacheDbName(int mode, //
            String dbName, //
            String udn, //
            File path) {

        // Returns true when the named file is to be deleted. Expiry mode never returns true; it
        // purges old entries inside the file instead.
        File db = null;
        switch (mode) {
            // Only the file whose name equals the given UDN exactly, case included, is deleted.
            case CACHE_CONTROL_CLEAR_UDN:
                if (dbName.equals(udn)) {
                    return true;
                }
                break;
            case CACHE_CONTROL_CLEAR_ALL:
                // Every uuid database file is deleted.
                return true;
            case CACHE_CONTROL_CLEAR_OTHERS:
                // Every other server's file is deleted; the comparison with this cursor's UDN
                // ignores case.
                if (!(dbName.equalsIgnoreCase(mUdn))) {
                    return true;
                }
                break;
            case CACHE_CONTROL_CLEAR_EXPIRED:
                // Expiry deletes old cachemgr rows, whose triggers drop the cached children,
                // metadata and duplicate rows with them. It applies to other servers' files, and
                // to this server's own file only when the element id is 0.
                if (sCdsCacheExpireTime > 0) {
                    if ((!dbName.equals(mUdn)) || (mId.equals("0"))) {

                        db = new File(path, dbName + ".db");
                        int sqliteRetryCount = 0;
                        SQLiteDatabase deleteDb = null;
                        do {
                            try {
                                deleteDb = SQLiteDatabase.openDatabase(db.getPath(), null, 0);
                                // Rows older than the cutoff are removed, except this element's
                                // own entry. Example: with 3 days the cutoff is the current time
                                // in seconds minus 259200, compared with DATE stored in seconds.
                                deleteDb.execSQL("delete from " + TABLE_NAME[TABLE_CACHEMGR] + //
                                        " where ID != ?" //
                                        + " AND DATE < " //
                                        + ((System.currentTimeMillis() - //
                                                sCdsCacheExpireTime) / 1000), //
                                        new Object[] {
                                            String.valueOf(mId)
                                        });

                                // Success leaves the loop; the finally block closes the handle
                                // after each attempt, and at most six attempts are made.
                                break;
                            } catch (SQLiteException e) {
                                Log.w(TAG, "checkCacheDbName: retry(" + //
                                        sqliteRetryCount + "): " + e.toString());

                                if (deleteDb != null) {
                                    deleteDb.close();
                                    deleteDb = null;
                                }
                                try {
                                    Thread.sleep(RETRY_IDLE_TIME);
                                } catch (InterruptedException e1) {
                                    /* Ignore */
                                }
                            } finally {
                                if (deleteDb != null) {
                                    deleteDb.close();
                                }
                            }
                        } while (sqliteRetryCount++ < RETRY_COUNT);
                    }
                }
                break;
            default:
                break;
        }

        return false;
    }

    //
    // Control & others auxiliary operations
    //

    /**
     * Clear caches.
     *
     * @param mode Delete mode
     * @param udn UDN
     * @return Result code
     */
    private Bundle cacheControl(int mode, String udn //
    ) {

        // The databases directory is taken as the parent of the path for a placeholder database
        // name. Only its files matching uuid:*.db are checked, with the 3-character .db cut off to
        // give the server UDN, so uuid:x.db is checked as uuid:x.
        File p = mContentProvider.getContext().getDatabasePath("_").getParentFile();
        String[] list = p.list();
        for (final String n : list) {

            if (n.startsWith("uuid:") && //
                    n.endsWith(".db")) {

                if (checkCacheDbName(mode, //
                        n.substring(0, n.length() - 3), udn, p) //
                ) {
                    /* Delete file */
                    File target = new File(p, n);
                    // A failed delete is only logged, and the loop moves on to the next file.
                    if (!target.delete()) {
                        Log.e(TAG, "cacheControl: remove failed: " + target.toString());
                    }
                }
            }
        }
        // The bundle carries no result, so callers learn only that the command ran.
        return Bundle.EMPTY;
    }

    /**
     * Copy the current cache database to a file with the given suffix.
     *
     * @param suffix Name of destination
     * @return succeeded or not
     */
    private Bundle dumpCachedDatabase(String suffix //
    ) {

        // A null suffix does nothing; otherwise the server's file is copied to the same name with
        // the suffix inserted before .db, so suffix _bak gives <udn>_bak.db.
        if (suffix == null) {
            return Bundle.EMPTY;
        }

        File p = mContentProvider.getContext().getDatabasePath("_").getParentFile();
        String srcFile = p + "/" + mUdn + ".db";
        String destFile = p + "/" + mUdn + suffix + ".db";
        // Both paths must lie inside the databases directory after canonicalization, so a suffix
        // containing ../ cannot write elsewhere.
        if (!isInsideDirectory(p, new File(srcFile)) || !isInsideDirectory(p, new File(destFile))) {
            Log.w(TAG, "dumpCachedDatabase: invalid destination: " + suffix);
            return Bundle.EMPTY;
        }

        /*
         * Copying SQLite 3: poor man's solution
         */
        synchronized (HueyMutexObject.getMutexObject(mUdn)) {

            // The copy runs under the per-UDN lock that checkCache and the browse thread also
            // take, so neither runs during the copy.
            try {
                FileInputStream fis = new FileInputStream(srcFile);
                FileChannel iChannel = fis.getChannel();
                FileOutputStream fos = new FileOutputStream(destFile);
                FileChannel oChannel = fos.getChannel();

                try {
                    // transferTo copies the whole file in one call; both channels are closed even
                    // if it throws, and I/O errors are only logged.
                    iChannel.transferTo(0, iChannel.size(), oChannel);
                } finally {
                    iChannel.close();
                    oChannel.close();
                }
            } catch (IOException e) {
                Log.w(TAG, "IOException on dumpCachedDatabase" + e.toString());
            }
        }
        return Bundle.EMPTY;
    }

    /**
     * Check that a file lies within the given directory.
     */
    private static boolean isInsideDirectory(File base, File target) {
        // Canonical paths resolve .. segments and links; the separator appended to the base keeps
        // a sibling such as /a/db2 from passing as inside /a/db. Any I/O error counts as outside.
        try {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.Cursor#respond(android.os.Bundle)
     */
    @Override
    public final Bundle respond(Bundle extras) {
        // Commands are tried in a fixed order and the first key present wins; SetBgThreadStatus
        // uses -1 as its absent value, and only 0 and 1 change anything.
        int bgCmd = extras.getInt("SetBgThreadStatus", -1);

        Bundle ret = null;
        if (bgCmd != -1) {
            ret = setBackgroundThreadStatus(bgCmd);
        } else if (extras.containsKey("GetBgThreadStatus")) {
            ret = getBackgroundThreadStatus();
        } else if (extras.containsKey("ClearCacheAll")) {
            ret = cacheControl(CACHE_CONTROL_CLEAR_ALL, //
                    null //
                    );
        } else if (extras.containsKey("ClearCacheOthers")) {
            ret = cacheControl(CACHE_CONTROL_CLEAR_OTHERS, //
                    null //
                    );
        } else if (extras.containsKey("ClearCacheUDN")) {
            ret = cacheControl(CACHE_CONTROL_CLEAR_UDN, //
                    extras.getString("ClearCacheUDN") //
                    );
        } else if (extras.containsKey("ClearCacheExpired")) {
            ret = cacheControl(CACHE_CONTROL_CLEAR_EXPIRED, //
                    null //
                    );
        } else if (extras.containsKey("MetaDataURI")) {
            // An optional cursorPosition moves to that row first, because metadataUri serializes
            // the current row.
            int cp = extras.getInt(EXTRAS_CURSOR_POSITION, -1);
            if (cp >= 0) {
                this.moveToPosition(cp);
            }
            ret = metadataUri(extras.getStringArray("MetaDataURI"));
        } else {
            // DumpCachedDatabase carries the file suffix for the copy.
            String s = extras.getString("DumpCachedDatabase");
            if (s != null) {
                ret = dumpCachedDatabase(s);
            } else if (extras.containsKey("CloseCursor")) {
                // CloseCursor closes this cursor and answers with an empty bundle.
                close();
                ret = Bundle.EMPTY;
            } else {
                ret = mCursorWindow[CW_CURR].respond(extras);
                // When the backing cursor doesn't recognize the command it
                // returns Bundle.EMPTY; fall back to the default handling.
                if (ret == Bundle.EMPTY) {
                    ret = super.respond(extras);
                }
            }
        }
        return ret;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.database.AbstractCursor#setNotificationUri(android.content.ContentResolver
     * , android.net.Uri)
     */
    @Override
    public final void setNotificationUri(ContentResolver resolver, Uri notifyUri) {
        super.setNotificationUri(resolver, notifyUri);
    }

    /**
     * Stub; the cursor window is managed internally.
     *
     * @param window
     *            The new cursor window
     */
    public void setWindow(CursorWindow window //
    ) {
        // Any window passed in is ignored; getWindow always hands out mWindow.
        return;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.database.AbstractCursor#getWindow()
     */
    @Override
    public CursorWindow getWindow() {
        // Refills mWindow from the current SQLite window on each call, which appends only the new
        // rows while the window's start and columns are unchanged.
        CursorWindow cw = mWindow;
        fillWindow(mStartPosition[CW_CURR], cw);
        return cw;
    }

    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        long start_time = 0;
        if ((debugLevel & DEBUG_LEVEL_TIME) > 0) {
            start_time = System.currentTimeMillis();
        }
        boolean result = false;
        // The window is switched or loaded before moving, and then the SQLite cursor is moved
        // relative to its start. Example: position 250 in a window starting at 100 is inner row
        // 150.
        updateCursorWindow(newPosition);
        try {
            // A failed inner move, or an exception from it, makes onMove return false, so the
            // superclass move fails.
            result = mCursorWindow[CW_CURR].moveToPosition(newPosition - mStartPosition[CW_CURR]);
        } catch (Exception e) {
            /* Huey illegal cursor position */
            Log.e(TAG, "moveToPositon(" + newPosition + ") ERROR: " + e.toString());
        }

        if ((debugLevel & DEBUG_LEVEL_TIME) > 0) {
            Log.d(TAG, ("onMove: moveToPositionTime= " + (System.currentTimeMillis() - start_time)));
        }
        return result;
    }

    /**
     * Cursor swap on movement.
     *
     * @param destPosition Destination cursor.
     * @param srcPosition Source cursor.
     */
    private void swapCursor(int destPosition, int srcPosition) {
        // Swaps both the cursors and their start positions, keeping each start paired with its
        // cursor.
        Cursor temp = mCursorWindow[srcPosition];
        mCursorWindow[srcPosition] = mCursorWindow[destPosition];
        mCursorWindow[destPosition] = temp;

        int tmpStartPosition = mStartPosition[srcPosition];
        mStartPosition[srcPosition] = mStartPosition[destPosition];
        mStartPosition[destPosition] = tmpStartPosition;
    }

    /**
     * Prepare cursor window on moving.
     *
     * @param newPosition destination window position
     */
    private void updateCursorWindow(int newPosition) {
        // Nothing happens while the current window covers newPosition, meaning start <=
        // newPosition < start + 200. Otherwise the previous window is reused if it covers the
        // position, and a new one is queried if not. Example: with 100-299 current and 0-199
        // previous, moving to 50 swaps them and moving to 450 loads 300-499.
        if ((mStartPosition[CW_CURR] == START_POSITION_INVALID) || //
                (mStartPosition[CW_CURR] > newPosition) || //
                ((mStartPosition[CW_CURR] + WINDOW_SIZE) <= newPosition)) {

            // Current cursor window does not contain newPosition.
            if ((mStartPosition[CW_PREV] != START_POSITION_INVALID) && //
                    (mStartPosition[CW_PREV] <= newPosition) && //
                    ((mStartPosition[CW_PREV] + WINDOW_SIZE) > newPosition)) {

                swapCursor(CW_PREV, CW_CURR);
            } else {
                loadCursorWindow(newPosition);
            }
        }
    }

    /**
     * Release a cursor window.
     *
     * @param index release cursor
     */
    private void releaseCursorWindow(int index) {
        // Closes the SQLite cursor if there is one and marks the slot's start invalid, so
        // updateCursorWindow never matches it.
        if (mCursorWindow[index] != null) {
            mCursorWindow[index].close();
            mCursorWindow[index] = null;
        }
        mStartPosition[index] = START_POSITION_INVALID;
    }

    /**
     * Move a cursor window to another slot.
     *
     * @param sourceIndex previous cursor index
     * @param destinationIndex next cursor index
     */
    private void moveCursorWindow(int sourceIndex, int destinationIndex) {
        // Hands the cursor over without closing it and empties the source slot.
        mCursorWindow[destinationIndex] = mCursorWindow[sourceIndex];
        mStartPosition[destinationIndex] = mStartPosition[sourceIndex];

        mCursorWindow[sourceIndex] = null;
        mStartPosition[sourceIndex] = START_POSITION_INVALID;
    }

    /**
     * Load entire cursor window.
     *
     * @param currentPosition current window index
     */
    private void loadCursorWindow(int currentPosition) {
        int retryCount;
        // The old previous window is closed and the current one becomes the previous one, so after
        // a load the two most recent windows are kept.
        releaseCursorWindow(CW_PREV);
        moveCursorWindow(CW_CURR, CW_PREV);

        /* Set start point of the cursor */
        mStartPosition[CW_CURR] = (currentPosition / HALF_WINDOW_SIZE) * //
                HALF_WINDOW_SIZE;
        // The start is rounded down to a multiple of 100, moved back by 100 and clamped at 0, so
        // unless clamped the position sits 100 to 199 rows into the window. Example: 250 gives
        // 100, covering rows 100-299, and 50 gives 0.
        mStartPosition[CW_CURR] -= HALF_WINDOW_SIZE;
        if (mStartPosition[CW_CURR] < 0) {
            mStartPosition[CW_CURR] = 0;
        }

        /*
         * Create Cursor Window: open SQLite transaction. cursor base db that
         * separate each table by search element id. here, search result is
         * stored
         */
        int i = 1;

        // Arguments are laid out as in getDBCount: the element id first when present, then the
        // selection arguments, which search leaves out.
        String[] args = new String[((mTableId == TABLE_SEARCH) || //
                (mSelectionArgs == null)) ?
                1 : (1 + mSelectionArgs.length)];
        if ((mId != null) && (mId.length() > 0)) {
            args[i - 1] = mId; // element id number
        } else {
            i = 0;
        }

        if ((mTableId != TABLE_SEARCH) && (mSelectionArgs != null)) {
            for (String a : mSelectionArgs) {
                args[i++] = a;
            }
        }

        retryCount = 0;
        do {
            try {
                StringBuffer sb = new StringBuffer();

                if (mTableId == TABLE_CHILDREN) {
                    if ((mId != null) && (mId.length() > 0)) {
                        sb.append(nc(DlnaCdsStore.PARENT_ID) + " == ?");
                    }
                } else if (mTableId == TABLE_SEARCH) {
                    sb.append(nc(SEARCH_CONTAINER_ID) + " == ?");
                } else {
                    sb.append(nc(DlnaCdsStore.ID) + " == ?");
                }

                if ((mTableId != TABLE_SEARCH) && (mSelection != null)) {
                    if (sb.length() > 0) {
                        sb.append(" AND ");
                    }
                    sb.append("(" + ncl(mSelection) + ")");
                }

                // Rows are ordered by the escaped UID column with LIMIT start,200, meaning an
                // offset of start and at most 200 rows; since UID is an autoincrement key, windows
                // follow insertion order.
                mCursorWindow[CW_CURR] = mDB.query(TABLE_NAME[mTableId], //
                        new String[] {
                            "*"
                        }, //
                        sb.toString(), //
                        (i == 0) ? null : args, //
                        null, //
                        null, //
                        nc(DlnaCdsStore.UID), //
                        String.valueOf(mStartPosition[CW_CURR]) + "," + WINDOW_SIZE //
                );

                // When the platform has setLoadStyle it is called with 200 for both arguments; a
                // failure is only logged and the cursor is kept.
                if (sSetLoadStyle != null) {
                    try {
                        sSetLoadStyle.invoke(mCursorWindow[CW_CURR], //
                                WINDOW_SIZE, //
                                WINDOW_SIZE //
                                );
                    } catch (Exception e) {
                        Log.e(TAG, "loadCursorWindow(" + //
                                currentPosition + //
                                "): " + "setLoadStyle failed: " + e.toString());
                    }
                }

                // Success ends the loop; an SQLiteException waits 100 ms and tries again, up to
                // six attempts.
                break;
            } catch (SQLiteException e) {
                Log.d(TAG, "loadCursorWindow: retry(" + retryCount + "): " + e.toString());
                try {
                    Thread.sleep(RETRY_IDLE_TIME);
                } catch (InterruptedException e1) {
                    /* Ignore */
                }
            }
        } while (mCursorWindow[CW_CURR] == null && retryCount++ < RETRY_COUNT);

        // If every attempt failed, the current slot stays empty, because moveCursorWindow cleared
        // it, and only a warning is logged.
        if (mCursorWindow[CW_CURR] == null) {
            Log.w(TAG, "loadCursorWindow: SQLiteDatabase.query(" + TABLE_NAME[mTableId] + //
                    "): failed, timeout");
        } else {
            // The new window is positioned on the requested row, relative to its start.
            mCursorWindow[CW_CURR].moveToPosition(currentPosition - mStartPosition[CW_CURR]);
        }
    }

    /**
     * Get base name without duplication suffix.
     */
    private static String basename(String in) {
        // Cuts a duplicate suffix made of '-' and a digit from 1 to 9: res-2 gives res, while x-y
        // has no such suffix and stays x-y.
        return ((in.indexOf(DUP_SEPARATOR) >= 0) ? //
                in.split(DUP_SEPARATOR + "[1-9]")[0] : in);
    }

    /** Determine limited to 256 bytes of property. */
    private boolean isProperty256Limitation(String name) {
        // Title and class, plus the names in RECOMMENDED_PROPERTY_NAMES, compared ignoring case,
        // are the values metadataUri cuts to 256 UTF-8 bytes.
        if (name.equalsIgnoreCase(DlnaCdsStore.TITLE)
                || name.equalsIgnoreCase(DlnaCdsStore.CLASS)) {
            return true;
        }
        for (String s : RECOMMENDED_PROPERTY_NAMES) {
            if (s.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private static String getElementName(String attrName) {
        // The element part of a column name is the text before '@': res@size gives res, @id gives
        // an empty name for the item itself, and dc:title stays dc:title.
        String value = attrName;
        int atPos = value.indexOf("@");
        if (atPos != -1) {
            if (atPos == 0) {
                value = "";
            } else {
                value = value.substring(0, atPos);
            }
        }

        return value;
    }

    private String[] moveElementTopOfBlocks(String[] srcArray) {
        // Within each block of names sharing an element, the element name is moved ahead of its
        // attributes. Example: [res@size, res, res@duration] reserves slot 0 when res@size
        // arrives, writes it to slot 1, puts res into slot 0 through j, and appends res@duration,
        // giving [res, res@size, res@duration].
        int size = srcArray.length;
        String[] dstArray = new String[size];
        int di = 0;
        int j = -1;
        String lastName = "";
        int i;
        for (i = 0; i < size; i++) {
            String currentName = getElementName(srcArray[i]);
            if (lastName.equalsIgnoreCase(currentName)) {
                // Element name matches
                if (srcArray[i].indexOf('@') == -1) {
                    // Current is an Element
                    dstArray[j] = srcArray[i];
                } else {
                    // Current is an Attribute
                    dstArray[di++] = srcArray[i];
                }
            } else {
                lastName = currentName;
                // A new block starts here; j records its first index, where a later element of the
                // same name is written.
                if (srcArray[i].indexOf('@') == -1) {
                    // Current is an Element
                    dstArray[i] = srcArray[i];
                    di++;
                    j = i;
                } else {
                    // Current is an Attribute: leave a slot before it
                    di++;
                    // The slot skipped just before is kept free for this block's element name, if
                    // one follows.
                    dstArray[di++] = srcArray[i];
                    j = i;
                }
            }
        }

        return dstArray;
    }

    /**
     * Rearrange array of column names. order of merginig results is arranged as
     * follows;
     * <p>
     * 1. Element name is arranged in at each block. Block is conbination of
     * elements.
     * <p>
     * 2. In each block, Attribute names goes first and then Element name.
     *
     * @param srcArray Unsorted column names
     *
     * @return arraged column names
     */
    private String[] mergeAttributesAndSortColumns(String[] srcArray) {

        int i;
        int j;
        int size = srcArray.length;
        String[] dstArray = new String[size];

        /* Transfer column names tying */
        int di = 0;
        // Starting from the empty name gathers the item's own attributes, such as @id, into the
        // first block.
        String lastName = "";
        // Example: [@id, dc:title, res, upnp:class, res@size] becomes [@id, dc:title, res,
        // res@size, upnp:class]. Each round appends every remaining name of the target element in
        // original order, then compacts the rest and takes the first remaining name's element as
        // the next target.
        do {
            // The loop ends once every name has moved; j shrinks because the remaining names are
            // compacted into the first size - di slots, emptying srcArray in place.
            j = size - di;
            if (j <= 0) {
                break;
            }

            /* Pass 1: process targets: previous name is target */
            for (i = 0; i < j; ++i) {
                // Pass 1 copies every remaining name of the target element to dstArray and clears
                // its slot.
                if ((srcArray[i] == null) || //
                        (lastName == null) || //
                        !(lastName.equalsIgnoreCase(getElementName(srcArray[i])))) {

                    continue;
                }
                dstArray[di++] = srcArray[i];
                srcArray[i] = null;
            }

            /* Pass 2: compact the remaining names and pick the next target */
            lastName = null;
            // Pass 2 closes the gaps and takes the element name of the first remaining entry as
            // the next target.
            for (i = 0; i < j; ++i) { // From top
                if (srcArray[i] == null) {
                    // Current is a target
                    for (int k = i + 1; k < j; ++k) {
                        if (srcArray[k] != null) {
                            if (lastName == null) {
                                lastName = getElementName(srcArray[k]);
                            }

                            srcArray[i] = srcArray[k];
                            srcArray[k] = null;
                            break;
                        }
                    }
                } else {
                    if (lastName == null) {
                        lastName = getElementName(srcArray[i]);
                    }
                }
            }
        } while (true);

        // Element names are then brought to the front of their blocks.
        return moveElementTopOfBlocks(dstArray);
    }

    private Bundle metadataUri(String[] bgm) {

        // Serializes the current row as one DIDL-Lite item whose columns are grouped so that each
        // element's attributes follow it. Values are limited by size rules, and an image item gets
        // slideshow and background-music tags from bgm. The XML is returned under MetaDataURI.
        Bundle bundle = new Bundle();
        XmlSerializer xml = Xml.newSerializer();
        java.io.StringWriter sw = new java.io.StringWriter();
        try {
            xml.setOutput(sw);
            final String namespace = "";
            xml.startTag(namespace, "DIDL-Lite");
            xml.attribute(namespace, "xmlns", "urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/");
            xml.attribute(namespace, "xmlns:dc", "http://purl.org/dc/elements/1.1/");
            xml.attribute(namespace, "xmlns:upnp", "urn:schemas-upnp-org:metadata-1-0/upnp/");
            xml.attribute(namespace, "xmlns:av", "urn:schemas-sony-com:av");
            xml.startTag(namespace, "item");

            // isInAttributeMode is set once a bare res column has been seen and cleared when the
            // first res@ attribute opens the res element. content holds the open element's text
            // and is written only when that element closes, because XmlSerializer needs attributes
            // before any text.
            boolean isInAttributeMode = false;
            String currentElementName = null;
            String content = null;
            boolean hasSlideShow = false;
            String[] srcColumnNames = getColumnNames();
            String[] sortedColumnNames = mergeAttributesAndSortColumns(srcColumnNames);

            for (final String s : sortedColumnNames) {
                // The UID and _num_ columns are internal and are never serialized.
                if (s.equalsIgnoreCase(DlnaCdsStore.UID)
                             || s.equalsIgnoreCase("_num_")) {
                    continue;
                    // This is not for DLNA device.
                }
                // Null cells are skipped; a name that getColumnIndex cannot find gives an empty
                // string instead, through getString(-1).
                String columnValue = getString(getColumnIndex(s));
                if (columnValue == null) {
                    continue;
                }

                /* Truncate if too long string */
                if (isProperty256Limitation(s) //
                        && (columnValue.length() > MAXIMUM_PROPERTY_256_LENGTH)) {

                    // Selected properties longer than 256 characters are cut to at most 256 UTF-8
                    // bytes, so multi-byte text can end up shorter than 256 characters.
                    columnValue = truncateUTF8(
                            columnValue, MAXIMUM_PROPERTY_256_LENGTH
                            );
                    Log.w(TAG, "DLNA [7.3.17.3], [7.3.17.4] truncate this property: " //
                            + s + " : " + columnValue //
                            );
                }
                // The size is measured after XML escaping, and a value over 1024 bytes is left out
                // entirely.
                if (getXmlEncodeByteLength(columnValue) > MAXIMUM_ELEMENT_VALUE_LENGTH) {
                    /* DLNA 7.3.17.1 */
                    Log.w(TAG, "DLNA [7.3.17.1] Ignore this property: " + s + " : " + columnValue);
                    continue;
                }

                /* Special processor */
                if (s.equalsIgnoreCase(DlnaCdsStore.RESTRICTED)) {
                    // A restricted value longer than one character is reduced to 0 or 1 by its
                    // integer value, so 00 gives 0 and 12 gives 1.
                    if (columnValue.length() > 1) {
                        columnValue = ((Integer.valueOf(columnValue)) == 0) ? //
                                "0" : "1";
                        Log.w(TAG, "DLNA [7.3.17.2] truncate this property: " //
                                + s + " : " + columnValue //
                                );
                    }
                } else if (s.equalsIgnoreCase("upnp:channelNr")) {
                    /* DLNA 7.3.17.2 */
                    if (columnValue.length() > 11) {
                        // A channel number longer than 11 characters is dropped.
                        Log.w(TAG, "DLNA [7.3.17.2] Ignore this property: " + s + " : "
                                + columnValue);
                        continue;
                    }
                }

                /* Defer the "res" element until its first "res@" attribute */
                if (!isInAttributeMode
                        && s.equalsIgnoreCase("res")) {
                    // The bare res column is held back; its text is read again when the first res@
                    // attribute opens the element, so attributes can be added before the text.
                    isInAttributeMode = true;
                    continue;
                } else if (isInAttributeMode && s.startsWith("res@")) {
                    // Any open element is finished first, with its pending text, before res
                    // starts.
                    isInAttributeMode = false;
                    if (currentElementName != null) {
                        if (content != null) {
                            xml.text(content);
                            content = null;
                        }
                        xml.endTag(namespace, basename(currentElementName));
                    }
                    currentElementName = "res";
                    xml.startTag(namespace, "res");
                    content = getString(getColumnIndex(currentElementName));
                }

                // res@size splits into [res, size] and @id into an empty element name and id;
                // names without @ give null.
                String[] tokens = s.indexOf("@") < 0 ? null : s.split("@");
                if ((tokens != null) && (tokens[0].length() == 0)) {
                    /* Attribute of the item element itself */
                    tokens[0] = "item";
                    // An empty element name marks an attribute of the item element itself.
                    xml.attribute(namespace, tokens[1], columnValue);
                } else {

                    // With no element open, an attribute name opens its element with that
                    // attribute, and a plain name opens its element and keeps the value as pending
                    // text.
                    if (currentElementName == null) {
                        if (tokens != null) {
                            currentElementName = tokens[0];
                            xml.startTag(namespace, basename(currentElementName));
                            xml.attribute(namespace, tokens[1], columnValue);
                        } else {
                            if (content != null) {
                                xml.text(content);
                                content = null;
                            }
                            xml.startTag(namespace, basename(s));
                            currentElementName = s;
                            content = columnValue;
                            if (s.equalsIgnoreCase(DlnaCdsStore.CLASS)
                                    && columnValue.startsWith(DlnaCdsStore.OBJECT_ITEM_IMAGE_ITEM)) {
                                // An item whose class starts with the image-item constant gets the
                                // slideshow tags after its other children.
                                hasSlideShow = true;
                            }
                        }
                    } else {
                        if (tokens != null) {
                            // For the same element as the open one the attribute is simply added;
                            // otherwise the open element is closed, with its pending text, and the
                            // attribute's element is opened.
                            if (currentElementName.equalsIgnoreCase(tokens[0])) {
                                /* Same element: add the attribute */
                                xml.attribute(namespace, tokens[1], columnValue);
                            } else {
                                if (content != null) {
                                    xml.text(content);
                                    content = null;
                                }
                                xml.endTag(namespace, basename(currentElementName));
                                currentElementName = tokens[0];
                                xml.startTag(namespace, basename(currentElementName));
                                xml.attribute(namespace, tokens[1], columnValue);
                                content = null;
                            }
                        } else {
                            // Each plain column becomes an element of its own, so the open element
                            // is closed first, with its pending text.
                            if (content != null) {
                                xml.text(content);
                            }
                            xml.endTag(namespace, basename(currentElementName));
                            currentElementName = null;
                            xml.startTag(namespace, basename(s));
                            currentElementName = s;
                            content = columnValue;
                            if (s.equalsIgnoreCase(DlnaCdsStore.CLASS)
                                    && columnValue.startsWith(DlnaCdsStore.OBJECT_ITEM_IMAGE_ITEM)) {
                                hasSlideShow = true;
                            }
                        }
                    }
                }
            }

            // Closes the last element left open by the loop, writing its pending text.
            if (currentElementName != null) {
                if (content != null) {
                    xml.text(content);
                }
                xml.endTag(namespace, basename(currentElementName));
            }

            /*
             * Delayed slideshow tag processing
             */
            if (hasSlideShow) {
                // av:slideShow holds the text 1, followed by one av:bgmURI element for each pair
                // of bgm entries.
                xml.startTag(namespace, "av:slideShow");

                xml.text("1");

                xml.endTag(namespace, "av:slideShow");

                if ((bgm != null) && (bgm.length >= 2)) {
                    // bgm is read as pairs of URI and protocol info, and a trailing unpaired entry
                    // is ignored: five entries give two elements.
                    int bgmLength = (bgm.length / 2) * 2;
                    for (int bgmIndex = 0; bgmIndex < bgmLength; bgmIndex += 2) {
                        xml.startTag(namespace, "av:bgmURI");
                        xml.attribute(namespace, "av:protocolInfo", bgm[bgmIndex + 1]);
                        xml.text(bgm[bgmIndex]);
                        xml.endTag(namespace, "av:bgmURI");
                    }
                }
            }
            xml.endTag(namespace, "item");
            xml.endTag(namespace, "DIDL-Lite");
            xml.endDocument();
        } catch (Exception e) {
            // Any serializer or conversion failure returns a bundle without the MetaDataURI key.
            return bundle;
        }
        bundle.putString("MetaDataURI", sw.toString());
        return bundle;
    }

    /**
     * Truncate a string to a maximum UTF-8 byte length.
     *
     * @param value source Text.
     * @param size Maximum size to be saved.
     * @return Truncated as per UTF-8 encoding.
     */
    private static String truncateUTF8(String value, //
            int size //
            ) {

        // Adds up the UTF-8 length of each char and cuts before the first char that would exceed
        // size. Example: abcé with size 4 counts 1, 2, 3 and then 5, so abc is returned.
        int accum = 0;
        int valueSize = value.length();
        for (int i = 0; i < valueSize; ++i) {
            char c = value.charAt(i);
            int u;

            if ((c >= 0) && (c <= 0x007f)) {
                u = 1;
            } else if ((c >= 0x0080) && (c <= 0x07ff)) {
                u = 2;
            } else if ((c >= 0x0800) && (c <= 0xffff)) {
                u = 3;
            } else if ((c >= 0x10000) && (c <= 0x1fffff)) {
                u = 4;
            } else if ((c >= 0x200000) && (c <= 0x3ffffff)) {
                u = 5;
            } else {
                u = 6;
            }

            accum += u;
            // substring(0, i) drops the char that overflowed and everything after it.
            if (accum > size) {
                value = value.substring(0, i);
                break;
            }
        }
        return value;
    }

    private int getXmlEncodeByteLength(String data) {
        try {
            // Size of the value as written into XML. Example: "é" becomes "&#233;", 6 bytes. 0 is
            // returned if encoding fails.
            String s = protectSpecialCharacters(data);
            return s == null ? 0 : s.getBytes(UTF_8_ENCODING).length;
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UTF-8 is not supporetd:", e);
        }
        return 0;
    }

    private static String protectSpecialCharacters(String data) {
        if (data == null) {
            return null;
        }

        boolean modified = false;
        boolean SpecialChar;
        StringBuffer sb = new StringBuffer();
        char tmp;
        // Each char outside ' ' to '~', and each of <, & and >, becomes a decimal character
        // reference. Example: a<b gives a&#60;b and a tab gives &#9;, while text needing none
        // comes back as the same string.
        for (int i = 0; i < data.length(); i++) {
            tmp = data.charAt(i);
            SpecialChar = tmp == '<' || tmp == '&' || tmp == '>';
            if (SpecialChar || tmp > '~' || tmp < ' ') {
                sb.append("&#" + (int) tmp + ";");
                modified = true;
            } else {
                sb.append(tmp);
            }
        }

        return modified ? sb.toString() : data;
    }

    /**
     * Enable or disable SQL cache size.
     *
     * @param db writable SQLite database.
     * @param s new cache size
     */
    private void setSqlCacheSize(SQLiteDatabase db, int s) {
        // Sets the private field mMaxSqlCacheSize of this database object to s by reflection; if
        // the field cannot be set, the error is logged only on API levels from FROYO up to before
        // HONEYCOMB_MR1 and ignored on others.
        try {
            Field f;
            f = SQLiteDatabase.class.getDeclaredField("mMaxSqlCacheSize");
            f.setAccessible(true);
            f.set(db, s);
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
                Log.e(TAG, "Change SQLiteDatabase SQL statement " + "cache size: failed");
            }
        }
    }

    /**
     * The background Browse thread. The object is also used for syncronizing access
     * to database or reset cache, simultaneously support multiple content uri.
     */
    class BgBrowse extends Thread {

        /** Reference count to shorten thread life. */
        private Integer mRefCount;
        /** Abort request set on termination. */
        volatile boolean mAbortRequest;
        /** Result status stored by setBrowseStatus. */
        private String mBrowseStatus;
        /** Last error code. */
        int mLastError;
        /** Cached last matches. */
        public int mCachedTotalMatches;
        /** Owning cursor. */
        final CdsCursor mCursor;

        /**
         * Constructor.
         *
         * @param cursor the mCursor
         */
        public BgBrowse(CdsCursor cursor) { //
            // Status starts as INITIATED; run sets RUNNING and ends with FINISHED, ABORTED,
            // SEVER_NOT_FOUND or an ERROR text, which getExtras reports.
            mBrowseStatus = "INITIATED";
            mLastError = 0;
            mCachedTotalMatches = 0;
            mAbortRequest = false;
            mRefCount = 0;
            mCursor = cursor;
            // The creating cursor holds the first reference; each cursor that joins through
            // sBgBrowseMap adds one, and terminateBgBrowse stops the thread when the count falls
            // to 0.
            addRefCount();
        }

        /**
         * Reference counter. note that this class supports readers multi thread.
         */
        public void addRefCount() {
            synchronized (mRefCount) {
                mRefCount = mRefCount + 1;
            }
        }

        /**
         * Remove reference.
         *
         * @return current reference count
         */
        public int removeRefCount() {
            // Returns the count after the decrement, so the caller that held the last reference
            // sees 0.
            synchronized (mRefCount) {
                mRefCount = mRefCount - 1;
                return mRefCount;
            }
        }

        /**
         * Get Browse result status.
         *
         * @return browse status
         */
        public String getBrowseStatus() {
            return mBrowseStatus;
        }

        /**
         * Set Browse result status.
         *
         * @param status browse status
         */
        public void setBrowseStatus(String status) {
            this.mBrowseStatus = status;
        }

        /**
         * Replace selection strings with selection arguments.
         *
         * @param selectionString selection string
         *
         * @param selectionArgs selection arguments
         *
         * @return replaced string
         */
        private String expandSelectionArguments(String selectionString, //
                String[] selectionArgs) {

            // Substitutes each '?' with the next argument as raw text, without quoting.
            if ((selectionString != null)
                    && (selectionArgs != null)
                    && (selectionArgs.length != 0)) {

                StringBuilder sb = new StringBuilder();
                try {
                    // The split limit of args + 1 keeps any surplus '?' in the last piece.
                    // Example: a = ? AND b = ? with [1, 2] gives a = 1 AND b = 2, and with only
                    // [1] gives a = 1 AND b = ?.
                    String[] token = selectionString.split("\\?", (selectionArgs.length + 1));
                    int argLen = selectionArgs.length;
                    int tokenLen = token.length;
                    for (int i = 0; i < tokenLen; i++) {
                        sb.append(token[i]);
                        if (i < argLen) {
                            sb.append(selectionArgs[i]);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "expandSelectionArguments: " + e);
                }
                selectionString = sb.toString();
            } else if (selectionString == null) {
                // A null selection becomes an empty string.
                selectionString = "";
            }
            return selectionString;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Thread#run()
         */
        @Override
        public void run() {
            // The flag passed to browse is 1 when this cursor reads the children table and 0
            // otherwise; the filter is the comma-joined original projection, null when all columns
            // were requested.
            int isMetadata = (mCursor.mTableId == TABLE_CHILDREN) ? 1 : 0;
            String filter = mCursor.mFilter;
            String selectionString = expandSelectionArguments(mCursor.mSelection, //
                    mCursor.mSelectionArgs);

            String sortOrder = (mCursor.mSortOrder != null) ? //
                    mCursor.mSortOrder : "";
            BrowseResult browseResult = null;
            setBrowseStatus("RUNNING");
            mLastError = 0;
            // firstTime stays true until the first successful chunk opens mBrowseWaiting for the
            // blocked constructor; later chunks send change notifications instead.
            boolean firstTime = true;
            int totalCount = 0; // total retrieved items (not total matches)
            int retryCount = 0;
            long start_time = 0;
            // Runs while requests are queued, and each successful chunk queues the next one; the
            // loop ends when no request is left, a chunk brings no rows, or an error, an abort or
            // a missing server breaks out.
            while ((mCursor.syncBrowseRequestList.size() > 0)) {
                if (mAbortRequest) {
                    mLastError = -1;
                    setBrowseStatus("ABORTED");
                    break;
                }
                if ((mCursor.debugLevel & DEBUG_LEVEL_TIME) > 0) {
                    start_time = System.currentTimeMillis();
                }
                // Requests are taken from the head, so a retried request added back at the tail
                // runs after anything queued meanwhile.
                final BrowseRequest request = //
                        (BrowseRequest) mCursor.syncBrowseRequestList.remove(0);
                int requestIndex = request.getStartingIndex();
                int requestedCount = request.getRequestedCount();

                // Waits in 100 ms steps while any cursor is opening or checking the cache; an
                // interrupt from terminateBgBrowse ends the wait.
                while (sPauseBgBrowse > 0) {
                    try {
                        // Wait until current initCursor finished.
                        Thread.sleep(100); // 0.1 sec
                    } catch (Exception e) {
                        break;
                    }
                    Log.d(TAG, "BgThread: waiting initCursor: " + //
                            "sPauseBgBrowse(" + sPauseBgBrowse + ")");
                }

                /* Lock mutex */
                synchronized (HueyMutexObject.getMutexObject(mCursor.mUdn)) {

                    DbAccessCallback cbp = new DbAccessCallback();
                    final long mDbId = mCursor.mDlna.getWritableDatabase(mCursor.mUdn, cbp);
                    // The cache database is opened through the DLNA layer under the per-UDN lock;
                    // handle 0 means it could not be opened, which ends the thread with
                    // SEVER_NOT_FOUND and a total of 0.
                    if (mDbId == 0) {
                        mLastError = -1;
                        setBrowseStatus("SEVER_NOT_FOUND");
                        mCursor.mTotalMatches = 0;
                        mCachedTotalMatches = mCursor.mTotalMatches;
                        // Released here because the break skips the release that follows the
                        // synchronized block.
                        HueyMutexObject.releaseMutexObject(mCursor.mUdn);
                        break;
                    }

                    /* Open transaction */
                    int res = mCursor.mDlna.beginTransaction(mDbId);
                    // A failed transaction start ends the thread with an error status and a total
                    // of 0.
                    if (res != 0) {
                        Log.e(TAG, "BeginTransacition: Failed(database is locked?)");
                        mLastError = -1;
                        setBrowseStatus("ERROR: Database is locked");
                        mCursor.mTotalMatches = 0;
                        mCachedTotalMatches = mCursor.mTotalMatches;
                        break;
                    }

                    try {

                        long start_time2 = 0;
                        if ((mCursor.debugLevel & DEBUG_LEVEL_TIME) > 0) {
                            start_time2 = System.currentTimeMillis();
                        }
                        if ((mCursor.debugLevel & DEBUG_LEVEL_VERBOSE) > 0) {
                            Log.d(TAG, "Browse() start=" + requestIndex + " " + "count=" + requestedCount);
                        }
                        // Search sends the expanded selection, while other tables browse the
                        // element; both ask for requestedCount entries from requestIndex.
                        if (mCursor.mTableId == TABLE_SEARCH) {
                            browseResult = mCursor.mDlna.search(mDbId, //
                                    mCursor.mUdn, //
                                    mCursor.mId, //
                                    selectionString, //
                                    filter, //
                                    requestIndex, //
                                    requestedCount, //
                                    sortOrder //
                                    );
                        } else {
                            browseResult = mCursor.mDlna.browse(mDbId, //
                                    mCursor.mUdn, //
                                    mCursor.mId, //
                                    isMetadata, //
                                    filter, //
                                    requestIndex, //
                                    requestedCount, //
                                    sortOrder //
                                    );
                        }
                        if ((mCursor.debugLevel & DEBUG_LEVEL_TIME) > 0) {
                            Log.d(TAG, "Browse: " + "elapsedTime= " + (System.currentTimeMillis() - start_time2));
                        }
                        if ((mCursor.debugLevel & DEBUG_LEVEL_VERBOSE) > 0) {
                            Log.d(TAG, "Browse() ret=" + ((browseResult == null) ? //
                                    null : browseResult.getResult()));
                        }
                    } catch (java.lang.Exception e) {
                        /* Surprised Exceptions */
                        Log.e(TAG, "BgBrowse: " + e);
                    } finally {
                        // The transaction ends even if the request threw, and the database is
                        // closed before the lock is left.
                        mCursor.mDlna.endTransaction(mDbId);
                    }

                    mCursor.mDlna.closeDatabase(mDbId);
                }
                /* [end] synchronized (HueyMutexObject.getMutexObject(mCursor.mUdn)) */
                HueyMutexObject.releaseMutexObject(mCursor.mUdn);
                if ((mCursor.debugLevel & DEBUG_LEVEL_TIME) > 0) {
                    Log.d(TAG, "Browse: " + "lockTime= " + (System.currentTimeMillis() - start_time));
                }
                // A result of zero is success: the index advances by the number returned, and a
                // reported total of 0 is replaced by the index reached. Example: start 0, count 8,
                // with 8 returned of 30, gives requestIndex 8 and mTotalMatches 30.
                if ((browseResult != null) && (browseResult.getResult() == 0)) {
                    int n = browseResult.getNumberReturned();
                    totalCount += n;
                    requestIndex += n;
                    int total = browseResult.getTotalMatches();
                    if (total == 0) {
                        total = requestIndex;
                    }
                    mCursor.mTotalMatches = total;
                    mCachedTotalMatches = mCursor.mTotalMatches;
                    // While rows remain, nothing is added if the next queued request already
                    // starts where this one ended; otherwise, with auto background browse on, a
                    // follow-up of the same size is queued.
                    if (totalCount < total) {
                        if ((mCursor.syncBrowseRequestList.size() > 0)
                                && (((BrowseRequest) (mCursor.syncBrowseRequestList.get(0))).getStartingIndex() == requestIndex)
                                ) {
                            if ((mCursor.debugLevel & DEBUG_LEVEL_VERBOSE) > 0) {
                                Log.d(TAG, "next request=" + ((BrowseRequest) (mCursor.syncBrowseRequestList.get(0))).getStartingIndex());
                            }
                        } else if (mCursor.mAutoBgBrowse) {
                            if ((mCursor.debugLevel & DEBUG_LEVEL_VERBOSE) > 0) {
                                Log.d(TAG, "add next request=" + requestIndex);
                            }
                            BrowseRequest nextReq = new BrowseRequest(mCursor, requestIndex, requestedCount);
                            mCursor.syncBrowseRequestList.add(nextReq);
                        }
                    }

                    /*
                     * Unblock browsing of caller through initCursor() to first time
                     * notification
                     */
                    if (firstTime) {
                        // The first success releases the constructor blocked on mBrowseWaiting;
                        // each later chunk that brought rows notifies observers of the option-free
                        // URI.
                        mCursor.mBrowseWaiting.open();
                        firstTime = false;
                    } else {
                        if (n > 0) {
                            if ((mCursor.debugLevel & DEBUG_LEVEL_VERBOSE) > 0) {
                                Log.d(TAG, "notifyChange: " //
                                        + mCursor.mNoOptionUri.toString());
                            }
                            ContentResolver resolver = mCursor.mContentProvider
                                    .getContext().getContentResolver();
                            resolver.notifyChange(mCursor.mNoOptionUri, null);
                        }
                    }

                    // A chunk without rows ends the thread normally.
                    if (n == 0) {
                        Log.d(TAG, "No contents");
                        mLastError = 0;
                        break;
                    }
                    // An abort requested during the request is noticed here, before another chunk
                    // is queued.
                    if (mAbortRequest) {
                        mLastError = -1;
                        setBrowseStatus("ABORTED");
                        break;
                    }

                    // More rows are expected when fewer than the total have arrived, or when the
                    // server reports no total but still returned rows.
                    if ((totalCount < mCursor.mTotalMatches) || //
                            ((browseResult != null)
                                && (browseResult.getTotalMatches() == 0)
                                && (n != 0))) {

                        // Blocks while deactivate or a respond command has closed mBgControl, so a
                        // paused cursor stops further chunks.
                        mCursor.mBgControl.block();
                        // The next chunk asks for twice mRequestedCount, capped at 16; from the
                        // initial 8 that gives 16, so in the example above the next request covers
                        // 8 to 23.
                        requestedCount = mCursor.mRequestedCount << 1;
                        if (requestedCount > MAXIMUM_REQUEST_COUNT) {
                            requestedCount = MAXIMUM_REQUEST_COUNT;
                        }
                        mCursor.syncBrowseRequestList.add(new BrowseRequest(
                                mCursor, requestIndex, requestedCount
                        ));
                        Thread.yield();
                    }

                    /* Lower priority after the first response */
                    setPriority(Thread.MIN_PRIORITY);
                    // Priority drops to the minimum after each successful chunk, and the retry
                    // budget resets so each chunk gets its own.
                    retryCount = 0;
                } else {

                    // A failed request at or past a known total counts as a normal end, not an
                    // error.
                    if (mCursor.mTotalMatches > 0) {
                        if (requestIndex >= mCursor.mTotalMatches) {
                            mLastError = 0;
                            break;
                        }
                    }

                    // The error code is the request's result, or the DLNA layer's last error when
                    // no result came back.
                    Integer result = new Integer( //
                            (browseResult == null) ? //
                                    mCursor.mDlna.getLastError(null) : //
                                    browseResult.getResult());

                    // Timeouts, the code 2104 or HTTP 504, put the same request back without
                    // delay; the check before the increment lets retryCount 0 to 5 pass, allowing
                    // six retries.
                    if (((result == MINT_HTTP_CONNECT_TIMEDOUT)
                            || (result == HTTP_504_GATEWAY_TIME_OUT))) {
                        if (retryCount++ <= RETRY_COUNT) {
                            Log.e(TAG, "Browse: retry(" + retryCount + ")");
                            /* Request retry */
                            mCursor.syncBrowseRequestList.add(request);
                            continue;
                        }
                    }

                    // Any other failure, or a timeout beyond the retry budget, ends the thread
                    // with the code as mLastError and an ERROR status.
                    Log.e(TAG, "Browse Failed: "
                            + mCursor.mNoOptionUri.toString()
                            + " (" + result + ")");

                    mLastError = result;
                    setBrowseStatus("ERROR: Browse result code: "
                            + result);
                    break;
                }
            }

            // FINISHED is set only when no error was recorded, so ABORTED and ERROR statuses are
            // kept.
            if (mLastError == 0) {
                setBrowseStatus("FINISHED");
            }
            /* Open blocking of caller on error */
            if (firstTime) {
                // If no chunk ever succeeded, the constructor is still blocked, so mBrowseWaiting
                // is opened here after the loop exits.
                mCursor.mBrowseWaiting.open();
            }
        }

    }

    /**
     * Browse request object mapped with background Browse request queue.
     */
    class BrowseRequest {
        /** Browse starting index. */
        private int mStartingIndex;
        /** Browse request items count. */
        private int mRequestedCount;
        /** Owning cursor. */
        final CdsCursor mCursor;

        /**
         * Constructor.
         *
         * @param cursor
         *            back-reference
         * @param startingIndex
         *            requesting start index
         * @param requestedCount
         *            requesting count.
         */
        public BrowseRequest(CdsCursor cursor, //
                int startingIndex, int requestedCount) {

            // Describes one chunk of requestedCount entries from startingIndex; it is never
            // changed after construction, so a timed-out request can be queued again as is.
            this.mCursor = cursor;
            this.mStartingIndex = startingIndex;
            this.mRequestedCount = requestedCount;
        }

        /**
         * Get starting index.
         */
        public int getStartingIndex() {
            return mStartingIndex;
        }

        /**
         * Get requested count.
         */
        public int getRequestedCount() {
            return mRequestedCount;
        }
    }

    /**
     * Database helper for the per-server cache database, named after the
     * server UDN.
     */
    static class CdsDatabaseHelper extends SQLiteOpenHelper {
        /** UDN as string. */
        private String mUdn;

        /**
         * Constructor.
         *
         * @param context
         *            frontend client.
         * @param udn media server UDN.
         */
        public CdsDatabaseHelper(Context context, String udn) {
            // Each server gets its own file, named after its UDN plus .db, which is how
            // cacheControl maps file names back to UDNs; an older stored version triggers
            // onUpgrade.
            super(context, udn + ".db", null, DATABASE_VERSION);
            mUdn = udn;
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite
         * .SQLiteDatabase)
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            /* Create tables, triggers and indexes, retrying on SQLite errors. */
            int retryCount = 0;
            // Up to five attempts, 100 ms apart; success sets the counter to RETRY_COUNT, so the
            // pre-increment ends the loop.
            do {
                try {
                    // Column names pass through nc so they match the escaped names used in
                    // queries; UID is an autoincrement key whose order loadCursorWindow uses for
                    // paging.
                    db.execSQL("CREATE TABLE " + TABLE_NAME[TABLE_CHILDREN] + "(" //
                            + nc(DlnaCdsStore.UID) + " INTEGER PRIMARY KEY AUTOINCREMENT," //
                            + nc(DlnaCdsStore.ID) + " TEXT, " //
                            + nc(DlnaCdsStore.RESPONSE_ORDER) + " INTEGER, " //
                            + nc(DlnaCdsStore.PARENT_ID) + " TEXT, " //
                            + nc(DlnaCdsStore.RESTRICTED) + " INTEGER, " //
                            + nc(DlnaCdsStore.TITLE) + " TEXT, " //
                            + nc(DlnaCdsStore.CLASS) + " TEXT);" //
                    );
                    db.execSQL("CREATE TABLE " + TABLE_NAME[TABLE_METADATA] + "(" //
                            + nc(DlnaCdsStore.UID) + " INTEGER PRIMARY KEY AUTOINCREMENT," //
                            + nc(DlnaCdsStore.ID) + " TEXT, " //
                            + nc(DlnaCdsStore.RESPONSE_ORDER) + " INTEGER, " //
                            + nc(DlnaCdsStore.PARENT_ID) + " TEXT, " //
                            + nc(DlnaCdsStore.RESTRICTED) + " INTEGER, " //
                            + nc(DlnaCdsStore.TITLE) + " TEXT, " //
                            + nc(DlnaCdsStore.CLASS) + " TEXT);" //
                    );
                    // Holds name and value text per element id and parent id; a trigger removes
                    // the rows under a deleted cache entry.
                    db.execSQL("CREATE TABLE " + TABLE_NAME[TABLE_DUPLICATE] + "(" //
                            + nc(DlnaCdsStore.UID) + " INTEGER PRIMARY KEY AUTOINCREMENT," //
                            + nc(DlnaCdsStore.ID) + " TEXT, " //
                            + nc(DlnaCdsStore.PARENT_ID) + " TEXT, " //
                            + "name TEXT, " //
                            + "value TEXT" //
                            + ");" //
                    );
                    // The unique ID keeps one row per cache id; checkCache reads and resets these
                    // rows, and checkCacheDbName deletes them by DATE in seconds.
                    db.execSQL("CREATE TABLE " + TABLE_NAME[TABLE_CACHEMGR] + "(" //
                            + nc(DlnaCdsStore.UID) + " INTEGER PRIMARY KEY AUTOINCREMENT," //
                            + "ID TEXT UNIQUE, " //
                            + "PROJECTION TEXT, " //
                            + "SORT_ORDER TEXT, " //
                            + "SELECTION TEXT, " //
                            + "UPDATE_ID INTEGER, " //
                            + "CACHED_ITEMS INTEGER, " //
                            + "TOTAL_MATCHES INTEGER, " //
                            + "DATE TIME, " //
                            + "HOST TEXT" //
                            + ");" //
                    );
                    // Search rows carry the escaped search container column that getDBCount and
                    // loadCursorWindow filter on.
                    db.execSQL("CREATE TABLE " + TABLE_NAME[TABLE_SEARCH] + "(" //
                            + nc(DlnaCdsStore.UID) + " INTEGER PRIMARY KEY AUTOINCREMENT," //
                            + nc(DlnaCdsStore.ID) + " TEXT, " //
                            + nc(DlnaCdsStore.RESPONSE_ORDER) + " INTEGER, " //
                            + nc(DlnaCdsStore.PARENT_ID) + " TEXT, " //
                            + nc(DlnaCdsStore.RESTRICTED) + " INTEGER, " //
                            + nc(DlnaCdsStore.TITLE) + " TEXT, " //
                            + nc(DlnaCdsStore.CLASS) + " TEXT, " //
                            + nc(SEARCH_CONTAINER_ID) + " TEXT);" //
                    );
                    /*
                     * Cleanup triggers: drop cached rows when their cache
                     * manager entry is deleted.
                     */
                    db.execSQL("CREATE TRIGGER cache_cleanup_children " + //
                            " DELETE ON " + TABLE_NAME[TABLE_CACHEMGR] + //
                            " BEGIN DELETE FROM " + TABLE_NAME[TABLE_CHILDREN] + //
                            " WHERE " + nc(DlnaCdsStore.PARENT_ID) + " = old.ID; END;" //
                    );
                    // Each trigger runs when a cachemgr row is deleted: children and duplicate
                    // rows whose parent id equals the deleted ID, and metadata rows whose id
                    // equals it, are removed with it.
                    db.execSQL("CREATE TRIGGER cache_cleanup_metadata "
                            + " DELETE ON " + TABLE_NAME[TABLE_CACHEMGR]
                            + " BEGIN DELETE FROM " + TABLE_NAME[TABLE_METADATA]
                            + " WHERE " + nc(DlnaCdsStore.ID) + " = old.ID; END;"
                    );
                    db.execSQL("CREATE TRIGGER cache_cleanup_duplicate"
                            + " DELETE ON " + TABLE_NAME[TABLE_CACHEMGR]
                            + " BEGIN DELETE FROM " + TABLE_NAME[TABLE_DUPLICATE]
                            + " WHERE " + nc(DlnaCdsStore.PARENT_ID) + " = old.ID;"
                            + " END;"
                    );
                    // Indexes the column that children queries filter on; the index below does the
                    // same for search.
                    db.execSQL("CREATE INDEX children_index_parentid "
                            + "ON " + TABLE_NAME[TABLE_CHILDREN]
                            + " (" + nc(DlnaCdsStore.PARENT_ID) + ");"
                    );
                    /* Index on the search container id */
                    db.execSQL("CREATE INDEX search_index_searchcontainerid "
                            + "ON " + TABLE_NAME[TABLE_SEARCH]
                            + " (" + nc(SEARCH_CONTAINER_ID) + ");"
                    );

                    retryCount = RETRY_COUNT;
                } catch (SQLiteException e) {
                    Log.w(TAG, "onCreate: retry(" + retryCount + "): " + e.toString());
                    try {
                        Thread.sleep(RETRY_IDLE_TIME);
                    } catch (InterruptedException e1) {
                        /* Ignore */
                    }
                }
            } while (++retryCount < RETRY_COUNT);
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite
         * .SQLiteDatabase, int, int)
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion //
                    + " to " + newVersion //
                    + ", which will destroy all old data");
            // A schema change discards all cached data: every table is dropped and recreated, so
            // later browses rebuild the cache.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME[TABLE_CHILDREN]);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME[TABLE_METADATA]);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME[TABLE_DUPLICATE]);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME[TABLE_CACHEMGR]);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME[TABLE_SEARCH]);
            onCreate(db);
        }
    }
}
