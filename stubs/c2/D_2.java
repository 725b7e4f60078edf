// Stand-in for SupportSQLiteOpenHelper.Configuration: database name k and callback l.
package c2;

public class D_2 {
    public Object k;
    public Object l;
}
