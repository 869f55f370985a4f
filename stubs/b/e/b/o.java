package b.e.b;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

/** Stand-in for the shrunk name of Kotlin's Reflection; each member hands on to it. */
public final class o {
    private o() {
    }

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KDeclarationContainer a(Class type, String moduleName) {
        return Reflection.getOrCreateKotlinPackage(type, moduleName);
    }

    public static KProperty1 a(PropertyReference1 property) {
        return Reflection.property1(property);
    }
}
