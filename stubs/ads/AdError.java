// Stand-in for Google Mobile Ads' load error: the no-network stand-in never fails a load.
package ads;

public final class AdError {
}
