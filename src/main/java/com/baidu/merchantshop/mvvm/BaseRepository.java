package com.baidu.merchantshop.mvvm;

/**
 * Base of the repositories: the server API and the requests of one screen.
 */
public class BaseRepository {

    /**
     * Lets go of the requests still running.
     */
    public void clear() {
    }
}
