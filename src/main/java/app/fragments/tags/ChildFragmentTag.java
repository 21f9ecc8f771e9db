/*
 * Final FragmentTag subtype whose constructor only forwards its fragment and string upward.
 */
package app.fragments.tags;

import androidx.fragment.app.Fragment;

public final class ChildFragmentTag extends FragmentTag {
    public ChildFragmentTag(Fragment fragment, String str) {
        super(fragment, str);
    }
}
