/*
 * Realm module whose schema holds the nine client-side object classes named in the annotation:
 * add-on info, guide images, camera and FTP setting files and info, client and my-camera records,
 * and EXIF lens data. A Realm configuration built with this module sees only these classes, none
 * of which appear in CameraDbModule's two.
 */
package com.draratro.playmemories.mobile.database

import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject
import com.draratro.playmemories.mobile.database.realm.CameraGuideImageObject
import com.draratro.playmemories.mobile.database.realm.CameraSettingFileObject
import com.draratro.playmemories.mobile.database.realm.CameraSettingInfoObject
import com.draratro.playmemories.mobile.database.realm.ClientDbObject
import com.draratro.playmemories.mobile.database.realm.ExifLensObject
import com.draratro.playmemories.mobile.database.realm.FtpSettingFileObject
import com.draratro.playmemories.mobile.database.realm.FtpSettingInfoObject
import com.draratro.playmemories.mobile.database.realm.MyCameraObject

import io.realm.annotations.RealmModule

@RealmModule(classes = [AddOnInfoObject::class, CameraGuideImageObject::class, CameraSettingFileObject::class, CameraSettingInfoObject::class, ClientDbObject::class, FtpSettingFileObject::class, FtpSettingInfoObject::class, MyCameraObject::class, ExifLensObject::class])
class ClientDbModule
