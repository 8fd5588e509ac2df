/*
 * Maps nine persisted model classes to their proxy classes and forwards each schema, copy and
 * construction request to the matching proxy's static helpers. The dispatch methods test the
 * incoming class against the same nine model classes. All of them except hasPrimaryKeyImpl throw
 * getMissingProxyClassException when nothing matches. For a managed object the class tested is the
 * parent of its proxy class. MODEL_CLASSES and getExpectedObjectSchemaInfoMap expose the set of
 * types to callers. newInstance fills a shared object context before it constructs a proxy and
 * empties it afterward, so proxy constructors see the realm, row and column info of that one call.
 * Adding or removing a model class means editing every method here together with the static set.
 */
package io.realm;

import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject;
import com.draratro.playmemories.mobile.database.realm.CameraGuideImageObject;
import com.draratro.playmemories.mobile.database.realm.CameraSettingFileObject;
import com.draratro.playmemories.mobile.database.realm.CameraSettingInfoObject;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.database.realm.ExifLensObject;
import com.draratro.playmemories.mobile.database.realm.FtpSettingFileObject;
import com.draratro.playmemories.mobile.database.realm.FtpSettingInfoObject;
import com.draratro.playmemories.mobile.database.realm.MyCameraObject;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no instance state, so one instance can serve every call; the only shared data is the
 * static MODEL_CLASSES set, built once when the class loads.
 */
@RealmModule
class ClientDbModuleMediator extends RealmProxyMediator {

