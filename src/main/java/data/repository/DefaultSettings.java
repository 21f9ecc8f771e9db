/*
 * Four shared a3.b_2 values created when the class loads, wrapping 4, r7.m_2.a, Boolean.TRUE and
 * 1.0 respectively.
 */
package data.repository;

public abstract class DefaultSettings {

    public static final a3.b_2 defaultCount;
    public static final a3.b_2 defaultMode;
    public static final a3.b_2 defaultEnabled;
    public static final a3.b_2 defaultScale;

    static {
        defaultCount = new a3.b_2(4);
        defaultMode = new a3.b_2(r7.m_2.a);
        defaultEnabled = new a3.b_2(Boolean.TRUE);
        defaultScale = new a3.b_2(Double.valueOf(1.0d));
    }
}
