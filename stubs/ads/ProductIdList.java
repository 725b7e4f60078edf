// Stand-in for Google Mobile Ads' request configuration: the test device ids.
package ads;

import java.util.List;

public final class ProductIdList {
    public final List testDeviceIds;

    public ProductIdList(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
