// Stand-in for AndroidX ActivityResultCallback under an obfuscated name: receives an activity result.
package d;

public interface b_2 {
    void a(Object result);
}
