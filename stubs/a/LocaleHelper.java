// Stand-in for WorkManager's WorkSpec key helper: j gives the key a WorkSpec is tracked under.
package a;

public class LocaleHelper {
    public static Object j(R0.p_2 workSpec) {
        return workSpec.a;
    }
}
