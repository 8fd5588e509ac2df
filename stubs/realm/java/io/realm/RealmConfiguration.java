// Stand-in for the Realm database library: which Realm to open (its file name) and its schema (the model
// classes of its modules).
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class RealmConfiguration {
    final String mFileName;
    final long mSchemaVersion;
    final RealmMigration mMigration;
    final Set<Class<?>> mModelClasses;

    RealmConfiguration(Builder builder) {
        mFileName = builder.mFileName;
        mSchemaVersion = builder.mSchemaVersion;
        mMigration = builder.mMigration;
        mModelClasses = builder.mModelClasses;
    }

    public String getRealmFileName() {
        return mFileName;
    }

    public long getSchemaVersion() {
        return mSchemaVersion;
    }

    public static final class Builder {
        String mFileName = "default.realm";
        long mSchemaVersion;
        RealmMigration mMigration;
        /**
         * Without modules() this schema stays empty; Realm then uses all model classes.
         */
        final Set<Class<?>> mModelClasses = new HashSet<>();

        /**
         * Realm's Builder throws here when Realm.init has not run; this stub checks that only in
         * Realm.getInstance.
         */
        public Builder() {
        }

        public Builder fileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            mSchemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            mMigration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            addModule(baseModule);
            for (Object module : additionalModules) {
                addModule(module);
            }
            return this;
        }

        private void addModule(Object module) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module.getClass() + " is not a RealmModule.");
            }
            mModelClasses.addAll(Arrays.asList(annotation.classes()));
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
