/*
 * Saves locals across suspension for ContextConfig.load, and re-enters load with this object as
 * its continuation.
 */
package data.repository;

public final class LoadContinuation extends ic.c_2 {
    public c8.o_2 config;
    public CanvasLayer layer;

    public final ContextConfig host;
    public c8.g_2 settings;

    public LoadEntry result;

    public int step;

    public Object resumeValue;

    public int label;

    public LoadContinuation(ContextConfig contextConfig, ic.c_2 continuation) {
        super(continuation);
        this.host = contextConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // The sign bit of label is set before re-entering load with null and 0; for example, label
        // 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.host.load(null, 0, this);
    }
}
