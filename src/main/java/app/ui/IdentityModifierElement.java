package app.ui;

/**
 * Singleton element. INSTANCE is the only value equal to it.
 */
public final class IdentityModifierElement extends w2.x0_2 {
    public static final IdentityModifierElement INSTANCE = new IdentityModifierElement();

    private IdentityModifierElement() {
    }

    @Override
    public final w1.p_2 d() {
        return new ModifierNodeImpl();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode are both identity-based, so they stay consistent.
        return obj == this;
    }

    @Override
    public final void h(w1.p_2 modifierNodeHolder) {
        ModifierNodeImpl modifierNodeImpl = (ModifierNodeImpl) modifierNodeHolder;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
