/*
 * Keeps registered cameras, keyed by btMacAddress, in the Realm file camera.realm at schema
 * version 1. Each method opens its own Realm from mConfig in try-with-resources, so it is closed
 * on return. Writes run in one transaction that is either committed or cancelled, and reads hand
 * back detached copies.
 */
package com.draratro.playmemories.mobile.database;

import android.content.Context;

import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import kotlin.collections.SetsKt;

public final class CameraDb
{
  /**
   * Not assigned in this class.
   */
  public static CameraDb sInstance;
  public final RealmConfiguration mConfig;

  public CameraDb(final Context context)
  {
    // Realm must be initialised before the configuration is built.
    Realm.init(context);
    mConfig = new RealmConfiguration.Builder().fileName("camera.realm").schemaVersion(1L).modules(new CameraDbModule()).build();
  }

  public final void addRegisteredCamera(final RegisteredCameraObject object)
  {
    try (Realm realm = Realm.getInstance(mConfig))
    {
      realm.beginTransaction();
      RealmQuery<RegisteredCameraObject> realmquery = realm.where(RegisteredCameraObject.class);
      realmquery.equalTo("btMacAddress", object.getBtMacAddress());
      // Insert only when no row has this btMacAddress; a duplicate trips the assert and cancels,
      // leaving the stored row unchanged.
      if (realmquery.findFirst() == null)
      {
        realm.copyToRealm(object);
        realm.commitTransaction();
      }
      else
      {
        SetsKt.shouldNeverReachHere();
        realm.cancelTransaction();
      }
    }
  }

  /** A Realm on camera.realm for the caller to close. */
  public final Realm getRealmInstance()
  {
    return Realm.getInstance(mConfig);
  }

  public final void deleteRegisteredCamera(final String btMacAddress)
  {
    try (Realm realm = Realm.getInstance(mConfig))
    {
      realm.beginTransaction();
      RegisteredCameraObject found = realm.where(RegisteredCameraObject.class).equalTo("btMacAddress", btMacAddress).findFirst();
      // An unknown address cancels the empty transaction and deletes nothing.
      if (found != null)
      {
        found.deleteFromRealm();
        realm.commitTransaction();
      }
      else
      {
        realm.cancelTransaction();
      }
    }
  }

  public final RegisteredCameraObject getRegisteredCamera(String btMacAddress)
  {
    try (Realm realm = Realm.getInstance(this.mConfig))
    {
      RealmQuery<RegisteredCameraObject> query = realm.where(RegisteredCameraObject.class);
      query.equalTo("btMacAddress", btMacAddress);
      final RegisteredCameraObject result = query.findFirst();
      if (result != null)
      {
        // The copy is detached, so it stays usable after the Realm closes at the end of the try
        // block; no match gives null.
        return realm.copyFromRealm(result);
      }
      return null;
    }
  }

  public final void updateRegisteredCamera(final RegisteredCameraObject object)
  {
    try (Realm realm = Realm.getInstance(this.mConfig))
    {
      realm.beginTransaction();
      // copyToRealmOrUpdate overwrites the stored object with the same primary key, or inserts it
      // if none exists.
      realm.copyToRealmOrUpdate(object);
      realm.commitTransaction();
    }
  }
}
