// Stand-in for Google Mobile Ads' ad click listener: handleClick() is told of a click.
package app.melrinia;

public interface AdClickDelegate {
    void handleClick();
}
