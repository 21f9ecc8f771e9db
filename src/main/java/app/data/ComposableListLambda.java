/*
 * Captures the arguments of a BlockUserSheet call and replays them with a composer when invoked.
 * The changed value passed on comes from a fixed constant, so nothing the caller supplies affects
 * it.
 */
package app.data;

import java.util.List;

public final class ComposableListLambda implements rc.d_2 {
    public final int variant;
    public final boolean showCategories;
    public final String selectedCategory;
    public final List categories;
    public final String selectedType;
    public final rc.d_2 setupCallback;
    public final rc.a_2 callback;

    /**
     * variant is the last parameter and selects the switch branch in invoke.
     */
    public ComposableListLambda(boolean showCategories, String selectedCategory, List categories, String selectedType, rc.d_2 setupCallback, rc.a_2 callback, int flags, int variant) {
        this.variant = variant;
        this.showCategories = showCategories;
        this.selectedCategory = selectedCategory;
        this.categories = categories;
        this.selectedType = selectedType;
        this.setupCallback = setupCallback;
        this.callback = callback;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 and every other value make the same call with the same arguments.
        switch (variant) {
            case 0:
                {
                    // The changed argument must be an Integer; its value is read and dropped.
                    i1.p_2 composer = (i1.p_2) composerArg; ((Integer) changedArg).intValue();
                    int param = i1.v_2.I(196993);
                    SharedComponentsKt.BlockUserSheet(showCategories, selectedCategory, categories, selectedType, setupCallback, callback, composer, param);
                    break;
                }
            default:
                {
                    i1.p_2 composer = (i1.p_2) composerArg; ((Integer) changedArg).intValue();
                    int param = i1.v_2.I(196993);
                    SharedComponentsKt.BlockUserSheet(showCategories, selectedCategory, categories, selectedType, setupCallback, callback, composer, param);
                    break;
                }
        }
        return cc.b0_2.a;
    }
}
