// Stand-in for a library broadcast callback: told when its broadcast arrives.
package handler;

public interface BroadcastHandler {
    void onBroadcast();
}
