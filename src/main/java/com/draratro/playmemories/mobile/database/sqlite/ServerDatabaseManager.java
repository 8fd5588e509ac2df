/*
 * Keeps track of the server database names found on disk, and deletes a database's file and its
 * contents directory together. The constructor collects names from database files in DB_DIR and
 * from entries under the contents parent directory, mapping each name to null. deleteDatabase with
 * a set tears down any live ServerDatabase for each name, forgets the name, and removes its files
 * on a thread pool.
 */
package com.draratro.playmemories.mobile.database.sqlite;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleteUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleterUsingUri;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

public class ServerDatabaseManager {
    public static final File DB_DIR;
    /**
     * Keys are database names. A null value means the name is known from disk but no
     * ServerDatabase is held for it.
     */
    public final HashMap<String, ServerDatabase> mDbs = new HashMap<>();

    public ServerDatabaseManager() {
        File[] dbFiles = DB_DIR.listFiles();

        if (dbFiles != null) {
            for (File f : dbFiles) {
                String name = f.getName();
                // Only files named database_<name>.db count. "database_abc.db" registers "abc",
                // the text between the prefix and the first ".db".
                if (name.startsWith("database_") && name.endsWith(".db")) {
                    GooglePlayServicesSettingUtil.verbose("DB", "ContentsDatabaseManager.readDbFiles(" + f.getAbsolutePath() + ")");
                    mDbs.put(name.substring("database_".length(), name.indexOf(".db")), null);
                }
            }
        }

        File[] contentsFiles = new File(DbCommon.CONTENTS_PARENT_DIR).listFiles();
        if (contentsFiles != null) {
            for (File f : contentsFiles) {
                GooglePlayServicesSettingUtil.verbose("DB", "ContentsDatabaseManager.readContentsFiles(" + f.getAbsolutePath() + ")");
                // The entry named pmm is skipped, and every other file or directory name becomes a
                // database name. A name found in both places ends up as one key.
                if (f.getName().equals("pmm")) {
                } else {
                    mDbs.put(f.getName(), null);
                }
            }
        }
    }

    public final void deleteContents(String name) {
        String contentsDir = DbCommon.CONTENTS_PARENT_DIR + "/" + name;
        File f = new File(contentsDir);
        if (!f.exists()) {
            return;
        }

        GooglePlayServicesSettingUtil.verbose("DB", "SvrDbManager.deleteContents(" + contentsDir + ")");

        // Each directory goes either through a content URI or through its file path, as the saving
        // destination settings decide. Either way the deletion runs asynchronously, and this
        // method can return before it finishes.
        if (SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(f)) {
            new ContentFileDeleterUsingUri(f).asyncDelete();
        } else {
            new ContentFileDeleteUsingFilePath(f).asyncDelete();
        }
    }

    public void deleteDatabase(Set<String> names) {
        for (final String name : names) {
            ServerDatabase db = mDbs.get(name);
            if (db != null) {
                db.destroy();
            }

            // The name leaves the map at once, before its files are removed on the thread pool.
            mDbs.remove(name);
            GUIUtil.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    // The database file is removed first, then the contents directory for the same
                    // name.
                    deleteDatabase(name);
                    deleteContents(name);
                }
            });
        }
    }

    /**
     * Removes DB_DIR/database_<name>.db if it exists; a missing file just returns.
     */
    public final void deleteDatabase(String name) {
        String dbPath = DB_DIR.getAbsolutePath() + "/database_" + name + ".db";
        File f = new File(dbPath);
        if (!f.exists()) {
            return;
        }

        GooglePlayServicesSettingUtil.verbose("DB", "SvrDbManager.deleteDatabase(" + dbPath + ")");
        GooglePlayServicesSettingUtil.isTrue(f.delete(), "f.delete()");
    }

    static {
        // On Android 10 and later, the databases are kept under the app's external files
        // directory. On earlier versions they are under a data/data/<package>/databases path.
        if (BuildImage.isAndroid10OrLater()) {
            DB_DIR = new File(App.mInstance.getExternalFilesDir(null), "databases");
        } else {
            DB_DIR = new File("data/data/" + App.mInstance.getPackageName() + "/databases");
        }
    }
}
