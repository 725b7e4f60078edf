// Stand-in for a two-slot holder (Play Billing's ProductDetailsParams builder; the review listener's activity): fields first and second.
package common;

public class DataHolder {
    public Object first;
    public Object second;

    public DataHolder(int i, boolean b) {
    }
}
