/*
 * Resolves its scope again on every invoke, so each call sees the owner's current result; scopes
 * that are not delegating, and null, are returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Gets a scope from the owner and, when it is a DelegatingMemberScope, the scope it finally forwards to. */
public final class ScopeUnwrapper implements Function0 {
    private final Function0 owner;
    private final byte kind;

    public ScopeUnwrapper(Function0 owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object scope = this.owner.invoke();
        return scope instanceof DelegatingMemberScope ? ((DelegatingMemberScope) scope).unwrap() : scope;
    }
}
