// Stand-in for Play Billing's internal ImmutableList: j(list) is a read-only copy.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class r_2 {
    public static Object j(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
