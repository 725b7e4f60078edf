// Stand-in for Google Mobile Ads' ad click binder interface: onAdClicked().
package app.melrinia;

public interface AdClickListener {
    void onAdClicked();
}
