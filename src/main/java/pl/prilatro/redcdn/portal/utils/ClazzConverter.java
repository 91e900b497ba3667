/*
 * Wraps a Java Class in the matching Kotlin KClass through the Kotlin JVM mapping helper.
 */
package pl.prilatro.redcdn.portal.utils;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ClazzConverter {
    public static <T> KClass<T> getKClass(Class<T> from) {
        return JvmClassMappingKt.getKotlinClass(from);
    }
}
