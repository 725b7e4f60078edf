// Stand-in for Google Play services' object wrapper interface: a wrapped object.
package B2;

public interface a_2 {
}
