// Stand-in for Google Mobile Ads' click event: passed to a click callback.
package app.melrinia;

public final class ClickEvent {
}
