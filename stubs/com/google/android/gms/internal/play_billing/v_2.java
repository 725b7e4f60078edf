// Stand-in for Play Billing's internal ImmutableList: m is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

public final class v_2 {
    public static final Object m = Collections.emptyList();
}
