package b.e.b;

import kotlin.jvm.internal.Lambda;

/** Stand-in for the shrunk name of Kotlin's Lambda base class. */
public abstract class i extends Lambda {
    public i(int arity) {
        super(arity);
    }
}
