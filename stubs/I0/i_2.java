// Stand-in for WorkManager's ForegroundInfo value type.
package I0;

public class i_2 {
}
