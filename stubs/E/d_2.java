// Stand-in for SupportSQLiteOpenHelper.Callback: the real one.
package E;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class d_2 extends SupportSQLiteOpenHelper.Callback {
    public d_2(int version) {
        super(version);
    }
}
