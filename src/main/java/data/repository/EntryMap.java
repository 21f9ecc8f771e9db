/*
 * Wraps one insertion-ordered LinkedHashMap that RepositoryFactory fills before handing it to
 * fb.f_2.M.
 */
package data.repository;

import java.util.LinkedHashMap;

public final class EntryMap {

    public final LinkedHashMap entries = new LinkedHashMap<>();
}
