// Stand-in for Play Billing's Purchase: read from its JSON (c), with state a() (1 purchased, 2 pending) and acknowledged b().
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public int a() {
        // Returns the raw stored value; Play Billing maps a stored 4 to pending.
        return c.optInt("purchaseState", 1);
    }

    public boolean b() {
        return c.optBoolean("acknowledged", true);
    }
}