    /**
     * Read-only view of the nine model classes; a caller that tries to add or remove through it
     * gets UnsupportedOperationException.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 9 is only the starting capacity of the HashSet. Iteration order follows hashing, not
        // the order of the add calls below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(9);
        modelClasses.add(MyCameraObject.class);
        modelClasses.add(FtpSettingInfoObject.class);
        modelClasses.add(FtpSettingFileObject.class);
        modelClasses.add(ExifLensObject.class);
        modelClasses.add(ClientDbObject.class);
        modelClasses.add(CameraSettingInfoObject.class);
        modelClasses.add(CameraSettingFileObject.class);
        modelClasses.add(CameraGuideImageObject.class);
        modelClasses.add(AddOnInfoObject.class);
        // Wrapping after all adds means the set is complete before any reader can see
        // MODEL_CLASSES, and it cannot change afterward.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public ClientDbModuleMediator() {
    }

    /**
     * Chooses a branch from the model class, fetches that class's column info from realm.schema,
     * and passes obj, update, cache and flags unchanged to the proxy's static copyOrUpdate.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // Managed objects are proxies that subclass the model class
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // The schema is read once here and used by whichever branch matches.
        final RealmSchema realmSchema = realm.schema;
        // Example: an unmanaged MyCameraObject gives clazz MyCameraObject directly. A managed one
        // gives its proxy class, whose parent is MyCameraObject. Either way this branch runs, and
        // the generic column info is cast to the proxy's MyCameraObjectColumnInfo.
        if (clazz.equals(MyCameraObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_MyCameraObjectRealmProxy.copyOrUpdate(realm, (com_draratro_playmemories_mobile_database_realm_MyCameraObjectRealmProxy.MyCameraObjectColumnInfo) realmSchema.getColumnInfo(MyCameraObject.class), (MyCameraObject) obj, update, cache, flags));
        } else if (clazz.equals(FtpSettingInfoObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_FtpSettingInfoObjectRealmProxy.copyOrUpdate(realm, (com_draratro_playmemories_mobile_database_realm_FtpSettingInfoObjectRealmProxy.FtpSettingInfoObjectColumnInfo) realmSchema.getColumnInfo(FtpSettingInfoObject.class), (FtpSettingInfoObject) obj, update, cache, flags));
        } else if (clazz.equals(FtpSettingFileObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_FtpSettingFileObjectRealmProxy.copyOrUpdate(realm, (com_draratro_playmemories_mobile_database_realm_FtpSettingFileObjectRealmProxy.FtpSettingFileObjectColumnInfo) realmSchema.getColumnInfo(FtpSettingFileObject.class), (FtpSettingFileObject) obj, update, cache, flags));
        } else if (clazz.equals(ExifLensObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_ExifLensObjectRealmProxy.copyOrUpdate(realm, (com_draratro_playmemories_mobile_database_realm_ExifLensObjectRealmProxy.ExifLensObjectColumnInfo) realmSchema.getColumnInfo(ExifLensObject.class), (ExifLensObject) obj, update, cache, flags));
        } else if (clazz.equals(ClientDbObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_ClientDbObjectRealmProxy.copyOrUpdate(realm, (com_draratro_playmemories_mobile_database_realm_ClientDbObjectRealmProxy.ClientDbObjectColumnInfo) realmSchema.getColumnInfo(ClientDbObject.class), (ClientDbObject) obj, update, cache, flags));
        } else if (clazz.equals(CameraSettingInfoObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_CameraSettingInfoObjectRealmProxy.copyOrUpdate(realm, (com_draratro_playmemories_mobile_database_realm_CameraSettingInfoObjectRealmProxy.CameraSettingInfoObjectColumnInfo) realmSchema.getColumnInfo(CameraSettingInfoObject.class), (CameraSettingInfoObject) obj, update, cache, flags));
        } else if (clazz.equals(CameraSettingFileObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_CameraSettingFileObjectRealmProxy.copyOrUpdate(realm, (com_draratro_playmemories_mobile_database_realm_CameraSettingFileObjectRealmProxy.CameraSettingFileObjectColumnInfo) realmSchema.getColumnInfo(CameraSettingFileObject.class), (CameraSettingFileObject) obj, update, cache, flags));
        } else if (clazz.equals(CameraGuideImageObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_CameraGuideImageObjectRealmProxy.copyOrUpdate(realm, (com_draratro_playmemories_mobile_database_realm_CameraGuideImageObjectRealmProxy.CameraGuideImageObjectColumnInfo) realmSchema.getColumnInfo(CameraGuideImageObject.class), (CameraGuideImageObject) obj, update, cache, flags));
        } else if (clazz.equals(AddOnInfoObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_AddOnInfoObjectRealmProxy.copyOrUpdate(realm, (com_draratro_playmemories_mobile_database_realm_AddOnInfoObjectRealmProxy.AddOnInfoObjectColumnInfo) realmSchema.getColumnInfo(AddOnInfoObject.class), (AddOnInfoObject) obj, update, cache, flags));
        } else {
            // Reached for any class outside the nine, including a further subclass of a model
            // class, because each test above uses equals rather than isAssignableFrom.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column lookup for one model class from the schema info the caller passes in.
     * checkClass from the base mediator runs before any branch is chosen.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);
        // Most branches delegate to the proxy's static createColumnInfo. The two settings-file
        // branches below build their column info here instead.
        if (clazz.equals(MyCameraObject.class)) {
            return com_draratro_playmemories_mobile_database_realm_MyCameraObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FtpSettingInfoObject.class)) {
            return com_draratro_playmemories_mobile_database_realm_FtpSettingInfoObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FtpSettingFileObject.class)) {
            // Reading the static field makes sure the proxy class is initialised
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_draratro_playmemories_mobile_database_realm_FtpSettingFileObjectRealmProxy.expectedObjectSchemaInfo;
            // The info for this type is assembled here from two columns, "id" and "settingFile".
            com_draratro_playmemories_mobile_database_realm_FtpSettingFileObjectRealmProxy.FtpSettingFileObjectColumnInfo columnInfo = new com_draratro_playmemories_mobile_database_realm_FtpSettingFileObjectRealmProxy.FtpSettingFileObjectColumnInfo(2, true);
            // The string must match the name returned for FtpSettingFileObject by
            // getSimpleClassNameImpl and accepted by getClazzImpl, or the schema lookup targets a
            // different object type.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FtpSettingFileObject");
            // Each addColumnDetails result is stored in the field the proxy reads for that column.
            // A column left out here would leave its key field unset.
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.settingFileColKey = columnInfo.addColumnDetails("settingFile", "settingFile", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(ExifLensObject.class)) {
            return com_draratro_playmemories_mobile_database_realm_ExifLensObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ClientDbObject.class)) {
            return com_draratro_playmemories_mobile_database_realm_ClientDbObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CameraSettingInfoObject.class)) {
            return com_draratro_playmemories_mobile_database_realm_CameraSettingInfoObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CameraSettingFileObject.class)) {
            // Reading the static field makes sure the proxy class is initialised
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_draratro_playmemories_mobile_database_realm_CameraSettingFileObjectRealmProxy.expectedObjectSchemaInfo;
            // Same construction as the FtpSettingFileObject branch, with the same two column
            // names, against the CameraSettingFileObject schema entry.
            com_draratro_playmemories_mobile_database_realm_CameraSettingFileObjectRealmProxy.CameraSettingFileObjectColumnInfo columnInfo = new com_draratro_playmemories_mobile_database_realm_CameraSettingFileObjectRealmProxy.CameraSettingFileObjectColumnInfo(2, true);
            // This name must stay in step with the CameraSettingFileObject strings in
            // getSimpleClassNameImpl and getClazzImpl.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CameraSettingFileObject");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.settingFileColKey = columnInfo.addColumnDetails("settingFile", "settingFile", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CameraGuideImageObject.class)) {
            return com_draratro_playmemories_mobile_database_realm_CameraGuideImageObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AddOnInfoObject.class)) {
            return com_draratro_playmemories_mobile_database_realm_AddOnInfoObjectRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Not reached by the nine model classes, which each have a branch above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a copy of a managed object, produced by the proxy's static createDetachedCopy. The
     * cache map is passed through so the proxy can use it across the call.
     */
    @Override
    public final RealmModel createDetachedCopy(RealmObject realmObject, HashMap cache) {
        // Managed objects are proxies that subclass the model class
        Class clazz = realmObject.getClass().getSuperclass();
        // The class is always taken from getSuperclass, so the argument is expected to be a proxy
        // instance. Only then does the parent class equal one of the nine model classes.
        if (clazz.equals(MyCameraObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_MyCameraObjectRealmProxy.createDetachedCopy((MyCameraObject) realmObject, cache));
        } else if (clazz.equals(FtpSettingInfoObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_FtpSettingInfoObjectRealmProxy.createDetachedCopy((FtpSettingInfoObject) realmObject, cache));
        } else if (clazz.equals(FtpSettingFileObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_FtpSettingFileObjectRealmProxy.createDetachedCopy((FtpSettingFileObject) realmObject, cache));
        } else if (clazz.equals(ExifLensObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_ExifLensObjectRealmProxy.createDetachedCopy((ExifLensObject) realmObject, cache));
        } else if (clazz.equals(ClientDbObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_ClientDbObjectRealmProxy.createDetachedCopy((ClientDbObject) realmObject, cache));
        } else if (clazz.equals(CameraSettingInfoObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_CameraSettingInfoObjectRealmProxy.createDetachedCopy((CameraSettingInfoObject) realmObject, cache));
        } else if (clazz.equals(CameraSettingFileObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_CameraSettingFileObjectRealmProxy.createDetachedCopy((CameraSettingFileObject) realmObject, cache));
        } else if (clazz.equals(CameraGuideImageObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_CameraGuideImageObjectRealmProxy.createDetachedCopy((CameraGuideImageObject) realmObject, cache));
        } else if (clazz.equals(AddOnInfoObject.class)) {
            return (RealmModel) clazz.cast(com_draratro_playmemories_mobile_database_realm_AddOnInfoObjectRealmProxy.createDetachedCopy((AddOnInfoObject) realmObject, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an empty proxy for clazz whose constructor reads baseRealm, row, columnInfo and
     * acceptDefaultValue from the shared object context, not from parameters.
     */
    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue) {
        List<String> excludeFields = Collections.emptyList();
        // The context object is fetched once and filled before any proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is set before checkClass, so even a rejected class leaves it filled
            // until the finally block runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue);
            // Per the existing comment pattern, proxies subclass their model, and clazz.cast on
            // the new proxy succeeds because clazz is that proxy's parent.
            checkClass(clazz);
            if (clazz.equals(MyCameraObject.class)) {
                return (RealmModel) clazz.cast(new com_draratro_playmemories_mobile_database_realm_MyCameraObjectRealmProxy());
            } else if (clazz.equals(FtpSettingInfoObject.class)) {
                return (RealmModel) clazz.cast(new com_draratro_playmemories_mobile_database_realm_FtpSettingInfoObjectRealmProxy());
            } else if (clazz.equals(FtpSettingFileObject.class)) {
                return (RealmModel) clazz.cast(new com_draratro_playmemories_mobile_database_realm_FtpSettingFileObjectRealmProxy());
            } else if (clazz.equals(ExifLensObject.class)) {
                return (RealmModel) clazz.cast(new com_draratro_playmemories_mobile_database_realm_ExifLensObjectRealmProxy());
            } else if (clazz.equals(ClientDbObject.class)) {
                return (RealmModel) clazz.cast(new com_draratro_playmemories_mobile_database_realm_ClientDbObjectRealmProxy());
            } else if (clazz.equals(CameraSettingInfoObject.class)) {
                return (RealmModel) clazz.cast(new com_draratro_playmemories_mobile_database_realm_CameraSettingInfoObjectRealmProxy());
            } else if (clazz.equals(CameraSettingFileObject.class)) {
                return (RealmModel) clazz.cast(new com_draratro_playmemories_mobile_database_realm_CameraSettingFileObjectRealmProxy());
            } else if (clazz.equals(CameraGuideImageObject.class)) {
                return (RealmModel) clazz.cast(new com_draratro_playmemories_mobile_database_realm_CameraGuideImageObjectRealmProxy());
            } else if (clazz.equals(AddOnInfoObject.class)) {
                return (RealmModel) clazz.cast(new com_draratro_playmemories_mobile_database_realm_AddOnInfoObjectRealmProxy());
            } else {
                // Thrown inside the try, so the context is still cleared on this path.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional, so a later newInstance call on this
            // context never sees a stale realm or row from this one.
            objectContext.clear();
        }
    }

    /**
     * Returns the same shared read-only set on every call, not a copy.
     */
    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Turns a simple class name into its model class by exact, case-sensitive comparison. For
     * example, "ExifLensObject" returns ExifLensObject.class, while "exiflensobject" falls through
     * to the exception.
     */
    @Override
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        // Null and the empty string are both rejected with a NullPointerException before any name
        // is compared.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        } else if (className.equals("MyCameraObject")) {
            return MyCameraObject.class;
        } else if (className.equals("FtpSettingInfoObject")) {
            return FtpSettingInfoObject.class;
        } else if (className.equals("FtpSettingFileObject")) {
            return FtpSettingFileObject.class;
        } else if (className.equals("ExifLensObject")) {
            return ExifLensObject.class;
        } else if (className.equals("ClientDbObject")) {
            return ClientDbObject.class;
        } else if (className.equals("CameraSettingInfoObject")) {
            return CameraSettingInfoObject.class;
        } else if (className.equals("CameraSettingFileObject")) {
            return CameraSettingFileObject.class;
        } else if (className.equals("CameraGuideImageObject")) {
            return CameraGuideImageObject.class;
        } else if (className.equals("AddOnInfoObject")) {
            return AddOnInfoObject.class;
        } else {
            // Any name outside the nine exact strings ends here, so a renamed model class must be
            // renamed in this chain as well.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Builds a new map on each call, so a caller that changes the returned map does not affect
     * later calls or MODEL_CLASSES.
     */
    @Override
    public final HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // 9 is the map's starting capacity, matching the nine entries put below; the map can still
        // grow.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(9);
        // Reading each proxy's static expectedObjectSchemaInfo also initialises that proxy class
        // if it has not been loaded yet.
        infoMap.put(MyCameraObject.class, com_draratro_playmemories_mobile_database_realm_MyCameraObjectRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(FtpSettingInfoObject.class, com_draratro_playmemories_mobile_database_realm_FtpSettingInfoObjectRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(FtpSettingFileObject.class, com_draratro_playmemories_mobile_database_realm_FtpSettingFileObjectRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(ExifLensObject.class, com_draratro_playmemories_mobile_database_realm_ExifLensObjectRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(ClientDbObject.class, com_draratro_playmemories_mobile_database_realm_ClientDbObjectRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(CameraSettingInfoObject.class, com_draratro_playmemories_mobile_database_realm_CameraSettingInfoObjectRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(CameraSettingFileObject.class, com_draratro_playmemories_mobile_database_realm_CameraSettingFileObjectRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(CameraGuideImageObject.class, com_draratro_playmemories_mobile_database_realm_CameraGuideImageObjectRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(AddOnInfoObject.class, com_draratro_playmemories_mobile_database_realm_AddOnInfoObjectRealmProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    /**
     * Reverse of getClazzImpl: each model class maps to the same string that getClazzImpl accepts
     * for it, and the two chains must stay paired.
     */
    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Uses equals, so a proxy class passed here does not match and reaches the exception.
        if (clazz.equals(MyCameraObject.class)) {
            return "MyCameraObject";
        } else if (clazz.equals(FtpSettingInfoObject.class)) {
            return "FtpSettingInfoObject";
        } else if (clazz.equals(FtpSettingFileObject.class)) {
            return "FtpSettingFileObject";
        } else if (clazz.equals(ExifLensObject.class)) {
            return "ExifLensObject";
        } else if (clazz.equals(ClientDbObject.class)) {
            return "ClientDbObject";
        } else if (clazz.equals(CameraSettingInfoObject.class)) {
            return "CameraSettingInfoObject";
        } else if (clazz.equals(CameraSettingFileObject.class)) {
            return "CameraSettingFileObject";
        } else if (clazz.equals(CameraGuideImageObject.class)) {
            return "CameraGuideImageObject";
        } else if (clazz.equals(AddOnInfoObject.class)) {
            return "AddOnInfoObject";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true for each of the nine model classes and for any subclass of them. It returns
     * false, rather than throwing, for every other class.
     */
    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Example: for the proxy class of ClientDbObject,
        // ClientDbObject.class.isAssignableFrom(it) is true, so the result is true, unlike in the
        // equals-based methods.
        return MyCameraObject.class.isAssignableFrom(clazz) ||
                FtpSettingInfoObject.class.isAssignableFrom(clazz) ||
                FtpSettingFileObject.class.isAssignableFrom(clazz) ||
                ExifLensObject.class.isAssignableFrom(clazz) ||
                ClientDbObject.class.isAssignableFrom(clazz) ||
                CameraSettingInfoObject.class.isAssignableFrom(clazz) ||
                CameraSettingFileObject.class.isAssignableFrom(clazz) ||
                CameraGuideImageObject.class.isAssignableFrom(clazz) ||
                AddOnInfoObject.class.isAssignableFrom(clazz);
    }

    /**
     * None of the nine model classes is embedded, so the answer is false whenever the class is
     * recognised.
     */
    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The match is exact. A proxy subclass or an unrelated class fails every equals test and
        // goes to the else branch.
        if (clazz.equals(MyCameraObject.class) || clazz.equals(FtpSettingInfoObject.class) || clazz.equals(FtpSettingFileObject.class) || clazz.equals(ExifLensObject.class) || clazz.equals(ClientDbObject.class) || clazz.equals(CameraSettingInfoObject.class) || clazz.equals(CameraSettingFileObject.class) || clazz.equals(CameraGuideImageObject.class) || clazz.equals(AddOnInfoObject.class)) {
                return false;
            } else {
                throw getMissingProxyClassException(clazz);
            }
    }
    /**
     * Answers with a constant that does not depend on any argument or state.
     */
    @Override
    public final boolean transformerApplied() {
            return true;
    }
}
