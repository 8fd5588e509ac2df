package com.draratro.playmemories.mobile.ptpip;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves kotlin.* classes to the outer class loader, but the app's own file
 * kotlin/jvm/internal/ArrayIteratorKt (the network interface name) reads Android classes, so it
 * must be loaded inside the sandbox like the rest of the app.
 */
public class AppKotlinRunner extends RobolectricTestRunner {
    public AppKotlinRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    private static Object field(InstrumentationConfiguration c, String name) throws Exception {
        Field f = InstrumentationConfiguration.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(c);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration c = super.createClassLoaderConfig(method);
        try {
            return new InstrumentationConfiguration((Map<String, String>) field(c, "classNameTranslations"),
                    (Collection) field(c, "interceptedMethods"), (Collection) field(c, "instrumentedPackages"),
                    (Collection) field(c, "instrumentedClasses"), (Collection) field(c, "classesToNotAcquire"),
                    (Collection) field(c, "packagesToNotAcquire"), (Collection) field(c, "classesToNotInstrument"),
                    (Collection) field(c, "packagesToNotInstrument"), (String) field(c, "classesToNotInstrumentRegex")) {
                @Override
                public boolean shouldAcquire(String name) {
                    return name.startsWith("kotlin.jvm.internal.ArrayIteratorKt") || super.shouldAcquire(name);
                }

                // Not equal to the plain configuration, so Robolectric keeps a sandbox of its own for it.
                @Override
                public boolean equals(Object o) {
                    return o != null && o.getClass() == getClass() && super.equals(o);
                }

                @Override
                public int hashCode() {
                    return super.hashCode() + 1;
                }
            };
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
