// Stand-in for Play-services Tasks' listener queue (obfuscated name): h adds a listener, a(task) calls and drops them all.
package com.bumptech.glide.manager;

import java.util.ArrayDeque;

import L2.i_2;
import L2.k_2;

public final class n_2 {
    private final ArrayDeque<i_2> queue = new ArrayDeque<>();

    public synchronized void h(i_2 listener) {
        queue.add(listener);
    }

    public void a(k_2 task) {
        i_2 listener;
        while ((listener = poll()) != null) {
            listener.dispatch(task);
        }
    }

    private synchronized i_2 poll() {
        return queue.poll();
    }
}
