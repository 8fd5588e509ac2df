/*
 * Realm model storing one media item's metadata: added, modified and original timestamps, original
 * file path, MIME type, size, orientation, duration, resolution and a rating. Records are keyed by
 * a numeric originalId, the constructor injects Realm's object context only for proxy instances,
 * and each accessor pair reads or writes its public field directly.
 */
package com.draratro.playmemories.mobile.database.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class ClientDbObject extends RealmObject {
    public Date dateTimeAdded;
    public Date dateTimeLastModified;
    public Date dateTimeOriginal;
    /**
     * Primitive fields such as duration, orientation, rating and size read as 0 when never set, so
     * a stored 0 cannot be told apart from a missing value.
     */
    public long duration;
    public String filePathOriginal;
    public String mimeType;
    public int orientation;
    /**
     * originalId is the primary key, so each value identifies at most one record; writing another
     * object with the same id updates or conflicts with the existing row instead of adding a new
     * one.
     */
    @PrimaryKey
    public long originalId;
    public int rating;
    public String resolution;
    public long size;

    public ClientDbObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date realmGet$dateTimeAdded() {
        return this.dateTimeAdded;
    }

    public Date realmGet$dateTimeLastModified() {
        return this.dateTimeLastModified;
    }

    public Date realmGet$dateTimeOriginal() {
        return this.dateTimeOriginal;
    }

    public long realmGet$duration() {
        return this.duration;
    }

    public String realmGet$filePathOriginal() {
        return this.filePathOriginal;
    }

    public String realmGet$mimeType() {
        return this.mimeType;
    }

    public int realmGet$orientation() {
        return this.orientation;
    }

    public long realmGet$originalId() {
        return this.originalId;
    }

    public int realmGet$rating() {
        return this.rating;
    }

    public String realmGet$resolution() {
        return this.resolution;
    }

    public long realmGet$size() {
        return this.size;
    }

    public void realmSet$dateTimeAdded(Date dateTimeAdded) {
        this.dateTimeAdded = dateTimeAdded;
    }

    public void realmSet$dateTimeLastModified(Date dateTimeLastModified) {
        this.dateTimeLastModified = dateTimeLastModified;
    }

    public void realmSet$dateTimeOriginal(Date dateTimeOriginal) {
        this.dateTimeOriginal = dateTimeOriginal;
    }

    public void realmSet$duration(long duration) {
        this.duration = duration;
    }

    public void realmSet$filePathOriginal(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    public void realmSet$mimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void realmSet$orientation(int orientation) {
        this.orientation = orientation;
    }

    public void realmSet$originalId(long originalId) {
        this.originalId = originalId;
    }

    public void realmSet$rating(int rating) {
        this.rating = rating;
    }

    public void realmSet$resolution(String resolution) {
        this.resolution = resolution;
    }

    public void realmSet$size(long size) {
        this.size = size;
    }
}
