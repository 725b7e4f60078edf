// Stand-in for WorkManager's WorkSpec: id a, worker class c, periodic interval h_2 and flex i, and its constraints.
package R0;

import androidx.work.Constraints;

public class p_2 {
    public static String x = "WM-WorkSpec";
    public String a;
    public String c;
    public long h_2;
    public long i;
    public Constraints constraints = Constraints.NONE;

    public p_2(String workerClassName) {
        this.c = workerClassName;
    }

    public boolean b() {
        return !Constraints.NONE.equals(constraints);
    }
}
