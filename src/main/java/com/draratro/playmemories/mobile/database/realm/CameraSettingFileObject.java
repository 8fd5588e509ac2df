/*
 * Realm model holding one setting file as raw bytes under a unique string id. The constructor
 * injects the object context only when the instance is a Realm proxy, and the realmGet$/realmSet$
 * pairs read and write the public fields directly.
 */
package com.draratro.playmemories.mobile.database.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class CameraSettingFileObject extends RealmObject {
    @PrimaryKey
    public String id;
    public byte[] settingFile;

    public CameraSettingFileObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$id() {
        return this.id;
    }

    public byte[] realmGet$settingFile() {
        return this.settingFile;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$settingFile(byte[] settingFile) {
        this.settingFile = settingFile;
    }
}
