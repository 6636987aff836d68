// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.egf.common.utils.collect;

import java.util.Collection;

public class CollectionUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
