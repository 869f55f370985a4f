package b.e.b;

/** Stand-in for the shrunk name of Kotlin's DefaultConstructorMarker: only ever passed as null. */
public final class e {
    private e() {
    }
}
