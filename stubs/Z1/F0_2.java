// Stand-in for Google Mobile Ads' ad request parcel: no request fields are used.
package Z1;

public final class F0_2 {
}
