/*
 * Holds one shared a3.b_2 wrapping cc.b0_2.a, which RepositoryFactory uses as a map key.
 */
package data.repository;

public abstract class BaseDefaults {

    public static final a3.b_2 emptyDefault;

    static {
        emptyDefault = new a3.b_2(cc.b0_2.a);
    }
}
