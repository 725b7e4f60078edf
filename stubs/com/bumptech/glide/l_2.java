// Stand-in for Glide's RequestManager as its lifecycle registration sees it: k is its lifecycle role, l adds a manager to the real lifecycle.
package com.bumptech.glide;

public class l_2 {
    public final l_2 k = this;
    public final RequestManager manager;

    l_2(RequestManager manager) {
        this.manager = manager;
    }

    public void l(l_2 listener) {
        manager.lifecycle.addListener(listener.manager);
    }
}
