package kotlin.jvm;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The standard library's JvmClassMappingKt facade, into which an optimizer merged the app's Bluetooth
 * assertion helpers. It stands first on the class path, so it keeps the library's members that the
 * library, kotlin-reflect and compiled Kotlin code call (KClass.java, javaPrimitiveType, javaObjectType,
 * Class.kotlin, annotationClass), doing what the library's do.
 */
public class JvmClassMappingKt {
    public JvmClassMappingKt() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getJavaClass(KClass<T> kClass) {
        return (Class<T>) ((ClassBasedDeclarationContainer) kClass).getJClass();
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getJavaPrimitiveType(KClass<T> kClass) {
        Class<?> c = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (c.isPrimitive()) {
            return (Class<T>) c;
        }
        switch (c.getName()) {
            case "java.lang.Integer": return (Class<T>) int.class;
            case "java.lang.Long": return (Class<T>) long.class;
            case "java.lang.Short": return (Class<T>) short.class;
            case "java.lang.Byte": return (Class<T>) byte.class;
            case "java.lang.Boolean": return (Class<T>) boolean.class;
            case "java.lang.Character": return (Class<T>) char.class;
            case "java.lang.Float": return (Class<T>) float.class;
            case "java.lang.Double": return (Class<T>) double.class;
            case "java.lang.Void": return (Class<T>) void.class;
            default: return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getJavaObjectType(KClass<T> kClass) {
        Class<?> c = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!c.isPrimitive()) {
            return (Class<T>) c;
        }
        switch (c.getName()) {
            case "int": return (Class<T>) Integer.class;
            case "long": return (Class<T>) Long.class;
            case "short": return (Class<T>) Short.class;
            case "byte": return (Class<T>) Byte.class;
            case "boolean": return (Class<T>) Boolean.class;
            case "char": return (Class<T>) Character.class;
            case "float": return (Class<T>) Float.class;
            case "double": return (Class<T>) Double.class;
            case "void": return (Class<T>) Void.class;
            default: return (Class<T>) c;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> KClass<T> getKotlinClass(Class<T> jClass) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(jClass);
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getJavaClass(T t) {
        return (Class<T>) t.getClass();
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<KClass<T>> getRuntimeClassOfKClassInstance(KClass<T> kClass) {
        return (Class<KClass<T>>) kClass.getClass();
    }

    @SuppressWarnings("unchecked")
    public static <T extends java.lang.annotation.Annotation> KClass<? extends T> getAnnotationClass(T annotation) {
        return (KClass<? extends T>) getKotlinClass(annotation.annotationType());
    }

    public static boolean isTrue(boolean z, String str) {
        return AdbAssert.isTrue(z, str);
    }

    public static void shouldNeverReachHere(String str) {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }

    public static void shouldNeverReachHere(Exception exc) {
        RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
    }
}
