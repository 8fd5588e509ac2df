/*
 * Realm model with a name, model name, firmware version and creation date, keyed by a unique
 * string id. The constructor injects the object context only for Realm proxy instances, and each
 * realmGet$/realmSet$ pair reads or writes its public field directly.
 */
package com.draratro.playmemories.mobile.database.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class CameraSettingInfoObject extends RealmObject {
    public Date createDate;
    public String firmwareVersion;
    /**
     * As the primary key, id must be unique within the table; copying in a second object with an
     * id that already exists fails unless it is done as an update.
     */
    @PrimaryKey
    public String id;
    public String modelName;
    public String name;

    public CameraSettingInfoObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date realmGet$createDate() {
        return this.createDate;
    }

    public String realmGet$firmwareVersion() {
        return this.firmwareVersion;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$modelName() {
        return this.modelName;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$createDate(Date createDate) {
        this.createDate = createDate;
    }

    public void realmSet$firmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$modelName(String modelName) {
        this.modelName = modelName;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
