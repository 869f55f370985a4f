package vpn.kit.feature.crash.presentation;

import a.a.d.e;
import a.a.e_2;

import b.e.b.h;

/**
 * Maps every GotoFinish to an empty stream, so the effect produces no follow-up actions.
 */
final class EmptyOnGotoFinish<T, R> implements e {
    public static final EmptyOnGotoFinish INSTANCE = new EmptyOnGotoFinish<>();

    public final e_2<CrashAction> a(CrashAction.GotoFinish it) {
        h.b(it, "it");
        return e_2.d();
    }

    @Override
    public Object a(Object o) {
        return a((CrashAction.GotoFinish) o);
    }
}
