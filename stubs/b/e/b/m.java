package b.e.b;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

/** Stand-in for the shrunk name of Kotlin's PropertyReference1Impl. */
public class m extends PropertyReference1Impl {
    public m(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
