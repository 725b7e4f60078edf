// Stand-in for Play Billing's list response listener (purchases or product details): gets the answered list.
package W0;

public interface l_2 {
    void h(Object list);
}
