// Stand-in for AndroidX LiveData under an obfuscated name: its data lock, pending value, not-set marker and setValue.
package androidx.lifecycle;

public class y_2 extends LiveData<Object> {
    public static final Object k = NOT_SET;
    public final Object a = mDataLock;
    public Object f = NOT_SET;

    public void e(Object value) {
        setValue(value);
    }
}
