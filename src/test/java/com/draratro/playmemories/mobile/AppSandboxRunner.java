package com.draratro.playmemories.mobile;

import java.lang.reflect.Field;
import java.util.*;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads "kotlin." classes into its sandbox, so the app's own files under that package (the
 * network-interface lookup, the dp conversion, the storage folder, ...) would meet the un-shadowed framework and
 * another App: the app's own classes there (built into target/classes, not from a library jar) are loaded in it.
 */
public class AppSandboxRunner extends RobolectricTestRunner {
    public AppSandboxRunner(Class<?> c) throws InitializationError { super(c); }

    static Object f(Object o, String n) throws Exception {
        Field x = InstrumentationConfiguration.class.getDeclaredField(n); x.setAccessible(true); return x.get(o);
    }

    static class Cfg extends InstrumentationConfiguration {
        @SuppressWarnings("unchecked")
        Cfg(InstrumentationConfiguration c) throws Exception {
            super((Map<String, String>) f(c, "classNameTranslations"), loads((Collection) f(c, "interceptedMethods")),
                    (Collection) f(c, "instrumentedPackages"), (Collection) f(c, "instrumentedClasses"),
                    (Collection) f(c, "classesToNotAcquire"), (Collection) f(c, "packagesToNotAcquire"),
                    (Collection) f(c, "classesToNotInstrument"), (Collection) f(c, "packagesToNotInstrument"),
                    (String) f(c, "classesToNotInstrumentRegex"));
        }
        /** The native libraries the app loads are not in the tree: in the sandbox their load does nothing (their functions stay unbound). */
        static Collection<Object> loads(Collection<Object> intercepted) {
            final List<Object> l = new ArrayList<>(intercepted);
            l.add(new org.robolectric.internal.bytecode.MethodRef(System.class, "loadLibrary"));
            return l;
        }
        // A sandbox of its own: one made with the plain configuration has the file loaded outside already.
        @Override public boolean equals(Object o) { return o instanceof Cfg && super.equals(o); }
        @Override public int hashCode() { return super.hashCode() * 31 + 1; }
        @Override public boolean shouldAcquire(String name) {
            return name.startsWith("kotlin") && own(name) || super.shouldAcquire(name);
        }
    }

    /** Built from the app's sources, and not a part of a library class chain whose base stays outside. */
    static boolean own(String name) {
        final java.net.URL url = AppSandboxRunner.class.getClassLoader().getResource(name.replace('.', '/') + ".class");
        if (url == null || !"file".equals(url.getProtocol())) return false;
        try (java.io.InputStream in = url.openStream()) {
            final String sup = new org.objectweb.asm.ClassReader(in).getSuperName();
            return !sup.startsWith("kotlin/") || own(sup.replace('/', '.'));
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Override protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
        try { return new Cfg(super.createClassLoaderConfig(m)); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
