package b.e.b;

import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

/**
 * Stand-in for the shrunk name of Kotlin's FunctionReference: a() is the owner, b() the name,
 * c() the signature, and the field a the bound receiver.
 */
public abstract class g extends FunctionReference {
    protected final Object a;

    public g(int arity) {
        this(arity, NO_RECEIVER);
    }

    public g(int arity, Object receiver) {
        super(arity, receiver);
        a = receiver;
    }

    public abstract KDeclarationContainer a();

    public abstract String b();

    public abstract String c();

    @Override
    public KDeclarationContainer getOwner() {
        return a();
    }

    @Override
    public String getName() {
        return b();
    }

    @Override
    public String getSignature() {
        return c();
    }
}
