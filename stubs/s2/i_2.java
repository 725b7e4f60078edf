// Stand-in for the consent SDK's preload failure listener: a form that fails to preload is dropped.
package s2;

public final class i_2 implements H2.AdCallback {
    @Override
    public void j(Object error) {
    }
}
