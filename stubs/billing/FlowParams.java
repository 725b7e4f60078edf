// Stand-in for Play Billing's BillingFlowParams: the fields the purchase click fills.
package billing;

import java.util.ArrayList;

import updates.UpdateParams;

public class FlowParams {
    public boolean hasExtraToken;
    public UpdateParams updateParams;
    public ArrayList extraItems;
    public Object productParamsList;

    public FlowParams(int i) {
    }
}
