// Stand-in for Play services' AppSetIdInfo: the app set ID and its scope.
package p2;

public class b_2 {
    public final String id;
    public final int scope;

    public b_2(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
