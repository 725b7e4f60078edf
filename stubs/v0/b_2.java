// Stand-in for SupportSQLiteOpenHelper: the real interface.
package v0;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface b_2 extends SupportSQLiteOpenHelper {
}
