/*
 * Maps the module's two model classes, RegisteredCameraObject and LensInfoObject, to their proxy
 * classes so Realm can build schemas, column info, instances and copies for them. Each method
 * dispatches with an equals chain on the class, or in getClazzImpl on the simple class name. Any
 * other class ends in getMissingProxyClassException. MODEL_CLASSES, the schema map and every
 * dispatch chain must name the same two classes, so adding a model means adding a branch to each.
 * copyOrUpdate and createDetachedCopy first recover the model class from a proxy instance through
 * its superclass.
 */
package io.realm;

import com.draratro.playmemories.mobile.database.realm.LensInfoObject;
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject;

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

@RealmModule
class CameraDbModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped unmodifiable, so every caller of getModelClasses
     * shares this one set and none can add or remove a model.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 2 matches the two models added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(2);
        modelClasses.add(com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class);
        modelClasses.add(com.draratro.playmemories.mobile.database.realm.LensInfoObject.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public CameraDbModuleMediator() {
    }

    @Override
    public final HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, so a caller that changes it does not affect later
        // calls. Its keys must match MODEL_CLASSES.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(2);
        infoMap.put(com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class, io.realm.com_draratro_playmemories_mobile_database_realm_RegisteredCameraObjectRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.draratro.playmemories.mobile.database.realm.LensInfoObject.class, io.realm.com_draratro_playmemories_mobile_database_realm_LensInfoObjectRealmProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class)) {
            return io.realm.com_draratro_playmemories_mobile_database_realm_RegisteredCameraObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.draratro.playmemories.mobile.database.realm.LensInfoObject.class)) {
            return io.realm.com_draratro_playmemories_mobile_database_realm_LensInfoObjectRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // These strings must equal the ones matched in getClazzImpl so the two methods round-trip:
        // LensInfoObject.class gives "LensInfoObject", and "LensInfoObject" gives
        // LensInfoObject.class back.
        if (clazz.equals(com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class)) {
            return "RegisteredCameraObject";
        } else if (clazz.equals(com.draratro.playmemories.mobile.database.realm.LensInfoObject.class)) {
            return "LensInfoObject";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue) {
        List excludeFields = Collections.EMPTY_LIST;
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The object context is filled before the proxy is constructed. The finally block
            // clears it on every exit, so it never outlives this call, even when checkClass or the
            // missing-class branch throws.
            objectContext.set((BaseRealm)baseRealm, row, columnInfo, acceptDefaultValue);
            checkClass(clazz);

            if (clazz.equals(com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class)) {
                return (RealmModel) clazz.cast(new io.realm.com_draratro_playmemories_mobile_database_realm_RegisteredCameraObjectRealmProxy());
            } else if (clazz.equals(com.draratro.playmemories.mobile.database.realm.LensInfoObject.class)) {
                return (RealmModel) clazz.cast(new io.realm.com_draratro_playmemories_mobile_database_realm_LensInfoObjectRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // obj is either generated by RealmProxy (whose superclass is the model class)
        // or the original type extending directly from RealmObject
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class)) {
            // The column info is read from realm.schema for the model class and cast to this
            // proxy's own column info type before the object, cache and flags are passed on.
            return (RealmModel) clazz.cast(io.realm.com_draratro_playmemories_mobile_database_realm_RegisteredCameraObjectRealmProxy.copyOrUpdate(realm, (io.realm.com_draratro_playmemories_mobile_database_realm_RegisteredCameraObjectRealmProxy.RegisteredCameraObjectColumnInfo) realm.schema.getColumnInfo(com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class), (com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject) obj, update, cache, flags));
        } else if (clazz.equals(com.draratro.playmemories.mobile.database.realm.LensInfoObject.class)) {
            return (RealmModel) clazz.cast(io.realm.com_draratro_playmemories_mobile_database_realm_LensInfoObjectRealmProxy.copyOrUpdate(realm, (io.realm.com_draratro_playmemories_mobile_database_realm_LensInfoObjectRealmProxy.LensInfoObjectColumnInfo) realm.schema.getColumnInfo(com.draratro.playmemories.mobile.database.realm.LensInfoObject.class), (com.draratro.playmemories.mobile.database.realm.LensInfoObject) obj, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel createDetachedCopy(RealmObject realmObject, HashMap cache) {
        // realmObject is generated by RealmProxy, so its superclass is the model class
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class)) {
            return (RealmModel) clazz.cast(io.realm.com_draratro_playmemories_mobile_database_realm_RegisteredCameraObjectRealmProxy.createDetachedCopy((com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject) realmObject, cache));
        } else if (clazz.equals(com.draratro.playmemories.mobile.database.realm.LensInfoObject.class)) {
            return (RealmModel) clazz.cast(io.realm.com_draratro_playmemories_mobile_database_realm_LensInfoObjectRealmProxy.createDetachedCopy((com.draratro.playmemories.mobile.database.realm.LensInfoObject) realmObject, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Only RegisteredCameraObject has a primary key.
        return com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class.isAssignableFrom(clazz);
    }

    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        boolean result;

        // Neither model is embedded. A class outside the module throws here instead of returning
        // false.
        if (clazz.equals(com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class)) {
            result = false;
        } else if (clazz.equals(com.draratro.playmemories.mobile.database.realm.LensInfoObject.class)) {
            result = false;
        } else {
            throw getMissingProxyClassException(clazz);
        }

        return result;
    }

    @Override
    public final boolean transformerApplied() {
        // This returns a constant true and does not depend on any class or state.
        return true;
    }

    @Override
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        // A null name and an empty name both raise NullPointerException, before any name is
        // compared.
        if (className == null || className.isEmpty()) {
            throw new java.lang.NullPointerException("A class extending RealmObject must be provided");
        }

        Class<? extends RealmModel> returnValue;
        if (className.equals("RegisteredCameraObject")) {
            returnValue = com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject.class;
        } else if (className.equals("LensInfoObject")) {
            returnValue = com.draratro.playmemories.mobile.database.realm.LensInfoObject.class;
        } else {
            // This uses the String overload, so the error carries the unmatched name, such as an
            // unknown "Foo", rather than a class.
            throw getMissingProxyClassException(className);
        }
        return returnValue;
    }
}
