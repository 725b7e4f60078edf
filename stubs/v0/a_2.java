// Stand-in for SupportSQLiteOpenHelper.Factory: b() opens a helper for a configuration.
package v0;

public interface a_2 {
    b_2 b(c2.D_2 configuration);
}
