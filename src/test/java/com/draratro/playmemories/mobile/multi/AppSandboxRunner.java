package com.draratro.playmemories.mobile.multi;

import java.lang.reflect.Field;
import java.util.*;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads "kotlin." classes into its sandbox, so the app's own file under that package that reads
 * Android classes (the network-interface lookup) would meet the un-shadowed framework: it is loaded in the sandbox.
 */
public class AppSandboxRunner extends RobolectricTestRunner {
    public AppSandboxRunner(Class<?> c) throws InitializationError { super(c); }

    static Object f(Object o, String n) throws Exception {
        Field x = InstrumentationConfiguration.class.getDeclaredField(n); x.setAccessible(true); return x.get(o);
    }

    static class Cfg extends InstrumentationConfiguration {
        @SuppressWarnings("unchecked")
        Cfg(InstrumentationConfiguration c) throws Exception {
            super((Map<String, String>) f(c, "classNameTranslations"), (Collection) f(c, "interceptedMethods"),
                    (Collection) f(c, "instrumentedPackages"), (Collection) f(c, "instrumentedClasses"),
                    (Collection) f(c, "classesToNotAcquire"), (Collection) f(c, "packagesToNotAcquire"),
                    (Collection) f(c, "classesToNotInstrument"), (Collection) f(c, "packagesToNotInstrument"),
                    (String) f(c, "classesToNotInstrumentRegex"));
        }
        // A sandbox of its own: one made with the plain configuration has the file loaded outside already.
        @Override public boolean equals(Object o) { return o instanceof Cfg && super.equals(o); }
        @Override public int hashCode() { return super.hashCode() * 31 + 1; }
        @Override public boolean shouldAcquire(String name) {
            return name.startsWith("kotlin.jvm.internal.ArrayIteratorKt") || super.shouldAcquire(name);
        }
    }

    @Override protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
        try { return new Cfg(super.createClassLoaderConfig(m)); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
